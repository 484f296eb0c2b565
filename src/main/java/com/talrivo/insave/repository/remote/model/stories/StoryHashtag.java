/*
 * Describes one hashtag sticker on a story as Gson reads it: the nested Hashtag plus its position
 * and size (x, y, width, height) and its rotation, all as Doubles. Any key left out of the JSON
 * stays null.
 */
package com.talrivo.insave.repository.remote.model.stories;

import com.google.gson.annotations.SerializedName;

public class StoryHashtag {

    @SerializedName("hashtag")
    private Hashtag mHashtag;
    @SerializedName("height")
    private Double mHeight;
    /**
     * Numeric like ReelMention's is_pinned, so a JSON boolean in this key fails the parse instead
     * of mapping to true or false.
     */
    @SerializedName("is_pinned")
    private Long mIsPinned;
    @SerializedName("rotation")
    private Double mRotation;
    @SerializedName("width")
    private Double mWidth;
    @SerializedName("x")
    private Double mX;
    @SerializedName("y")
    private Double mY;

    public Hashtag getHashtag() {
        return mHashtag;
    }

    public Double getHeight() {
        return mHeight;
    }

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
