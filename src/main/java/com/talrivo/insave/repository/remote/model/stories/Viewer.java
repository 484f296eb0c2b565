package com.talrivo.insave.repository.remote.model.stories;

import c8.c_2;

/**
 * A smaller user shape than User; every field is boxed or a reference, so each getter may return
 * null.
 */
public class Viewer {

    @c_2("full_name")
    private String mFullName;
    @c_2("is_private")
    private Boolean mIsPrivate;
    @c_2("is_verified")
    private Boolean mIsVerified;
    @c_2("pk")
    private Long mPk;
    @c_2("profile_pic_id")
    private String mProfilePicId;
    @c_2("profile_pic_url")
    private String mProfilePicUrl;
    @c_2("username")
    private String mUsername;

    public String getFullName() {
        return mFullName;
    }

    public Boolean getIsPrivate() {
        return mIsPrivate;
    }

    public Boolean getIsVerified() {
        return mIsVerified;
    }

    /**
     * Same Long type as User.getPk, so the two compare directly with equals; PostLiveItem.getPk is
     * a String and needs converting first.
     */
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
