package com.talrivo.insave.repository.remote.model;

import c8.c_2;

/**
 * Paging data nested in ReelsResponse. moreAvailable is false and maxId is null until set.
 */
public class PagingInfo {

    @c_2("max_id")
    private String maxId;
    @c_2("more_available")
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
