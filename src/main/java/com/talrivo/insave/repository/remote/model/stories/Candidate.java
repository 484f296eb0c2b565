package com.talrivo.insave.repository.remote.model.stories;

import c8.c_2;

/**
 * Used both for image candidates and for Item video versions. Height and width may each be null,
 * so check both before computing an area or aspect ratio.
 */
public class Candidate {

    @c_2("height")

    private Long mHeight;
    @c_2("url")

    private String mUrl;
    @c_2("width")

    private Long mWidth;

    public Long getHeight() {
        return mHeight;
    }

    public String getUrl() {
        return mUrl;
    }

    public Long getWidth() {
        return mWidth;
    }

    public void setHeight(Long height) {
        mHeight = height;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setWidth(Long width) {
        mWidth = width;
    }

}
