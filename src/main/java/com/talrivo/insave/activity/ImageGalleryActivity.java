/*
 * Opens the image file named by the ITEM_PATH extra in a zoomable scale image view and titles the
 * screen and toolbar with the file's name. The toolbar's up button acts as back.
 */
package com.talrivo.insave.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.talrivo.insave.R;

import java.io.File;

import app.binding.AppBarScaleImageBinding;

/**
 * Shows a saved image, given by its path in ITEM_PATH, in the zoomable image view.
 */
public class ImageGalleryActivity extends DisposableActivity {

    private AppBarScaleImageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_gallery);
        String path = getIntent().getStringExtra("ITEM_PATH");

        // Only the last path segment is shown, e.g. a path ending in /photo.jpg is titled
        // photo.jpg.
        String name = new File(path).getName();
        setTitle(name);
        binding.toolbar.setTitle(name);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        binding.image.setImage(ImageSource.uri(path));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back, returning to whichever screen started this one.
        onBackPressed();
        return true;
    }
}
