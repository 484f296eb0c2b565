package com.talrivo.insave.repository.local.database;

import androidx.room.RoomDatabase;

import app.storage.UserActionDao;

/**
 * Room database exposing the `UserAction` table through one DAO.
 */
public abstract class UserActionDatabase extends RoomDatabase {
    public abstract UserActionDao userActionDao();
}
