/*
 * Gson target for a single-user reply holding the User, a status and a rank token.
 */
package com.talrivo.insave.repository.remote.model;

import com.google.gson.annotations.SerializedName;

import com.talrivo.insave.repository.remote.model.stories.User;

public class UserResponse {

    @SerializedName("rank_token")
    private String rankToken;
    @SerializedName("status")
    private String status;
    @SerializedName("user")
    private User user;

    public String getRankToken() {
        return rankToken;
    }

    public String getStatus() {
        return status;
    }

    public User getUser() {
        return user;
    }

    public void setRankToken(String rankToken) {
        this.rankToken = rankToken;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
