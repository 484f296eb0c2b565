/*
 * Describes one user mention placed on a story, as Gson parses it: a nested User plus the box it
 * covers, given by x, y, width, height and rotation read as Doubles. Keys missing from the JSON
 * leave their fields null.
 */
package com.talrivo.insave.repository.remote.model.stories;

import com.google.gson.annotations.SerializedName;

public class ReelMention {

    @SerializedName("height")
    private Double mHeight;
    /**
     * is_pinned is read as a Long rather than a Boolean, so only numbers fit here, and a JSON true
     * or false fails the parse.
     */
    @SerializedName("is_pinned")
    private Long mIsPinned;
    @SerializedName("rotation")
    private Double mRotation;
    @SerializedName("user")
    private User mUser;
    @SerializedName("width")
    private Double mWidth;
    @SerializedName("x")
    private Double mX;
    @SerializedName("y")
    private Double mY;

    public Double getHeight() {
        return mHeight;
    }

    public Long getIsPinned() {
        return mIsPinned;
    }

    public Double getRotation() {
        return mRotation;
    }

    public User getUser() {
        return mUser;
    }

    public Double getWidth() {
        return mWidth;
    }

    public Double getX() {
        return mX;
    }

    public Double getY() {
        return mY;
    }

    public void setHeight(Double height) {
        mHeight = height;
    }

    public void setIsPinned(Long isPinned) {
        mIsPinned = isPinned;
    }

    public void setRotation(Double rotation) {
        mRotation = rotation;
    }

    public void setUser(User user) {
        mUser = user;
    }

    public void setWidth(Double width) {
        mWidth = width;
    }

    public void setX(Double x) {
        mX = x;
    }

    public void setY(Double y) {
        mY = y;
    }

}
