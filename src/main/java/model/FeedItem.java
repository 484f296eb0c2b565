/*
 * A mutable bean for one media entry, with getters and setters for its id, owner, caption, image
 * and video URLs, time, type codes and like state. carouselItems nests further FeedItem objects of
 * the same shape, so a carousel's children are held inside their parent. No field has a default
 * beyond Java's own: strings and the list start as null, numbers as zero and liked as false.
 */
package model;

import java.util.List;

/**
 * One media entry (story, highlight item, post, liked post or carousel child) as the screens show
 * it. Travels between screens as Gson JSON.
 */
public class FeedItem {

    private String id;
    private String userId;
    private String username;
    private String caption;
    private String imageUrl;
    private String videoUrl;
    /**
     * Raw long. Nothing in this class converts it or fixes its unit.
     */
    private long timestamp;
    private int mediaType;
    private int mediaCount;
    private int feedType;
    private boolean liked;
    /**
     * This stays null rather than an empty list when no children were set, so callers that iterate
     * it must check first.
     */
    private List<FeedItem> carouselItems;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaCount() {
        return mediaCount;
    }

    public void setMediaCount(int mediaCount) {
        this.mediaCount = mediaCount;
    }

    /**
     * feedType has only a setter here. Because Gson reads fields directly, the value still goes
     * into the JSON form.
     */
    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public List<FeedItem> getCarouselItems() {
        return carouselItems;
    }

    public void setCarouselItems(List<FeedItem> carouselItems) {
        this.carouselItems = carouselItems;
    }
}
