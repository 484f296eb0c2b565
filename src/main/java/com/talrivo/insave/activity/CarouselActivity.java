/*
 * Shows the feed items of one tray that arrives as JSON in the TRAY_PARCEL extra, and lets the
 * user open or download each one. onCreate parses the tray, sets up the toolbar and a
 * StoryAdapter, then loadItems asks ApiClient for the list, and the observer fills the adapter and
 * hides the progress view. A row tap turns the item back into JSON and starts an image or video
 * screen chosen by media type. The download listener, attached in onStart, goes through
 * DownloadPermissionHelper and shows an interstitial when the helper answers true.
 */
package com.talrivo.insave.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.talrivo.insave.R;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StoryAdapter;

import app.controllers.AdController;

import app.binding.RecyclerAppBarBinding;

import app.download.DownloadPermissionHelper;

import api.ApiClient;

import model.FeedItem;
import model.HighlightItem;

/**
 * Lists the items of one tray received as JSON. A tap opens a download screen and the download
 * button asks to download.
 */
public class CarouselActivity extends PermissionActivity {

	/**
	 * Built in onCreate; onStart and the load observer both rely on it existing by then.
	 */
	private StoryAdapter adapter;
	/**
	 * Parsed once in onCreate; its id picks what to load and its title labels this screen and
	 * every download screen opened from it.
	 */
	private HighlightItem tray;
	private RecyclerAppBarBinding binding;

	private void loadItems() {
		Observer<List<FeedItem>> observer = new Observer<List<FeedItem>>() {
			@Override
			public void onSubscribe(@NonNull Disposable d) {
				// Keeps the subscription in the activity's disposable set through addDisposable.
				addDisposable(d);
			}

			@Override
			public void onNext(@NonNull List<FeedItem> items) {
				// The progress view is hidden when a list arrives, and in onError, which also says
				// the load failed.
				binding.progressContainer.setVisibility(View.GONE);
				adapter.setItems(items);
			}

			@Override
			public void onError(@NonNull Throwable e) {
				binding.progressContainer.setVisibility(View.GONE);
				Toast.makeText(CarouselActivity.this, R.string.error_loading, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onComplete() {

			}
		};

		// Type 0 loads through loadTrayItems and any other value, e.g. 1, through
		// loadCarouselItems; both feed the same observer.
		if (tray.getType() == 0) {
			ApiClient.loadTrayItems(tray.getId(), observer);
		} else {
			ApiClient.loadCarouselItems(tray.getId(), observer);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_highlights);
		// The caller must supply HighlightItem JSON under this key, since everything below reads
		// from tray.
		String trayJson = getIntent().getStringExtra("TRAY_PARCEL");
		tray = new Gson().fromJson(trayJson, HighlightItem.class);

		setTitle(tray.getTitle());
		binding.toolbar.setTitle(tray.getTitle());
		setSupportActionBar(binding.toolbar);
		// Runs after setSupportActionBar, which is what makes getSupportActionBar return the
		// toolbar set just above.
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Starts with an empty list that loadItems replaces when the response arrives.
		adapter = new StoryAdapter(new ArrayList<>(), this);
		adapter.setOnItemClickListener((v, p, i) -> {
			openDownload(v, p, i);
		});
		binding.recyclerView.setAdapter(adapter);

		// Called last so the adapter and binding that the observer touches already exist.
		loadItems();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Ads are requested in onPostCreate, after onCreate has inflated adContainer.
		AdController.getInstance().showBannerAd(binding.adContainer);
		addDisposable(AdController.getInstance().showInterstitial());

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Runs on each onStart, which the lifecycle orders after onCreate has built the adapter.
		adapter.setOnDownloadClickListener((v, p, i) -> {
			onDownloadClick(v, p, i);
		});
	}

	private void onDownloadClick(View view, int position, FeedItem item) {
		confirmDownload(item);
	}

	private void confirmDownload(FeedItem item) {
		// The answer arrives later through onConfirmResult rather than as a return value.
		DownloadPermissionHelper.requestDownload(this, "HighlightsActivity", item, this::onConfirmResult);
	}

	private void onConfirmResult(Boolean result) {
		// The Boolean is unboxed here; only true shows an interstitial and registers its
		// subscription.
		if (result) {
			addDisposable(AdController.getInstance().showInterstitial());
		}
	}

	@Override
	public boolean onSupportNavigateUp() {
		// The up arrow behaves exactly like the back button.
		onBackPressed();
		return true;
	}

	private void openDownload(View v, int p, FeedItem item) {
		Intent intent;
		String json = new Gson().toJson(item);
		// Only media type 1 opens the image screen; every other value opens the video screen.
		if (item.getMediaType() == 1) {
			intent = new Intent(this, ImageDownloadActivity.class);
		} else {
			intent = new Intent(this, VideoDownloadActivity.class);
		}

		// The item travels as JSON, which ImageDownloadActivity parses back with Gson.
		intent.putExtra("NAME_PARCEL", tray.getTitle());
		intent.putExtra("ITEM_PARCEL", json);
		startActivity(intent);

	}


}
