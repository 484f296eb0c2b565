/*
 * Hosts the home fragment under a toolbar with a custom-font title and a banner ad, and starts
 * app-wide services once it is created. onCreate makes HomeMasterFragment the first back stack
 * entry. onPostCreate loads the stored user's profile into UserController, connects billing,
 * counts this launch in SaveController and initialises analytics. Back presses pop fragments until
 * only the home entry remains, and then the home fragment decides whether the activity finishes.
 */
package com.talrivo.insave.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.talrivo.insave.R;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import app.controllers.AdController;
import app.controllers.AnalyticsController;
import app.controllers.BillingController;
import app.controllers.SaveController;
import app.controllers.UserController;

import app.binding.ToolbarFrameBinding;

import app.fragments.HomeMasterFragment;

import api.ApiClient;

import model.UserInfo;

public class MainActivity extends DisposableActivity {

    private ToolbarFrameBinding binding;

    /**
     * Kept so onBackPressed can check the back stack depth.
     */
    protected FragmentManager fragmentManager;
    private HomeMasterFragment homeFragment;

    @Override
    public void onBackPressed() {
        // With only the home entry left, the fragment decides instead of super: handleBack
        // returning true finishes the activity, and false keeps it open.
        if (fragmentManager.getBackStackEntryCount() == 1) {
            if (homeFragment.handleBack()) {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setTitle("");
        binding.toolbar.setTitle("");

        // Loaded from assets on every onCreate; main_font.ttf must be bundled in the assets
        // folder.
        Typeface font = Typeface.createFromAsset(getAssets(), "main_font.ttf");
        binding.title.setTypeface(font);
        binding.title.setText(R.string.app_name);

        setSupportActionBar(binding.toolbar);
        // The navigation icon goes through the same back-stack logic as the back button.
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        homeFragment = HomeMasterFragment.newInstance();
        fragmentManager = getSupportFragmentManager();
        // Because the home fragment is added to the back stack, the home screen shows a count of
        // 1, not 0.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                .replace(binding.activityContainer.getId(), homeFragment)
                .addToBackStack(homeFragment.getClass().getName())
                .commit();

        AdController.getInstance().showBannerAd(binding.adContainer);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.account) {
            startActivity(new Intent(this, SettingsActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The id UserController saved at login picks which profile is fetched.
        long id = UserController.getInstance().getUserId();
        loadProfile(id);

        BillingController.getInstance().startConnection();
        // Incremented and saved right away so the launch count persists, e.g. 4 becomes 5.
        SaveController.getInstance().mainRunTime += 1;
        SaveController.getInstance().save();
        AnalyticsController.initialize(this);
    }

    private void loadProfile(long id) {
        ApiClient.loadUserInfo(2, id, new Observer<UserInfo>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(@NonNull UserInfo userInfo) {
                // Only a successful load updates UserController; errors are ignored, leaving the
                // stored info as it was.
                UserController.getInstance().setUserInfo(userInfo);
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void onNavigationClick(View view) {
        // The toolbar's navigation click follows the same rules as a hardware back press.
        onBackPressed();
    }
}
