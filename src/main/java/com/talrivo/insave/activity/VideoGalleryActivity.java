/*
 * Shows a preview of the video file named by ITEM_PATH using Glide, titles the screen with the
 * file's name, and on a tap hands the file to another app for playback. The file field is set in
 * onCreate before the click listener is attached, so openVideo always has a file.
 */
package com.talrivo.insave.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talrivo.insave.R;

import java.io.File;

import app.binding.PlayActivityBindingBase;

/**
 * Shows a saved video's thumbnail, given by its path in ITEM_PATH; a tap plays it with ACTION_VIEW.
 */
public class VideoGalleryActivity extends DisposableActivity {

    private PlayActivityBindingBase binding;
    private File file;

    private void openVideo(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Other apps get the file through the app's FileProvider; a file:// URI is refused.
        intent.setDataAndType(FileProvider.getUriForFile(this, "com.talrivo.insave.provider", file), "video/*");
        // The read grant lets the receiving player open the content URI without its own storage
        // permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no video player installed, the tap does nothing visible; the exception is only
            // reported to Crashlytics.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_video);
        file = new File(getIntent().getStringExtra("ITEM_PATH"));

        setTitle(file.getName());
        binding.toolbar.setTitle(file.getName());
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Glide.with(this)
                .load(file.getAbsolutePath())
                .into(binding.imageView);
        binding.frameLayout.setOnClickListener(this::openVideo);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
