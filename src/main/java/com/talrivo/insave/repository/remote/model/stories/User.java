/*
 * Maps a user object from a stories response through Gson, matching fields to the JSON keys in the
 * annotations; Tray, PostLiveItem and ReelMention nest this class. The fields are of two kinds.
 * Boolean, Long and String fields become null when their key is absent. The int and boolean fields
 * keep Java's defaults of 0 and false, so a missing count or flag cannot be told apart from a real
 * zero or false. Getters and setters read and replace single fields with no checks.
 */
package com.talrivo.insave.repository.remote.model.stories;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("allowed_commenter_type")
    private String mAllowedCommenterType;
    @SerializedName("biography")
    private String biography;
    @SerializedName("can_boost_post")
    private Boolean mCanBoostPost;
    @SerializedName("can_see_organic_insights")
    private Boolean mCanSeeOrganicInsights;
    /**
     * A primitive int, not an Integer: when follower_count is absent or null, Gson leaves this at
     * 0. A value with a fraction or beyond the int range fails the parse.
     */
    @SerializedName("follower_count")
    private int followerCount;
    @SerializedName("following_count")
    private int followingCount;
    @SerializedName("full_name")
    private String mFullName;
    @SerializedName("has_anonymous_profile_picture")
    private Boolean mHasAnonymousProfilePicture;
    /**
     * A primitive boolean, so an absent has_highlight_reels reads as false through
     * isHasHighlightReels rather than as null.
     */
    @SerializedName("has_highlight_reels")
    private boolean hasHighlightReels;
    @SerializedName("has_videos")
    private boolean hasVideos;
    @SerializedName("is_favorite")
    private Boolean mIsFavorite;
    @SerializedName("is_private")
    private Boolean mIsPrivate;
    @SerializedName("is_unpublished")
    private Boolean mIsUnpublished;
    @SerializedName("is_verified")
    private Boolean mIsVerified;
    /**
     * media_count follows the same int rule as follower_count: it is 0 when the key is missing.
     */
    @SerializedName("media_count")
    private int mediaCount;
    /**
     * pk is a Long here, while PostLiveItem reads its own pk as a String. A pk holding non-numeric
     * text parses there but fails here.
     */
    @SerializedName("pk")
    private Long mPk;
    @SerializedName("profile_pic_id")
    private String mProfilePicId;
    @SerializedName("profile_pic_url")
    private String mProfilePicUrl;
    @SerializedName("show_insights_terms")
    private Boolean mShowInsightsTerms;
    @SerializedName("total_igtv_videos")
    private int totalIgtvVideos;
    @SerializedName("username")
    private String mUsername;

    public String getAllowedCommenterType() {
        return mAllowedCommenterType;
    }

    public String getBiography() {
        return biography;
    }

    /**
     * Returns the boxed value. Unboxing it directly, for example in an if condition, throws a
     * NullPointerException when can_boost_post was missing from the JSON.
     */
    public Boolean getCanBoostPost() {
        return mCanBoostPost;
    }

    public Boolean getCanSeeOrganicInsights() {
        return mCanSeeOrganicInsights;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public String getFullName() {
        return mFullName;
    }

    public Boolean getHasAnonymousProfilePicture() {
        return mHasAnonymousProfilePicture;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean. It never returns null, only
     * false for an absent key.
     */
    public boolean isHasHighlightReels() {
        return hasHighlightReels;
    }

    public boolean isHasVideos() {
        return hasVideos;
    }

    public Boolean getIsFavorite() {
        return mIsFavorite;
    }

    public Boolean getIsPrivate() {
        return mIsPrivate;
    }

    public Boolean getIsUnpublished() {
        return mIsUnpublished;
    }

    public Boolean getIsVerified() {
        return mIsVerified;
    }

    public int getMediaCount() {
        return mediaCount;
    }

    public Long getPk() {
        return mPk;
    }

    public String getProfilePicId() {
        return mProfilePicId;
    }

    public String getProfilePicUrl() {
        return mProfilePicUrl;
    }

    public Boolean getShowInsightsTerms() {
        return mShowInsightsTerms;
    }

    public int getTotalIgtvVideos() {
        return totalIgtvVideos;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setAllowedCommenterType(String allowedCommenterType) {
        mAllowedCommenterType = allowedCommenterType;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public void setCanBoostPost(Boolean canBoostPost) {
        mCanBoostPost = canBoostPost;
    }

    public void setCanSeeOrganicInsights(Boolean canSeeOrganicInsights) {
        mCanSeeOrganicInsights = canSeeOrganicInsights;
    }

    /**
     * Because the parameter is a primitive int, a count set to 0 here looks the same as a response
     * that left the key out.
     */
    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public void setFullName(String fullName) {
        mFullName = fullName;
    }

    public void setHasAnonymousProfilePicture(Boolean hasAnonymousProfilePicture) {
        mHasAnonymousProfilePicture = hasAnonymousProfilePicture;
    }

    public void setHasHighlightReels(boolean hasHighlightReels) {
        this.hasHighlightReels = hasHighlightReels;
    }

    public void setHasVideos(boolean hasVideos) {
        this.hasVideos = hasVideos;
    }

    public void setIsFavorite(Boolean isFavorite) {
        mIsFavorite = isFavorite;
    }

    public void setIsPrivate(Boolean isPrivate) {
        mIsPrivate = isPrivate;
    }

    public void setIsUnpublished(Boolean isUnpublished) {
        mIsUnpublished = isUnpublished;
    }

    public void setIsVerified(Boolean isVerified) {
        mIsVerified = isVerified;
    }

    public void setMediaCount(int mediaCount) {
        this.mediaCount = mediaCount;
    }

    public void setPk(Long pk) {
        mPk = pk;
    }

    public void setProfilePicId(String profilePicId) {
        mProfilePicId = profilePicId;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        mProfilePicUrl = profilePicUrl;
    }

    public void setShowInsightsTerms(Boolean showInsightsTerms) {
        mShowInsightsTerms = showInsightsTerms;
    }

    public void setTotalIgtvVideos(int totalIgtvVideos) {
        this.totalIgtvVideos = totalIgtvVideos;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

}
