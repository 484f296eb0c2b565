/*
 * Checks per-user story monitoring end to end. Flags set in a profile's bottom sheet are stored,
 * survive a simulated process restart, mark rows in the story tray and drive the repeating alarm
 * that notifies about new stories and downloads them. The test runs its own server on a temporary
 * copy of the data file and rewrites that copy partway through to add stories. sheet opens a
 * profile and its sheet, stored reads a user's saved flags, fireAlarm triggers the alarm with a
 * given repeat interval, and notified collects notification titles and texts.
 */
package com.talrivo.insave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import api.ApiConfig;
import app.controllers.SaveController;
import app.controllers.UserController;
import com.talrivo.insave.activity.MainActivity;
import com.talrivo.insave.activity.SplashActivity;
import com.talrivo.insave.activity.UserMasterActivity;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model.UserAction;
import model.UserInfo;
import monitoring.MonitoringSetup;
import stub.api.ApiStandInServer;

/** Story monitoring: the profile's sheet, the saved flags, the rows and the alarm's story check. */
public class MonitoringTest extends AppTestBase {

    private final android.app.Application app = RuntimeEnvironment.getApplication();
    private UserMasterActivity profile;

    /** Opens the user's profile and its monitoring sheet; returns the sheet once the saved flags show. */
    private View sheet(long pk, String username) {
        // Only the pk and the username are set on the UserInfo sent to the profile.
        UserInfo user = new UserInfo();
        user.setPk(pk);
        user.setUsername(username);
        profile = Robolectric.buildActivity(UserMasterActivity.class,
                new Intent(app, UserMasterActivity.class).putExtra("USER", user)).setup().get();
        shadowOf(profile).clickMenuItem(R.id.action_setting);
        shadowOf(Looper.getMainLooper()).idle();
        View view = profile.getSupportFragmentManager().findFragmentByTag("UserActionBottomSheetDialog").requireView();
        // A click listener on the save button is the signal used to tell that the flags have
        // loaded.
        waitFor(() -> view.findViewById(R.id.save).hasOnClickListeners());
        return view;
    }

    private static void tap(View sheet, int... ids) {
        // Views are clicked in the given order, so the toggles come before the final save or
        // cancel.
        for (int id : ids) sheet.findViewById(id).performClick();
    }

    private static boolean checked(View sheet, int id) {
        return ((CompoundButton) sheet.findViewById(id)).isChecked();
    }

    private static UserAction stored(long pk) {
        // Runs loadUserAction on an IO scheduler and blocks for its result, so the read never runs
        // on the test thread.
        return Single.fromCallable(() -> MonitoringSetup.getInstance().loadUserAction(pk)).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Fires the one scheduled alarm that repeats every so many minutes. */
    private void fireAlarm(int minutes) {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // get throws if no scheduled alarm has that interval; 60 minutes, for example, is
        // 3,600,000 ms.
        alarms.fireAlarm(alarms.getScheduledAlarms().stream().filter(a -> a.getIntervalMs() == minutes * 60_000L).findFirst().get());
    }

    /** Titles and texts of the notifications shown. */
    private List<String> notified() {
        // Each notification adds two strings, and a missing title or text becomes the string
        // "null".
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .flatMap(n -> Stream.of(n.extras.getCharSequence(Notification.EXTRA_TITLE), n.extras.getCharSequence(Notification.EXTRA_TEXT)))
                .map(String::valueOf).collect(Collectors.toList());
    }

    @Test
    public void savedFlagsShowAgainAndAlarmNotifiesOrDownloadsNewStories() throws Exception {
        // A temporary copy lets the test rewrite the served data without changing
        // stubs/api-data.json.
        File data = File.createTempFile("monitoring", ".json");
        String json = Files.readString(Paths.get("stubs/api-data.json"));
        Files.writeString(data.toPath(), json);
        ApiStandInServer own = ApiStandInServer.start(0, data);
        try {
            ApiConfig.setBaseUrl(own.baseUrl());
            // A fixed session cookie is saved directly, because signIn would go to the shared
            // server instead of this one.
            UserController.getInstance().saveUser(1001, "sessionid=fixed-session-alice-0001; ds_user_id=1001");
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // chiara_m: notify and download; dev_ortega: notify only; a cancelled change is not kept.
            tap(sheet(1003, "chiara_m"), R.id.notify_new_story, R.id.download_new_story, R.id.save);
            tap(sheet(1004, "dev_ortega"), R.id.notify_new_story, R.id.save);
            // The flags are stored in the background, so the test polls until both saves are in
            // before the cancelled change.
            waitFor(() -> stored(1003).isDownloadNewStory() && stored(1004).isNotifyNewStory());
            // Toggling download and then cancelling must leave user 1004 with notify only, which
            // is checked after the restart.
            tap(sheet(1004, "dev_ortega"), R.id.download_new_story, R.id.cancel);
            // Sets the interval to 60 minutes and saves it, so the restarted app schedules an
            // alarm that repeats every 60 minutes.
            SaveController.getInstance().minuteScheduler = 60;
            SaveController.getInstance().save();

            // A new process.
            endProcess();
            // onCreate builds the controllers again now that their static instances have been
            // cleared.
            app.onCreate();
            // ApiConfig's instance was cleared too, so the base URL must be set again.
            ApiConfig.setBaseUrl(own.baseUrl());
            View sheet = sheet(1003, "chiara_m");
            assertTrue(checked(sheet, R.id.notify_new_story) && checked(sheet, R.id.download_new_story));
            // The profile itself shows the monitoring indicator for user 1003.
            assertEquals(View.VISIBLE, profile.findViewById(R.id.notify_new_story_view).getVisibility());
            sheet = sheet(1004, "dev_ortega");
            assertTrue(checked(sheet, R.id.notify_new_story));
            assertFalse(checked(sheet, R.id.download_new_story));

            // New stories of both; the tray rows show who is monitored.
            Files.writeString(data.toPath(), json.replace("\"stories\": [", "\"stories\": ["
                    + "{\"id\": 4101, \"user\": 1003, \"ago\": 60, \"media_type\": 1, \"image\": \"{base}/media/photo1.jpg\"},"
                    + "{\"id\": 4102, \"user\": 1004, \"ago\": 30, \"media_type\": 1, \"image\": \"{base}/media/photo2.jpg\"},"));
            // Two stories have been added to the front of the served list, 4101 for user 1003 and
            // 4102 for user 1004, so the tray now has five rows.
            Intent next = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
            RecyclerView tray = Robolectric.buildActivity(MainActivity.class, next).setup().get().findViewById(R.id.recycler_view);
            // Requiring at least three children makes sure the first three rows are laid out
            // before their view holders are read.
            waitFor(() -> tray.getAdapter().getItemCount() == 5 && tray.getChildCount() >= 3);
            // Expected rows: user 1004 monitored with notify only, user 1003 with notify and
            // download, then an unmonitored user with neither mark.
            int[][] shown = {{View.VISIBLE, View.GONE}, {View.VISIBLE, View.VISIBLE}, {View.GONE, View.GONE}}; // dev, chiara, emma
            for (int i = 0; i < 3; i++) {
                View row = tray.findViewHolderForAdapterPosition(i).itemView;
                assertEquals(shown[i][0], row.findViewById(R.id.avatar_badge).getVisibility());
                assertEquals(shown[i][1], row.findViewById(R.id.download).getVisibility());
            }

            // The alarm (every 60 minutes, as set) notifies both and downloads chiara_m's story.
            File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "InSave");
            // Changed before firing; the later fireAlarm(15) needs an alarm that repeats every 15
            // minutes after this run.
            SaveController.getInstance().minuteScheduler = 15;
            fireAlarm(60);
            waitFor(() -> notified().containsAll(List.of("chiara_m", "dev_ortega", "chiara_m_4101_1003.jpg")) // the last: download done
                    && stored(1003).getLastStoryItem() > 0 && stored(1004).getLastStoryItem() > 0);
            assertTrue(new File(saved, "chiara_m_4101_1003.jpg").exists());
            // User 1004 has notify only, so no file is written for that user.
            assertFalse(new File(saved, "dev_ortega_4102_1004.jpg").exists());

            // The next alarm, now every 15 minutes, finds nothing new.
            app.getSystemService(NotificationManager.class).cancelAll();
            fireAlarm(15);
            // Nothing should happen, so instead of a condition the test pumps the looper for two
            // seconds of real time.
            long end = System.currentTimeMillis() + 2000;
            waitFor(() -> System.currentTimeMillis() > end);
            assertTrue(notified().toString(), notified().isEmpty());
            // Only the one file from the first alarm is in the folder.
            assertEquals(1, saved.list().length);
        } finally {
            own.stop();
        }
    }
}
