/*
 * Base activity that owns one CompositeDisposable for RxJava subscriptions and reports lifecycle
 * changes to the shared AdController. Subclasses add subscriptions after super.onCreate has
 * created the container, and onDestroy clears them so pending work stops with the activity.
 */
package com.talrivo.insave.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.controllers.AdController;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

class DisposableActivity extends AppCompatActivity {
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize the CompositeDisposable
        compositeDisposable = new CompositeDisposable();
        AdController.getInstance().attachActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearDisposables();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // AdController is told the activity stopped on pause, not on onStop, so ad state follows
        // visibility to the user.
        AdController.getInstance().onActivityStopped(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdController.getInstance().onActivityResumed(this);
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
    /**
     * clear disposes every tracked subscription but leaves the container usable, so later
     * addDisposable calls still work; onNewIntent in UserMasterActivity relies on this.
     */
    public void clearDisposables(){
        compositeDisposable.clear();
    }
    public int getDisposableCount(){
        return compositeDisposable.size();
    }
}
