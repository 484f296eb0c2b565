/*
 * Lists one user's posts with cursor-based paging and routes taps to download or carousel screens
 * by media type. onViewCreated resets the paging state and requests the first page. A scroll
 * listener then calls loadPage for each later page once the user nears the end of what is loaded.
 * loadPage, its Observer and appendPosts share endCursor, loading, endReached, loadedCount and
 * loadMoreThreshold: the cursor from one response is sent with the next request, and the flags
 * keep requests one at a time and stop them after the last page. Click handling is installed in
 * onStart, after onViewCreated has created the adapter.
 */
package ui.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrivo.insave.R;
import com.talrivo.insave.activity.CarouselActivity;
import com.talrivo.insave.activity.ImageDownloadActivity;
import com.talrivo.insave.activity.VideoDownloadActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PostAdapter;
import app.binding.FragmentPostBinding;
import app.controllers.AdController;
import app.download.DownloadPermissionHelper;
import app.base.BaseFeedFragment;
import model.FeedItem;
import model.HighlightItem;
import model.PagedResponse;
import model.UserInfo;
import api.ApiClient;

public class PostsFragment extends BaseFeedFragment {

    // === VIEW BINDING =============================================================

    private FragmentPostBinding binding;

    // === BUNDLE KEYS ==================================================================

    private static final String PARCEL_USER = "PARCEL_USER";

    // === INTENT CONSTANTS ========================================================

    private static final String ITEM_PARCEL = "ITEM_PARCEL";
    /**
     * StoryFragment uses the same extra keys when it opens ImageDownloadActivity or
     * VideoDownloadActivity; the username and the JSON item travel under them.
     */
    private static final String NAME_PARCEL = "NAME_PARCEL";

    /**
     * HighlightsFragment uses the same key for its JSON tray; here it carries a HighlightItem
     * built from a carousel post.
     */
    private static final String TRAY_PARCEL = "TRAY_PARCEL";

    // === DATA ====================================================================

    private UserInfo user;
    /**
     * Empty means no cursor, which is what the first request sends. After each page it holds
     * response.getNextMaxId() until the last page clears it.
     */
    private String endCursor = "";
    /**
     * Set before each request and cleared in onNext and onError, so scrolling cannot start a
     * second page request while one is running.
     */
    private boolean loading = false;
    /**
     * Set from isLastPage after each page; once true, the scroll listener makes no further
     * requests.
     */
    private boolean endReached = false;
    /**
     * Number of posts kept by appendPosts so far, not counting those dropped for lacking an image
     * URL.
     */
    private int loadedCount = 0;
    /**
     * Minimum adapter item count before scrolling may load more. The value 15 applies until the
     * first page arrives; appendPosts then sets it to loadedCount - 8.
     */
    private int loadMoreThreshold = 15;

    // === ADAPTER =====================================================================

    private PostAdapter adapter;

    // === LAUNCH =======================================================================

    public static PostsFragment newInstance(UserInfo user) {
        Bundle args = new Bundle();
        PostsFragment fragment = new PostsFragment();
        args.putParcelable(PARCEL_USER, user);
        fragment.setArguments(args);
        return fragment;
    }

    // === LIFECYCLE ===============================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If arguments are missing, user stays null and the first loadPage fails on
            // user.getPk(), so the fragment must come from newInstance.
            user = getArguments().getParcelable(PARCEL_USER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPostBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // binding
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The listener checks loading and endReached first, so it makes no layout queries while a
        // request is running or after the last page.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!loading && !endReached) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // This loads when the last loaded item is on screen. For example, with 20
                    // items, the first visible at 14 and 6 visible, 6 + 14 >= 20 triggers a load.
                    // firstVisibleItem is -1 when nothing is laid out, which the second test
                    // rejects; the third test waits until the list holds at least
                    // loadMoreThreshold items.
                    if ((visibleItemCount + firstVisibleItem >= totalItemCount)
                            && firstVisibleItem >= 0
                            && totalItemCount >= loadMoreThreshold){
                        // Scroll-triggered pages pass 1 as the retries argument, against 2 for the
                        // first page in onViewCreated.
                        loadPage(1);
                    }
                }
            }
        });

        // init adapter
        adapter = new PostAdapter(new ArrayList<>(), context);
        binding.recyclerView.setAdapter(adapter);
        // fetch media
        // reset next cursor and the count of the previous view's list
        endCursor = "";
        loadedCount = 0;
        // With endCursor just cleared, this request starts the list from its first page.
        loadPage(2);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onViewCreated, so adapter exists here, and the listener is replaced
        // each time the fragment starts.
        adapter.setListener(new PostAdapter.OnPostClickListener() {
            @Override
            public void onPostOpen(View view, int position, FeedItem item) {

                // Only types 1, 2 and 3 are handled; any other value leaves the switch without
                // opening anything.
                switch (item.getMediaType()) {
                    case 1: // media -> photo
                        String itemJson = (new Gson()).toJson(item);
                        Intent intent = new Intent(context, ImageDownloadActivity.class);
                        intent.putExtra(NAME_PARCEL, user.getUsername());
                        intent.putExtra(ITEM_PARCEL, itemJson);
                        startActivity(intent);
                        break;
                    case 2: // media -> video
                        itemJson = (new Gson()).toJson(item);
                        intent = new Intent(context, VideoDownloadActivity.class);
                        intent.putExtra(NAME_PARCEL, user.getUsername());
                        intent.putExtra(ITEM_PARCEL, itemJson);
                        startActivity(intent);
                        break;
                    case 3: // media -> carousel
                        // CarouselActivity reads a HighlightItem tray, so the post's id, its
                        // caption as title and its image URL are copied into one with type 0.
                        HighlightItem highlight = new HighlightItem();
                        highlight.setId(item.getId());
                        highlight.setTitle(item.getCaption());
                        highlight.setImageUrl(item.getImageUrl());
                        highlight.setType(0);
                        String trayJson = (new Gson()).toJson(highlight);
                        Intent carouselIntent = new Intent(context, CarouselActivity.class);
                        carouselIntent.putExtra(TRAY_PARCEL, trayJson);
                        startActivity(carouselIntent);
                        break;
                }
            }

            @Override
            public void onPostAction(View view, int position, FeedItem item) {
                switch (item.getMediaType()) {
                    // Only photos and videos are downloaded; a carousel does nothing here.
                    case 1: case 2: // media -> photo | video
                        downloadItem(item);
                        break;
                }
            }

            @Override
            public void onPostMenu(View view, int position, FeedItem item) {
                // Same routing as onPostOpen, so the menu action and the open action lead to the
                // same screens.
                switch (item.getMediaType()) {
                    case 1: // media -> photo
                        String itemJson = (new Gson()).toJson(item);
                        Intent intent = new Intent(context, ImageDownloadActivity.class);
                        intent.putExtra(NAME_PARCEL, user.getUsername());
                        intent.putExtra(ITEM_PARCEL, itemJson);
                        startActivity(intent);
                        break;
                    case 2: // media -> video
                        itemJson = (new Gson()).toJson(item);
                        intent = new Intent(context, VideoDownloadActivity.class);
                        intent.putExtra(NAME_PARCEL, user.getUsername());
                        intent.putExtra(ITEM_PARCEL, itemJson);
                        startActivity(intent);
                        break;
                    case 3: // media -> carousel
                        HighlightItem highlight = new HighlightItem();
                        highlight.setId(item.getId());
                        highlight.setTitle(item.getCaption());
                        highlight.setImageUrl(item.getImageUrl());
                        highlight.setType(0);
                        String trayJson = (new Gson()).toJson(highlight);
                        Intent carouselIntent = new Intent(context, CarouselActivity.class);
                        carouselIntent.putExtra(TRAY_PARCEL, trayJson);
                        startActivity(carouselIntent);
                        break;
                }
            }

        });
    }

    // === INTERACTION ==============================================================

    private void downloadItem(FeedItem item) {
        // The tag string and the item go to DownloadPermissionHelper, which reports a Boolean back
        // through the callback.
        DownloadPermissionHelper.requestDownloadForFragment(
                this,
                "PostFragment",
                item,
                dialogResult -> handleResult(dialogResult));
    }

    private void handleResult(Boolean dialogResult) {
        // A true result shows an interstitial ad, and its Disposable is handed to addDisposable
        // like the API subscriptions.
        if (dialogResult) {
            addDisposable(AdController.getInstance().showInterstitial());
        }
    }

    // === LOAD POSTS ==============================================================

    private void loadPage(int retries) {
        // Cleared in onNext and onError.
        loading = true;
        // Sends the current endCursor, so it must still hold what the previous response set; the
        // Observer below updates it for the next call.
        ApiClient.getPosts(retries, user.getPk(), endCursor, new Observer<PagedResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
            @Override
            public void onNext(PagedResponse<String> response) {
                // A null or empty item list still ends the request normally: the adapter gets an
                // empty addPosts, and the paging flags below are updated as for any page.
                if (response.getItems() == null || response.getItems().size() <= 0) {
                    // no posts
                    adapter.addPosts(new ArrayList<>());
                } else {
                    // posts available: stop progress
                    binding.linearProgress.setVisibility(View.GONE);
                    // display new items
                    appendPosts(response);
                }
                // After the last page the cursor is cleared and the loading footer removed.
                if (response.isLastPage()) {
                    // reset cursors
                    endCursor = "";
                    // update end flag
                    adapter.removeFooter();
                } else {
                    // Kept until the next scroll-triggered loadPage sends it.
                    endCursor = response.getNextMaxId();
                }
                // update flag
                endReached = response.isLastPage();
                // allow next loading
                loading = false;
            }
            @Override
            public void onError(Throwable e) {
                // A failed request leaves endCursor and endReached unchanged, so the next scroll
                // to the end asks for the same page again.
                binding.linearProgress.setVisibility(View.GONE);
                Toast.makeText(context, R.string.error_loading, Toast.LENGTH_SHORT).show();
                loading = false;
            }
            @Override
            public void onComplete() {
            }
        });
    }

    private void appendPosts(PagedResponse<String> response) {
        // Posts without an image URL are dropped before they reach the adapter and are not counted
        // in loadedCount.
        List<FeedItem> filterList = new ArrayList<>();
        for (FeedItem item : response.getItems()) {
            if (item.getImageUrl() != null) {
                filterList.add(item);
            }
        }
        // A page with offset 0 replaces the list instead of appending, and loadedCount is reset.
        if (response.getPage() == 0) {
            loadedCount = 0;
            adapter.setPosts(filterList);
        } else {
            adapter.addPosts(filterList);
        }
        loadedCount += filterList.size();
        // Example: pages keeping 12 and then 10 posts give loadedCount 12 with threshold 4, then
        // 22 with threshold 14. A first page that keeps fewer than 8 posts gives a negative
        // threshold, which the scroll test always passes.
        loadMoreThreshold = loadedCount - 8;
    }
}
