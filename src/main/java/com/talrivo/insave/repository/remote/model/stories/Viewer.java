/*
 * Holds a short user record with seven of the keys that User also reads: full_name, pk, username,
 * and the privacy, verification and profile picture fields. Gson skips any other keys in the JSON
 * object, so parsing a full user object into a Viewer drops the counts and flags that User keeps.
 * All fields are boxed types or Strings and come back null when their key is missing.
 */
package com.talrivo.insave.repository.remote.model.stories;

import com.google.gson.annotations.SerializedName;

public class Viewer {

    @SerializedName("full_name")
    private String mFullName;
    @SerializedName("is_private")
    private Boolean mIsPrivate;
    @SerializedName("is_verified")
    private Boolean mIsVerified;
    /**
     * A Long like User's pk, so the same pk values parse into both classes and can be compared
     * after unboxing.
     */
    @SerializedName("pk")
    private Long mPk;
    @SerializedName("profile_pic_id")
    private String mProfilePicId;
    @SerializedName("profile_pic_url")
    private String mProfilePicUrl;
    @SerializedName("username")
    private String mUsername;

    public String getFullName() {
        return mFullName;
    }

    /**
     * Returns a Boolean that may be null, so test it against Boolean.TRUE rather than unboxing it.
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
