/*
 * Gson target for a user search reply: the matching User list, a has_more flag, a result count and
 * a rank token, all stored as read.
 */
package com.talrivo.insave.repository.remote.model;

import com.google.gson.annotations.SerializedName;

import com.talrivo.insave.repository.remote.model.stories.User;

import java.util.List;

public class UserSearchResponse {

    @SerializedName("has_more")
    private boolean hasMore;
    @SerializedName("num_results")
    private int numResults;
    @SerializedName("rank_token")
    private String rankToken;
    @SerializedName("status")
    private String status;
    @SerializedName("users")
    private List<User> users;

    public int getNumResults() {
        return numResults;
    }

    public String getRankToken() {
        return rankToken;
    }

    public String getStatus() {
        return status;
    }

    public List<User> getUsers() {
        return users;
    }

    /**
     * Returns false when has_more is absent, the same as a sent false.
     */
    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setNumResults(int numResults) {
        this.numResults = numResults;
    }

    public void setRankToken(String rankToken) {
        this.rankToken = rankToken;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }
}
