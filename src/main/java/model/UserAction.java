package model;

/**
 * Monitoring flags of one user, a row of table UserAction (columns id, notify_new_story,
 * download_new_story, last_story_item). lastStoryItem is the timestamp of the newest story item
 * already handled.
 */
public class UserAction {
    private final long userId;
    private boolean notifyNewStory;
    private boolean downloadNewStory;
    private long lastStoryItem;

    public UserAction(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isNotifyNewStory() {
        return notifyNewStory;
    }

    public void setNotifyNewStory(boolean notifyNewStory) {
        this.notifyNewStory = notifyNewStory;
    }

    public boolean isDownloadNewStory() {
        return downloadNewStory;
    }

    public void setDownloadNewStory(boolean downloadNewStory) {
        this.downloadNewStory = downloadNewStory;
    }

    public long getLastStoryItem() {
        return lastStoryItem;
    }

    public void setLastStoryItem(long lastStoryItem) {
        this.lastStoryItem = lastStoryItem;
    }
}
