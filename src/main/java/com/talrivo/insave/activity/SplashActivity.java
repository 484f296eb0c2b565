/*
 * Routes the launch by the login state from UserController, starting MainActivity or
 * IntroActivity. It then finishes itself at once, so back from either screen does not return here.
 */
package com.talrivo.insave.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.controllers.UserController;

/**
 * Launcher. Opens MainActivity when a session is saved, IntroActivity otherwise, then finishes.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (UserController.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, IntroActivity.class));
        }
        finish();
    }
}
