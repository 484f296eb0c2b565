/*
 * Paging block nested in ReelsResponse, holding the next max id and a more-available flag as Gson
 * reads them.
 */
package com.talrivo.insave.repository.remote.model;

import com.google.gson.annotations.SerializedName;

public class PagingInfo {

    @SerializedName("max_id")
    private String maxId;
    @SerializedName("more_available")
    private boolean moreAvailable;

    public String getMaxId() {
        return maxId;
    }

    public boolean isMoreAvailable() {
        return moreAvailable;
    }

    public void setMaxId(String maxId) {
        this.maxId = maxId;
    }

    public void setMoreAvailable(boolean moreAvailable) {
        this.moreAvailable = moreAvailable;
    }
}
