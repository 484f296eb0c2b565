/*
 * Exercises the repository and ApiClient calls as user 1001: user info, story trays, stories,
 * highlights, paged posts and likes, searches, tag and place feeds, and logout. call() turns each
 * Rx call into a TestObserver by subscribing and then handing waitFor a check of whether the
 * observer has ended. get() also requires no error and takes the first value, while
 * assertHttpError requires an HttpException with a given status. Every test except the logout one
 * signs in first; the logout test relies on calls without a session failing with 403.
 */
package com.talrivo.insave.repository.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talrivo.insave.AppTestBase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import api.ApiClient;
import model.FeedItem;
import model.HighlightItem;
import model.PagedResponse;
import model.UserInfo;
import retrofit2.HttpException;

/** The network layer (ApiClient / RemoteRepository) against the API stand-in, signed in as alice (1001). */
public class RemoteRepositoryTest extends AppTestBase {

    /**
     * Static, so getInstance() runs once when the class loads and every test shares the same
     * repository object.
     */
    private static final RemoteRepository repo = RemoteRepository.getInstance();

    /** Subscribes and runs the main looper until the call ends. */
    private static <T> TestObserver<T> call(Consumer<TestObserver<T>> subscribe) {
        TestObserver<T> observer = new TestObserver<>();
        subscribe.accept(observer);
        waitFor(() -> ended(observer));
        return observer;
    }

    private static boolean ended(TestObserver<?> observer) {
        try {
            // A zero timeout does not block: await returns true only if the observer has already
            // received onComplete or onError, so the result can be checked again and again.
            return observer.await(0, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupt during the check becomes a test failure, so callers need not declare
            // InterruptedException.
            throw new AssertionError(e);
        }
    }

    private static <T> T get(Observable<T> source) {
        TestObserver<T> observer = call(source::subscribe);
        observer.assertNoErrors();
        // If the call completed without emitting, get(0) throws, so an empty completion fails the
        // test instead of yielding null; any later values are ignored.
        return observer.values().get(0);
    }

    private static void assertHttpError(int code, Observable<?> source) {
        // The predicate must match the error, so a success, another exception type or another
        // status code fails the test.
        call(source::subscribe).assertError(e -> e instanceof HttpException && ((HttpException) e).code() == code);
    }

    private static <T> List<String> ids(List<T> items, Function<T, String> id) {
        List<String> out = new ArrayList<>();
        items.forEach(i -> out.add(id.apply(i)));
        return out;
    }

    private void signInAlice() throws Exception {
        signIn(1001, "alice_rivers", "alice-pass-1");
    }

    @Test
    public void userInfo() throws Exception {
        signInAlice();
        // loadUserInfo takes the observer instead of returning an Observable, so the request is
        // started inside the subscribe lambda; its first argument is passed as 0 here.
        UserInfo alice = call((TestObserver<UserInfo> observer) -> ApiClient.loadUserInfo(0, 1001, observer)).values().get(0);
        assertEquals("alice_rivers", alice.getUsername());
        assertEquals(4, alice.getMediaCount());
        assertEquals(1520, alice.getFollowerCount());
        assertEquals(1, alice.getTotalIgtvVideos());
        assertTrue(alice.isHasHighlightReels());
        assertFalse(get(repo.getUserProfile(1004)).isHasHighlightReels());
        // An unknown user id comes back as an HTTP 404 error rather than an empty profile.
        assertHttpError(404, repo.getUserProfile(9999));
    }

    @Test
    public void storiesAndReelsMedia() throws Exception {
        signInAlice();
        List<HighlightItem> tray = get(repo.getStoryTrays());
        // The tray keeps the order it was returned in, not id order: 1005 comes before 1001.
        assertEquals(List.of("1005", "1001", "1002"), ids(tray, HighlightItem::getId));
        assertEquals("alice_rivers", tray.get(1).getTitle());
        // A value above 10^12 can only be a millisecond epoch time, so this checks the tray time
        // is in milliseconds, not seconds.
        assertTrue(tray.get(1).getTimestamp() > 1_000_000_000_000L);

        List<FeedItem> stories = get(repo.getUserStories(1001));
        assertEquals(List.of("4001_1001", "4002_1001"), ids(stories, FeedItem::getId));
        // The photo story has a null video URL, while the video story's URL ends with the clip
        // path.
        assertNull(stories.get(0).getVideoUrl());
        assertTrue(stories.get(1).getVideoUrl().endsWith("/media/clip1.mp4"));
        assertTrue(get(repo.getUserStories(1003)).isEmpty());

        List<FeedItem> highlight = get(repo.getHighlightsByResolver("highlight:17900000000001"));
        // Items come in descending id order, and each item's user id is the highlight resolver
        // string rather than the owner's numeric id.
        assertEquals(List.of("5003_1001", "5002_1001", "5001_1001"), ids(highlight, FeedItem::getId));
        assertEquals("highlight:17900000000001", highlight.get(0).getUserId());
        assertEquals(2, highlight.get(1).getMediaType());
    }

    @Test
    public void highlightTrays() throws Exception {
        signInAlice();
        List<HighlightItem> trays = get(repo.getUserHighlights(1001));
        assertEquals(List.of("Trips", "Coffee"), ids(trays, HighlightItem::getTitle));
        assertEquals("highlight:17900000000001", trays.get(0).getId());
        assertEquals(1716007200000L, (long) trays.get(0).getTimestamp());
        assertTrue(trays.get(1).getImageUrl().endsWith("/media/photo3.jpg"));
        assertTrue(get(repo.getUserHighlights(1004)).isEmpty());
    }

    @Test
    public void postsPageByCursorWithCarousel() throws Exception {
        signInAlice();
        // An empty cursor requests the first page, and the next one is requested with
        // getNextMaxId() from the previous response; here the four posts split into pages of 3 and
        // 1, and only the second page reports isLastPage.
        PagedResponse<String> first = get(repo.getPostMedia(1001, ""));
        assertEquals(List.of("2001_1001", "2002_1001", "2003_1001"), ids(first.getItems(), FeedItem::getId));
        assertFalse(first.isLastPage());
        FeedItem carousel = first.getItems().get(1);
        assertEquals(3, carousel.getMediaType());
        assertEquals(3, carousel.getMediaCount());
        assertEquals(1717344000001L, carousel.getCarouselItems().get(1).getTimestamp());
        PagedResponse<String> second = get(repo.getPostMedia(1001, first.getNextMaxId()));
        assertEquals(List.of("2004_1001"), ids(second.getItems(), FeedItem::getId));
        assertTrue(second.isLastPage());

        List<FeedItem> children = get(repo.getCarouselItems("2002_1001"));
        assertEquals(List.of("2101_1001", "2102_1001", "2103_1001"), ids(children, FeedItem::getId));
        assertTrue(children.get(1).getVideoUrl().endsWith("/media/clip1.mp4"));
    }

    @Test
    public void likedPostsPage() throws Exception {
        signInAlice();
        // Liked posts page with a numeric cursor: 0 starts, and the Long from getNextMaxId
        // continues; the six liked posts split 3 and 3.
        PagedResponse<Long> first = get(repo.getLikedPosts(0));
        assertEquals(List.of("2005_1002", "2007_1003", "2009_1003"), ids(first.getItems(), FeedItem::getId));
        assertTrue(first.getItems().get(0).isLiked());
        assertFalse(first.isLastPage());
        PagedResponse<Long> second = get(repo.getLikedPosts(first.getNextMaxId()));
        assertEquals(List.of("2010_1004", "2011_1005", "2012_1005"), ids(second.getItems(), FeedItem::getId));
        assertTrue(second.isLastPage());
    }

    @Test
    public void searches() throws Exception {
        signInAlice();
        List<UserInfo> users = get(repo.searchUsers("kale"));
        assertEquals(1, users.size());
        assertEquals(1002, users.get(0).getPk());
        // A query with no match gives an empty list, not an error.
        assertTrue(get(repo.searchUsers("nobody-here")).isEmpty());
        List<HighlightItem> tags = get(repo.searchHashtags("coffee"));
        assertEquals("17841402", tags.get(0).getId());
        // The hashtag subtitle is a string ("2"), while for a location the id is the place name
        // and the subtitle its city and country.
        assertEquals("2", tags.get(0).getSubtitle());
        List<HighlightItem> places = get(repo.searchLocations("lisbon"));
        assertEquals(List.of("Alfama"), ids(places, HighlightItem::getId));
        assertEquals("Lisbon, Portugal", places.get(0).getSubtitle());
    }

    @Test
    public void tagAndPlaceFeeds() throws Exception {
        signInAlice();
        List<FeedItem> tag = get(repo.searchTagDetails("sunset"));
        assertEquals(List.of("2001_1001", "2005_1002", "2011_1005", "2012_1005"), ids(tag, FeedItem::getId));
        assertTrue(tag.get(3).getVideoUrl().endsWith("/media/clip1.mp4"));
        List<FeedItem> place = get(repo.searchDetailLocation("Alfama"));
        assertEquals(List.of("2007_1003", "2003_1001", "2009_1003"), ids(place, FeedItem::getId));
        // An unknown place gives 404, unlike an unmatched user search, which gives an empty list.
        assertHttpError(404, repo.searchDetailLocation("Atlantis"));
    }

    @Test
    public void logoutEndsTheSessionAndCallsWithoutOneGet403() throws Exception {
        // Checked before signIn, so no session exists yet; after logout returns true, a call that
        // worked when signed in fails again with 403.
        assertHttpError(403, repo.getStoryTrays());
        signInAlice();
        assertTrue(get(ApiClient.logout()));
        assertHttpError(403, repo.getUserProfile(1001));
    }
}
