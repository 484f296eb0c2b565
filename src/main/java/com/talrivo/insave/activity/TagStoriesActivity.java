/*
 * Lists the stories for a hashtag passed in as a HighlightItem extra "PARCEL_TRAY", whose title is
 * the tag searched for. onCreate sets up the toolbar and an empty StoryAdapter, then loadStories
 * subscribes to RemoteRepository.searchTagDetails and fills the adapter. Tapping an item opens the
 * image or download screen for it. The adapter's download button goes through
 * DownloadPermissionHelper, and a true result is followed by an interstitial.
 */
package com.talrivo.insave.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.StoryAdapter;

import app.binding.ActivityUserBinding;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.talrivo.insave.R;
import com.talrivo.insave.repository.remote.RemoteRepository;

import app.controllers.AdController;

import app.download.DownloadPermissionHelper;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import model.FeedItem;
import model.HighlightItem;

public class TagStoriesActivity extends PermissionActivity {

    private HighlightItem tray;

    private StoryAdapter adapter;
    private ActivityUserBinding binding;

    /**
     * An interstitial is shown only when the download helper reports true.
     */
    private void onConfirmResult(Boolean result) {
        if(result){
            addDisposable(AdController.getInstance().showInterstitial());
        }
    }
    /**
     * The item travels as a Gson JSON string under "ITEM_PARCEL", with the tag title under
     * "NAME_PARCEL"; VideoDownloadActivity decodes it with Gson.
     */
    private void openStoryDownload(View v, int position, FeedItem item) {
        Intent intent;
        String storyJsonString = new Gson().toJson(item);
        // Media type 1 opens the image screen, and any other value opens the video screen.
        if(item.getMediaType() == 1){
            intent = new Intent(this, ImageDownloadActivity.class);
        }else{
            intent = new Intent(this, VideoDownloadActivity.class);
        }
        intent.putExtra("NAME_PARCEL", tray.getTitle());
        intent.putExtra("ITEM_PARCEL", storyJsonString);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_story);

        Intent intent = getIntent();
        // The extra must be present, because its title is read at once below.
        tray = intent.getParcelableExtra("PARCEL_TRAY");

        setTitle(tray.getTitle());
        binding.toolbar.setTitle(tray.getTitle());
        binding.title.setText(tray.getTitle());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Glide.with(this)
                .load(R.drawable.ic_hashtag_white_36dp)
                .into(binding.avatarSmall);

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));

        // Starts with an empty list so the recycler has an adapter before the search returns.
        adapter = new StoryAdapter(new ArrayList<>(), this);

        adapter.setOnItemClickListener(this::openStoryDownload);
        binding.recycler.setAdapter(adapter);
        loadStories();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        AdController.getInstance().showBannerAd(binding.adContainer);
        addDisposable(AdController.getInstance().showInterstitial());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart, so it is attached again each time the activity restarts; the adapter
        // already exists from onCreate.
        adapter.setOnDownloadClickListener(this::onDownloadClick);
    }


    private void confirmDownload(final FeedItem item) {
        // The class name string is passed as the caller's tag; the result comes back to
        // onConfirmResult.
        DownloadPermissionHelper.requestDownload(this, "TagStoriesActivity", item, this::onConfirmResult);
    }

    private void loadStories() {
        RemoteRepository.getInstance().searchTagDetails(tray.getTitle())
                .subscribe(new Observer<List<FeedItem>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        // Tracked so the search is disposed with the activity. An error leaves the
                        // list empty and says the load failed.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<FeedItem> feedItems) {
                        // The large avatar loads only when the tray has an image URL; otherwise it
                        // keeps what the layout shows.
                        if (tray.getImageUrl() != null) {
                            Glide.with(TagStoriesActivity.this)
                                    .load(tray.getImageUrl())
                                    .into(binding.avatar);
                        }
                        // The progress bar is hidden in both branches. An empty result leaves the
                        // adapter's initial empty list.
                        if (feedItems.size() > 0) {
                            binding.linearProgress.setVisibility(View.GONE);
                            adapter.setItems(feedItems);
                        }else{
                            binding.linearProgress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // On failure, the list stays empty and a short toast reports the load
                        // error.
                        binding.linearProgress.setVisibility(View.GONE);
                        Toast.makeText(TagStoriesActivity.this, R.string.error_loading, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void onDownloadClick(View v, int position, FeedItem item) {
        confirmDownload(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back.
        onBackPressed();
        return true;
    }
}
