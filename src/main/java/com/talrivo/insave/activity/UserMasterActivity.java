/*
 * Profile screen for one user, received as a UserInfo extra "USER". onCreate shows the passed data
 * at once, then onPostCreate calls loadUser. A fetched UserInfo replaces user and runs
 * bindUserInfo, which fills the header and builds the tabs once. Two MonitoringSetup streams for
 * the user's pk drive the new-story indicator. When the activity is reused through onNewIntent, it
 * clears its subscriptions, removes the old tab fragments, resets pagerAdapter and loads the new
 * user. Every subscription goes into the inherited CompositeDisposable.
 */
package com.talrivo.insave.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.adapter.TabsPagerAdapter;

import api.ApiClient;

import app.binding.ProfileActivityBindingBase;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talrivo.insave.R;

import app.controllers.AdController;

import dialog.UserActionBottomSheet;

import ui.feed.HighlightsFragment;
import ui.feed.PostsFragment;
import ui.feed.StoryFragment;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import model.FeedItem;
import model.UserAction;
import model.UserInfo;

import monitoring.MonitoringSetup;

public class UserMasterActivity extends DisposableActivity {

    /**
     * Null means no tabs have been built for the current user; bindUserInfo checks it and
     * onNewIntent resets it.
     */
    private TabsPagerAdapter pagerAdapter;

    /**
     * Starts as the passed extra and is replaced by each successful fetch.
     */
    private UserInfo user;

    private ProfileActivityBindingBase binding;

    private void bindUserInfo() {
        Glide.with(this)
                .load(user.getProfilePicUrl())
                .into(binding.pictureCircle);

        binding.nameText.setText(user.getFullName());

        // The biography line is hidden when the text is null or empty.
        if (user.getBiography() != null && user.getBiography().length() > 0) {
            binding.infoText.setText(user.getBiography());
            binding.infoText.setVisibility(View.VISIBLE);
        } else {
            binding.infoText.setVisibility(View.GONE);
        }

        binding.followerCountText.setText(String.valueOf(user.getFollowerCount()));
        binding.followingCountText.setText(String.valueOf(user.getFollowingCount()));

        // Tabs are built on the first successful load for each user. Later loads refresh the header
        // views but keep the existing pages.
        if (pagerAdapter == null) {
            List<Fragment> fragments = new ArrayList<>();
            List<String> fragmentTitles = new ArrayList<>();


            // Stories always comes first, Highlights only when the user has highlight reels, and
            // Posts last. For 42 media the Posts title is the post string followed by "(42)".
            fragments.add(StoryFragment.newInstance(user.getUsername(), user.getPk()));
            fragmentTitles.add(getString(R.string.stories));

            if (user.isHasHighlightReels()) {
                fragments.add(HighlightsFragment.newInstance(user.getPk()));
                fragmentTitles.add(getString(R.string.highlights));
            }

            fragments.add(PostsFragment.newInstance(user));
            fragmentTitles.add(getString(R.string.post) + "(" + user.getMediaCount() + ")");

            pagerAdapter = new TabsPagerAdapter(
                    getSupportFragmentManager(),
                    fragments,
                    fragmentTitles);

            binding.userPager.setAdapter(pagerAdapter);
            if (fragments.size() > 3) {
                binding.userTab.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            // Called after setAdapter, so the tab strip takes its tabs and titles from the
            // adapter's pages.
            binding.userTab.setupWithViewPager(binding.userPager);
        }
    }

    private void openProfileImageDownload(View v) {
        // Builds a FeedItem for the profile picture with id "profile_" plus the pk and media type
        // 1. It is sent as JSON like a story item, so the image screen treats it as an image.
        FeedItem item = new FeedItem();
        item.setId("profile_" + user.getPk());
        item.setUsername(user.getUsername() + " profile");
        item.setImageUrl(user.getProfilePicUrl());
        item.setMediaType(1);
        item.setFeedType(1);

        String storyJsonString = new Gson().toJson(item);
        Intent intent = new Intent(this, ImageDownloadActivity.class);
        intent.putExtra("NAME_PARCEL", user.getUsername());
        intent.putExtra("ITEM_PARCEL", storyJsonString);
        startActivity(intent);
    }

    /**
     * AppBarLayout reports offset 0 when expanded and a negative value as it collapses. With a
     * collapsing height of 600 and a toolbar of 150, offset -225 gives alpha 0.5, and fully
     * collapsed at -450 gives alpha 1.
     */
    private void onAppBarOffsetChanged(AppBarLayout appbar, int offset) {
        // Fade the tab strip in proportion to how far the app bar has collapsed
        float alpha = offset * (-1F / (binding.collapsingToolbar.getHeight() - binding.toolbar.getHeight()));
        binding.userTabAlpha.setAlpha(alpha);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_master);

        Intent intent = getIntent();
        // The extra must be present, because its fields are read directly below.
        user = intent.getParcelableExtra("USER");

        setTitle(user.getUsername());
        binding.toolbar.setTitle(user.getUsername());
        setSupportActionBar(binding.toolbar);

        // Shows the passed picture and name before the fresh fetch in onPostCreate replaces them.
        Glide.with(this).load(user.getProfilePicUrl()).into(binding.pictureCircle);

        binding.pictureCircle.setOnClickListener(this::openProfileImageDownload);
        binding.nameText.setText(user.getFullName());

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.appBar.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stops the previous user's fetch and monitoring streams before the new ones are added;
        // the container stays usable after clear.
        clearDisposables();
        // Stored so later getIntent calls return the new user's intent.
        setIntent(intent);
        user = intent.getParcelableExtra("USER");

        setTitle(user.getUsername());
        binding.toolbar.setTitle(user.getUsername());
        setSupportActionBar(binding.toolbar);

        Glide.with(this).load(user.getProfilePicUrl()).into(binding.pictureCircle);

        binding.nameText.setText(user.getFullName());

        // Subscribed here because onPostCreate does not run again for a reused activity.
        addDisposable(MonitoringSetup.getInstance().observeUserUpdates(user.getPk()).subscribe(this::updateFollowState));
        addDisposable(MonitoringSetup.getInstance().observeUserActions(user.getPk()).subscribe(this::updateFollowState));

        // The previous user's pages are removed, so the new user's tabs are built anew.
        binding.userPager.setAdapter(null);
        // The loop is skipped when no tabs were built, for example after a failed first fetch.
        // commitNow applies the removal synchronously, before loadUser starts.
        FragmentTransaction pages = getSupportFragmentManager().beginTransaction();
        for (int i = 0; pagerAdapter != null && i < pagerAdapter.getCount(); i++) {
            pages.remove(pagerAdapter.getItem(i));
        }
        pages.commitNow();
        pagerAdapter = null;
        loadUser();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_setting) {
            // The bottom sheet gets the current user object, which is refreshed after each fetch.
            UserActionBottomSheet userActionBottomSheetDialog = UserActionBottomSheet.newInstance(user);
            userActionBottomSheetDialog.show(getSupportFragmentManager(), "UserActionBottomSheetDialog");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has set user and binding, which the fetch callbacks use.
        loadUser();
        AdController.getInstance().showBannerAd(binding.frameLayout);
        addDisposable(MonitoringSetup.getInstance().observeUserUpdates(user.getPk()).subscribe(this::updateFollowState));
        addDisposable(MonitoringSetup.getInstance().observeUserActions(user.getPk()).subscribe(this::updateFollowState));
        addDisposable(AdController.getInstance().showInterstitial());
    }

    private void loadUser() {
        // On error, the header keeps the passed data and no tabs are built.
        ApiClient.fetchUserInfo(2, user.getPk(), new Observer<UserInfo>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull UserInfo userInfo) {
                user = userInfo;
                bindUserInfo();
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                Toast.makeText(UserMasterActivity.this, R.string.error_loading, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Both monitoring streams feed this handler; the indicator is visible exactly when
     * isNotifyNewStory is true.
     */
    private void updateFollowState(@NonNull UserAction action) {
        binding.notifyNewStoryView.setVisibility(action.isNotifyNewStory() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back.
        onBackPressed();
        return true;
    }
}
