/*
 * Declares the Room database type that hands out the UserDao.
 */
package com.talrivo.insave.repository.local.database;

import androidx.room.RoomDatabase;

import app.storage.UserDao;

public abstract class UserDatabase extends RoomDatabase {
    public abstract UserDao getUserDao();
}
