/*
 * Gson target for the stories reply: a Tray list, live broadcasts, a post-live block, a ranking
 * token and two version numbers. It only stores values, and each getter returns its field exactly
 * as Gson or a setter left it.
 */
package com.talrivo.insave.repository.remote.model;

import com.google.gson.annotations.SerializedName;

import com.talrivo.insave.repository.remote.model.stories.Broadcast;
import com.talrivo.insave.repository.remote.model.stories.PostLive;
import com.talrivo.insave.repository.remote.model.stories.Tray;

import java.util.List;

public class StoriesResponse {

    @SerializedName("broadcasts")
    private List<Broadcast> mBroadcasts;
    @SerializedName("face_filter_nux_version")
    private Long mFaceFilterNuxVersion;
    @SerializedName("post_live")
    private PostLive mPostLive;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("sticker_version")
    private Long mStickerVersion;
    @SerializedName("story_ranking_token")
    private String mStoryRankingToken;

    @SerializedName("tray")
    private List<Tray> mTray;

    public List<Broadcast> getBroadcasts() {
        return mBroadcasts;
    }

    public Long getFaceFilterNuxVersion() {
        return mFaceFilterNuxVersion;
    }

    public PostLive getPostLive() {
        return mPostLive;
    }

    public String getStatus() {
        return mStatus;
    }

    public Long getStickerVersion() {
        return mStickerVersion;
    }

    public String getStoryRankingToken() {
        return mStoryRankingToken;
    }

    public List<Tray> getTray() {
        return mTray;
    }

    public void setBroadcasts(List<Broadcast> broadcasts) {
        mBroadcasts = broadcasts;
    }

    public void setFaceFilterNuxVersion(Long faceFilterNuxVersion) {
        mFaceFilterNuxVersion = faceFilterNuxVersion;
    }

    public void setPostLive(PostLive postLive) {
        mPostLive = postLive;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setStickerVersion(Long stickerVersion) {
        mStickerVersion = stickerVersion;
    }

    public void setStoryRankingToken(String storyRankingToken) {
        mStoryRankingToken = storyRankingToken;
    }

    public void setTray(List<Tray> tray) {
        mTray = tray;
    }
}
