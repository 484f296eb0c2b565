/*
 * One media rendition: a URL with its width and height. It serves both the image candidates in
 * ImageVersions2 and Item's video versions, and either size is null when the JSON omits it.
 */
package com.talrivo.insave.repository.remote.model.stories;

import com.google.gson.annotations.SerializedName;

public class Candidate {

    @SerializedName("height")

    private Long mHeight;
    @SerializedName("url")

    private String mUrl;
    @SerializedName("width")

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
