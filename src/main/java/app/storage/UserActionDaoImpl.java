/*
 * Implements UserActionDao against a RoomDatabase with hand-written SQL. insert writes one row
 * inside a transaction through an EntityInsertionAdapter, and both reads run a bound query and map
 * each cursor row with readUserAction. Booleans are stored as 0 and 1 and read back as non-zero.
 * Statements and cursors are released in finally blocks, even when mapping throws.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.UserAction;

public final class UserActionDaoImpl implements UserActionDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<UserAction> __insertionAdapterOfUserAction;

    public UserActionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter holds the INSERT OR REPLACE statement and binds one UserAction per call, so
        // a row with an existing id replaces the old one.
        this.__insertionAdapterOfUserAction = new EntityInsertionAdapter<UserAction>(__db) {
            @Override
            public String createQuery() {
                // `username` and `full_name` are left NULL.
                return "INSERT OR REPLACE INTO `UserAction` (`id`,`notify_new_story`,`download_new_story`,`last_story_item`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserAction value) {
                stmt.bindLong(1, value.getUserId());
                stmt.bindLong(2, value.isNotifyNewStory() ? 1 : 0);
                stmt.bindLong(3, value.isDownloadNewStory() ? 1 : 0);
                stmt.bindLong(4, value.getLastStoryItem());
            }
        };
    }

    @Override
    public void insert(final UserAction userAction) {
        // The insert runs in its own transaction and is committed only if setTransactionSuccessful
        // is reached; an exception skips that call, and endTransaction then rolls back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserAction.insert(userAction);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public UserAction getUserAction(final long userId) {
        final String _sql = "SELECT * FROM UserAction WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Only the first matching row is read; an unknown userId gives null rather than an
            // exception.
            return _cursor.moveToFirst() ? readUserAction(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<UserAction> getMonitoredUsers() {
        final String _sql = "SELECT * FROM UserAction WHERE notify_new_story = ? OR download_new_story = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Both placeholders take 1, so rows with either flag set are returned, and a row with both
        // flags set is still listed once.
        _statement.bindLong(1, 1);
        _statement.bindLong(2, 1);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<UserAction> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readUserAction(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private static UserAction readUserAction(Cursor _cursor) {
        // Columns are looked up by name, so the column order of SELECT * does not matter, but a
        // missing column throws.
        final UserAction _item = new UserAction(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
        _item.setNotifyNewStory(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "notify_new_story")) != 0);
        _item.setDownloadNewStory(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "download_new_story")) != 0);
        _item.setLastStoryItem(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "last_story_item")));
        return _item;
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because every column is read and written as a long or an
        // int.
        return Collections.emptyList();
    }
}
