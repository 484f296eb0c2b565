/*
 * Wraps the post_live_items array of a response in a list that Gson fills with one PostLiveItem
 * per array element. The field stays null when the key is absent.
 */
package com.talrivo.insave.repository.remote.model.stories;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostLive {

    @SerializedName("post_live_items")
    private List<PostLiveItem> mPostLiveItems;

    public List<PostLiveItem> getPostLiveItems() {
        return mPostLiveItems;
    }

    public void setPostLiveItems(List<PostLiveItem> postLiveItems) {
        mPostLiveItems = postLiveItems;
    }

}
