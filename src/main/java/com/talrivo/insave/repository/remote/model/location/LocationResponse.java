package com.talrivo.insave.repository.remote.model.location;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * hasMore and rankToken are primitive booleans, so if never assigned they read false, which looks
 * the same as an explicit false.
 */
public class LocationResponse {

    @SerializedName("has_more")

    private boolean hasMore;
    /**
     * May be null; getItems returns this instance without copying it.
     */
    private List<LocationItem> items;


    @SerializedName("rank_token")

    private boolean rankToken;
    private String status;

    public List<LocationItem> getItems() {
        return items;
    }

    public String getStatus() {
        return status;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isRankToken() {
        return rankToken;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setItems(List<LocationItem> items) {
        this.items = items;
    }

    public void setRankToken(boolean rankToken) {
        this.rankToken = rankToken;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
