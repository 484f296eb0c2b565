/*
 * Carries yes/no relation flags for an account, mapped by Gson from JSON keys such as following
 * and blocking. Each flag is a boxed Boolean with three states: true, false, or null when the key
 * is absent. Boolean.TRUE.equals(getFollowing()) therefore tests a flag without unboxing.
 */
package com.talrivo.insave.repository.remote.model.stories;

import com.google.gson.annotations.SerializedName;

/**
 * The flags are independent fields, and this class enforces no rule tying them together; for
 * example, following and outgoing_request are both stored as true if the JSON sends both as true.
 */
public class FriendshipStatus {
    @SerializedName("blocking")

    private Boolean mBlocking;
    @SerializedName("followed_by")

    private Boolean mFollowedBy;
    @SerializedName("following")

    private Boolean mFollowing;
    @SerializedName("incoming_request")

    private Boolean mIncomingRequest;
    @SerializedName("is_bestie")

    private Boolean mIsBestie;
    @SerializedName("is_private")

    private Boolean mIsPrivate;
    @SerializedName("outgoing_request")

    private Boolean mOutgoingRequest;

    public Boolean getBlocking() {
        return mBlocking;
    }

    public Boolean getFollowedBy() {
        return mFollowedBy;
    }

    public Boolean getFollowing() {
        return mFollowing;
    }

    public Boolean getIncomingRequest() {
        return mIncomingRequest;
    }

    public Boolean getIsBestie() {
        return mIsBestie;
    }

    public Boolean getIsPrivate() {
        return mIsPrivate;
    }

    public Boolean getOutgoingRequest() {
        return mOutgoingRequest;
    }

    public void setBlocking(Boolean blocking) {
        mBlocking = blocking;
    }

    public void setFollowedBy(Boolean followedBy) {
        mFollowedBy = followedBy;
    }

    public void setFollowing(Boolean following) {
        mFollowing = following;
    }

    public void setIncomingRequest(Boolean incomingRequest) {
        mIncomingRequest = incomingRequest;
    }

    public void setIsBestie(Boolean isBestie) {
        mIsBestie = isBestie;
    }

    public void setIsPrivate(Boolean isPrivate) {
        mIsPrivate = isPrivate;
    }

    public void setOutgoingRequest(Boolean outgoingRequest) {
        mOutgoingRequest = outgoingRequest;
    }
}
