package app.storage;

import java.util.List;

import model.UserAction;

/**
 * Reads and writes the monitoring flags of the `UserAction` table.
 */
public interface UserActionDao {
    /**
     * Null when nothing was saved for the user.
     */
    UserAction getUserAction(long userId);

    /**
     * Users with the notify or the download flag set.
     */
    List<UserAction> getMonitoredUsers();

    /**
     * Replaces the user's row.
     */
    void insert(UserAction userAction);
}
