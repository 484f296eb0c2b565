/*
 * Turns a web login into a stored session and then moves on to the main screen. The login button
 * launches LoginActivity with request code 101, and onActivityResult passes the returned cookie to
 * handleCookie. handleCookie pulls out the numeric user id, saves it with the cookie through
 * UserController, and calls loadUser, which opens MainActivity and finishes once the user info
 * loads. A long press on the background instead fetches an auth token, saves it and runs the same
 * loadUser step.
 */
package com.talrivo.insave.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talrivo.insave.R;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import app.controllers.UserController;

import app.binding.InstaLoginBinding;

import api.ApiClient;

import models.AuthToken;
import model.UserInfo;

public class IntroActivity extends DisposableActivity {

    private InstaLoginBinding binding;

    /**
     * Resolved once in onCreate and applied to the heart view after a successful user load.
     */
    private int accentColor;

    private void onLoginClick(View view) {
        Intent i = new Intent(this, LoginActivity.class);
        // The flags reuse an existing LoginActivity instance on top of the stack instead of
        // stacking a new one.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Only this request code is matched in onActivityResult; the result code is not checked.
        startActivityForResult(i, 101);
    }

    // Extracts the user id from the ds_user_id cookie and stores the session
    private void handleCookie(String cookie) {
        String userId = "";

        // For "csrftoken=a; ds_user_id=123; sessionid=b", the part " ds_user_id=123" becomes "123"
        // once the key and spaces are removed; if several parts match, the last one wins.
        String[] cookieParts = cookie.split(";");
        for (String cookiePart : cookieParts) {
            if (cookiePart.contains("ds_user_id=")) {
                userId = cookiePart.replace("ds_user_id=","").replace(" ","");
            }
        }

        if (!userId.isEmpty() && !cookie.isEmpty()) {
            // parseLong throws NumberFormatException if anything other than digits remains after
            // stripping.
            long id = Long.parseLong(userId);

            UserController.getInstance().saveUser(id, cookie);
            loadUser(id);
        } else {
            // With no user id in the cookie, the screen closes instead of continuing.
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (data != null) {
                String cookie = data.getStringExtra("cookie");

                if (cookie != null) {
                    // A null or empty cookie is ignored and the user stays on this screen.
                    if (!cookie.isEmpty()) {
                        handleCookie(cookie);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro);
        accentColor = ContextCompat.getColor(this, R.color.bluegrey400);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        binding.loginButton.setOnClickListener(this::onLoginClick);
        binding.background.setOnLongClickListener(this::restoreSession);
    }

    private void loadUser(long id) {
        ApiClient.loadUserInfo(1, id, new Observer<UserInfo>() {
            @Override public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override public void onNext(@NonNull UserInfo userInfo) {
                // The button is disabled before navigating so it cannot start a second login while
                // this activity finishes.
                binding.loginButton.setEnabled(false);
                binding.heart.setBackgroundColor(accentColor);
                Intent i = new Intent(IntroActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }

            @Override public void onError(@NonNull Throwable e) {
                // On failure the user stays here and can try again.
                Toast.makeText(IntroActivity.this, R.string.error_loading, Toast.LENGTH_SHORT).show();
            }

            @Override public void onComplete() {

            }
        });

    }

    private boolean restoreSession(View view) {
        ApiClient.loadAuthToken(new Observer<AuthToken>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override public void onNext(@NonNull AuthToken authToken) {
                UserController.getInstance().saveAuthToken(authToken);
                // Continues through the same loadUser path as a cookie login, using the token's
                // user id.
                loadUser(authToken.getUserId());
            }

            // Errors are ignored, so a failed restore leaves the screen unchanged.
            @Override public void onError(@NonNull Throwable e) {

            }

            @Override public void onComplete() {

            }
        });

        // Returning false leaves the long press unconsumed.
        return false;
    }
}
