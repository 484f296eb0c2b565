/*
 * Holds one highlight reel as Gson maps it from JSON, with each field bound to its key by
 * @SerializedName rather than by its field name. Nested types come from the stories package: the
 * tray's items are the same Item objects used for stories, each with its own media, and the cover
 * is a CoverMedia. Every field is a reference type, so a key missing from the JSON reads back as
 * null, not zero or false, and callers must null-check before unboxing.
 */
package com.talrivo.insave.repository.remote.model.highlights;

import com.google.gson.annotations.SerializedName;

import com.talrivo.insave.repository.remote.model.stories.CoverMedia;
import com.talrivo.insave.repository.remote.model.stories.Item;
import com.talrivo.insave.repository.remote.model.stories.User;

import java.util.List;

public class HighlightsTray {

    @SerializedName("can_reply")

    private Boolean mCanReply;
    @SerializedName("can_reshare")

    private Boolean mCanReshare;
    /**
     * Has a getter but no setter, so only Gson fills it, writing the field directly through
     * reflection.
     */
    @SerializedName("cover_media")

    private CoverMedia coverMedia;
    /**
     * Epoch seconds, held as a Long as Item holds the same key.
     */
    @SerializedName("expiring_at")

    private Long mExpiringAt;
    @SerializedName("id")

    private String mId;
    /**
     * Each Item is the story item model, so each entry carries its own user and its image and
     * video candidates; the list is null, not empty, when the key is absent.
     */
    @SerializedName("items")

    private List<Item> mItems;
    @SerializedName("latest_reel_media")

    private Long mLatestReelMedia;
    @SerializedName("muted")

    private Boolean mMuted;
    @SerializedName("prefetch_count")

    private Long mPrefetchCount;
    @SerializedName("ranked_position")

    private Long mRankedPosition;
    @SerializedName("reel_type")

    private String reelType;
    /**
     * Held as a Double, unlike the Long position and count fields, so a fractional JSON number
     * parses here, and an integer such as 2 reads as 2.0.
     */
    @SerializedName("seen")

    private Double mSeen;
    @SerializedName("seen_ranked_position")

    private Long mSeenRankedPosition;
    /**
     * Like coverMedia, it has only a getter, so Gson's reflective field writes are what set it.
     */
    @SerializedName("title")

    private String title;
    @SerializedName("user")

    private User mUser;

    public Boolean getCanReply() {
        return mCanReply;
    }

    public Boolean getCanReshare() {
        return mCanReshare;
    }

    public CoverMedia getCoverMedia() {
        return coverMedia;
    }

    public Long getExpiringAt() {
        return mExpiringAt;
    }

    public String getId() {
        return mId;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this tray.
     */
    public List<Item> getItems() {
        return mItems;
    }

    public Long getLatestReelMedia() {
        return mLatestReelMedia;
    }

    public Boolean getMuted() {
        return mMuted;
    }

    public Long getPrefetchCount() {
        return mPrefetchCount;
    }

    public Long getRankedPosition() {
        return mRankedPosition;
    }

    public String getReelType() {
        return reelType;
    }

    public Double getSeen() {
        return mSeen;
    }

    public Long getSeenRankedPosition() {
        return mSeenRankedPosition;
    }

    public String getTitle() {
        return title;
    }

    public User getUser() {
        return mUser;
    }

    public void setCanReply(Boolean canReply) {
        mCanReply = canReply;
    }

    public void setCanReshare(Boolean canReshare) {
        mCanReshare = canReshare;
    }

    public void setExpiringAt(Long expiringAt) {
        mExpiringAt = expiringAt;
    }

    public void setId(String id) {
        mId = id;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through getItems.
     */
    public void setItems(List<Item> items) {
        mItems = items;
    }

    public void setLatestReelMedia(Long latestReelMedia) {
        mLatestReelMedia = latestReelMedia;
    }

    public void setMuted(Boolean muted) {
        mMuted = muted;
    }

    public void setPrefetchCount(Long prefetchCount) {
        mPrefetchCount = prefetchCount;
    }

    public void setRankedPosition(Long rankedPosition) {
        mRankedPosition = rankedPosition;
    }

    public void setReelType(String reelType) {
        this.reelType = reelType;
    }

    public void setSeen(Double seen) {
        mSeen = seen;
    }

    public void setSeenRankedPosition(Long seenRankedPosition) {
        mSeenRankedPosition = seenRankedPosition;
    }

    public void setUser(User user) {
        mUser = user;
    }

}
