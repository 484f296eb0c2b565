package com.talrivo.insave.repository.remote.model.stories;

import c8.c_2;

/**
 * All fields are boxed types or Strings, so any missing key stays null. Nothing here validates a
 * value or relates one field to another.
 */
public class Broadcast {

    @c_2("broadcast_message")

    private String mBroadcastMessage;
    @c_2("broadcast_owner")

    private BroadcastOwner mBroadcastOwner;
    @c_2("broadcast_status")

    private String mBroadcastStatus;
    @c_2("cover_frame_url")

    private String mCoverFrameUrl;
    @c_2("dash_manifest")

    private String mDashManifest;
    @c_2("encoding_tag")

    private String mEncodingTag;
    /**
     * expire_at and published_time are independent Longs; nothing here checks that one comes after
     * the other.
     */
    @c_2("expire_at")

    private Long mExpireAt;
    /**
     * id is a Long while media_id is a String, so Long.equals against the media id string is
     * always false. Compare each only with values of its own type.
     */
    @c_2("id")

    private Long mId;
    @c_2("internal_only")

    private Boolean mInternalOnly;
    @c_2("media_id")

    private String mMediaId;
    /**
     * May be null even when a dash manifest is present; nothing here relates the two.
     */
    @c_2("number_of_qualities")

    private Long mNumberOfQualities;
    @c_2("organic_tracking_token")

    private String mOrganicTrackingToken;
    @c_2("published_time")

    private Long mPublishedTime;

    public String getBroadcastMessage() {
        return mBroadcastMessage;
    }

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
