package com.talrivo.insave.repository.remote.model.stories;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoryCtum {

    @SerializedName("links")
    private List<Link> mLinks;

    public List<Link> getLinks() {
        return mLinks;
    }
}
