/*
 * Shows the liked posts as a paged vertical list. loadPosts fetches one page per call, starting
 * from the cursor lastId. The loading flag blocks overlapping requests, and endReached stops
 * paging after the last page. addPosts keeps only posts with an image URL and moves loadThreshold
 * along with the running count. The scroll listener in onViewCreated starts the next page near the
 * end of the list, and onStart, which runs after onViewCreated has built the adapter, wires taps
 * to the viewer, download and profile screens.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LikedPostAdapter;
import app.base.BaseFeedFragment;
import app.binding.LikedPostBinding;
import app.download.DownloadPermissionHelper;
import model.FeedItem;
import model.HighlightItem;
import model.PagedResponse;
import model.UserInfo;
import api.ApiClient;
import app.controllers.AdController;

import com.google.gson.Gson;
import com.talrivo.insave.R;
import com.talrivo.insave.activity.CarouselActivity;
import com.talrivo.insave.activity.ImageDownloadActivity;
import com.talrivo.insave.activity.UserMasterActivity;
import com.talrivo.insave.activity.VideoDownloadActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Recyclerview liked posts
 */
public class LikedPostFragment extends BaseFeedFragment {

    private LikedPostAdapter adapter;
    private LikedPostBinding binding;

    /**
     * The cursor passed to fetchLikedPosts; 0 asks for the first page, and it is set back to 0
     * after the last page.
     */
    private long lastId = 0;
    private boolean loading = false;

    private boolean endReached = false;
    /**
     * The minimum adapter item count before scrolling may load more; it starts at 15 and becomes
     * itemCount - 8 after every non-empty page.
     */
    private int loadThreshold = 15;
    /**
     * The number of shown posts, those kept by the image URL filter, counted across pages since
     * the last first page.
     */
    private int itemCount = 0;

    public LikedPostFragment() {

    }

    public static LikedPostFragment newInstance() {

        Bundle args = new Bundle();

        LikedPostFragment fragment = new LikedPostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void downloadPost(FeedItem post) {

        // The helper receives the fragment and a tag, and its Boolean result goes to
        // onDownloadResult.
        DownloadPermissionHelper.requestDownloadForFragment(this, "LikedPostFragment", post, result -> onDownloadResult(result));
    }

    private void onDownloadResult(Boolean result) {

        if (result) {

            // A download that reports success is followed by an interstitial ad, whose disposable
            // is tied to the fragment.
            addDisposable(
                    AdController.getInstance().showInterstitial()
            );

        }
    }

    /**
     * retries is passed to fetchLikedPosts unchanged: 2 for the first load from onViewCreated and
     * 1 for scroll loads.
     */
    private void loadPosts(int retries) {

        // Set for the whole request so the scroll listener starts no second load. It is reset in
        // onNext and onError.
        loading = true;

        ApiClient.fetchLikedPosts(retries, lastId, new Observer<PagedResponse<Long>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

                addDisposable(d);
            }

            @Override
            public void onNext(@NonNull PagedResponse<Long> response) {

                // A non-empty page hides binding.linearProgress and adds the posts. An empty page passes an
                // empty list to the adapter.
                if (response.getItems() != null && response.getItems().size() > 0) {

                    binding.linearProgress.setVisibility(View.GONE);

                    addPosts(response);

                } else {

                    adapter.addPosts(new ArrayList<>());
                }

                // On the last page the cursor returns to 0 and the loading footer goes; the posts
                // stay. endReached then stops scroll loading.
                if (response.isLastPage()) {

                    lastId = 0;

                    adapter.removeFooter();

                } else {

                    lastId = response.getNextMaxId();

                }

                endReached = response.isLastPage();

                loading = false;
            }

            @Override
            public void onError(@NonNull Throwable e) {

                // lastId and endReached stay unchanged, so the next scroll near the end asks for
                // the same page again.
                binding.linearProgress.setVisibility(View.GONE);
                Toast.makeText(context, R.string.error_loading, Toast.LENGTH_SHORT).show();
                loading = false;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void addPosts(PagedResponse<Long> response) {

        List<FeedItem> shownPosts = new ArrayList<>();

        // Items whose getImageUrl is null are dropped, so itemCount can grow by less than the page
        // size.
        for (FeedItem item : response.getItems()) {

            if (item.getImageUrl() != null) {
                shownPosts.add(item);
            }
        }

        // A page with offset 0 replaces the list instead of appending.
        if (response.getPage() == 0) {
            itemCount = 0;
            adapter.setPosts(shownPosts);
        } else {
            adapter.addPosts(shownPosts);
        }

        itemCount += shownPosts.size();
        // Example: a first page with 20 shown posts gives itemCount 20 and a threshold of 12; a
        // second page with 18 more gives 38 and 30.
        loadThreshold = itemCount-8;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = LikedPostBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Set here rather than in onViewCreated; the adapter already exists because onViewCreated
        // runs before onStart.
        adapter.setListener(new LikedPostAdapter.OnLikedPostClickListener() {
            @Override
            public void onPostOpen(View view, int position, FeedItem post) {

                // Media type 1 opens the image screen and type 2 the video screen, both with the
                // post as Gson JSON and its username; type 3 opens the carousel, and any other
                // type does nothing.
                final int type = post.getMediaType();
                switch (type) {

                    case 1:
                        String photoJson = new Gson().toJson(post);
                        Intent photoIntent = new Intent(context, ImageDownloadActivity.class);
                        photoIntent.putExtra("NAME_PARCEL", post.getUsername());
                        photoIntent.putExtra("ITEM_PARCEL", photoJson);
                        startActivity(photoIntent);
                        break;

                    case 2:
                        String videoJson = new Gson().toJson(post);
                        Intent videoIntent = new Intent(context, VideoDownloadActivity.class);
                        videoIntent.putExtra("NAME_PARCEL", post.getUsername());
                        videoIntent.putExtra("ITEM_PARCEL", videoJson);
                        startActivity(videoIntent);
                        break;

                    case 3:
                        // map highlightitem tyoe
                        HighlightItem highlight = new HighlightItem();
                        // The carousel receives the post as a HighlightItem of type 1 carrying the
                        // post's id and user id, with the username as its title.
                        highlight.setId(post.getId());
                        highlight.setUserId(post.getUserId());
                        highlight.setTitle(post.getUsername());
                        highlight.setType(1);
                        String trayJson = new Gson().toJson(highlight);
                        Intent carouselIntent = new Intent(context, CarouselActivity.class);
                        carouselIntent.putExtra("TRAY_PARCEL", trayJson);
                        startActivity(carouselIntent);
                        break;
                }
            }

            @Override
            public void onPostAction(View view, int position, FeedItem post) {

                // Only types 1 and 2 can be downloaded; the action is ignored for carousel posts
                // and other types.
                switch (post.getMediaType()) {
                    case 1:
                    case 2:
                        downloadPost(post);
                        break;
                }
            }

            @Override
            public void onPostMenu(View view, int position, FeedItem post) {

                UserInfo user = new UserInfo();
                // The post's user id is a string and is parsed into the long pk; the profile
                // screen gets a UserInfo with only pk and username set.
                user.setPk(Long.parseLong(post.getUserId()));
                user.setUsername(post.getUsername());

                Intent i = new Intent(context, UserMasterActivity.class);
                i.putExtra("USER", user);
                startActivity(i);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.list.setLayoutManager(layoutManager);
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // if is requesting
                if (loading || endReached)
                    return;

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Loads when the last visible row reaches the adapter's item count, a first
                // visible row exists, and the count is at least loadThreshold: with 38 items and a
                // threshold of 30, showing rows 31 to 37 starts loadPosts(1).
                if (visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= loadThreshold) {

                    loadPosts(1);
                }
            }
        });

        adapter = new LikedPostAdapter(new ArrayList<>(), context);

        binding.list.setAdapter(adapter);

        // Reset so that a recreated view starts from the first page; loadPosts then sets loading
        // before the scroll listener can fire.
        lastId = 0;
        loadPosts(2);
    }
}
