/*
 * Holds one live broadcast entry as Gson maps it from JSON, with each field bound to its key by
 * @SerializedName. Its owner is a nested BroadcastOwner, which in turn carries a FriendshipStatus.
 * Every field is a reference type, so any key the JSON omits reads back as null.
 */
package com.talrivo.insave.repository.remote.model.stories;

import com.google.gson.annotations.SerializedName;

public class Broadcast {

    @SerializedName("broadcast_message")

    private String mBroadcastMessage;
    @SerializedName("broadcast_owner")

    private BroadcastOwner mBroadcastOwner;
    @SerializedName("broadcast_status")

    private String mBroadcastStatus;
    /**
     * A URL string stored exactly as sent; nothing here validates or resolves it.
     */
    @SerializedName("cover_frame_url")

    private String mCoverFrameUrl;
    /**
     * Kept as a raw String; this class never parses the manifest, so consumers must do that
     * themselves.
     */
    @SerializedName("dash_manifest")

    private String mDashManifest;
    @SerializedName("encoding_tag")

    private String mEncodingTag;
    /**
     * Boxed Long, so an absent key gives null. Gson reads it as a long, so a JSON number with a
     * fraction, or one beyond the long range, makes the whole fromJson call fail.
     */
    @SerializedName("expire_at")

    private Long mExpireAt;
    /**
     * Unlike mMediaId, the id is numeric, and the same Long rules apply: an id above
     * Long.MAX_VALUE (9223372036854775807) cannot be held and fails deserialization.
     */
    @SerializedName("id")

    private Long mId;
    @SerializedName("internal_only")

    private Boolean mInternalOnly;
    @SerializedName("media_id")

    private String mMediaId;
    /**
     * A count held as Long; null means the key was absent, which differs from an explicit zero.
     */
    @SerializedName("number_of_qualities")

    private Long mNumberOfQualities;
    @SerializedName("organic_tracking_token")

    private String mOrganicTrackingToken;
    @SerializedName("published_time")

    private Long mPublishedTime;

    public String getBroadcastMessage() {
        return mBroadcastMessage;
    }

    /**
     * Returns the nested owner object itself, so changes made through it also change this
     * broadcast.
     */
    public BroadcastOwner getBroadcastOwner() {
        return mBroadcastOwner;
    }

    public String getBroadcastStatus() {
        return mBroadcastStatus;
    }

    public String getCoverFrameUrl() {
        return mCoverFrameUrl;
    }

    public String getDashManifest() {
        return mDashManifest;
    }

    public String getEncodingTag() {
        return mEncodingTag;
    }

    public Long getExpireAt() {
        return mExpireAt;
    }

    public Long getId() {
        return mId;
    }

    public Boolean getInternalOnly() {
        return mInternalOnly;
    }

    public String getMediaId() {
        return mMediaId;
    }

    public Long getNumberOfQualities() {
        return mNumberOfQualities;
    }

    public String getOrganicTrackingToken() {
        return mOrganicTrackingToken;
    }

    public Long getPublishedTime() {
        return mPublishedTime;
    }

    public void setBroadcastMessage(String broadcastMessage) {
        mBroadcastMessage = broadcastMessage;
    }

    public void setBroadcastOwner(BroadcastOwner broadcastOwner) {
        mBroadcastOwner = broadcastOwner;
    }

    public void setBroadcastStatus(String broadcastStatus) {
        mBroadcastStatus = broadcastStatus;
    }

    public void setCoverFrameUrl(String coverFrameUrl) {
        mCoverFrameUrl = coverFrameUrl;
    }

    public void setDashManifest(String dashManifest) {
        mDashManifest = dashManifest;
    }

    public void setEncodingTag(String encodingTag) {
        mEncodingTag = encodingTag;
    }

    public void setExpireAt(Long expireAt) {
        mExpireAt = expireAt;
    }

    public void setId(Long id) {
        mId = id;
    }

    public void setInternalOnly(Boolean internalOnly) {
        mInternalOnly = internalOnly;
    }

    public void setMediaId(String mediaId) {
        mMediaId = mediaId;
    }

    public void setNumberOfQualities(Long numberOfQualities) {
        mNumberOfQualities = numberOfQualities;
    }

    public void setOrganicTrackingToken(String organicTrackingToken) {
        mOrganicTrackingToken = organicTrackingToken;
    }

    public void setPublishedTime(Long publishedTime) {
        mPublishedTime = publishedTime;
    }

}
