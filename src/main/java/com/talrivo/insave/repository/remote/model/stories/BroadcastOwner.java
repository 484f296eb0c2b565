/*
 * Describes the account that owns a broadcast, as Gson maps it from JSON by @SerializedName keys.
 * The nested FriendshipStatus holds relation flags. mIsPrivate appears both here and in that
 * nested object; each is read from its own JSON object, and this code never keeps the two in step.
 */
package com.talrivo.insave.repository.remote.model.stories;

import com.google.gson.annotations.SerializedName;

public class BroadcastOwner {

    @SerializedName("friendship_status")

    private FriendshipStatus mFriendshipStatus;
    @SerializedName("full_name")

    private String mFullName;
    @SerializedName("is_private")

    private Boolean mIsPrivate;
    @SerializedName("is_verified")

    private Boolean mIsVerified;
    /**
     * Numeric key held as a Long, while mProfilePicId is a String; a missing pk reads null.
     */
    @SerializedName("pk")

    private Long mPk;
    @SerializedName("profile_pic_id")

    private String mProfilePicId;
    @SerializedName("profile_pic_url")

    private String mProfilePicUrl;
    @SerializedName("username")

    private String mUsername;

    public FriendshipStatus getFriendshipStatus() {
        return mFriendshipStatus;
    }

    public String getFullName() {
        return mFullName;
    }

    /**
     * The result is null when the key is absent, so unboxing it directly in an if throws
     * NullPointerException.
     */
    public Boolean getIsPrivate() {
        return mIsPrivate;
    }

    public Boolean getIsVerified() {
        return mIsVerified;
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

    public String getUsername() {
        return mUsername;
    }

    public void setFriendshipStatus(FriendshipStatus friendshipStatus) {
        mFriendshipStatus = friendshipStatus;
    }

    public void setFullName(String fullName) {
        mFullName = fullName;
    }

    public void setIsPrivate(Boolean isPrivate) {
        mIsPrivate = isPrivate;
    }

    public void setIsVerified(Boolean isVerified) {
        mIsVerified = isVerified;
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

    public void setUsername(String username) {
        mUsername = username;
    }

}
