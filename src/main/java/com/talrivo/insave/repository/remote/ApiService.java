/*
 * Declares the remote HTTP endpoints as Retrofit GET methods, each with a path relative to the
 * client's base URL and a typed Observable result. Path parameters are substituted into the URL
 * template, and query parameters are appended as name=value pairs. Several endpoints come in two
 * overloads: one without a query parameter and one that adds it, usually max_id. logout and
 * getUserHighlightsResolver return the raw ResponseBody, so callers parse it themselves.
 */
package com.talrivo.insave.repository.remote;

import com.talrivo.insave.repository.remote.model.HighlightsResponse;
import com.talrivo.insave.repository.remote.model.IgtvResponse;
import com.talrivo.insave.repository.remote.model.LikedPostResponse;
import com.talrivo.insave.repository.remote.model.PostResponse;
import com.talrivo.insave.repository.remote.model.ReelsResponse;
import com.talrivo.insave.repository.remote.model.StoriesResponse;
import com.talrivo.insave.repository.remote.model.TrayResponse;
import com.talrivo.insave.repository.remote.model.UserResponse;
import com.talrivo.insave.repository.remote.model.UserSearchResponse;
import com.talrivo.insave.repository.remote.model.feed.DetailFeedResponse;
import com.talrivo.insave.repository.remote.model.location.LocationResponse;
import com.talrivo.insave.repository.remote.model.tag.TagResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Package-private, so only code in this package can call these endpoints.
 */
interface ApiService {
    @GET("feed/liked/")
    Observable<LikedPostResponse> getLikedPost();

    /**
     * This overload sends max_id as a long, while the other paged endpoints take it as a String.
     */
    @GET("feed/liked/")
    Observable<LikedPostResponse> getLikedPost(@Query("max_id") long maxId);

    @GET("feed/user/{user_id}/")
    Observable<PostResponse> getUserPosts(@Path("user_id") long userId);

    /**
     * Same path as the overload above, with max_id added as a query parameter.
     */
    @GET("feed/user/{user_id}/")
    Observable<PostResponse> getUserPosts(@Path("user_id") long userId, @Query("max_id") String maxId);

    /**
     * One post with its carousel children, by the post's id.
     */
    @GET("media/{media_id}/info/")
    Observable<PostResponse> getMediaInfo(@Path("media_id") String mediaId);

    @GET("accounts/logout/")
    Observable<ResponseBody> logout();

    @GET("feed/reels_tray/")
    Observable<StoriesResponse> getReelsTray();

    @GET("users/{user_id}/info/")
    Observable<UserResponse> getUser(@Path("user_id") long userId);

    @GET("highlights/{user_id}/highlights_tray/")
    Observable<HighlightsResponse> getUserHighlights(@Path("user_id") long userId);

    @GET("feed/reels_media/")
    Observable<ResponseBody> getUserHighlightsResolver(@Query("user_ids") String userIds);

    /**
     * Takes a single string id as a query parameter, not a numeric user id in the path.
     */
    @GET("igtv/channel/")
    Observable<IgtvResponse> getUserIgtvChannel(@Query("id") String id);

    @GET("feed/user/{user_id}/reels/")
    Observable<ReelsResponse> getUserReels(@Path("user_id") long userId);

    /**
     * Adds max_id as a query parameter to the same path as the overload above.
     */
    @GET("feed/user/{user_id}/reels/")
    Observable<ReelsResponse> getUserReels(@Path("user_id") long userId, @Query("max_id") String maxId);

    @GET("feed/user/{user_id}/story/")
    Observable<TrayResponse> getUserStory(@Path("user_id") long userId);

    /**
     * The location and tag detail calls share one response type and differ only in path prefix.
     */
    @GET("feed/location/{id}/")
    Observable<DetailFeedResponse> searchDetailLocation(@Path("id") String id);

    @GET("feed/tag/{id}/")
    Observable<DetailFeedResponse> searchDetailTag(@Path("id") String id);

    @GET("tags/search/")
    Observable<TagResponse> searchForHashtag(@Query("q") String query);

    /**
     * This endpoint names its parameter query, not q like the other two search calls.
     */
    @GET("fbsearch/places/")
    Observable<LocationResponse> searchForLocation(@Query("query") String query);

    @GET("users/search/")
    Observable<UserSearchResponse> searchForUser(@Query("q") String query);
}
