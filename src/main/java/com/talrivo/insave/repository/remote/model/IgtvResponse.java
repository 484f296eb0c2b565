/*
 * Read-only holder for a list of story Items; with no setter, only reflection fills it.
 */
package com.talrivo.insave.repository.remote.model;

import com.talrivo.insave.repository.remote.model.stories.Item;

import java.util.List;

public class IgtvResponse {

    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
