/*
 * Fetches profiles, posts, liked posts, stories, highlights, location and hashtag feeds and search
 * results from the remote API, and turns each response model into the app's FeedItem,
 * HighlightItem, UserInfo or PagedResponse objects. Every public method asks ApiConfig's shared
 * instance to create an ApiService, calls one endpoint, and flatMaps the response through a
 * private mapper. Each mapper walks the response items with a per-item add helper that appends to
 * a fresh list. The network work runs on the io scheduler and results arrive on the Android main
 * thread. Post and liked-post items with carousel children share buildCarouselItems, and the only
 * state kept between calls is the singleton instance.
 */
package com.talrivo.insave.repository.remote;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.talrivo.insave.repository.remote.model.HighlightsResponse;
import com.talrivo.insave.repository.remote.model.LikedPostResponse;
import com.talrivo.insave.repository.remote.model.PostResponse;
import com.talrivo.insave.repository.remote.model.StoriesResponse;
import com.talrivo.insave.repository.remote.model.TrayResponse;
import com.talrivo.insave.repository.remote.model.UserResponse;
import com.talrivo.insave.repository.remote.model.UserSearchResponse;
import com.talrivo.insave.repository.remote.model.feed.DetailFeedResponse;
import com.talrivo.insave.repository.remote.model.highlights.HighlightsTray;
import com.talrivo.insave.repository.remote.model.location.LocationItem;
import com.talrivo.insave.repository.remote.model.location.LocationResponse;
import com.talrivo.insave.repository.remote.model.stories.Item;
import com.talrivo.insave.repository.remote.model.stories.Tray;
import com.talrivo.insave.repository.remote.model.stories.User;
import com.talrivo.insave.repository.remote.model.tag.Tag;
import com.talrivo.insave.repository.remote.model.tag.TagResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import api.ApiConfig;
import model.FeedItem;
import model.PagedResponse;
import model.HighlightItem;
import model.UserInfo;

@SuppressLint("UseSparseArrays")
public class RemoteRepository {

    /**
     * Set by the first getInstance call and then reused; no other field exists, so the repository
     * carries no state between requests.
     */
    private static RemoteRepository instance;

    /**
     * Private so that getInstance is the only way to obtain the repository.
     */
    private RemoteRepository(){}

    /**
     * Lazily creates the single instance on first use and returns the same object afterwards.
     */
    public static RemoteRepository getInstance(){
        if(instance == null){
            instance = new RemoteRepository();
        }
        return instance;
    }

    /**
     * Selects the page by nextId. Zero or a negative value requests the first page, and a positive
     * value requests the page after that id. The first-page observable is always built and then
     * replaced when nextId is positive. Callers take the next value from the nextMaxId of the
     * previous PagedResponse.
     */
    public Observable<PagedResponse<Long>> getLikedPosts(long nextId) {
        Observable<LikedPostResponse> observable = ApiConfig.getInstance().create(ApiService.class).getLikedPost();
        if(nextId > 0){
            observable = ApiConfig.getInstance().create(ApiService.class).getLikedPost(nextId);
        }
        // mapLikedPosts turns one response into one PagedResponse, so the stream emits exactly one
        // page per request.
        return observable.flatMap(this::mapLikedPosts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds a page from the liked-post response. lastPage is the inverse of moreAvailable, and
     * nextMaxId is passed through unchanged for the next getLikedPosts call. Page is fixed at 1
     * whatever page was fetched, so callers must page by nextMaxId, not by the page number. The
     * raw ObservableSource return type is what lets getCarouselItems-style callers cast the
     * emission.
     */
    private ObservableSource mapLikedPosts(LikedPostResponse likedPostResponse) throws Throwable {
        List<FeedItem> items = new ArrayList<>();
        likedPostResponse.getItems().forEach(i -> addLikedPostItem(items, i));
        PagedResponse<Long> response = new PagedResponse<>();
        response.setItems(items);
        response.setLastPage(!likedPostResponse.isMoreAvailable());
        response.setNextMaxId(likedPostResponse.getNextMaxId());
        response.setPage(1L);
        return Observable.just(response);
    }

    /**
     * Converts one liked post into a FeedItem. userId and timestamp are set before
     * buildCarouselItems runs, because each carousel child copies the parent's userId and derives
     * its timestamp from the parent's.
     */
    private void addLikedPostItem(List<FeedItem> items, Item i) {
        FeedItem item = new FeedItem();
        item.setId(i.getId());
        item.setUserId(String.valueOf(i.getUser().getPk()));
        item.setUsername(i.getUser().getUsername());
        // Timestamps given in seconds are converted to milliseconds
        long timestamp = 0;
        // createdAtUtc wins over takenAt, and when both are null the timestamp stays 0.
        if(i.getCreatedAtUtc() != null){
            timestamp = i.getCreatedAtUtc();
            // Example: 1500000000 is above 999999999 and becomes 1500000000000, while 999999999
            // itself or anything smaller is kept as is.
            if(timestamp > 999999999){
                timestamp = timestamp * 1000;
            }
        }else if(i.getTakenAt() != null){
            timestamp = i.getTakenAt();
            if(timestamp > 999999999){
                timestamp = timestamp * 1000;
            }
        }
        item.setTimestamp(timestamp);
        if(i.getCaption() != null){
            item.setCaption(i.getCaption().getText());
        }
        // A non-null, non-empty carousel list makes this a carousel post (type 3), and every other
        // post keeps the response's own media type.
        if(i.getCarouselMedia() != null && i.getCarouselMedia().size() != 0){
            item.setMediaType(3);
            // The count comes from carouselMediaCount, not from the list size, so the two can
            // differ if the response disagrees with itself.
            item.setMediaCount(i.getCarouselMediaCount());
            item.setCarouselItems(buildCarouselItems(i.getCarouselMedia(), item, i.getUser().getUsername()));
            // The cover is the first child's image URL. It stays null when that child had no image
            // candidates.
            item.setImageUrl(item.getCarouselItems().get(0).getImageUrl());
        }else{
            item.setMediaType(i.getMediaType());
            item.setMediaCount(1);
            // Only the first candidate and the first video version are used, and a missing list
            // leaves that URL unset rather than failing.
            if(i.getImageVersions2() != null && i.getImageVersions2().getCandidates() != null
                    && i.getImageVersions2().getCandidates().size() > 0){
                item.setImageUrl(i.getImageVersions2().getCandidates().get(0).getUrl());
            }
            if(i.getVideoVersions() != null && i.getVideoVersions().size() > 0){
                item.setVideoUrl(i.getVideoVersions().get(0).getUrl());
            }
        }
        // feedType 1 and liked true mark items from the liked feed. addPostItem produces the same
        // shape with liked false.
        item.setFeedType(1);
        item.setLiked(true);
        items.add(item);
    }

    /**
     * An empty nextId requests the first page, and any other value requests the page after it. A
     * null nextId throws NullPointerException at isEmpty before any request is made.
     */
    public Observable<PagedResponse<String>> getPostMedia(long id, String nextId) {
        Observable<PostResponse> observable = ApiConfig.getInstance().create(ApiService.class).getUserPosts(id);
        if (!nextId.isEmpty()) {
            observable = ApiConfig.getInstance().create(ApiService.class).getUserPosts(id, nextId);
        }
        return observable.flatMap(this::mapPosts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same page construction as mapLikedPosts but with a String cursor. getCarouselItems also uses
     * it to convert a single media-info response.
     */
    private ObservableSource mapPosts(PostResponse postResponse) throws Throwable {
        List<FeedItem> items = new ArrayList<>();
        postResponse.getItems().forEach(i -> addPostItem(items, i));
        PagedResponse<String> response = new PagedResponse<>();
        response.setItems(items);
        response.setLastPage(!postResponse.isMoreAvailable());
        response.setNextMaxId(postResponse.getNextMaxId());
        response.setPage(1L);
        return Observable.just(response);
    }

    /**
     * Mirrors addLikedPostItem field for field, except that liked is false. The order of
     * setMediaCount and setCarouselItems is swapped, which changes nothing, since neither reads
     * the other.
     */
    private void addPostItem(List<FeedItem> items, Item i) {
        FeedItem item = new FeedItem();
        item.setId(i.getId());
        item.setUserId(String.valueOf(i.getUser().getPk()));
        item.setUsername(i.getUser().getUsername());
        long timestamp = 0;
        if(i.getCreatedAtUtc() != null){
            timestamp = i.getCreatedAtUtc();
            if(timestamp > 999999999){
                timestamp = timestamp * 1000;
            }
        }else if(i.getTakenAt() != null){
            timestamp = i.getTakenAt();
            if(timestamp > 999999999){
                timestamp = timestamp * 1000;
            }
        }
        item.setTimestamp(timestamp);
        if(i.getCaption() != null){
            item.setCaption(i.getCaption().getText());
        }
        if(i.getCarouselMedia() != null && i.getCarouselMedia().size() != 0){
            item.setMediaType(3);
            item.setCarouselItems(buildCarouselItems(i.getCarouselMedia(), item, i.getUser().getUsername()));
            item.setMediaCount(i.getCarouselMediaCount());
            item.setImageUrl(item.getCarouselItems().get(0).getImageUrl());
        }else{
            item.setMediaType(i.getMediaType());
            item.setMediaCount(1);
            if(i.getImageVersions2() != null && i.getImageVersions2().getCandidates() != null
                    && i.getImageVersions2().getCandidates().size() > 0){
                item.setImageUrl(i.getImageVersions2().getCandidates().get(0).getUrl());
            }
            if(i.getVideoVersions() != null && i.getVideoVersions().size() > 0){
                item.setVideoUrl(i.getVideoVersions().get(0).getUrl());
            }
        }
        item.setFeedType(1);
        item.setLiked(false);
        items.add(item);
    }

    /**
     * The children of a carousel post, in the post's order.
     */
    @SuppressWarnings("unchecked")
    public Observable<List<FeedItem>> getCarouselItems(String mediaId) {
        // The media-info response goes through mapPosts, and the first converted item's carousel
        // children are emitted. The cast is needed because mapPosts returns a raw
        // ObservableSource. An empty item list makes get(0) throw, which reaches the subscriber as
        // onError.
        return ApiConfig.getInstance().create(ApiService.class).getMediaInfo(mediaId).flatMap(this::mapPosts)
                .map(response -> ((PagedResponse<String>) response).getItems().get(0).getCarouselItems())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Ends the session at the API. Emits false instead of an error when the API is not reached.
     */
    public Observable<Boolean> logout() {
        // The response body is ignored, so any successful reply maps to true. onErrorReturnItem
        // catches every upstream error, HTTP failures included, and ends the stream with a single
        // false instead of onError.
        return ApiConfig.getInstance().create(ApiService.class).logout().map(body -> true)
                .onErrorReturnItem(false)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Converts the story tray into one HighlightItem per user tray, with type 0.
     */
    public Observable<List<HighlightItem>> getStoryTrays() {
        return ApiConfig.getInstance().create(ApiService.class).getReelsTray().flatMap(RemoteRepository::mapStoryTrays)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The whole tray list becomes a single emission, and the order follows the response.
     */
    private static ObservableSource mapStoryTrays(StoriesResponse storiesResponse) throws Throwable {
        List<HighlightItem> items = new ArrayList<>();
        storiesResponse.getTray().forEach(tray -> addStoryTray(items, tray));
        return Observable.just(items);
    }

    /**
     * Trays without a user are skipped. The title is the username, the subtitle is the full name,
     * and the image is the profile picture.
     */
    private static void addStoryTray(List<HighlightItem> items, Tray tray) {
        if(tray.getUser() != null){
            HighlightItem item = new HighlightItem();
            item.setId(tray.getId());
            item.setUserId(String.valueOf(tray.getUser().getPk()));
            item.setTitle(tray.getUser().getUsername());
            item.setSubtitle(tray.getUser().getFullName());
            item.setImageUrl(tray.getUser().getProfilePicUrl());
            // Timestamps given in seconds are converted to milliseconds
            Long dt = tray.getLatestReelMedia();
            // dt is a boxed Long. A null latestReelMedia throws NullPointerException here when
            // unboxed, and the stream fails. Larger values are scaled as in the post helpers, e.g.
            // 1500000000 to 1500000000000.
            if(dt > 999999999){
                dt = dt * 1000;
            }
            // Type codes used in this file: 0 story tray, 1 location, 2 hashtag, 3 highlight tray.
            item.setType(0);
            item.setTimestamp(dt);
            items.add(item);
        }
    }

    /**
     * Loads a single user and emits one UserInfo.
     */
    public Observable<UserInfo> getUserProfile(long id) {
        return ApiConfig.getInstance().create(ApiService.class).getUser(id).flatMap(RemoteRepository::mapUser)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Copies more fields than addUserItem does (video, highlight-reel and IGTV flags), so a
     * profile fetched here is richer than a search result. A null user in the response throws
     * NullPointerException.
     */
    private static ObservableSource mapUser(UserResponse userResponse) throws Throwable {
        UserInfo info = new UserInfo();
        info.setPk(userResponse.getUser().getPk());
        info.setFullName(userResponse.getUser().getFullName());
        info.setUsername(userResponse.getUser().getUsername());
        info.setBiography(userResponse.getUser().getBiography());
        info.setProfilePicUrl(userResponse.getUser().getProfilePicUrl());
        info.setFollowerCount(userResponse.getUser().getFollowerCount());
        info.setMediaCount(userResponse.getUser().getMediaCount());
        info.setFollowingCount(userResponse.getUser().getFollowingCount());
        info.setHasVideos(userResponse.getUser().isHasVideos());
        info.setHasHighlightReels(userResponse.getUser().isHasHighlightReels());
        info.setTotalIgtvVideos(userResponse.getUser().getTotalIgtvVideos());
        return Observable.just(info);
    }

    /**
     * The endpoint returns a raw body that is parsed by hand. trayId is passed down so that each
     * FeedItem records which tray it came from.
     */
    public Observable<List<FeedItem>> getHighlightsByResolver(String trayId){
        return ApiConfig.getInstance().create(ApiService.class).getUserHighlightsResolver(trayId)
                .flatMap(reelsMediaResponse -> parseHighlights(trayId, reelsMediaResponse))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads the whole body as a string, which consumes it. It takes the "reels" object and decodes
     * only the value under its first key with Gson. An empty "reels" object makes iterator.next()
     * throw NoSuchElementException, and a missing key makes getJSONObject throw JSONException.
     * Either way the subscriber gets onError.
     */
    private static ObservableSource parseHighlights(String trayId, ResponseBody reelsMediaResponse)
            throws Throwable {
        JSONObject jsonObject = new JSONObject(reelsMediaResponse.string());
        JSONObject data = jsonObject.getJSONObject("reels");
        Iterator<String> iterator = data.keys();
        HighlightsTray tray = new Gson().fromJson(data.getString(iterator.next()), HighlightsTray.class);
        // Reversing collection
        Collections.reverse(tray.getItems());
        // The reverse is done in place before conversion, so the emitted FeedItems run in the
        // opposite order to the response's items.
        List<FeedItem> items = new ArrayList<>();
        tray.getItems().forEach(i -> addHighlightItem(trayId, items, i));
        return Observable.just(items);
    }

    /**
     * Items with no image candidate are dropped entirely rather than added with blank fields.
     * feedType 0 marks story-style media, as opposed to 1 for posts.
     */
    private static void addHighlightItem(String trayId, List<FeedItem> items, Item i) {
        if(i.getImageVersions2() != null && i.getImageVersions2().getCandidates() != null
                && i.getImageVersions2().getCandidates().size() > 0){
            FeedItem item = new FeedItem();
            item.setId(i.getId());
            // The user id here is the tray id itself, not a numeric pk.
            item.setUserId(trayId);
            // The item's user must be present, because a null user throws NullPointerException
            // here.
            item.setUsername(i.getUser().getUsername());
            if(i.getCaption() != null){
                item.setCaption(i.getCaption().getText());
            }
            if(i.getVideoVersions() != null && i.getVideoVersions().size() > 0){
                item.setVideoUrl(i.getVideoVersions().get(0).getUrl());
            }
            item.setImageUrl(i.getImageVersions2().getCandidates().get(0).getUrl());
            item.setMediaType(i.getMediaType());
            item.setMediaCount(1);
            item.setFeedType(0);
            long timestamp = 0;
            // Unlike posts, expiringAt is preferred over takenAt, and a timestamp of 0 is kept
            // when both are null. The same scaling rule above 999999999 applies.
            if(i.getExpiringAt() != null){
                timestamp = i.getExpiringAt();
                if(timestamp > 999999999){
                    timestamp = timestamp * 1000;
                }
            } else if (i.getTakenAt() != null) {
                timestamp = i.getTakenAt();
                if(timestamp > 999999999){
                    timestamp = timestamp * 1000;
                }
            }
            item.setTimestamp(timestamp);
            items.add(item);
        }
    }

    /**
     * The requested user id is carried into every HighlightItem, because the trays themselves are
     * not read for an owner.
     */
    public Observable<List<HighlightItem>> getUserHighlights(long id) {
        return ApiConfig.getInstance().create(ApiService.class).getUserHighlights(id)
                .flatMap(highlightsResponse -> mapHighlightTrays(id, highlightsResponse))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each tray becomes one HighlightItem, in response order, with no filtering.
     */
    private static ObservableSource mapHighlightTrays(long userId, HighlightsResponse highlightsResponse)
            throws Throwable {
        List<HighlightItem> items = new ArrayList<>();
        highlightsResponse.getTray().forEach(tray -> addHighlightTray(userId, items, tray));
        return Observable.just(items);
    }

    /**
     * The cover image is set only when both the cover media and its cropped version exist,
     * otherwise it stays unset. A null latestReelMedia throws when unboxed at the comparison
     * below.
     */
    private static void addHighlightTray(long userId, List<HighlightItem> items, HighlightsTray tray) {
        HighlightItem item = new HighlightItem();
        item.setUserId(String.valueOf(userId));
        item.setId(tray.getId());
        item.setTitle(tray.getTitle());
        if(tray.getCoverMedia() != null && tray.getCoverMedia().getCroppedImageVersion() != null){
            item.setImageUrl(tray.getCoverMedia().getCroppedImageVersion().getUrl());
        }
        Long dt = tray.getLatestReelMedia();
        if(dt > 999999999){
            dt = dt * 1000;
        }
        // Type 3 marks highlight trays, as opposed to 0 for story trays from getStoryTrays.
        item.setType(3);
        item.setTimestamp(dt);
        items.add(item);
    }

    /**
     * Emits the current story items of one user as FeedItems.
     */
    public Observable<List<FeedItem>> getUserStories(long userId) {
        return ApiConfig.getInstance().create(ApiService.class).getUserStory(userId)
                .flatMap(trayResponse -> mapUserStories(userId, trayResponse))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A missing tray or item list yields an empty list rather than an error. This differs from the
     * location and tag feed mappers, which dereference getStory without a check.
     */
    private static ObservableSource mapUserStories(long userId, TrayResponse trayResponse) throws Throwable {
        List<FeedItem> items = new ArrayList<>();
        if(trayResponse.getTray() != null && trayResponse.getTray().getItems() != null){
            trayResponse.getTray().getItems().forEach(i -> addUserStoryItem(userId, items, i));
        }
        return Observable.just(items);
    }

    /**
     * Same conversion as addHighlightItem, except that userId is the numeric user id as a string
     * rather than a tray id, and the list is not reversed.
     */
    private static void addUserStoryItem(long userId, List<FeedItem> items, Item i) {
        if(i.getImageVersions2() != null && i.getImageVersions2().getCandidates() != null
                && i.getImageVersions2().getCandidates().size() > 0){
            FeedItem item = new FeedItem();
            item.setId(i.getId());
            item.setUserId(String.valueOf(userId));
            item.setUsername(i.getUser().getUsername());
            if(i.getCaption() != null){
                item.setCaption(i.getCaption().getText());
            }
            if(i.getVideoVersions() != null && i.getVideoVersions().size() > 0){
                item.setVideoUrl(i.getVideoVersions().get(0).getUrl());
            }
            item.setImageUrl(i.getImageVersions2().getCandidates().get(0).getUrl());
            item.setMediaType(i.getMediaType());
            item.setMediaCount(1);
            item.setFeedType(0);
            long timestamp = 0;
            if(i.getExpiringAt() != null){
                timestamp = i.getExpiringAt();
                if(timestamp > 999999999){
                    timestamp = timestamp * 1000;
                }
            } else if (i.getTakenAt() != null) {
                timestamp = i.getTakenAt();
                if(timestamp > 999999999){
                    timestamp = timestamp * 1000;
                }
            }
            item.setTimestamp(timestamp);
            items.add(item);
        }
    }

    /**
     * Emits the story items of a location's detail feed.
     */
    public Observable<List<FeedItem>> searchDetailLocation(String locationId) {
        return ApiConfig.getInstance().create(ApiService.class).searchDetailLocation(locationId)
                .flatMap(RemoteRepository::mapDetailLocationFeed)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource mapDetailLocationFeed(DetailFeedResponse detailFeedResponse) throws Throwable {
        List<FeedItem> items = new ArrayList<>();
        // A null story or item list throws NullPointerException, which ends the stream with
        // onError.
        detailFeedResponse.getStory().getItems().forEach(i -> addLocationFeedItem(items, i));
        return Observable.just(items);
    }

    /**
     * Unlike the story helpers, there is no null or empty check. Every item must carry at least
     * one image candidate, and every item whose media type is not 1 must also carry a video
     * version. Otherwise get(0) or a null dereference fails the whole stream.
     */
    private static void addLocationFeedItem(List<FeedItem> items, Item i) {
        FeedItem item = new FeedItem();
        item.setId(i.getId());
        item.setUserId(String.valueOf(i.getUser().getPk()));
        item.setUsername(i.getUser().getUsername());
        if(i.getCaption() != null){
            item.setCaption(i.getCaption().getText());
        }
        // Type 1 gets only an image URL. Every other type also takes the first video URL.
        if(i.getMediaType() == 1){
            item.setImageUrl(i.getImageVersions2().getCandidates().get(0).getUrl());
        }else{
            item.setImageUrl(i.getImageVersions2().getCandidates().get(0).getUrl());
            item.setVideoUrl(i.getVideoVersions().get(0).getUrl());
        }
        item.setMediaType(i.getMediaType());
        item.setMediaCount(1);
        item.setFeedType(0);
        // Timestamp selection matches the story helpers: expiringAt first, then takenAt, otherwise
        // 0, scaled above 999999999.
        long timestamp = 0;
        if(i.getExpiringAt() != null){
            timestamp = i.getExpiringAt();
            if(timestamp > 999999999){
                timestamp = timestamp * 1000;
            }
        } else if (i.getTakenAt() != null) {
            timestamp = i.getTakenAt();
            if(timestamp > 999999999){
                timestamp = timestamp * 1000;
            }
        }
        item.setTimestamp(timestamp);
        items.add(item);
    }

    /**
     * Same flow as searchDetailLocation, against the tag detail endpoint.
     */
    public Observable<List<FeedItem>> searchTagDetails(String tagValue) {
        return ApiConfig.getInstance().create(ApiService.class).searchDetailTag(tagValue)
                .flatMap(RemoteRepository::mapDetailTagFeed)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource mapDetailTagFeed(DetailFeedResponse detailFeedResponse) throws Throwable {
        List<FeedItem> items = new ArrayList<>();
        detailFeedResponse.getStory().getItems().forEach(i -> addTagFeedItem(items, i));
        return Observable.just(items);
    }

    /**
     * Identical to addLocationFeedItem, with the same precondition that image candidates, and
     * videos for non-type-1 items, are present.
     */
    private static void addTagFeedItem(List<FeedItem> items, Item i) {
        FeedItem item = new FeedItem();
        item.setId(i.getId());
        item.setUserId(String.valueOf(i.getUser().getPk()));
        item.setUsername(i.getUser().getUsername());
        if(i.getCaption() != null){
            item.setCaption(i.getCaption().getText());
        }
        if(i.getMediaType() == 1){
            item.setImageUrl(i.getImageVersions2().getCandidates().get(0).getUrl());
        }else{
            item.setImageUrl(i.getImageVersions2().getCandidates().get(0).getUrl());
            item.setVideoUrl(i.getVideoVersions().get(0).getUrl());
        }
        item.setMediaType(i.getMediaType());
        item.setMediaCount(1);
        item.setFeedType(0);
        long timestamp = 0;
        if(i.getExpiringAt() != null){
            timestamp = i.getExpiringAt();
            if(timestamp > 999999999){
                timestamp = timestamp * 1000;
            }
        } else if (i.getTakenAt() != null) {
            timestamp = i.getTakenAt();
            if(timestamp > 999999999){
                timestamp = timestamp * 1000;
            }
        }
        item.setTimestamp(timestamp);
        items.add(item);
    }

    /**
     * Searches locations by free text and emits them as HighlightItems of type 1.
     */
    public Observable<List<HighlightItem>> searchLocations(String locationQuery) {
        return ApiConfig.getInstance().create(ApiService.class).searchForLocation(locationQuery)
                .flatMap(RemoteRepository::mapLocations)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource mapLocations(LocationResponse locationResponse) throws Throwable {
        List<HighlightItem> items = new ArrayList<>();
        locationResponse.getItems().forEach(i -> addLocationItem(items, i));
        return Observable.just(items);
    }

    /**
     * Locations have no separate id here, so the title is used as the id. Two results with the
     * same title therefore share an id. No image URL is set.
     */
    private static void addLocationItem(List<HighlightItem> items, LocationItem i) {
        HighlightItem item = new HighlightItem();
        item.setId(i.getTitle());
        item.setTitle(i.getTitle());
        item.setSubtitle(i.getSubtitle());
        item.setType(1);
        items.add(item);
    }

    /**
     * Searches hashtags and emits them as HighlightItems of type 2.
     */
    public Observable<List<HighlightItem>> searchHashtags(String hashtagQuery) {
        return ApiConfig.getInstance().create(ApiService.class).searchForHashtag(hashtagQuery)
                .flatMap(RemoteRepository::mapHashtags)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource mapHashtags(TagResponse tagResponse) throws Throwable {
        List<HighlightItem> items = new ArrayList<>();
        tagResponse.getResults().forEach(tag -> addHashtagItem(items, tag));
        return Observable.just(items);
    }

    /**
     * The subtitle carries the media count as a decimal string, e.g. a count of 42 becomes "42".
     * No image URL is set.
     */
    private static void addHashtagItem(List<HighlightItem> items, Tag tag) {
        HighlightItem item = new HighlightItem();
        item.setId(tag.getId());
        item.setTitle(tag.getName());
        item.setSubtitle(String.valueOf(tag.getMediaCount()));
        item.setType(2);
        items.add(item);
    }

    /**
     * Searches users and emits a list of UserInfo in response order.
     */
    public Observable<List<UserInfo>> searchUsers(String query) {
        return ApiConfig.getInstance().create(ApiService.class).searchForUser(query)
                .flatMap(RemoteRepository::mapUserSearch)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource mapUserSearch(UserSearchResponse userSearchResponse) throws Throwable {
        List<UserInfo> users = new ArrayList<>();
        userSearchResponse.getUsers().forEach(user -> addUserItem(users, user));
        return Observable.just(users);
    }

    /**
     * Fills only the basic profile fields. The video, highlight and IGTV flags that mapUser sets
     * are left at their defaults.
     */
    private static void addUserItem(List<UserInfo> users, User user) {
        UserInfo item = new UserInfo();
        item.setPk(user.getPk());
        item.setFullName(user.getFullName());
        item.setUsername(user.getUsername());
        item.setBiography(user.getBiography());
        item.setProfilePicUrl(user.getProfilePicUrl());
        item.setFollowerCount(user.getFollowerCount());
        item.setMediaCount(user.getMediaCount());
        item.setFollowingCount(user.getFollowingCount());
        users.add(item);
    }

    /**
     * parentItem must already have its userId and timestamp, because each child copies the first
     * and offsets the second. The children keep the response's order.
     */
    private List<FeedItem> buildCarouselItems(List<Item> carouselMedia, FeedItem parentItem, String username) {
        List<FeedItem> carousel = new ArrayList<>();
        carouselMedia.forEach(i -> addCarouselItem(parentItem, username, carousel, i));
        return carousel;
    }

    /**
     * carousel.size() before the add equals the child's index, so a parent timestamp of
     * 1500000000000 gives children 1500000000000, 1500000000001, 1500000000002. The first child
     * therefore shares the parent's value.
     */
    private static void addCarouselItem(FeedItem parentItem, String username, List<FeedItem> carousel, Item i) {
        FeedItem item = new FeedItem();
        item.setId(i.getId());
        item.setUserId(parentItem.getUserId());
        item.setUsername(username);
        if(i.getCaption() != null){
            item.setCaption(i.getCaption().getText());
        }
        if(i.getImageVersions2() != null && i.getImageVersions2().getCandidates() != null
                && i.getImageVersions2().getCandidates().size() > 0){
            item.setImageUrl(i.getImageVersions2().getCandidates().get(0).getUrl());
        }
        if(i.getVideoVersions() != null && i.getVideoVersions().size() > 0){
            item.setVideoUrl(i.getVideoVersions().get(0).getUrl());
        }
        // Offset by position so every carousel child gets a distinct timestamp
        item.setTimestamp(parentItem.getTimestamp()+carousel.size());
        item.setMediaType(i.getMediaType());
        item.setMediaCount(1);
        // Children are always marked feedType 1 and liked false, even when the parent came from
        // the liked feed with liked true.
        item.setFeedType(1);
        item.setLiked(false);
        carousel.add(item);
    }

}
