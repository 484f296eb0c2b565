/*
 * Builds, opens and checks the SQLite store for the User table, which has eleven columns. Room
 * drives it through the delegate in createOpenHelper: createAllTables writes the table and the
 * identity hash, and onValidateSchema compares the table on disk with the expected columns. onOpen
 * keeps the open database and starts the invalidation tracker for User, and each registered
 * callback hears about create, open and destructive migration. getUserDao creates one DAO lazily
 * and shares it across threads. clearAllTables deletes all rows, then checkpoints and vacuums.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.storage.UserDao;
import app.storage.UserDaoImpl;

public final class UserDatabase_Impl extends UserDatabase {
    /**
     * Volatile so that getUserDao's unlocked read never sees a DAO that is only partly built.
     */
    private volatile UserDao userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(2) marks this schema as version 2. Of the two strings at the end, the first
        // must equal the hash inserted in createAllTables, or opening fails the integrity check.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Used on destructive migration. The drop happens before callbacks are told, and
                // IF EXISTS keeps it from failing when the table is absent.
                db.execSQL("DROP TABLE IF EXISTS `User`");
                // The callback list may be null, so every loop over it is guarded, and its size is
                // read once before iterating.
                if (UserDatabase_Impl.this.mCallbacks != null) {
                    int size = UserDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        UserDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (UserDatabase_Impl.this.mCallbacks != null) {
                    int size = UserDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        UserDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Only username, full_name, url and biography may be NULL. The seven INTEGER
                // columns need a value on every insert. Edits must be matched in onValidateSchema
                // and in the hash.
                db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `username` TEXT, `full_name` TEXT, `url` TEXT, `biography` TEXT, `media_count` INTEGER NOT NULL, `follower_count` INTEGER NOT NULL, `following_count` INTEGER NOT NULL, `has_highlight_reels` INTEGER NOT NULL, `has_videos` INTEGER NOT NULL, `total_igtv_videos` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Must stay equal to the hash given to RoomOpenHelper, since a mismatch makes the
                // next open fail.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '56b276c0fe3f9dab5a674c5a1440083f')");
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stored before the tracker is initialised because the tracker reads from this
                // database.
                UserDatabase_Impl.this.mDatabase = db;
                UserDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (UserDatabase_Impl.this.mCallbacks != null) {
                    int size = UserDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        UserDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Runs after each migration and removes full-text sync triggers. The User table
                // has none.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Capacity 11 matches the eleven columns. Each entry holds name, type, notNull,
                // key position, default and origin. For example, media_count is (INTEGER, true,
                // 0): required and not part of the key. id is the only column at position 1.
                HashMap columns = new HashMap(11);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
                columns.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0, null, 1));
                columns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                columns.put("biography", new TableInfo.Column("biography", "TEXT", false, 0, null, 1));
                columns.put("media_count", new TableInfo.Column("media_count", "INTEGER", true, 0, null, 1));
                columns.put("follower_count", new TableInfo.Column("follower_count", "INTEGER", true, 0, null, 1));
                columns.put("following_count", new TableInfo.Column("following_count", "INTEGER", true, 0, null, 1));
                columns.put("has_highlight_reels", new TableInfo.Column("has_highlight_reels", "INTEGER", true, 0, null, 1));
                columns.put("has_videos", new TableInfo.Column("has_videos", "INTEGER", true, 0, null, 1));
                columns.put("total_igtv_videos", new TableInfo.Column("total_igtv_videos", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo expected = new TableInfo("User", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db, "User");
                // Equal only if the columns, foreign keys and indices all match. Otherwise the
                // message prints the expected and found tables, and RoomOpenHelper aborts the
                // open.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "User(com.talrivo.insave.repository.local.model.User).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "56b276c0fe3f9dab5a674c5a1440083f", "d6aa1fbbc7b281927e286bc527652acc")).build());
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete, checkpoint and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Clearing inside a transaction makes observers see one change.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `User`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally whether or not the delete succeeded. A full checkpoint writes the
            // log back to the main file before VACUUM rebuilds it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction. Under an outer transaction, endTransaction leaves
            // it open, so this step is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are given, so only changes to User reach observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "User");
    }

    @Override
    public UserDao getUserDao() {
        // Double-checked locking. The fast path skips the lock once the DAO exists, and the
        // re-check under the lock stops a second thread from building another one.
        UserDao userDao;
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDaoImpl(this);
            }
            userDao = this.userDao;
        }
        return userDao;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO to the converters it requires, which Room checks against those supplied to
        // the builder.
        HashMap hashMap = new HashMap();
        hashMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared, so Room adds none.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
