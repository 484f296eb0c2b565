/*
 * Gson target for a reels page: the items plus a nested PagingInfo that holds the cursor, instead
 * of the top-level next_max_id used by PostResponse.
 */
package com.talrivo.insave.repository.remote.model;

import com.google.gson.annotations.SerializedName;

import com.talrivo.insave.repository.remote.model.stories.Item;

public class ReelsResponse {

    @SerializedName("items")
    private java.util.List<Item> items;
    @SerializedName("paging_info")
    private PagingInfo pagingInfo;
    @SerializedName("status")
    private String status = "";

    public java.util.List<Item> getItems() {
        return this.items;
    }

    public PagingInfo getPagingInfo() {
        return this.pagingInfo;
    }

    public String getStatus() {
        return this.status;
    }

    public void setItems(java.util.List<Item> items) {
        this.items = items;
    }

    public void setPagingInfo(PagingInfo pagingInfo) {
        this.pagingInfo = pagingInfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
