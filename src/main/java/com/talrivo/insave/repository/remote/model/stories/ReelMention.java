package com.talrivo.insave.repository.remote.model.stories;

import c8.c_2;

/**
 * Position, size and rotation are nullable Doubles; unboxing any of them without a null check
 * throws NullPointerException.
 */
public class ReelMention {

    @c_2("height")
    private Double mHeight;
    @c_2("is_pinned")
    private Long mIsPinned;
    @c_2("rotation")
    private Double mRotation;
    @c_2("user")
    private User mUser;
    @c_2("width")
    private Double mWidth;
    @c_2("x")
    private Double mX;
    @c_2("y")
    private Double mY;

    public Double getHeight() {
        return mHeight;
    }

    /**
     * Holds a Long, not a Boolean, so test it by value, for example with equals, rather than as a
     * flag.
     */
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
