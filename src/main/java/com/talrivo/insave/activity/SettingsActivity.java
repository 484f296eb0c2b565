/*
 * Settings screen: loads the signed-in user's info into a header, shows the ad-removal purchase
 * button only while AdController allows ads, and stores the chosen check interval in
 * SaveController.minuteScheduler. It also opens the rating, changelog, feedback-email and profile
 * screens. Clicks are wired in onCreate as method references to small private handlers. The user
 * fetch and the logout call are RxJava subscriptions added to the inherited CompositeDisposable.
 * Logout, once confirmed, resets SaveController and restarts at SplashActivity.
 */
package com.talrivo.insave.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import api.ApiClient;

import app.binding.ProfileFragmentBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talrivo.insave.R;

import app.controllers.AdController;
import app.controllers.BillingController;
import app.controllers.SaveController;
import app.controllers.UserController;

import app.dialogs.RatingDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import model.UserInfo;

public class SettingsActivity extends DisposableActivity {
    /**
     * Interval choices in minutes, kept as text and filled in onCreate. A choice is parsed with
     * Integer.parseInt when picked and compared as text when preselecting, so each must be a plain
     * integer.
     */
    private final CharSequence[] intervalOptions = new CharSequence[6];
    private ProfileFragmentBinding binding;
    /**
     * Stays null until fetchUserInfo emits; openUserProfile does nothing while it is null.
     */
    private UserInfo currentUser;

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        logout();
    }
    private static void onLogoutCancelled(DialogInterface dialog, int which) {
    }
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void launchPurchase(View view) {
        BillingController.getInstance().launchPurchaseFlow(this);
    }

    private void onIntervalClicked(View view) {
        showIntervalDialog();
    }

    /**
     * which is the tapped row's index; negative values are ignored. Tapping the third row gives
     * which = 2, so minuteScheduler becomes 45, the button shows 45, and SaveController saves it
     * at once. The OK button only dismisses.
     */
    private void onIntervalSelected(DialogInterface dialog, int which) {
        if (which >= 0) {
            SaveController.getInstance().minuteScheduler = Integer.parseInt(intervalOptions[which].toString());
            binding.schedulerButtonTime.setText(String.valueOf(SaveController.getInstance().minuteScheduler));
            SaveController.getInstance().save();
        }
    }

    private void showRatingDialog(View view) {
        new RatingDialog(this).show();
    }

    private void openChangelog(View view) {
        Intent intent = new Intent(this, ChangelogActivity.class);
        startActivity(intent);
    }
    private void sendFeedbackEmail(View view) {
        Intent feedbackEmail = new Intent(Intent.ACTION_SENDTO);
        feedbackEmail.setType("message/rfc822");
        feedbackEmail.setData(Uri.parse("mailto:"));
        feedbackEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        feedbackEmail.putExtra(Intent.EXTRA_SUBJECT, "InSave 2018");
        feedbackEmail.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(feedbackEmail, "Email"));
    }

    private void openUserProfile(View view) {
        if (currentUser != null) {
            // The fetched UserInfo travels as the "USER" extra, which UserMasterActivity reads
            // with getParcelableExtra.
            Intent intent = new Intent(this, UserMasterActivity.class);
            intent.putExtra("USER", currentUser);
            startActivity(intent);
        }
    }
    @Override
    @SuppressLint("IntentReset")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the toolbar, listeners and fetch callbacks below touch its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);

        intervalOptions[0] = "15";
        intervalOptions[1] = "30";
        intervalOptions[2] = "45";
        intervalOptions[3] = "60";
        intervalOptions[4] = "90";
        intervalOptions[5] = "120";

        setTitle(R.string.settings);
        setSupportActionBar(binding.toolbar);

        // The action bar is the toolbar just installed, so it is non-null here.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The subscription is tracked in onSubscribe so it is disposed in onDestroy. Errors are
        // ignored, which leaves the header as laid out and currentUser null.
        ApiClient.fetchUserInfo(2, UserController.getInstance().getUserId(), new Observer<UserInfo>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                SettingsActivity.this.addDisposable(d);
            }

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull UserInfo userInfo) {
                currentUser = userInfo;
                Glide.with(binding.picture.getContext()).load(currentUser.getProfilePicUrl()).into(binding.picture);
                binding.username.setText(currentUser.getUsername());
                binding.name.setText(currentUser.getFullName());
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        binding.containerAccount.setOnClickListener(this::openUserProfile);

        // The purchase button is hidden when ads are already off, for example after the purchase
        // went through.
        int adVisibility = AdController.getInstance().canShowAds() ? View.VISIBLE : View.GONE;
        binding.advButton.setVisibility(adVisibility);
        binding.advButton.setOnClickListener(this::launchPurchase);

        binding.schedulerButton.setOnClickListener(this::onIntervalClicked);
        // Shows the stored value even when it matches none of the options.
        binding.schedulerButtonTime.setText(String.valueOf(SaveController.getInstance().minuteScheduler));
        binding.reviewButton.setOnClickListener(this::showRatingDialog);

        binding.changelogButton.setOnClickListener(this::openChangelog);
        binding.emailButton.setOnClickListener(this::sendFeedbackEmail);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.logout) {
            showLogoutDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showLogoutDialog() {
        // Not cancelable, so only the two buttons close it; Cancel does nothing more than close.
        new AlertDialog.Builder(this)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(getString(R.string.dialog_alert_logout))
                .setNegativeButton(android.R.string.cancel, SettingsActivity::onLogoutCancelled)
                .setPositiveButton(android.R.string.yes, this::onLogoutConfirmed)
                .setCancelable(false)
                .show();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate, so binding.adView exists. The interstitial's
        // Disposable is tracked like any other subscription.
        AdController.getInstance().showBannerAd(binding.adView);
        addDisposable(AdController.getInstance().showInterstitial());
    }

    private void showIntervalDialog() {
        // Preselect the option matching the saved interval, if any
        int selectedItem = -1;
        // Compares as text against the stored value: 60 selects index 3, while 20 matches nothing
        // and leaves -1, so no row is checked.
        for (int x = 0; x < intervalOptions.length; x++) {
            if (intervalOptions[x].toString().equals(String.valueOf(SaveController.getInstance().minuteScheduler))) {
                selectedItem = x;
            }
        }

        // Not cancelable; the dialog closes only through OK, and the selection is already saved on
        // tap.
        new MaterialAlertDialogBuilder(this, R.style.AppThemeAlertDialog)
                .setTitle(R.string.check_interval)
                .setSingleChoiceItems(intervalOptions, selectedItem, this::onIntervalSelected)
                .setPositiveButton(android.R.string.ok, SettingsActivity::dismissDialog)
                .setCancelable(false)
                .show();
    }

    private void logout() {
        // onNext runs the reset and restart for any emitted value, true or false. finishAffinity
        // closes this and the activities below it in the task, so Back cannot return to a
        // signed-in screen.
        UserController.getInstance().logout(this, new Observer<Boolean>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                SettingsActivity.this.addDisposable(d);
            }
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull Boolean aBoolean) {
                SaveController.getInstance().reset(SettingsActivity.this);
                Intent intent = new Intent(SettingsActivity.this, SplashActivity.class);
                startActivity(intent);
                finishAffinity();
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like Back and reports the event handled.
        onBackPressed();
        return true;
    }
}
