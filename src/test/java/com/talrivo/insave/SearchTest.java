/*
 * Robolectric tests for the search screen inside MainActivity and for the tag and place feeds it
 * opens. A query typed into the search field fills three pager pages, and tests read each row as
 * the visible text of its views in tree order. Lists are reached through the search fragment in
 * the home fragment's child manager. Most helpers idle the main looper after acting, so posted
 * layout work and clicks run before anything is read. Row helpers scroll the RecyclerView to a
 * position before reading it, so off-screen rows get bound.
 */
package com.talrivo.insave;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.fragments.HomeMasterFragment;
import app.search.SearchHistoryController;
import com.talrivo.insave.activity.ImageDownloadActivity;
import com.talrivo.insave.activity.LocationStoriesActivity;
import com.talrivo.insave.activity.MainActivity;
import com.talrivo.insave.activity.SplashActivity;
import com.talrivo.insave.activity.TagStoriesActivity;
import com.talrivo.insave.activity.UserMasterActivity;
import com.talrivo.insave.activity.VideoDownloadActivity;
import model.UserInfo;

/** Search and the tag and place feeds it opens. ProfileTest shares the static helpers. */
public class SearchTest extends AppTestBase {

    /**
     * Set by each test so the instance helpers page() and type() can reach the current search
     * screen.
     */
    private MainActivity main;

    /** Alice signed in, the app started from the launcher, the Search tab open. */
    static MainActivity startOnSearchTab() throws Exception {
        // A signed-in user is stored before the splash screen runs; the splash screen's next
        // started intent then builds the main screen.
        signIn(1001, "alice_rivers", "alice-pass-1");
        Intent next = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        click(main.findViewById(R.id.tab_search));
        return main;
    }

    static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted, such as the fragment switch for a bottom tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View search(MainActivity main) {
        // The first fragment of the activity is taken as the home fragment, and the search
        // fragment is read from its R.id.content container. This works only while the search tab
        // is selected.
        HomeMasterFragment home = (HomeMasterFragment) main.getSupportFragmentManager().getFragments().get(0);
        return home.getChildFragmentManager().findFragmentById(R.id.content).requireView();
    }

    static EditText field(MainActivity main) {
        return search(main).findViewById(R.id.search);
    }
    /** The list of the search page at the index (people, tags, places), shown. */
    static RecyclerView list(MainActivity main, int index) {
        ViewPager pager = search(main).findViewById(R.id.pager);
        // The page is set without smooth scrolling and followed by an idle, so its fragment exists
        // and requireView() succeeds.
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).requireView().findViewById(R.id.recycler_view);
    }

    private List<String> page(int index) {
        RecyclerView list = list(main, index);
        List<String> rows = new ArrayList<>();
        // Only child views, the rows currently laid out, are read. Each row is all of its visible
        // TextViews joined by spaces, for example "B bruno.kale Bruno Kale".
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i), new StringBuilder()).toString().trim());
        }
        return rows;
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        // Visibility is checked on each TextView itself, not on its parents. A visible TextView
        // inside a hidden layout is still read, while a hidden TextView is left out. The caller
        // trims the trailing space.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append(' ');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** The page's rows once it shows the given count: a page not yet shown searches when it is created. */
    private List<String> page(int index, int rows) {
        // The page is read again after the wait, so the returned rows come from the state that met
        // the count.
        waitFor(() -> page(index).size() == rows);
        return page(index);
    }

    private void type(String query, int page, int rows) {
        field(main).setText(query);
        // The wait also requires the last saved query to match. Otherwise rows left over from the
        // previous query could pass when they happen to have the same count.
        waitFor(() -> query.equals(SearchHistoryController.getInstance().getLastQuery()) && page(page).size() == rows);
    }

    static View row(RecyclerView list, int position) {
        // Scrolling first makes the RecyclerView bind a holder for the position. Without it,
        // findViewHolderForAdapterPosition returns null for an unbound row and the next access
        // throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String started(Activity from) {
        // Each call consumes the next started intent, so repeated calls check launches in the
        // order they happened.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Waits for the count of the screen's list and returns each row's caption and video mark. */
    static List<String> rows(View screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Each row becomes caption, "|", then the video mark's visibility (0 visible, 8 gone). So
        // "Waves #sunset|0" is a captioned video.
        waitFor(() -> list.getAdapter().getItemCount() == count);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View row = row(list, i);
            rows.add(((TextView) row.findViewById(R.id.info)).getText() + "|" + row.findViewById(R.id.video).getVisibility());
        }
        return rows;
    }

    /** Taps the item's row (or, with R.id.download, its download action) in the screen's list. */
    static void tap(View screen, int position, int id) {
        // The row is found by adapter position rather than by child index, so rows beyond the
        // visible area can still be tapped.
        row(screen.findViewById(R.id.recycler_view), position).findViewById(id).performClick();
    }

    @Test
    public void typingSearchesUsersTagsAndPlacesKeepsQueryAndOpensProfile() throws Exception {
        main = startOnSearchTab();
        List<String> saved = new ArrayList<>();
        // Every query the history emits is collected. The list is expected to start with the empty
        // query from before any typing.
        SearchHistoryController.getInstance().getQueries().subscribe(saved::add);
        field(main).setText("b");
        type("al", 0, 2);
        assertEquals(List.of("", "al"), saved); // "b" was replaced within the debounce time
        assertEquals(List.of("A alice_rivers Alice Rivers", "B bruno.kale Bruno Kale"), page(0));
        // The tags and places pages search only when first shown, so their row counts are waited
        // for.
        assertEquals(List.of("citywalk 3"), page(1, 1));
        assertEquals(List.of("Central Park New York, NY 10024", "Alfama Lisbon, Portugal", "Lago di Braies Bolzano, Italy"),
                page(2, 3));
        // A refined query lands on the rows already shown on each page.
        type("o", 1, 2);
        // Going from "o" (two tags) to "mo" (one tag) shows that the refined query reached the
        // page already built.
        type("mo", 1, 1);
        assertEquals(List.of("mountains 2"), page(1));
        type("o", 2, 3);
        type("or", 2, 2);
        assertEquals(List.of("Central Park New York, NY 10024", "Alfama Lisbon, Portugal"), page(2));
        // A query with no match must leave the page empty.
        type("zzz", 2, 0);

        type("chiara", 0, 1);
        // Switching bottom tabs away and back must keep the typed query.
        click(main.findViewById(R.id.tab_users));
        click(main.findViewById(R.id.tab_search));
        assertEquals("chiara", field(main).getText().toString());
        waitFor(() -> page(0).size() == 1);
        // Clicking the single row starts the profile, with the user passed as the "USER"
        // parcelable extra.
        list(main, 0).getChildAt(0).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(UserMasterActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(1003, ((UserInfo) profile.getParcelableExtra("USER")).getPk());

        // Clearing must empty the field, hide the clear button and record an empty query, which
        // then empties the people page.
        click(search(main).findViewById(R.id.clear));
        assertEquals("", field(main).getText().toString());
        assertEquals(View.GONE, search(main).findViewById(R.id.clear).getVisibility());
        waitFor(() -> SearchHistoryController.getInstance().getLastQuery().isEmpty() && page(0).isEmpty());
    }

    private Activity openFeed(String query, int page, Class<?> screen, String title) throws Exception {
        // The query must yield exactly one row, so the click opens that item. The title check
        // tells a tag feed apart from a place feed.
        type(query, page, 1);
        list(main, page).getChildAt(0).performClick();
        Activity feed = openNext(main);
        assertEquals(screen, feed.getClass());
        assertEquals(title, feed.getTitle().toString());
        return feed;
    }

    @Test
    public void tagAndPlaceFeedsListTheirItemsOpenAndDownload() throws Exception {
        main = startOnSearchTab();
        Activity feed = openFeed("sunset", 1, TagStoriesActivity.class, "sunset");
        View tag = feed.getWindow().getDecorView();
        // Photos and videos tagged #sunset, newest first; the video shows its mark.
        assertEquals(List.of("Golden hour by the lake #sunset|8", "Summit at dawn #mountains #sunset|8",
                "Another one #sunset|8", "Waves #sunset|0"), rows(tag, 4));
        tap(tag, 0, R.id.parent);
        assertEquals(ImageDownloadActivity.class.getName(), started(feed));
        tap(tag, 3, R.id.parent);
        assertEquals(VideoDownloadActivity.class.getName(), started(feed));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(tag, 1, R.id.download);
        // The name joins the owner's username, the item id and the owner's user id.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "InSave/bruno.kale_2005_1002.jpg");
        waitFor(() -> saved.length() > 0);

        feed = openFeed("alfama", 2, LocationStoriesActivity.class, "Alfama");
        View place = feed.getWindow().getDecorView();
        // The place feed is also newest first, with its video in the middle.
        assertEquals(List.of("Tiles of Alfama #citywalk|8", "Espresso pour #coffee|0", "Morning coffee #coffee|8"), rows(place, 3));
        tap(place, 1, R.id.parent);
        assertEquals(VideoDownloadActivity.class.getName(), started(feed));
    }
}
