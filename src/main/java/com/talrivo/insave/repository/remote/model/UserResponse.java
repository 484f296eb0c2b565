package com.talrivo.insave.repository.remote.model;

import c8.c_2;

import com.talrivo.insave.repository.remote.model.stories.User;

/**
 * Wraps one User with its rank token; all three fields stay null until set.
 */
public class UserResponse {

    @c_2("rank_token")
    private String rankToken;
    @c_2("status")
    private String status;
    @c_2("user")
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
