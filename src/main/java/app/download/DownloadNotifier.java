/*
 * Saves one feed item's image or video into a folder under the public Pictures directory and shows
 * a notification with a progress bar. The constructor picks the URL and file name from the media
 * type. download() then posts the progress notification and subscribes to RxDownloader's
 * observable. It refreshes the bar at multiples of 20 and treats the value 100 as the finish
 * signal: it asks the media scanner to index the file, shows the completed notification and
 * reports true. An error shows a failure notification and reports false. The manager and builder
 * fields are set only when the progress notification is posted, so that step must come before any
 * update.
 */
package app.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.talrivo.insave.R;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

import app.callbacks.Callback;
import model.FeedItem;

/**
 * Handles download notifications and operations
 */
public class DownloadNotifier {
    private final Context context;
    private final int notificationId;
    /**
     * Fixed when the object is built. The name is also the saved file's name inside the download
     * folder, so downloading the same item twice targets the same path.
     */
    private final String sourceUrl;
    private final String fileName;

    /**
     * Assigned only in showProgressNotification. updateProgress and showCompletionNotification
     * reuse the same manager and builder and would fail if they ran before it.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Kept from onSubscribe so onNext can end the subscription once the value 100 arrives.
     */
    private Disposable disposable;

    public DownloadNotifier(Context context, FeedItem feed) {
        this.context = context;
        this.notificationId = (int) System.currentTimeMillis() / 1000;

        // Set URL and filename based on media type
        if (feed.getMediaType() == 1) { // Image
            this.sourceUrl = feed.getImageUrl();
            this.fileName = feed.getUsername() + "_" + feed.getId() + ".jpg";
        } else { // Video
            this.sourceUrl = feed.getVideoUrl();
            this.fileName = feed.getUsername() + "_" + feed.getId() + ".mp4";
        }
    }

    /**
     * Shows initial download notification with progress bar
     */
    private void showProgressNotification() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id "channel" must match the id of the channel created below on Android O and later,
        // or the notification has no channel to post to.
        notificationBuilder = new NotificationCompat.Builder(context, "channel");
        notificationBuilder.setSmallIcon(R.drawable.ic_file_download_bluegrey600_48dp)
                .setChannelId("channel")
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.download_in_progress))
                .setOngoing(false)
                .setAutoCancel(true)
                .setProgress(100, 0, false);
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));

        // Create notification channel for Android O+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "channel";
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW
            );
            notificationManager.createNotificationChannel(channel);
        }
        // Later calls to notify with the same notificationId replace this notification instead of
        // adding new ones.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Show completion notification
     */
    private void showCompletionNotification(Boolean success) {
        // Both branches fill the bar to 100 of 100 and attach a PendingIntent wrapping an empty
        // Intent. Only the text differs: the file name on success, the error string on failure.
        if (success) {
            notificationBuilder.setContentText(fileName)
                    .setContentIntent(PendingIntent.getActivity(
                            context,
                            0,
                            new Intent(),
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE))
                    .setProgress(100, 100, false);
            notificationManager.notify(notificationId, notificationBuilder.build());
        } else {
            notificationBuilder.setContentText(context.getString(R.string.error_download))
                    .setContentIntent(PendingIntent.getActivity(
                            context,
                            0,
                            new Intent(),
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.S ?
                                    PendingIntent.FLAG_UPDATE_CURRENT :
                                    PendingIntent.FLAG_IMMUTABLE
                    )).setProgress(100, 100, false);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    /**
     * Start download and update progress
     */
    public void download(Callback<Boolean> callback) {
        showProgressNotification();

        // RxDownloader saves to this folder joined with fileName, and the scan in onNext rebuilds
        // the same path with new File(downloadPath, fileName). The two must stay in step.
        String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + File.separator + "InSave";

        new RxDownloader()
                .createDownloadObservable(context, sourceUrl, downloadPath, fileName)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Integer value) {
                        // Values below 100 only move the bar. For example, 40 goes to
                        // updateProgress. A value of 100 from either the progress listener or the
                        // enqueue callback takes the finishing path below.
                        if (value < 100) {
                            updateProgress(value);
                            return;
                        }

                        // Asks the media scanner to index the downloaded file. The result is
                        // only logged.
                        MediaScannerConnection.scanFile(
                                context,
                                new String[]{new File(downloadPath, fileName).getAbsolutePath()},
                                null,
                                DownloadNotifier::logScanResult);

                        // Ends the subscription so no further values or events reach this observer
                        // after the completed notification.
                        disposable.dispose();
                        showCompletionNotification(true);
                        callback.onResult(true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Replaces the progress text with the error string, then reports false to
                        // the caller.
                        showCompletionNotification(false);
                        callback.onResult(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Log media scan result
     */
    private static void logScanResult(String path, Uri uri) {
        Log.i("DownloadManager", "file " + path + " was scanned seccessfully: " + uri);
    }

    /**
     * Updates the notification only when progress is a multiple of 20
     */
    private void updateProgress(Integer value) {
        // Limits how often the notification is reposted. For example, 37 is skipped and 40 is
        // posted. A value of 100 never gets here because onNext handles it first.
        if (value % 20 == 0) {
            notificationBuilder.setProgress(100, value, false);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }
}
