/*
 * Shows one image item received as JSON in ITEM_PARCEL, titled with the NAME_PARCEL string, and
 * offers a download action in the toolbar menu. Glide loads the item's image URL into the main
 * view. The download action goes through DownloadPermissionHelper, and a true answer shows an
 * interstitial, as does onPostCreate when the screen opens.
 */
package com.talrivo.insave.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.talrivo.insave.R;

import app.controllers.AdController;

import app.binding.AppBarImageBinding;

import app.download.DownloadPermissionHelper;

import model.FeedItem;

public class ImageDownloadActivity extends PermissionActivity {

	private AppBarImageBinding binding;
	private String name;
	private FeedItem item;

	/**
	 * Receives DownloadPermissionHelper's answer; only true triggers an interstitial.
	 */
	private void onConfirmResult(Boolean result) {
		if (result) {
			addDisposable(AdController.getInstance().showInterstitial());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_image_download);
		name = getIntent().getStringExtra("NAME_PARCEL");
		String itemString = getIntent().getStringExtra("ITEM_PARCEL");
		// Gson rebuilds the FeedItem that the list screens serialised, so item's id and image URL
		// come from that JSON.
		item = new Gson().fromJson(itemString, FeedItem.class);

		setTitle(name);
		binding.toolbar.setTitle(name);
		setSupportActionBar(binding.toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		// The lowResolution view is shown only for items whose id contains "profile".
		if (item.getId().contains("profile")){
			binding.lowResolution.setVisibility(View.VISIBLE);
		}

		// Glide.with(this) ties the request to this activity's lifecycle, so it stops when the
		// activity is destroyed.
		Glide.with(this)
				.load(item.getImageUrl())
				.into(binding.image);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The download action lives in menu_download, which is why it is handled in
		// onOptionsItemSelected.
		getMenuInflater().inflate(R.menu.menu_download, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every other item, including the home arrow, falls through to the superclass.
		if (item.getItemId() == R.id.action_download){
			confirmDownload();
		}

		return super.onOptionsItemSelected(item);
	}

	private void confirmDownload() {
		DownloadPermissionHelper.requestDownload(this, "ImageDownloadActivity", item, this::onConfirmResult);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		addDisposable(AdController.getInstance().showInterstitial());
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}
}
