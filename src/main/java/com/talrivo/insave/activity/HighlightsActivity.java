/*
 * Lists the story items of one highlight tray passed as JSON in TRAY_PARCEL. onCreate builds the
 * toolbar and a StoryAdapter and calls loadItems, whose observer fills the adapter or shows an
 * error toast. Tapping a row opens the image or video download screen with the item as JSON, while
 * the download button, attached in onStart, asks DownloadPermissionHelper and shows an
 * interstitial on a true answer. Items are always fetched through loadStoryItems with a first
 * argument of 2 and the tray id.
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

public class HighlightsActivity extends PermissionActivity {

	private StoryAdapter adapter;
	private HighlightItem tray;
	private RecyclerAppBarBinding binding;

	/**
	 * Called back by DownloadPermissionHelper; a false answer leaves the screen unchanged.
	 */
	private void onConfirmResult(Boolean result) {
		if (result) {
			addDisposable(AdController.getInstance().showInterstitial());
		}
	}

	private void openDownload(View v, int p, FeedItem item) {
		Intent intent;
		String json = new Gson().toJson(item);
		// Only media type 1 goes to the image screen; all other values go to the video screen.
		if (item.getMediaType() == 1) {
			intent = new Intent(this, ImageDownloadActivity.class);
		} else {
			intent = new Intent(this, VideoDownloadActivity.class);
		}

		// The tray title, not anything in the item, becomes the download screen's title.
		intent.putExtra("NAME_PARCEL", tray.getTitle());
		intent.putExtra("ITEM_PARCEL", json);
		startActivity(intent);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_highlights);
		String trayJson = getIntent().getStringExtra("TRAY_PARCEL");
		// The tray must parse to a HighlightItem, since its title and id are read right below and
		// in loadItems.
		tray = new Gson().fromJson(trayJson, HighlightItem.class);

		setTitle(tray.getTitle());
		binding.toolbar.setTitle(tray.getTitle());
		setSupportActionBar(binding.toolbar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new StoryAdapter(new ArrayList<>(), this);
		adapter.setOnItemClickListener((v, p, i) -> {
			openDownload(v, p, i);
		});
		binding.recyclerView.setAdapter(adapter);

		loadItems();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Placed in onPostCreate so adContainer is already inflated by onCreate.
		AdController.getInstance().showBannerAd(binding.adContainer);
		addDisposable(AdController.getInstance().showInterstitial());

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Attached on every onStart, after onCreate has created the adapter.
		adapter.setOnDownloadClickListener((view, p, i) -> {
			onDownloadClick(view, p, i);
		});
	}

	private void onDownloadClick(View view, int position, FeedItem item) {
		confirmDownload(item);
	}

	private void confirmDownload(FeedItem item) {
		// The result comes back asynchronously through onConfirmResult.
		DownloadPermissionHelper.requestDownload(this, "HighlightsActivity", item, this::onConfirmResult);
	}

	private void loadItems() {
		// The 2 is passed as is, and the tray id selects which items to load.
		ApiClient.loadStoryItems(2, tray.getId(), new Observer<List<FeedItem>>() {
			@Override
			public void onSubscribe(@NonNull Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onNext(@NonNull List<FeedItem> items) {
				// The progress view is hidden when a list arrives, and in onError, which also says
				// the load failed.
				binding.progressContainer.setVisibility(View.GONE);
				// Replaces the adapter's initial empty list with the loaded items.
				adapter.setItems(items);
			}

			@Override
			public void onError(@NonNull Throwable e) {
				binding.progressContainer.setVisibility(View.GONE);
				Toast.makeText(HighlightsActivity.this, R.string.error_loading, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onComplete() {

			}
		});
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

}
