package app.search;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Keeps the last saved search query for the process and hands every saved query to the search
 * pages. A page that subscribes gets the last query at once.
 */
public class SearchHistoryController {

    private static SearchHistoryController instance;

    private final BehaviorSubject<String> queries = BehaviorSubject.createDefault("");

    private SearchHistoryController() {
    }

    public static SearchHistoryController getInstance() {
        if (instance == null) {
            instance = new SearchHistoryController();
        }
        return instance;
    }

    public void saveQuery(String query) {
        queries.onNext(query);
    }

    /**
     * Never null: "" until a query is saved.
     */
    public String getLastQuery() {
        return queries.getValue();
    }

    public Observable<String> getQueries() {
        return queries;
    }
}
