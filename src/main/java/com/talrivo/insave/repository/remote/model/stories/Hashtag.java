package com.talrivo.insave.repository.remote.model.stories;

import com.google.gson.annotations.SerializedName;

public class Hashtag {

    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
