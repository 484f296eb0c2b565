/*
 * Exercises the home screen: bottom-bar navigation and back handling, the story tray, the
 * expired-session dialog, paging of liked posts and the gallery of saved files. MainActivity is
 * reached the way the app reaches it, by building SplashActivity and taking the intent it starts.
 * tab() finds the fragment in R.id.content inside the first top-level fragment, and list() finds
 * the RecyclerView in that tab, so both follow the current tab after each click. row scrolls a
 * position into view and idles the main looper, because RecyclerView has view holders only for
 * rows that are laid out.
 */
package com.talrivo.insave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import api.ApiConfig;
import app.controllers.UserController;
import app.fragments.*;
import com.talrivo.insave.activity.*;
import model.UserInfo;
import stub.api.ApiStandInServer;

/** Home: bottom bar, story tray, liked posts and gallery. */
public class HomeTest extends AppTestBase {

    private MainActivity main;

    private void startMain() {
        // The intent Splash starts carries whatever extras MainActivity is then built with.
        Intent next = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private Fragment tab() {
        // Takes the first fragment in the activity's manager as the host; the tab fragments live
        // in its child manager.
        return main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentById(R.id.content);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Idling lets the fragment transaction commit before tab() is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list() {
        return tab().requireView().findViewById(R.id.recycler_view);
    }

    /** The row at the position, scrolled into view. */
    private View row(int position) {
        list().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would throw here.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent next() {
        // Robolectric removes each intent as it returns it, so a second call gives the following
        // intent, or null.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void bottomBarSwitchesTabsAndBackReturnsToFirstTab() throws Exception {
        signIn(1001, "alice_rivers", "alice-pass-1");
        startMain();
        assertEquals(UserMasterFragment.class, tab().getClass());
        // The last click goes back to the liked tab, so back is pressed from a tab other than the
        // first.
        int[] tabs = {R.id.tab_search, R.id.tab_liked_post, R.id.tab_gallery, R.id.tab_users, R.id.tab_liked_post};
        Class<?>[] screens = {SearchFragment.class, LikedPostFragment.class, GalleryFragment.class, UserMasterFragment.class,
                LikedPostFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(tabs[i]);
            assertEquals(screens[i], tab().getClass());
        }
        // The first back press returns to the first tab without finishing; the second one finishes
        // the activity.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UserMasterFragment.class, tab().getClass());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    @Config(qualifiers = "h300dp")
    public void trayListsStoryUsersOpensProfileAndScrollsUpOnReselect() throws Exception {
        signIn(1001, "alice_rivers", "alice-pass-1");
        startMain();
        // The adapter is set only after the stories load, so the test polls until it is present
        // with three rows.
        waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == 3);
        // Users with a current story, newest first; chiara_m's story has expired.
        String[] users = {"E emma.lund", "A alice_rivers", "B bruno.kale"};
        for (int i = 0; i < users.length; i++) {
            // Each row's info text and username are joined with a space, for example the info E
            // followed by the username.
            assertEquals(users[i], ((TextView) row(i).findViewById(R.id.info)).getText() + " " + ((TextView) row(i).findViewById(R.id.username)).getText());
            // Only a time pattern such as 9:05 is required, because the shown time depends on the
            // clock.
            assertTrue(((TextView) row(i).findViewById(R.id.date)).getText().toString().matches(".*\\d:\\d\\d.*")); // its time
        }
        // Tapping the third row starts UserMasterActivity with user 1002 as a UserInfo parcel
        // under USER.
        row(2).performClick();
        Intent profile = next();
        assertEquals(UserMasterActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(1002, ((UserInfo) profile.getParcelableExtra("USER")).getPk());

        LinearLayoutManager layout = (LinearLayoutManager) list().getLayoutManager();
        // row(2) scrolled the list, so the first fully visible row is past 0; reselecting the
        // users tab must bring it back to 0.
        assertTrue(layout.findFirstCompletelyVisibleItemPosition() > 0);
        click(R.id.tab_users);
        waitFor(() -> layout.findFirstCompletelyVisibleItemPosition() == 0);
    }

    @Test
    public void revokedSessionShowsExpiredDialogWhoseActionLogsOut() {
        // A saved session whose cookie the server does not accept; starting main must end in the
        // session-expired dialog.
        UserController.getInstance().saveUser(1001, "sessionid=revoked; ds_user_id=1001");
        startMain();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.session_expired_title), shadowOf(dialog).getTitle().toString());
        // The positive button logs out: main finishes, the user is no longer logged in and Splash
        // is started.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> main.isFinishing());
        assertFalse(UserController.getInstance().isLoggedIn());
        assertEquals(SplashActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void likedPostsPageOnScrollOpenAndDownload() throws Exception {
        // Alice's likes, two a page, with a carousel (2002) on the second page.
        File data = File.createTempFile("liked", ".json");
        // A private copy of the data with one liked id replaced by the carousel 2002 and the page
        // size cut from 3 to 2. A second server serves it, so the shared server keeps the original
        // data.
        Files.writeString(data.toPath(), Files.readString(Paths.get("stubs/api-data.json"))
                .replace("[2005, 2007, 2009, 2010, 2011, 2012]", "[2005, 2007, 2009, 2002, 2011, 2012]")
                .replace("\"page_size\": 3", "\"page_size\": 2"));
        // Started on a free port and stopped in finally, so a failed assertion does not leave it
        // running.
        ApiStandInServer own = ApiStandInServer.start(0, data);
        try {
            ApiConfig.setBaseUrl(own.baseUrl());
            // The session is saved directly with a fixed cookie rather than through signIn, which
            // signs in at the shared server.
            UserController.getInstance().saveUser(1001, "sessionid=fixed-session-alice-0001; ds_user_id=1001");
            startMain();
            click(R.id.tab_liked_post);
            // While more pages remain, the adapter counts a loading footer after the posts: 2
            // posts + footer = 3.
            waitFor(() -> list().getAdapter().getItemCount() == 3); // two posts and the loading footer
            // Binding row 2, the footer, requests the next page, after which 4 posts + footer = 5.
            row(2);
            waitFor(() -> list().getAdapter().getItemCount() == 5);
            // A page that fails says so; the footer, bound again, shows one loading view; scrolling down again
            // asks for the page again.
            ApiConfig.setBaseUrl(own.rootUrl() + "/gone/");
            // Bringing the footer at position 4 into view sends the request that fails.
            ViewGroup footer = (ViewGroup) row(4);
            waitFor(() -> main.getString(R.string.error_loading).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, footer.getChildCount());
            ApiConfig.setBaseUrl(own.baseUrl());
            // Scrolling to the top and back binds the footer again, which asks the restored URL
            // for the third page.
            row(0);
            row(4);
            waitFor(() -> list().getAdapter().getItemCount() == 6); // last page: footer gone, posts kept
            // Binding the last row again must add nothing, because no footer is left to request
            // another page.
            row(5);
            assertEquals(6, list().getAdapter().getItemCount());

            // Rows 0, 3 and 5 hold an image post, the carousel and a video, and each opens its own
            // screen. The carousel's data travels under TRAY_PARCEL and the others' under
            // ITEM_PARCEL, identified by the quoted id in the JSON.
            Class<?>[] screens = {ImageDownloadActivity.class, CarouselActivity.class, VideoDownloadActivity.class};
            String[] ids = {"2005_1002", "2002_1001", "2012_1005"};
            int[] rows = {0, 3, 5};
            for (int i = 0; i < 3; i++) {
                row(rows[i]).findViewById(R.id.img).performClick();
                Intent screen = next();
                assertEquals(screens[i].getName(), screen.getComponent().getClassName());
                assertTrue(screen.getStringExtra(i == 1 ? "TRAY_PARCEL" : "ITEM_PARCEL").contains("\"" + ids[i] + "\""));
            }
            // The user area of row 0 opens user 1002's profile.
            row(0).findViewById(R.id.user).performClick();
            assertEquals(1002, ((UserInfo) next().getParcelableExtra("USER")).getPk());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            row(0).findViewById(R.id.download).performClick();
            // Tapping download on row 0 must write username_id.jpg, where the id 2005_1002 itself
            // contains an underscore.
            waitFor(() -> new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "InSave/bruno.kale_2005_1002.jpg").exists());
        } finally {
            own.stop();
        }
    }

    @Test
    public void galleryShowsSavedFilesNewestFirstOpensAndDeletes() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "InSave");
        dir.mkdirs();
        // As on a device, Pictures lies in the external storage, the FileProvider's root.
        ShadowEnvironment.setExternalStorageDirectory(dir.getParentFile().getParentFile().toPath());
        File photo = Files.copy(Paths.get("stubs/media/photo1.jpg"), new File(dir, "alice_1.jpg").toPath()).toFile();
        File video = Files.copy(Paths.get("stubs/media/clip1.mp4"), new File(dir, "alice_2.mp4").toPath()).toFile();
        // Backdating the photo by a minute makes the video the newer file, so the video must be
        // row 0.
        photo.setLastModified(System.currentTimeMillis() - 60_000);
        signIn(1001, "alice_rivers", "alice-pass-1");
        startMain();
        click(R.id.tab_gallery);
        waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == 2);

        File[] files = {video, photo};
        Class<?>[] viewers = {VideoGalleryActivity.class, ImageGalleryActivity.class};
        for (int i = 0; i < 2; i++) {
            // Only the video row shows the play icon; the photo row hides it as INVISIBLE, not
            // GONE.
            assertEquals(i == 0 ? View.VISIBLE : View.INVISIBLE, row(i).findViewById(R.id.play).getVisibility());
            row(i).performClick();
            Intent viewer = next();
            assertEquals(viewers[i].getName(), viewer.getComponent().getClassName());
            assertEquals(files[i].getAbsolutePath(), viewer.getStringExtra("ITEM_PATH"));
            // The viewer is built from the intent the gallery started, and its title must be the
            // file name.
            android.app.Activity screen = Robolectric.buildActivity(viewers[i].asSubclass(android.app.Activity.class), viewer).setup().get();
            assertEquals(files[i].getName(), screen.getTitle().toString());
        }
        // The video screen plays the file through the app's FileProvider.
        Robolectric.buildActivity(VideoGalleryActivity.class, new Intent().putExtra("ITEM_PATH", files[0].getAbsolutePath()))
                .setup().get().findViewById(R.id.frame_layout).performClick();
        Intent play = next();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("content", play.getData().getScheme());

        // A long press asks to delete and opens no viewer.
        View cell = row(1);
        // A long press is simulated by holding ACTION_DOWN for 200 ms more than the long-press
        // timeout, then sending ACTION_UP at the same point.
        long down = SystemClock.uptimeMillis();
        cell.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        cell.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // null means the long press did not also count as a click that opens a viewer.
        assertNull(next());
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming removes the photo row; only the video remains, both in the list and on disk.
        waitFor(() -> list().getAdapter().getItemCount() == 1);
        assertFalse(photo.exists());
        assertTrue(video.exists());
    }
}
