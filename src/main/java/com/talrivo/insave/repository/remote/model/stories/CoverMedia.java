/*
 * Holds the cover of a highlights tray as read from JSON: a media id plus a cropped and a full
 * image version, whose layouts are defined by their own classes. Gson fills the fields through
 * @SerializedName. A missing key leaves its field null, so callers must null-check the version
 * objects before reading them.
 */
package com.talrivo.insave.repository.remote.model.stories;

import com.google.gson.annotations.SerializedName;

public class CoverMedia {

    @SerializedName("cropped_image_version")

    private CroppedImageVersion croppedImageVersion;
    @SerializedName("full_image_version")

    private FullImageVersion fullImageVersion;
    @SerializedName("media_id")

    private String mediaId;

    public CroppedImageVersion getCroppedImageVersion() {
        return croppedImageVersion;
    }

    public FullImageVersion getFullImageVersion() {
        return fullImageVersion;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setCroppedImageVersion(CroppedImageVersion croppedImageVersion) {
        this.croppedImageVersion = croppedImageVersion;
    }

    public void setFullImageVersion(FullImageVersion fullImageVersion) {
        this.fullImageVersion = fullImageVersion;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
}
