/*
 * Models one reel in a stories tray as Gson reads it: the owner as a User, the story Items as a
 * list, and scalar fields for expiry, ranking, muting and reply or reshare permissions. Gson
 * writes the fields straight from the JSON keys named in the annotations, so the setters serve
 * only code that builds or edits a Tray by hand. Every field is a reference type, so any key the
 * response leaves out arrives as null.
 */
package com.talrivo.insave.repository.remote.model.stories;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Tray {

    @SerializedName("can_reply")
    private Boolean mCanReply;
    @SerializedName("can_reshare")
    private Boolean mCanReshare;
    /**
     * Held as a Long with no unit conversion, so a JSON value with a fraction fails the parse.
     */
    @SerializedName("expiring_at")
    private Long mExpiringAt;
    @SerializedName("id")
    private String mId;
    /**
     * Null when items is absent and empty when the JSON array is empty, so callers must handle
     * both cases before iterating.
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
    /**
     * seen is the only Double among the numeric fields. A fractional value parses here, while a
     * Long field such as latest_reel_media would reject it.
     */
    @SerializedName("seen")
    private Double mSeen;
    @SerializedName("seen_ranked_position")
    private Long mSeenRankedPosition;
    @SerializedName("user")
    private User mUser;

    @SerializedName("cover_media")
    private CoverMedia coverMedia;

    public Boolean getCanReply() {
        return mCanReply;
    }

    public Boolean getCanReshare() {
        return mCanReshare;
    }

    public Long getExpiringAt() {
        return mExpiringAt;
    }

    public String getId() {
        return mId;
    }

    /**
     * Returns the list Gson built, not a copy, so edits through it change this Tray.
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

    public Double getSeen() {
        return mSeen;
    }

    public Long getSeenRankedPosition() {
        return mSeenRankedPosition;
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
