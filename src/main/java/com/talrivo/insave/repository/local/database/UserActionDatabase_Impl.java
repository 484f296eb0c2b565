/*
 * Defines, opens and checks the SQLite store that holds the UserAction table. createOpenHelper
 * hands Room a delegate that creates the table, checks the table on disk against the expected
 * columns, and passes create, open and destructive-migration events to each registered callback.
 * onOpen records the live database and starts the invalidation tracker, which watches only
 * UserAction. The DAO is built on first request and then reused. clearAllTables empties the table
 * in a transaction, then checkpoints the log and vacuums the file.
 */
package com.talrivo.insave.repository.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.storage.UserActionDao;
import app.storage.UserActionDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserActionDatabase_Impl extends UserActionDatabase {
    /**
     * Volatile so that the double-checked locking in userActionDao() lets other threads see the
     * DAO only once it is fully built.
     */
    private volatile UserActionDao userActionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) sets schema version 1. The first string after the delegate must match the
        // hash written in createAllTables, since RoomOpenHelper compares it with the stored one
        // when the database is opened.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS lets this run when the table was never created. Callbacks are told
                // only after the drop.
                db.execSQL("DROP TABLE IF EXISTS `UserAction`");
                // mCallbacks may be unset, so it is null-checked. The loop reads the size once and
                // walks by index.
                if (UserActionDatabase_Impl.this.mCallbacks != null) {
                    int size = UserActionDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        UserActionDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (UserActionDatabase_Impl.this.mCallbacks != null) {
                    int size = UserActionDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        UserActionDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Only username and full_name accept NULL, and every other column needs a value on
                // each insert. Any change here must also be made in onValidateSchema, or the next
                // open fails the check.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserAction` (`id` INTEGER NOT NULL, `username` TEXT, `full_name` TEXT, `notify_new_story` INTEGER NOT NULL, `download_new_story` INTEGER NOT NULL, `last_story_item` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the one passed to RoomOpenHelper below. Changing only one
                // of them makes opening fail.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd7ceca90ed0ebb946c4137f193a001c')");
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set first because the tracker set up on the next line works against
                // this database.
                UserActionDatabase_Impl.this.mDatabase = db;
                UserActionDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (UserActionDatabase_Impl.this.mCallbacks != null) {
                    int size = UserActionDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        UserActionDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Runs after any migration to remove full-text sync triggers. No such tables exist
                // here, so it finds none to drop.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are name, type, notNull, primary-key position, default and
                // origin. For example, id is (true, 1): non-null and first in the key. The
                // nullable columns use position 0, meaning they are not part of the key.
                HashMap columns = new HashMap(6);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
                columns.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0, null, 1));
                columns.put("notify_new_story", new TableInfo.Column("notify_new_story", "INTEGER", true, 0, null, 1));
                columns.put("download_new_story", new TableInfo.Column("download_new_story", "INTEGER", true, 0, null, 1));
                columns.put("last_story_item", new TableInfo.Column("last_story_item", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo expected = new TableInfo("UserAction", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db, "UserAction");
                // Equality compares the columns and the two empty sets. On a mismatch, the message
                // prints both tables so that the differing column can be found, and RoomOpenHelper
                // stops the open.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "UserAction(com.talrivo.insave.repository.local.model.UserAction).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "bd7ceca90ed0ebb946c4137f193a001c", "0dfc6faba8cb6a3ad0d0c448c5f97b4d")).build());
    }

    @Override
    public void clearAllTables() {
        // Refuses calls on the main thread, since the delete and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs as one transaction, so observers see a single change.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `UserAction`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps run in finally, even if the delete throws. The checkpoint moves the
            // write-ahead log into the main file so that VACUUM can shrink it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If clearAllTables is called within an outer
            // transaction, endTransaction leaves that open and the vacuum is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views. Only UserAction is tracked, so
        // observers are only notified of changes to it.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "UserAction");
    }

    @Override
    public UserActionDao userActionDao() {
        // Double-checked locking. The unlocked read serves every call after the first, and the
        // locked re-check stops two threads that both saw null from building two DAOs.
        UserActionDao userActionDao;
        if (this.userActionDao != null) {
            return this.userActionDao;
        }
        synchronized (this) {
            if (this.userActionDao == null) {
                this.userActionDao = new UserActionDaoImpl(this);
            }
            userActionDao = this.userActionDao;
        }
        return userActionDao;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Tells Room which type converters the DAO needs, so missing ones can be reported when the
        // database is built.
        HashMap hashMap = new HashMap();
        hashMap.put(UserActionDao.class, UserActionDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // Returns an empty list, so Room applies no automatic migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
