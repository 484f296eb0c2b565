package com.talrivo.insave.repository.remote.model.stories;

import c8.c_2;

import java.util.List;

public class PostLive {

    @c_2("post_live_items")
    private List<PostLiveItem> mPostLiveItems;

    /**
     * Returns the stored list itself, not a copy, and it may be null.
     */
    public List<PostLiveItem> getPostLiveItems() {
        return mPostLiveItems;
    }

    public void setPostLiveItems(List<PostLiveItem> postLiveItems) {
        mPostLiveItems = postLiveItems;
    }

}
