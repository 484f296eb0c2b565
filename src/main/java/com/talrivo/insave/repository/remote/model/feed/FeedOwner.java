/*
 * Owner block of a FeedStory that keeps name, pk, type and two profile picture fields, all as
 * plain strings.
 */
package com.talrivo.insave.repository.remote.model.feed;

import com.google.gson.annotations.SerializedName;

public class FeedOwner {
    /**
     * With no annotation, name, pk and type bind to JSON keys spelled exactly like the fields.
     */
    private String name;
    /**
     * Because this is a String, a numeric pk in the JSON is kept as its literal digits, so a large
     * id is not rounded.
     */
    private String pk;
    @SerializedName("profile_pic_url")
    private String profilePicUrl;
    @SerializedName("profile_pic_username")
    private String profilePicUsername;
    private String type;

    public String getName() {
        return name;
    }

    public String getPk() {
        return pk;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public String getProfilePicUsername() {
        return profilePicUsername;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    public void setProfilePicUsername(String profilePicUsername) {
        this.profilePicUsername = profilePicUsername;
    }

    public void setType(String type) {
        this.type = type;
    }
}
