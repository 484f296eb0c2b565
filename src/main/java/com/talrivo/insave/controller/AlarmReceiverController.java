/*
 * Runs a repeating background check of the monitored users' stories. initialize must be called
 * once with a context before getInstance; it keeps the application context and schedules the first
 * repeating alarm. Each alarm that AlarmReceiver gets calls onAlarm. onAlarm reschedules, loads
 * the monitored users off the main thread and requests each user's stories. Items newer than the
 * stored timestamp are notified or downloaded according to the user's flags, and the newest
 * timestamp is saved back.
 */
package com.talrivo.insave.controller;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.talrivo.insave.R;
import com.talrivo.insave.activity.SplashActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import api.ApiClient;
import app.controllers.SaveController;
import app.download.DownloadNotifier;
import model.FeedItem;
import model.UserAction;
import monitoring.MonitoringSetup;

/**
 * Schedules the alarms that AlarmReceiver gets and runs the story check of the monitored users.
 */
public class AlarmReceiverController {
    private static final String TAG = "AlarmReceiverController";
    private static final int CHECK_REQUEST_CODE = 23;
    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    private static AlarmReceiverController instance;
    private final Context context;

    private AlarmReceiverController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AlarmReceiverController getInstance() {
        Objects.requireNonNull(instance, "Call before : initialize(context)");
        return instance;
    }

    public static void initialize(Context context) {
        if (null == instance) {
            if (null == context) throw new IllegalArgumentException("Non-null context required");
            instance = new AlarmReceiverController(context);
            instance.scheduleCheck();
        }
    }

    /**
     * The check repeats every SaveController.minuteScheduler minutes, read anew at each alarm.
     */
    private void scheduleCheck() {
        // For example, a minuteScheduler of 15 gives 15 × 60000 = 900000 ms, so the first alarm
        // fires 15 minutes from now and then repeats every 15 minutes.
        long interval = SaveController.getInstance().minuteScheduler * DateUtils.MINUTE_IN_MILLIS;
        scheduleAlarm(context, CHECK_REQUEST_CODE, System.currentTimeMillis() + interval, interval);
    }

    /**
     * A later call with the same requestCode replaces that alarm.
     */
    public void scheduleAlarm(Context context, int requestCode, long triggerTime, long interval) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The PendingIntent is matched by requestCode and the receiver intent, so setRepeating
        // replaces the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, new Intent(context, AlarmReceiver.class), FLAGS);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, interval, pendingIntent);
    }

    void onAlarm() {
        // Rescheduling first picks up a changed minuteScheduler; it also moves the next alarm a
        // full interval from now.
        scheduleCheck();
        Observable.fromCallable(MonitoringSetup.getInstance()::loadMonitoredUsers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> users.forEach(this::checkStories), e -> Log.e(TAG, "check failed", e));
    }

    private void checkStories(UserAction action) {
        ApiClient.getStories(2, action.getUserId(), new Observer<List<FeedItem>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull List<FeedItem> items) {
                handleNewStories(action, items);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.e(TAG, "stories of " + action.getUserId(), e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Items newer than lastStoryItem are notified and/or downloaded; the newest one is then stored.
     */
    private void handleNewStories(UserAction action, List<FeedItem> items) {
        // newest starts at the stored value and only grows. Each item is compared against the
        // unchanged stored value, not against newest, so every item newer than the last check
        // counts, in any order. E.g. stored 100 with items 150, 120 and 90 acts on 150 and 120 and
        // stores 150.
        long newest = action.getLastStoryItem();
        for (FeedItem item : items) {
            if (item.getTimestamp() > action.getLastStoryItem()) {
                if (action.isNotifyNewStory()) {
                    notifyNewStory(item);
                }
                if (action.isDownloadNewStory()) {
                    new DownloadNotifier(context, item).download(success -> Log.i(TAG, item.getId() + " downloaded: " + success));
                }
                newest = Math.max(newest, item.getTimestamp());
            }
        }
        // Saving only when something newer was seen avoids a write on every empty check. A failed
        // save is only logged, so the same items may be handled again on the next alarm.
        if (newest > action.getLastStoryItem()) {
            action.setLastStoryItem(newest);
            MonitoringSetup.getInstance().saveUserAction(action).subscribe(() -> { }, e -> Log.e(TAG, "save failed", e));
        }
    }

    private void notifyNewStory(FeedItem item) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("channel", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel")
                .setSmallIcon(R.drawable.ic_file_download_bluegrey600_48dp)
                .setContentTitle(item.getUsername())
                .setContentText(context.getString(R.string.stories))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), FLAGS));
        // The notification id is the hash of the item id, so each story gets its own notification,
        // and a repeat of the same item replaces it.
        manager.notify(item.getId().hashCode(), builder.build());
    }
}
