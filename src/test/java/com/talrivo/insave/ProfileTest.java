/*
 * Robolectric tests that drive a user's profile screen from end to end. A profile is reached by
 * typing the username into the search tab and tapping the one matching row. The tests then check
 * the header and the story, highlight and post pages of the profile's pager, along with the
 * screens those pages open, against the data the test server serves. The static helpers imported
 * from SearchTest find rows, tap items and report which activity was started, while profile() and
 * page() add the profile navigation. Failure paths point ApiConfig at a "/gone/" base URL, or at a
 * second server fed an altered copy of the data file.
 */
package com.talrivo.insave;

import static com.talrivo.insave.SearchTest.list;
import static com.talrivo.insave.SearchTest.row;
import static com.talrivo.insave.SearchTest.rows;
import static com.talrivo.insave.SearchTest.started;
import static com.talrivo.insave.SearchTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import api.ApiConfig;
import app.controllers.UserController;
import com.talrivo.insave.activity.CarouselActivity;
import com.talrivo.insave.activity.HighlightsActivity;
import com.talrivo.insave.activity.ImageDownloadActivity;
import com.talrivo.insave.activity.MainActivity;
import com.talrivo.insave.activity.UserMasterActivity;
import com.talrivo.insave.activity.VideoDownloadActivity;
import dialog.UserActionBottomSheet;
import model.UserInfo;
import stub.api.ApiStandInServer;

/** The profile, its stories, highlights and posts. */
public class ProfileTest extends AppTestBase {
    /**
     * Both are compared with started(), which returns the class name of the next started intent,
     * so each tap is checked by which download screen it opened.
     */
    private static final String IMAGE = ImageDownloadActivity.class.getName(), VIDEO = VideoDownloadActivity.class.getName();

    /**
     * This is null until the first profile() call. Later calls in the same test reuse this search
     * screen and only overwrite the query field.
     */
    private MainActivity main;

    /** Opens the user's profile as a tap on the user in the search does. */
    private UserMasterActivity profile(String username) throws Exception {
        main = main != null ? main : SearchTest.startOnSearchTab();
        SearchTest.field(main).setText(username);
        // The wait requires exactly one row and that the row's username matches. The list can
        // still show the previous query's rows while the new search runs, and clicking then would
        // open the wrong profile.
        waitFor(() -> list(main, 0).getChildCount() == 1 && username.equals(
                ((TextView) list(main, 0).getChildAt(0).findViewById(R.id.username)).getText().toString()));
        list(main, 0).getChildAt(0).performClick();
        // The click only queues an intent; openNext turns main's next started intent into the
        // activity checked below.
        UserMasterActivity profile = (UserMasterActivity) openNext(main);
        // Waiting for the pager adapter keeps callers from reading the header or pages before the
        // profile has been filled in.
        waitFor(() -> ((ViewPager) profile.findViewById(R.id.user_pager)).getAdapter() != null);
        return profile;
    }

    /** Name, biography ("-" when hidden), counts and tab titles. */
    private static List<String> header(UserMasterActivity profile) {
        // The order is fixed: the four header texts, then one entry per tab. The tab count
        // therefore shows in the list length, so a profile without highlights yields six entries
        // instead of seven.
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.name_text, R.id.info_text, R.id.follower_count_text, R.id.following_count_text}) {
            TextView view = profile.findViewById(id);
            // A hidden field is recorded as "-" rather than as its leftover text, so a hidden
            // biography can be told apart from an empty one.
            texts.add(view.getVisibility() == View.VISIBLE ? view.getText().toString() : "-");
        }
        TabLayout tabs = profile.findViewById(R.id.user_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a missing tab title into "null" instead of throwing.
            texts.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return texts;
    }

    private static View page(UserMasterActivity profile, int index) {
        ViewPager pager = profile.findViewById(R.id.user_pager);
        // The page is selected without smooth scrolling and then the main looper is idled. This
        // lets the pager create and attach the page's fragment, so that requireView() returns its
        // view instead of throwing.
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).requireView();
    }

    @Test
    public void profilesShowTheirHeaderTabsPictureAndMonitoringSheet() throws Exception {
        UserMasterActivity alice = profile("alice_rivers");
        // The expected order follows header(): name, biography, follower and following counts,
        // then the tab titles. The posts tab carries its post count in parentheses.
        assertEquals(List.of("Alice Rivers", "Rivers, coffee and long walks.", "1520", "310", "Stories", "Highlights", "Posts(4)"),
                header(alice));
        alice.findViewById(R.id.picture_circle).performClick();
        assertEquals(IMAGE, started(alice));
        // The settings menu item shows a bottom sheet rather than an activity. The sheet is
        // therefore looked up by fragment tag, after idling lets the fragment transaction run.
        shadowOf(alice).clickMenuItem(R.id.action_setting);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alice.getSupportFragmentManager().findFragmentByTag("UserActionBottomSheetDialog") instanceof UserActionBottomSheet);

        // The second profile has a hidden biography and no highlights, so its header has six
        // entries: "-" for the biography and no Highlights tab.
        assertEquals(List.of("Dev Ortega", "-", "12", "48", "Stories", "Posts(1)"), header(profile("dev_ortega")));
    }

    @Test
    public void storiesOpenAndDownloadAndNoStoryShowsEmptyHeader() throws Exception {
        UserMasterActivity alice = profile("alice_rivers");
        View stories = page(alice, 0);
        // Each row reads as caption, then "|", then the visibility of the video mark, where 8 is
        // View.GONE and 0 is View.VISIBLE. "|8" is an uncaptioned photo and "|0" an uncaptioned
        // video.
        assertEquals(List.of("|8", "|0"), rows(stories, 2)); // photo, then the newer video
        assertEquals(View.GONE, stories.findViewById(R.id.empty_list).getVisibility());
        tap(stories, 0, R.id.parent);
        assertEquals(IMAGE, started(alice));
        tap(stories, 1, R.id.parent);
        assertEquals(VIDEO, started(alice));
        // The permission is granted before the download tap, so the app has write access when it
        // saves.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(stories, 0, R.id.download);
        // The file name joins the owner's username, the story id 4001 and the owner's user id
        // 1001.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "InSave/alice_rivers_4001_1001.jpg");
        // Waiting for a non-zero length rather than mere existence makes sure data has actually
        // been written.
        waitFor(() -> saved.length() > 0);

        View chiara = page(profile("chiara_m"), 0); // her only story has expired
        // The empty view appears only after the asynchronous load ends, so it is waited for before
        // the adapter's count of zero is checked.
        waitFor(() -> chiara.findViewById(R.id.empty_list).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) chiara.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void highlightTrayOpensItsItems() throws Exception {
        UserMasterActivity alice = profile("alice_rivers");
        View highlights = page(alice, 1);
        RecyclerView trays = highlights.findViewById(R.id.recycler_view);
        // Both trays load asynchronously. The title of the second row then confirms their order.
        waitFor(() -> trays.getAdapter().getItemCount() == 2);
        assertEquals("Coffee", ((TextView) row(trays, 1).findViewById(R.id.name)).getText().toString());
        // Tapping the first tray opens HighlightsActivity, whose title is the tray's title.
        tap(highlights, 0, R.id.parent);
        Activity trips = openNext(alice);
        assertEquals(HighlightsActivity.class, trips.getClass());
        assertEquals("Trips", trips.getTitle().toString());
        View items = trips.getWindow().getDecorView();
        assertEquals(List.of("|8", "|0", "Day one|8"), rows(items, 3)); // newest first
        tap(items, 1, R.id.parent);
        assertEquals(VIDEO, started(trips));
        tap(items, 2, R.id.parent);
        assertEquals(IMAGE, started(trips));

        // The already loaded highlights page stays on screen. With the base URL now on a path the
        // server does not answer, the next tray opened from it fails to load its items.
        ApiConfig.setBaseUrl(server.rootUrl() + "/gone/");
        tap(highlights, 0, R.id.parent);
        assertFailedLoadSaysSo(openNext(alice));
    }

    /** A screen whose items fail to load stops showing progress and says so. */
    private static void assertFailedLoadSaysSo(Activity screen) {
        // The check is on the latest toast's text, so an earlier toast with different text cannot
        // satisfy the wait.
        waitFor(() -> screen.getString(R.string.error_loading).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.linear_progress).getVisibility());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void postsPageByCursorAndOpenPhotoVideoAndCarousel() throws Exception {
        UserMasterActivity alice = profile("alice_rivers");
        View posts = page(alice, 2);
        RecyclerView list = posts.findViewById(R.id.recycler_view);
        // Three posts and the loading footer, then the last page: its post in the footer's place.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && row(list, 3).findViewById(R.id.description) != null);
        // The extra idle followed by a second count check shows that no further page is appended
        // after the last one: the count stays at four.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Park bench #citywalk", ((TextView) row(list, 3).findViewById(R.id.description)).getText().toString());

        // The array is indexed by row. Row 1 is a carousel, which opens an in-app screen rather
        // than a download screen, so its slot is null and it is tested separately below.
        String[] screens = {IMAGE, null, VIDEO, IMAGE};
        for (int i : new int[]{0, 2, 3}) {
            tap(posts, i, R.id.img);
            assertEquals(screens[i], started(alice));
        }
        tap(posts, 1, R.id.img);
        Activity carousel = openNext(alice);
        assertEquals(CarouselActivity.class, carousel.getClass());
        // The carousel's title is the post's caption.
        assertEquals("Weekend in three frames #citywalk", carousel.getTitle().toString());
        View children = carousel.getWindow().getDecorView();
        assertEquals(List.of("|8", "|0", "|8"), rows(children, 3));
        String[] childScreens = {IMAGE, VIDEO, IMAGE};
        for (int i = 0; i < 3; i++) {
            tap(children, i, R.id.parent);
            assertEquals(childScreens[i], started(carousel));
        }

        // Back on the page after other tabs, its view made anew, the second page still loads.
        for (int i = 0; i < 3; i++) {
            // This runs three times, so the posts page has to reload its second page after every
            // recreation, not only the first.
            page(alice, 0);
            RecyclerView again = page(alice, 2).findViewById(R.id.recycler_view);
            waitFor(() -> again.getAdapter().getItemCount() == 4 && row(again, 3).findViewById(R.id.description) != null);
        }

        ApiConfig.setBaseUrl(server.rootUrl() + "/gone/");
        // A fresh posts page is tapped with the API unreachable, so the carousel it opens cannot
        // load its children.
        tap(page(alice, 2), 1, R.id.img);
        assertFailedLoadSaysSo(openNext(alice));
    }

    @Test
    public void failedLoadsSaySoAndScrollingLoadsThePageAgain() throws Exception {
        // Alice's story 4001, highlight item 5004 and second page of posts (2004) break the stand-in's answers.
        String original = Files.readString(Paths.get("stubs/api-data.json"));
        // A temporary copy leaves the repository's data file untouched. Turning each of the three
        // numeric ids into a string makes every answer that contains one of them fail.
        File data = File.createTempFile("broken", ".json");
        Files.writeString(data.toPath(), original.replace("{\"id\": 4001,", "{\"id\": \"x\",")
                .replace("{\"id\": 5004,", "{\"id\": \"x\",").replace("{\"id\": 2004,", "{\"id\": \"x\","));
        // A separate server over the altered file, stopped in finally so it never outlives the
        // test.
        ApiStandInServer own = ApiStandInServer.start(0, data);
        try {
            // The profile is opened straight from an intent, so the session is stored directly
            // instead of through a sign-in.
            UserController.getInstance().saveUser(1001, "sessionid=fixed-session-alice-0001; ds_user_id=1001");
            UserInfo user = new UserInfo();
            user.setPk(1001);
            user.setUsername("alice_rivers");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserMasterActivity.class).putExtra("USER", user);
            // The first screen is built while the base URL is unusable, so the profile load itself
            // fails and produces the first toast.
            ApiConfig.setBaseUrl(own.rootUrl() + "/gone/");
            Robolectric.buildActivity(UserMasterActivity.class, intent).setup();
            waitFor(() -> ShadowToast.shownToastCount() == 1); // the profile itself

            // A second screen against the working server. Toasts keep counting up from 1, which is
            // why the later waits expect 3 and then 4.
            ApiConfig.setBaseUrl(own.baseUrl());
            UserMasterActivity alice = Robolectric.buildActivity(UserMasterActivity.class, intent).setup().get();
            waitFor(() -> ((ViewPager) alice.findViewById(R.id.user_pager)).getAdapter() != null);
            View stories = page(alice, 0), highlights = page(alice, 1);
            // Toasts 2 and 3 come from the story and highlight pages, each meeting an item with a
            // broken id. Both pages must then hide their progress bars.
            waitFor(() -> ShadowToast.shownToastCount() == 3);
            assertEquals(View.GONE, stories.findViewById(R.id.linear_progress).getVisibility());
            assertEquals(View.GONE, highlights.findViewById(R.id.linear_progress).getVisibility());

            RecyclerView posts = page(alice, 2).findViewById(R.id.recycler_view);
            // The first posts page gives three posts plus the loading footer, four items in all.
            // Scrolling to the footer at row 3 requests the page holding the broken post, which
            // produces the fourth toast.
            waitFor(() -> posts.getAdapter().getItemCount() == 4);
            row(posts, 3);
            waitFor(() -> ShadowToast.shownToastCount() == 4);
            assertEquals(alice.getString(R.string.error_loading), ShadowToast.getTextOfLatestToast());
            // With the original data written back, scrolling to the top and then down to the
            // footer again must request the failed page again. The footer is then replaced by the
            // post.
            Files.writeString(data.toPath(), original);
            row(posts, 0);
            waitFor(() -> posts.getAdapter().getItemCount() == 4 && row(posts, 3).findViewById(R.id.description) != null);
        } finally {
            own.stop();
        }
    }
}
