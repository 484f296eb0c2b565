package model;

import java.util.List;

/**
 * One page of a feed. nextMaxId is the cursor of the next page, in the type that its API call
 * takes.
 */
public class PagedResponse<T> {

    private List<FeedItem> items;
    private boolean lastPage;
    private T nextMaxId;
    private Long page;

    public List<FeedItem> getItems() {
        return items;
    }

    public void setItems(List<FeedItem> items) {
        this.items = items;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public T getNextMaxId() {
        return nextMaxId;
    }

    public void setNextMaxId(T nextMaxId) {
        this.nextMaxId = nextMaxId;
    }

    public Long getPage() {
        return page;
    }

    public void setPage(Long page) {
        this.page = page;
    }
}
