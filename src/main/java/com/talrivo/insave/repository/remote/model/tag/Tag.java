/*
 * Hashtag model with an id, a name and a media count. Gson maps the JSON field media_count to
 * mediaCount, which stays 0 when that field is absent.
 */
package com.talrivo.insave.repository.remote.model.tag;

import com.google.gson.annotations.SerializedName;

public class Tag {

    private String id;
    private String name;
    @SerializedName("media_count")
    private long mediaCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getMediaCount() {
        return mediaCount;
    }
}
