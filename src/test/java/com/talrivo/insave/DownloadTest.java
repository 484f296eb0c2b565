/*
 * Drives the image and video download screens under Robolectric against the local API server from
 * AppTestBase. Each test checks the saved file, the progress and result notifications, the
 * analytics event, the save counter and the rating prompt. The helpers chain together: storyPhoto
 * saves a session and loads a feed item through ApiClient, download opens a screen with that item
 * as JSON extras and taps the menu action, and downloadAndWait waits until the in-progress
 * notification text is replaced. Saved files are compared byte for byte with the file of the same
 * name under stubs/media.
 */
package com.talrivo.insave;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import api.ApiClient;
import app.controllers.SaveController;
import app.dialogs.RatingDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.talrivo.insave.activity.ImageDownloadActivity;
import com.talrivo.insave.activity.VideoDownloadActivity;
import io.reactivex.rxjava3.observers.TestObserver;
import model.FeedItem;
import model.PagedResponse;

/** The image and video screens and their downloads. */
public class DownloadTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's notification manager keeps every posted notification, which notificationText
     * reads back.
     */
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private Activity screen;

    /**
     * Pumps the main looper through waitFor until the RxJava observer has received a value, then
     * returns the first one; a load that never emits fails with the ten-second timeout.
     */
    private static <T> T load(TestObserver<T> observer) {
        waitFor(() -> !observer.values().isEmpty());
        return observer.values().get(0);
    }

    /**
     * Returns the first item of the given media type; get throws NoSuchElementException if there
     * is none, so the served data must contain one. The tests pass 1 when they want a photo and 2
     * when they want a video.
     */
    private static FeedItem first(List<FeedItem> items, int mediaType) {
        return items.stream().filter(item -> item.getMediaType() == mediaType).findFirst().get();
    }

    private FeedItem storyPhoto() throws Exception {
        // A session for user 1001 is saved before getStories is called with that user id.
        signIn(1001, "alice_rivers", "alice-pass-1");
        TestObserver<List<FeedItem>> stories = new TestObserver<>();
        ApiClient.getStories(0, 1001, stories);
        return first(load(stories), 1);
    }

    /** Opens the item's screen with the extras StoryFragment and PostsFragment send, and taps download. */
    private void download(Class<? extends Activity> screen, FeedItem item) {
        // The item travels as Gson JSON under ITEM_PARCEL, so changes made to the item before this
        // call are sent too, such as the altered image URL in the failure test.
        Intent intent = new Intent(app, screen).putExtra("NAME_PARCEL", item.getUsername())
                .putExtra("ITEM_PARCEL", new Gson().toJson(item));
        this.screen = Robolectric.buildActivity(screen, intent).setup().get();
        // The tap only starts the download; callers then check the notification or idle the
        // looper.
        shadowOf(this.screen).clickMenuItem(R.id.action_download);
    }

    private void assertImageShows(int id) {
        waitFor(() -> ((ImageView) screen.findViewById(id)).getDrawable() != null);
    }

    private String notificationText() {
        // Returns the text of the most recently posted notification, or null when there is none;
        // String.valueOf turns a missing text into the string "null".
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        return all.isEmpty() ? null : String.valueOf(all.get(all.size() - 1).extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private String downloadAndWait(Class<? extends Activity> screen, FeedItem item) {
        download(screen, item);
        // The in-progress notification must already show right after the tap; the wait then ends
        // once its text changes to the file name or an error message.
        assertEquals(app.getString(R.string.download_in_progress), notificationText());
        waitFor(() -> !app.getString(R.string.download_in_progress).equals(notificationText()));
        return notificationText();
    }

    /**
     * Expected path is Pictures/InSave/<username>_<id><extension>; for example, username u, id 5
     * and .jpg give InSave/u_5.jpg.
     */
    private static File saved(FeedItem item, String extension) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "InSave/" + item.getUsername() + "_" + item.getId() + extension);
    }

    private static void assertSavedBytes(File file, String url) throws Exception {
        // The reference file is the one under stubs/media named after the URL's last path segment,
        // so this holds only for media served from that folder.
        assertArrayEquals(Files.readAllBytes(new File("stubs/media", Uri.parse(url).getLastPathSegment()).toPath()),
                Files.readAllBytes(file.toPath()));
    }

    private String lastEventContentType() {
        // Joins the last logged event's name and its content_type parameter, for example
        // select_content:image; it throws if nothing was logged.
        List<android.util.Pair<String, android.os.Bundle>> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        return events.get(events.size() - 1).first + ":" + events.get(events.size() - 1).second.getString("content_type");
    }

    @Test
    public void storyPhotoDownloadsWithNotificationEventCountAndAlarm() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FeedItem photo = storyPhoto();
        // The result notification's text is the saved file name.
        assertEquals("alice_rivers_" + photo.getId() + ".jpg", downloadAndWait(ImageDownloadActivity.class, photo));
        assertSavedBytes(saved(photo, ".jpg"), photo.getImageUrl());
        assertImageShows(R.id.image);
        assertEquals("select_content:image", lastEventContentType());
        // One download raises the ON_SAVE count in the InSaveConf preferences from 0 to 1.
        assertEquals(1, app.getSharedPreferences("InSaveConf", Context.MODE_PRIVATE).getLong("ON_SAVE", 0));
        // Some scheduled alarm must repeat every six hours, 6 * 60 * 60 * 1000 = 21,600,000 ms.
        assertTrue(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()
                .stream().anyMatch(alarm -> alarm.interval == 6 * 60 * 60 * 1000));
    }

    @Test
    public void postVideoDownloadsAndThumbnailOpensTheVideo() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn(1001, "alice_rivers", "alice-pass-1");
        TestObserver<PagedResponse<String>> posts = new TestObserver<>();
        ApiClient.getPosts(0, 1001, "", posts);
        // Posts come back as a page, and the first item of media type 2 is taken from its items.
        FeedItem video = first(load(posts).getItems(), 2);
        assertEquals("alice_rivers_" + video.getId() + ".mp4", downloadAndWait(VideoDownloadActivity.class, video));
        assertSavedBytes(saved(video, ".mp4"), video.getVideoUrl());
        assertEquals("select_content:video", lastEventContentType());
        // Here the save count is read from SaveController's field instead of the preferences.
        assertEquals(1, SaveController.getInstance().onSaveTime);

        // The thumbnail must have loaded before the frame is tapped; the tap then starts a view
        // intent for the video URL.
        assertImageShows(R.id.image_view);
        screen.findViewById(R.id.frame_layout).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(video.getVideoUrl(), view.getDataString());
    }

    @Test
    public void brokenUrlOrDeniedPermissionSavesNothing() throws Exception {
        // No permission has been granted yet, so the first download must post no notification and
        // write no file.
        FeedItem photo = storyPhoto();
        // Event count taken before either attempt, so the last check proves that neither attempt
        // logged an event.
        int events = FirebaseAnalytics.getInstance(app).getLoggedEvents().size();
        download(ImageDownloadActivity.class, photo);
        // Runs everything the tap posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertFalse(saved(photo, ".jpg").exists());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A path the server does not serve makes the download fail; the result notification then
        // shows the error_download string.
        photo.setImageUrl(server.rootUrl() + "/media/missing.jpg");
        assertEquals(app.getString(R.string.error_download), downloadAndWait(ImageDownloadActivity.class, photo));
        assertFalse(saved(photo, ".jpg").exists());
        // A failed download leaves the save count at zero.
        assertEquals(0, SaveController.getInstance().onSaveTime);
        assertEquals(events, FirebaseAnalytics.getInstance(app).getLoggedEvents().size());
    }

    @Test
    public void eighthAndTwentiethSavesAskForRating() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FeedItem photo = storyPhoto();
        // The count is set just before each download. Starting from 7 and 19, the download is the
        // eighth and the twentieth save and must show a RatingDialog; starting from 8, it is the
        // ninth and must not.
        for (long before : new long[]{7, 8, 19}) {
            // Resetting lets getLatestDialog see only a dialog shown in this iteration.
            ShadowDialog.reset();
            SaveController.getInstance().onSaveTime = before;
            downloadAndWait(ImageDownloadActivity.class, photo);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(before != 8, dialog instanceof RatingDialog && dialog.isShowing());
        }
    }
}
