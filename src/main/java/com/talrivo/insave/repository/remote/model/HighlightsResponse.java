/*
 * Gson target for a highlights reply that carries one broadcast, a status string and a list of
 * HighlightsTray entries; the class only stores what Gson or a setter puts in.
 */
package com.talrivo.insave.repository.remote.model;

import com.google.gson.annotations.SerializedName;

import com.talrivo.insave.repository.remote.model.highlights.HighlightsTray;
import com.talrivo.insave.repository.remote.model.stories.Broadcast;

import java.util.List;

public class HighlightsResponse {

    @SerializedName("broadcast")
    private Broadcast mBroadcast;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("tray")
    private List<HighlightsTray> mTray;

    public Broadcast getBroadcast() {
        return mBroadcast;
    }

    public String getStatus() {
        return mStatus;
    }

    public List<HighlightsTray> getTray() {
        return mTray;
    }

    public void setBroadcast(Broadcast broadcast) {
        mBroadcast = broadcast;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setTray(List<HighlightsTray> tray) {
        mTray = tray;
    }

}
