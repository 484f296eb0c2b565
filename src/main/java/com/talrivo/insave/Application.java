/*
 * Starts the app's shared services when the process is created. An RxJava error handler that
 * passes errors to Crashlytics is installed in every process. The analytics, monitoring, API base
 * URL and controller setup run only outside the ":remote" process, so that process skips it.
 */
package com.talrivo.insave;

import android.app.ActivityManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talrivo.insave.controller.AlarmReceiverController;

import app.controllers.AdController;
import app.controllers.AnalyticsController;
import app.controllers.BillingController;
import app.controllers.SaveController;
import app.controllers.UserController;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import base.BaseApplication;

import api.ApiConfig;

import monitoring.MonitoringSetup;

public class Application extends BaseApplication {

    // True when this instance runs in the app's ":remote" process
    private boolean isRemoteProcess(){
        // When the service lookup gives null, the process counts as not remote and the full setup
        // runs.
        ActivityManager manager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
        boolean remote = false;
        if(manager != null) {
            int myPid = android.os.Process.myPid();
            // Only an entry with this process's pid and the package name plus ":remote" sets the
            // flag.
            for (ActivityManager.RunningAppProcessInfo proc : manager.getRunningAppProcesses()) {
                if (proc.pid == myPid && (getPackageName() + ":remote").equals(proc.processName)) {
                    remote = true;
                }
            }
        }
        return remote;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed before the remote check, so errors reaching RxJava's global handler are
        // recorded in both processes.
        RxJavaPlugins.setErrorHandler(Application::reportError);
        if(!isRemoteProcess()) {
            FirebaseAnalytics.getInstance(this);
            MonitoringSetup.start(this);
            SaveController.initialize(this);
            ApiConfig.setBaseUrl("https://i.instagram.com/api/v1/");
            UserController.initialize(this);
            AnalyticsController.initialize(this);
            BillingController.initialize(this);
            AlarmReceiverController.initialize(this);
            AdController.initialize(this);
        }
    }

    /**
     * Records the error without rethrowing it, so RxJava does not hand it on to the thread's
     * uncaught-exception handler.
     */
    private static void reportError(Throwable t) throws Throwable {
        FirebaseCrashlytics.getInstance().recordException(t);
    }
}
