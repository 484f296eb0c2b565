/*
 * Gson target for one page of posts, with the same keys as LikedPostResponse except that
 * next_max_id is a String. A numeric or text cursor is therefore kept as sent and never fails the
 * parse. Every getter returns the field as stored, without copying or defaulting.
 */
package com.talrivo.insave.repository.remote.model;

import com.google.gson.annotations.SerializedName;

import com.talrivo.insave.repository.remote.model.stories.Item;

public class PostResponse {

    @SerializedName("auto_load_more_enabled")
    private boolean autoLoadMoreEnabled;
    @SerializedName("items")
    private java.util.List<Item> items;
    @SerializedName("more_available")
    private boolean moreAvailable;
    @SerializedName("next_max_id")
    private String nextMaxId;
    @SerializedName("num_results")
    private long numResults;
    @SerializedName("status")
    private String status = "";

    public java.util.List<Item> getItems() {
        return this.items;
    }

    public String getNextMaxId() {
        return this.nextMaxId;
    }

    public long getNumResults() {
        return this.numResults;
    }

    public String getStatus() {
        return this.status;
    }

    public boolean isAutoLoadMoreEnabled() {
        return this.autoLoadMoreEnabled;
    }

    public boolean isMoreAvailable() {
        return this.moreAvailable;
    }

    public void setAutoLoadMoreEnabled(boolean autoLoadMoreEnabled) {
        this.autoLoadMoreEnabled = autoLoadMoreEnabled;
    }

    public void setItems(java.util.List<Item> items) {
        this.items = items;
    }

    public void setMoreAvailable(boolean moreAvailable) {
        this.moreAvailable = moreAvailable;
    }

    public void setNextMaxId(String nextMaxId) {
        this.nextMaxId = nextMaxId;
    }

    public void setNumResults(long numResults) {
        this.numResults = numResults;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
