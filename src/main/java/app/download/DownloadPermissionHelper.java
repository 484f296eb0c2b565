/*
 * Wraps a media download in a storage permission request and, after a successful save, does the
 * follow-up work. Two parallel paths exist: one for a PermissionActivity and one for a
 * BaseFeedFragment. Each asks for WRITE_EXTERNAL_STORAGE and, only if it is granted, runs a new
 * DownloadNotifier. On success each path logs an analytics event, increments and saves the shared
 * download counter, schedules an alarm and may show the rating dialog. A denied permission or a
 * failed download just reports false to the caller's callback.
 */
package app.download;

import android.Manifest;
import android.app.AlarmManager;

import app.callbacks.Callback;
import app.controllers.AnalyticsController;
import app.controllers.SaveController;
import app.dialogs.RatingDialog;
import app.base.BaseFeedFragment;
import model.FeedItem;

import com.talrivo.insave.activity.PermissionActivity;
import com.talrivo.insave.controller.AlarmReceiverController;

public class DownloadPermissionHelper {

    /**
     * Passes the result to the caller first. Everything after that runs only on success, so a
     * failed download leaves the counter, the alarm and the dialog untouched.
     */
    private static void notifyDownloadResult(Callback callback, FeedItem feed, String screenName, PermissionActivity activity, Boolean success) {
        callback.onResult(success);
        if (success) {
            // The same media type test as in DownloadNotifier: 1 is logged as image and any other
            // value as video.
            if (feed.getMediaType() == 1) {
                AnalyticsController.getInstance().logItemSelected("DOWNLOAD", screenName, "image");
            } else {
                AnalyticsController.getInstance().logItemSelected("DOWNLOAD", screenName, "video");
            }

            // The counter is incremented before the rating check. For example, a stored count of 7
            // becomes 8, so this download opens the dialog, and the 9th through 19th do not.
            SaveController.getInstance().onSaveTime += 1;
            SaveController.getInstance().save();
            // The trigger time is half an hour in the past. The interval is
            // 6 * 60 * 60 * 1000 = 21,600,000 ms, or six hours.
            long triggerTime = System.currentTimeMillis() - AlarmManager.INTERVAL_HALF_HOUR;
            AlarmReceiverController.getInstance().scheduleAlarm(activity, 24, triggerTime, 6 * 60 * 60 * 1000);

            // Show rating dialog at 8th and 20th download
            if (SaveController.getInstance().onSaveTime == 8 || SaveController.getInstance().onSaveTime == 20) {
                RatingDialog ratingDialog = new RatingDialog(activity);
                ratingDialog.show();
            }
        }
    }

    /**
     * Each granted request gets its own DownloadNotifier, and with it its own notification. When
     * permission is denied, no download starts.
     */
    private static void startDownloadWithActivity(PermissionActivity activity, FeedItem feed, Callback callback, String screenName, Boolean isGranted) {
        if (isGranted) {
            DownloadNotifier downloadNotifier = new DownloadNotifier(activity, feed);
            downloadNotifier.download(success -> notifyDownloadResult(callback, feed, screenName, activity, success));
        } else {
            callback.onResult(false);
        }
    }

    /**
     * Returns at once. The download runs only after requestPermission calls back with the grant
     * result.
     */
    public static void requestDownload(PermissionActivity activity, String screenName, FeedItem feed, Callback<Boolean> callback) {
        activity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, isGranted -> startDownloadWithActivity(activity, feed, callback, screenName, isGranted));
    }

    // --- Version for BaseFeedFragment ---

    private static void notifyDownloadResultForFragment(Callback callback, FeedItem feed, String screenName, BaseFeedFragment fragment, Boolean success) {
        // The same steps as notifyDownloadResult, except that the alarm and the rating dialog take
        // fragment.context instead of an activity.
        callback.onResult(success);
        if (success) {
            if (feed.getMediaType() == 1) {
                AnalyticsController.getInstance().logItemSelected("DOWNLOAD", screenName, "image");
            } else {
                AnalyticsController.getInstance().logItemSelected("DOWNLOAD", screenName, "video");
            }

            SaveController.getInstance().onSaveTime += 1;
            SaveController.getInstance().save();
            // The same past trigger time and six-hour interval as the activity path.
            long triggerTime = System.currentTimeMillis() - AlarmManager.INTERVAL_HALF_HOUR;
            AlarmReceiverController.getInstance().scheduleAlarm(fragment.context, 24, triggerTime, 6 * 60 * 60 * 1000);

            // Show rating dialog at 8th and 20th download
            if (SaveController.getInstance().onSaveTime == 8 || SaveController.getInstance().onSaveTime == 20) {
                RatingDialog ratingDialog = new RatingDialog(fragment.context);
                ratingDialog.show();
            }
        }
    }

    /**
     * A missing permission again reports false without creating a notifier.
     */
    private static void startDownloadForFragment(BaseFeedFragment fragment, FeedItem feed, Callback callback, String screenName, Boolean isGranted) {
        if (isGranted) {
            DownloadNotifier downloadNotifier = new DownloadNotifier(fragment.context, feed);
            downloadNotifier.download(success -> notifyDownloadResultForFragment(callback, feed, screenName, fragment, success));
        } else {
            callback.onResult(false);
        }
    }

    public static void requestDownloadForFragment(BaseFeedFragment fragment, String screenName, FeedItem feed, Callback<Boolean> callback) {
        // The fragment's own requestPermission delivers the grant result, which starts the
        // fragment version of the flow.
        fragment.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, isGranted -> startDownloadForFragment(fragment, feed, callback, screenName, isGranted));
    }
}
