/*
 * Gson target for one story shown in detail: a FeedStory with its owner and items, plus has_more,
 * rank_token and status.
 */
package com.talrivo.insave.repository.remote.model.feed;

import com.google.gson.annotations.SerializedName;

public class DetailFeedResponse {
    @SerializedName("has_more")
    private boolean hasMore;
    @SerializedName("rank_token")
    private String rankToken;
    /**
     * With no annotation, status and story bind to JSON keys of exactly those names.
     */
    private String status;
    /**
     * This is null when the reply has no "story" object.
     */
    private FeedStory story;

    public String getStatus() {
        return status;
    }

    public FeedStory getStory() {
        return story;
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

    public void setRankToken(String rankToken) {
        this.rankToken = rankToken;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStory(FeedStory story) {
        this.story = story;
    }
}
