package api;

import com.talrivo.insave.repository.remote.RemoteRepository;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import java.util.List;

import app.controllers.ConfigLoader;
import model.FeedItem;
import model.HighlightItem;
import model.PagedResponse;
import model.UserInfo;
import models.AuthToken;

/**
 * The screens' calls to the API. Each subscribes the given observer, which gets the result on the
 * main thread; a first int argument is the number of retries before an error is passed on.
 */
public class ApiClient {

    private static RemoteRepository repository() {
        return RemoteRepository.getInstance();
    }

    public static void loadUserInfo(int retries, long userId, Observer<UserInfo> observer) {
        repository().getUserProfile(userId).retry(retries).subscribe(observer);
    }

    public static void fetchUserInfo(int retries, long userId, Observer<UserInfo> observer) {
        loadUserInfo(retries, userId, observer);
    }

    public static void fetchUsers(int retries, Observer<List<HighlightItem>> observer) {
        repository().getStoryTrays().retry(retries).subscribe(observer);
    }

    public static void getStories(int retries, long userId, Observer<List<FeedItem>> observer) {
        repository().getUserStories(userId).retry(retries).subscribe(observer);
    }

    public static void getHighlights(int retries, long userId, Observer<List<HighlightItem>> observer) {
        repository().getUserHighlights(userId).retry(retries).subscribe(observer);
    }

    /**
     * The items of a story or highlight tray, by the tray's id.
     */
    public static void loadStoryItems(int retries, String trayId, Observer<List<FeedItem>> observer) {
        repository().getHighlightsByResolver(trayId).retry(retries).subscribe(observer);
    }

    /**
     * The children of a carousel post, by the post's id.
     */
    public static void loadCarouselItems(String mediaId, Observer<List<FeedItem>> observer) {
        repository().getCarouselItems(mediaId).subscribe(observer);
    }

    public static void loadTrayItems(String mediaId, Observer<List<FeedItem>> observer) {
        loadCarouselItems(mediaId, observer);
    }

    public static void getPosts(int retries, long userId, String maxId, Observer<PagedResponse<String>> observer) {
        repository().getPostMedia(userId, maxId).retry(retries).subscribe(observer);
    }

    public static void fetchLikedPosts(int retries, long maxId, Observer<PagedResponse<Long>> observer) {
        repository().getLikedPosts(maxId).retry(retries).subscribe(observer);
    }

    /**
     * The saved session that the config database keeps.
     */
    public static void loadAuthToken(Observer<AuthToken> observer) {
        ConfigLoader.fetchUserToken(observer);
    }

    /**
     * Ends the session at the API. Emits true when the API confirmed it, false when it could not
     * be reached.
     */
    public static Observable<Boolean> logout() {
        return repository().logout();
    }
}
