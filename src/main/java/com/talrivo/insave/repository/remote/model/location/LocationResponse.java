package com.talrivo.insave.repository.remote.model.location;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * hasMore is a primitive boolean, so if never assigned it reads false, which looks the same as an
 * explicit false.
 */
public class LocationResponse {

    @SerializedName("has_more")

    private boolean hasMore;
    /**
     * May be null; getItems returns this instance without copying it.
     */
    private List<LocationItem> items;


    @SerializedName("rank_token")

    private String rankToken;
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

    public String getRankToken() {
        return rankToken;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setItems(List<LocationItem> items) {
        this.items = items;
    }

    public void setRankToken(String rankToken) {
        this.rankToken = rankToken;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
