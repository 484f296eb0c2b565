package com.talrivo.insave.repository.remote.model.stories;

import c8.c_2;

/**
 * Holds references only. Setters accept null, and getters return the same objects they were given,
 * so changes made elsewhere to a shared version object show up here.
 */
public class CoverMedia {

    @c_2("cropped_image_version")

    private CroppedImageVersion croppedImageVersion;
    @c_2("full_image_version")

    private FullImageVersion fullImageVersion;
    @c_2("media_id")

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
