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
     * Cursor sent with the next request; 0 starts from the first page.
     */
    private long lastId = 0;
    private boolean loading = false;

    private boolean endReached = false;
    /**
     * Scroll loading waits until the list holds at least this many items. addPosts recalculates it
     * after each page.
     */
    private int loadThreshold = 15;
    private int itemCount = 0;

    public LikedPostFragment() {

    }

    public static LikedPostFragment newInstance() {

        Bundle args = new Bundle();

        LikedPostFragment fragment = new LikedPostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void confirmRemove(FeedItem post) {

        DownloadPermissionHelper.requestDownloadForHolder(this, "LikedPostFragment", post, result -> onConfirmAction(result));
    }

    private void onConfirmAction(Boolean result) {

        if (result) {

            addDisposable(
                    AdController.getInstance().showInterstitial()
            );

        }
    }

    private void loadPosts(int cursor) {

        // Set for the whole request so the scroll listener starts no second load. It is reset in
        // onNext and onError.
        loading = true;

        ApiClient.fetchLikedPosts(cursor, lastId, new Observer<PagedResponse<Long>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

                addDisposable(d);
            }

            @Override
            public void onNext(@NonNull PagedResponse<Long> hResponse) {

                // A non-empty page hides binding.linearProgress and adds the posts. An empty page passes an
                // empty list to the adapter.
                if (hResponse.getItems() != null && hResponse.getItems().size() > 0) {

                    binding.linearProgress.setVisibility(View.GONE);

                    addPosts(hResponse);

                } else {

                    adapter.addPosts(new ArrayList<>());
                }

                // On the last page the cursor returns to 0 and the loading footer goes; the posts
                // stay. endReached then stops scroll loading.
                if (hResponse.isLastPage()) {

                    lastId = 0;

                    adapter.removeFooter();

                } else {

                    lastId = hResponse.getNextMaxId();

                }

                endReached = hResponse.isLastPage();

                loading = false;
            }

            @Override
            public void onError(@NonNull Throwable e) {

                binding.linearProgress.setVisibility(View.GONE);
                Toast.makeText(context, R.string.error_loading, Toast.LENGTH_SHORT).show();
                loading = false;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void addPosts(PagedResponse<Long> hResponse) {

        List<FeedItem> resources = new ArrayList<>();

        // Posts without a preview URL are dropped, so itemCount counts only the posts shown.
        for (FeedItem item : hResponse.getItems()) {

            if (item.getImageUrl() != null) {
                resources.add(item);
            }
        }

        // A page with offset 0 replaces the list instead of appending.
        if (hResponse.getPage() == 0) {
            itemCount = 0;
            adapter.setPosts(resources);
        } else {
            adapter.addPosts(resources);
        }

        itemCount += resources.size();
        // Example: after 20 shown posts the threshold is 12. After 5 posts it is -3, so the size
        // check no longer holds back loading.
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

        // Set in onStart, which depends on onViewCreated having created the adapter.
        adapter.setListener(new LikedPostAdapter.OnLikedPostClickListener() {
            @Override
            public void onPostOpen(View view, int position, FeedItem post) {

                final int type = post.getMediaType();
                switch (type) {

                    // The post travels as Gson JSON. Type 1 opens the image screen, type 2 the
                    // video screen and type 3 the carousel.
                    case 1:
                        String json1 = new Gson().toJson(post);
                        Intent nameText1 = new Intent(context, ImageDownloadActivity.class);
                        nameText1.putExtra("NAME_PARCEL", post.getUsername());
                        nameText1.putExtra("ITEM_PARCEL", json1);
                        startActivity(nameText1);
                        break;

                    case 2:
                        String json2 = new Gson().toJson(post);
                        Intent nameText2 = new Intent(context, VideoDownloadActivity.class);
                        nameText2.putExtra("NAME_PARCEL", post.getUsername());
                        nameText2.putExtra("ITEM_PARCEL", json2);
                        startActivity(nameText2);
                        break;

                    case 3:
                        // map highlightitem tyoe
                        HighlightItem h = new HighlightItem();
                        // Only the id, user id, username and a fixed type of 1 are copied into the
                        // HighlightItem.
                        h.setId(post.getId());
                        h.setUserId(post.getUserId());
                        h.setTitle(post.getUsername());
                        h.setType(1);
                        String json3 = new Gson().toJson(h);
                        Intent j = new Intent(context, CarouselActivity.class);
                        j.putExtra("TRAY_PARCEL", json3);
                        startActivity(j);
                        break;
                }
            }

            @Override
            public void onPostAction(View view, int position, FeedItem post) {

                // Only types 1 and 2 react to the action; other types are ignored.
                switch (post.getMediaType()) {
                    case 1:
                    case 2:
                        confirmRemove(post);
                        break;
                }
            }

            @Override
            public void onPostMenu(View view, int position, FeedItem post) {

                UserInfo user = new UserInfo();
                // parseLong throws NumberFormatException if the user id is not numeric.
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

                // Requires firstVisibleItem to be non-negative and totalItemCount to reach
                // loadThreshold, so a short list triggers no load.
                if (visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= loadThreshold) {

                    loadPosts(1);
                }
            }
        });

        adapter = new LikedPostAdapter(new ArrayList<>(), context);

        binding.list.setAdapter(adapter);

        lastId = 0;
        // The first load passes 2; loads triggered by scrolling pass 1.
        loadPosts(2);
    }
}
