/*
 * Holds the url of a cropped image version, read from the JSON field url.
 */
package com.talrivo.insave.repository.remote.model.stories;

import com.google.gson.annotations.SerializedName;

public class CroppedImageVersion {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
