/*
 * Lists the feed items of one location. The location arrives as a Parcelable HighlightItem under
 * PARCEL_TRAY rather than as JSON. onCreate fills the header and a StoryAdapter, then loadStories
 * subscribes to RemoteRepository.searchDetailLocation with the tray id, and on a result loads the
 * tray image into the avatar and fills the adapter. Row taps open the image or video download
 * screen with the item as JSON, and the download button, set in onStart, asks
 * DownloadPermissionHelper and shows an interstitial on a true answer.
 */
package com.talrivo.insave.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.talrivo.insave.R;
import com.talrivo.insave.repository.remote.RemoteRepository;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StoryAdapter;

import app.controllers.AdController;

import app.binding.ActivityUserBinding;

import app.download.DownloadPermissionHelper;

import model.FeedItem;
import model.HighlightItem;

public class LocationStoriesActivity extends PermissionActivity {


	private ActivityUserBinding binding;
	private HighlightItem tray;

	private StoryAdapter adapter;

	/**
	 * DownloadPermissionHelper's answer; only true shows an interstitial.
	 */
	private void onConfirmResult(Boolean result) {
		if (result) {
			addDisposable(AdController.getInstance().showInterstitial());
		}
	}

	private void openDownload(View v, int p, FeedItem item) {
		Intent intent;
		String json = new Gson().toJson(item);
		// Media type 1 opens the image screen; any other value opens the video screen.
		if (item.getMediaType() == 1) {
			intent = new Intent(this, ImageDownloadActivity.class);
		} else {
			intent = new Intent(this, VideoDownloadActivity.class);
		}

		// The location's title becomes the download screen's title.
		intent.putExtra("NAME_PARCEL", tray.getTitle());
		intent.putExtra("ITEM_PARCEL", json);
		startActivity(intent);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_story);

		Intent i = getIntent();
		// Read as a Parcelable, so the caller must put a HighlightItem parcel under this exact
		// key.
		tray = i.getParcelableExtra("PARCEL_TRAY");

		setTitle(tray.getTitle());
		binding.toolbar.setTitle(tray.getTitle());
		// The title appears in the toolbar and in the header's title view.
		binding.title.setText(tray.getTitle());
		setSupportActionBar(binding.toolbar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The small avatar always shows the bundled location icon; the large avatar is set only
		// after loading.
		Glide.with(this).load(R.drawable.ic_location_white_36dp).into(binding.avatarSmall);

		binding.recycler.setLayoutManager(new LinearLayoutManager(this));
		adapter = new StoryAdapter(new ArrayList<>(), this);
		adapter.setOnItemClickListener((v, p, it) -> {
			openDownload(v, p, it);
		});
		binding.recycler.setAdapter(adapter);

		// Called last so the adapter and binding used by the observer already exist.
		loadStories();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		AdController.getInstance().showBannerAd(binding.adContainer);
		// In onPostCreate, after onCreate has inflated adContainer.
		addDisposable(AdController.getInstance().showInterstitial());

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Attached on each onStart, after onCreate has created the adapter.
		adapter.setOnDownloadClickListener((v, p, i) -> {
			onDownloadClick(v, p, i);
		});
	}

	private void onDownloadClick(View view, int position, FeedItem item) {
		confirmDownload(item);
	}

	private void confirmDownload(FeedItem item) {
		// The answer comes back later through onConfirmResult.
		DownloadPermissionHelper.requestDownload(this, "LocationStoriesActivity", item, this::onConfirmResult);
	}


	private void loadStories() {
		// Subscribes to the repository's observable directly, and onSubscribe registers the
		// subscription with the activity.
		RemoteRepository.getInstance().searchDetailLocation(tray.getId()).subscribe(new Observer<List<FeedItem>>() {
			@Override
			public void onSubscribe(@NonNull Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onNext(@NonNull List<FeedItem> items) {

				// The large avatar waits for the first result and is skipped when the tray has no
				// image URL.
				if (tray.getImageUrl() != null) {
					Glide.with(LocationStoriesActivity.this).load(tray.getImageUrl()).into(binding.avatar);
				}

				// linearProgress is hidden whether or not results came back. An empty result leaves
				// the adapter with its initial empty list.
				if (items.size() > 0) {
					binding.linearProgress.setVisibility(View.GONE);
					adapter.setItems(items);
				} else {
					binding.linearProgress.setVisibility(View.GONE);
				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				// On failure the progress bar is hidden and the list stays empty.
				binding.linearProgress.setVisibility(View.GONE);
				Toast.makeText(LocationStoriesActivity.this, R.string.error_loading, Toast.LENGTH_SHORT).show();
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
