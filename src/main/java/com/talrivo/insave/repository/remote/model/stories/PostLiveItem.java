/*
 * Gson fills one entry of the post_live_items array here, nesting a list of Broadcast objects and
 * a User parsed from the same JSON element. Every field is a boxed or reference type, so a key
 * missing from the JSON comes back from its getter as null rather than false or 0. Callers that
 * unbox a Boolean or Long must check it for null first.
 */
package com.talrivo.insave.repository.remote.model.stories;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostLiveItem {

    @SerializedName("broadcasts")
    private List<Broadcast> mBroadcasts;
    @SerializedName("can_reply")
    private Boolean mCanReply;
    @SerializedName("can_reshare")
    private Boolean mCanReshare;
    @SerializedName("last_seen_broadcast_ts")
    private Double mLastSeenBroadcastTs;
    @SerializedName("muted")
    private Boolean mMuted;
    @SerializedName("pk")
    private String mPk;
    @SerializedName("ranked_position")
    private Long mRankedPosition;
    @SerializedName("seen_ranked_position")
    private Long mSeenRankedPosition;
    @SerializedName("user")
    private User mUser;

    /**
     * Returns the list Gson built, not a copy, so changes made through it show up in this item.
     */
    public List<Broadcast> getBroadcasts() {
        return mBroadcasts;
    }

    public Boolean getCanReply() {
        return mCanReply;
    }

    public Boolean getCanReshare() {
        return mCanReshare;
    }

    public Double getLastSeenBroadcastTs() {
        return mLastSeenBroadcastTs;
    }

    public Boolean getMuted() {
        return mMuted;
    }

    public String getPk() {
        return mPk;
    }

    public Long getRankedPosition() {
        return mRankedPosition;
    }

    public Long getSeenRankedPosition() {
        return mSeenRankedPosition;
    }

    public User getUser() {
        return mUser;
    }

    public void setBroadcasts(List<Broadcast> broadcasts) {
        mBroadcasts = broadcasts;
    }

    public void setCanReply(Boolean canReply) {
        mCanReply = canReply;
    }

    public void setCanReshare(Boolean canReshare) {
        mCanReshare = canReshare;
    }

    public void setLastSeenBroadcastTs(Double lastSeenBroadcastTs) {
        mLastSeenBroadcastTs = lastSeenBroadcastTs;
    }

    public void setMuted(Boolean muted) {
        mMuted = muted;
    }

    public void setPk(String pk) {
        mPk = pk;
    }

    public void setRankedPosition(Long rankedPosition) {
        mRankedPosition = rankedPosition;
    }

    public void setSeenRankedPosition(Long seenRankedPosition) {
        mSeenRankedPosition = seenRankedPosition;
    }

    public void setUser(User user) {
        mUser = user;
    }

}
