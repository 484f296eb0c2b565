/*
 * One story reel inside DetailFeedResponse, holding its owner, its media items, an expiry time and
 * its reel ids. Values come straight from Gson, and the class adds only getters and setters.
 */
package com.talrivo.insave.repository.remote.model.feed;

import com.google.gson.annotations.SerializedName;

import com.talrivo.insave.repository.remote.model.stories.Item;

import java.util.List;

public class FeedStory {

    @SerializedName("expiring_at")
    private long expiringAt;
    private String id;
    private List<Item> items;
    /**
     * With no annotation, the snake_case field name itself matches the JSON key, and the getter
     * and setter keep that underscore name.
     */
    private long latest_reel_media;
    private FeedOwner owner;
    @SerializedName("unique_integer_reel_id")
    private long uniqueIntegerReelId;

    public long getExpiringAt() {
        return expiringAt;
    }

    public String getId() {
        return id;
    }

    public List<Item> getItems() {
        return items;
    }

    public long getLatest_reel_media() {
        return latest_reel_media;
    }

    public FeedOwner getOwner() {
        return owner;
    }

    public long getUniqueIntegerReelId() {
        return uniqueIntegerReelId;
    }

    public void setExpiringAt(long expiringAt) {
        this.expiringAt = expiringAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setLatest_reel_media(long latest_reel_media) {
        this.latest_reel_media = latest_reel_media;
    }

    public void setOwner(FeedOwner owner) {
        this.owner = owner;
    }

    public void setUniqueIntegerReelId(long uniqueIntegerReelId) {
        this.uniqueIntegerReelId = uniqueIntegerReelId;
    }
}
