/*
 * A response holding a list of Tag results and a status string, exposed only through getters.
 */
package com.talrivo.insave.repository.remote.model.tag;

import java.util.List;

public class TagResponse {

    private List<Tag> results;
    private String status;

    public List<Tag> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }
}
