/*
 * Shows a video item's thumbnail and lets the user play it in an external app or download it. The
 * FeedItem arrives as a Gson JSON string in "ITEM_PARCEL", with a display name in "NAME_PARCEL",
 * as TagStoriesActivity sends them. Tapping the frame opens the video URL with ACTION_VIEW. The
 * download menu item goes through DownloadPermissionHelper, and an interstitial follows when the
 * helper reports true.
 */
package com.talrivo.insave.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.PlayActivityBindingBase;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.talrivo.insave.R;

import app.controllers.AdController;

import app.download.DownloadPermissionHelper;

import model.FeedItem;

public class VideoDownloadActivity extends PermissionActivity {
    private FeedItem videoItem;
    private String videoName;
    private PlayActivityBindingBase binding;

    /**
     * An interstitial is shown only when the helper reports true.
     */
    private void onDownloadResult(Boolean aBoolean) {
        if(aBoolean){
            addDisposable(AdController.getInstance().showInterstitial());
        }
    }
    private void openVideo(View v) {
        String videoUrl = videoItem.getVideoUrl();
        if (!videoUrl.startsWith("http://") && !videoUrl.startsWith("https://"))
            videoUrl = "http://" + videoUrl;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(videoUrl), "video/*");
        try {
            startActivity(intent);
        }catch (ActivityNotFoundException e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video);

        Intent intent = getIntent();
        videoName = intent.getStringExtra("NAME_PARCEL");
        String videoItemString = intent.getStringExtra("ITEM_PARCEL");
        // The extra must hold FeedItem JSON, because videoItem is used directly below.
        videoItem = new Gson().fromJson(videoItemString, FeedItem.class);

        setTitle(videoName);
        binding.toolbar.setTitle(videoName);
        setSupportActionBar(binding.toolbar);
        // Checked because the action bar is used here only when present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        Glide.with(this)
                .load(videoItem.getImageUrl())
                .into(binding.imageView);
        binding.frameLayout.setOnClickListener(this::openVideo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_download, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_download) {
            // The download is requested only for this menu item; super still handles the rest.
            startDownload();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // An interstitial is requested on entry, and its Disposable is tracked for onDestroy.
        addDisposable(AdController.getInstance().showInterstitial());
    }

    private void startDownload() {
        DownloadPermissionHelper.requestDownload(this, "VideoDownloadActivity", videoItem, this::onDownloadResult);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
