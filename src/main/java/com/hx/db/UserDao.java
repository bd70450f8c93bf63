/*
 * Stores the friend list in a local SQLite table keyed by username. DbOpenHelper creates the table
 * on first open, and saveContactList replaces the table's contents with the given users.
 */
package com.hx.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hx.domain.User;

import java.util.List;

/**
 * 联系人的本地数据库
 */
public class UserDao {

    public static final String TABLE_NAME = "users";
    public static final String COLUMN_NAME_ID = "username";
    public static final String COLUMN_NAME_NICK = "nick";

    private final DbOpenHelper dbHelper;

    public UserDao(Context context) {
        dbHelper = new DbOpenHelper(context);
    }

    /**
     * 保存好友list：先清空旧表，再逐个存入
     */
    public void saveContactList(List<User> contactList) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Deleting every row first means users absent from the new list disappear from the
            // table.
            db.delete(TABLE_NAME, null, null);
            for (User user : contactList) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_NAME_ID, user.getUsername());
                // When nick is null the column is left out, so that row's nick is stored as NULL.
                if (user.getNick() != null) {
                    values.put(COLUMN_NAME_NICK, user.getNick());
                }
                // replace overwrites on a primary-key conflict, so duplicate usernames keep the
                // last one. For example, two users "a" with nicks "x" then "y" leave one row with
                // "y".
                db.replace(TABLE_NAME, null, values);
            }
        }
    }

    static class DbOpenHelper extends SQLiteOpenHelper {

        private static final int DATABASE_VERSION = 1;

        DbOpenHelper(Context context) {
            // Version 1 of the database file. onUpgrade is empty, so raising the version would
            // leave the existing table untouched.
            super(context, "hx_contacts.db", null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_NAME_NICK + " TEXT, "
                    + COLUMN_NAME_ID + " TEXT PRIMARY KEY);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
