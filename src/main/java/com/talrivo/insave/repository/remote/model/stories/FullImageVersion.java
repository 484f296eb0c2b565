package com.talrivo.insave.repository.remote.model.stories;

import com.google.gson.annotations.SerializedName;

public class FullImageVersion {

    @SerializedName("url")
    private String url;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
