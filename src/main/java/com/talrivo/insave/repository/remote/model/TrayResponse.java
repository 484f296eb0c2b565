/*
 * Gson target for a reply about a single reel, holding one broadcast, a status and one Tray.
 */
package com.talrivo.insave.repository.remote.model;

import com.google.gson.annotations.SerializedName;

import com.talrivo.insave.repository.remote.model.stories.Broadcast;
import com.talrivo.insave.repository.remote.model.stories.Tray;

public class TrayResponse {

    @SerializedName("broadcast")
    private Broadcast mBroadcast;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("reel")
    private Tray mTray;

    public Broadcast getBroadcast() {
        return mBroadcast;
    }

    public String getStatus() {
        return mStatus;
    }

    public Tray getTray() {
        return mTray;
    }

    public void setBroadcast(Broadcast broadcast) {
        mBroadcast = broadcast;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setTray(Tray tray) {
        mTray = tray;
    }
}
