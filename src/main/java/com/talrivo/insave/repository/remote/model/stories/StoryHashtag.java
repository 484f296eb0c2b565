package com.talrivo.insave.repository.remote.model.stories;

import c8.c_2;

/**
 * Same position and size fields as ReelMention, all nullable Doubles; check for null before
 * unboxing into arithmetic.
 */
public class StoryHashtag {

    @c_2("hashtag")
    private Hashtag mHashtag;
    @c_2("height")
    private Double mHeight;
    @c_2("is_pinned")
    private Long mIsPinned;
    @c_2("rotation")
    private Double mRotation;
    @c_2("width")
    private Double mWidth;
    @c_2("x")
    private Double mX;
    @c_2("y")
    private Double mY;

    public Hashtag getHashtag() {
        return mHashtag;
    }

    public Double getHeight() {
        return mHeight;
    }

    /**
     * A nullable Long rather than a Boolean; compare with equals, since == on boxed Longs compares
     * identity for values outside -128 to 127.
     */
    public Long getIsPinned() {
        return mIsPinned;
    }

    public Double getRotation() {
        return mRotation;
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

    public void setHashtag(Hashtag hashtag) {
        mHashtag = hashtag;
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
