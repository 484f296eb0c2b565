/*
 * Read-only title and subtitle of a place; with no setters, only reflection fills them.
 */
package com.talrivo.insave.repository.remote.model.location;

public class LocationItem {

    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
