/*
 * Adds a runtime-permission request to the disposable base activity. The launcher is registered in
 * onCreate, because AndroidX requires registration before the activity starts. requestPermission
 * answers through a Callback: true at once when the permission is already held, otherwise false
 * right after the system dialog is launched.
 */
package com.talrivo.insave.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.callbacks.Callback;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PermissionActivity extends DisposableActivity {
    private ActivityResultLauncher<String> permissionLauncher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    // Callback for permission result
                    onPermissionResult(isGranted);
                });

    }

    /**
     * Receives the user's answer from the dialog; the body is empty, so callers of
     * requestPermission never see that answer.
     */
    private static void onPermissionResult(Boolean isGranted) {

    }

    public void requestPermission(String permission, Callback<Boolean> callback) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            // Permission already granted
            callback.onResult(true);
        } else {
            try {
                // If permission is not granted, launch the permission request dialog
                permissionLauncher.launch(permission);
            } catch (IllegalStateException e) {
                // A launch failure is recorded to Crashlytics instead of propagating.
                FirebaseCrashlytics.getInstance().recordException(e);
            } finally {
                // Runs whether launch succeeded or threw, so the callback fires exactly once per
                // call on this branch.
                callback.onResult(false);
            }
        }
    }
}
