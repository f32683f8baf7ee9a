/*
 * Keeps lists of strings in SQLite, with one table per name and each row holding an autoincrement
 * _id and a text. Every public method reaches the database through db(), which builds a single
 * helper lazily and returns its writable database. Reads either copy the texts into a list ordered
 * by _id or hand back a cursor in the same order. remove deletes the row whose _id sits at a
 * cursor position, then requeries that cursor.
 */
package com.qualatro.moequest.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored lists: one table of texts for each name below, read back in insertion order.
 */
public class DBManager {

    /**
     * These names are pasted into CREATE TABLE and passed as the table to every call, so a table
     * argument must be one of them.
     */
    public static String wheellist = "wheellist";
    public static String dbgrouplist = "dbgrouplist";
    public static String grouprecords = "grouprecords";
    public static String randomrecords = "randomrecords";
    public static String cardrecords = "cardrecords";

    private static final String DB_NAME = "chouqian.db";
    private static DBHelper helper;

    private static class DBHelper extends SQLiteOpenHelper {
        final Context appContext;

        DBHelper(Context appContext) {
            // Version 1 with an empty onUpgrade means onCreate runs only when the database file
            // does not exist yet.
            super(appContext, DB_NAME, null, 1);
            this.appContext = appContext;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (String table : new String[]{wheellist, dbgrouplist, grouprecords, randomrecords, cardrecords}) {
                db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT)");
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * The helper keeps the application context rather than an activity's; synchronized so
     * concurrent first calls build only one helper.
     */
    private static synchronized SQLiteDatabase db(Context context) {
        Context app = context.getApplicationContext();
        if (helper == null || helper.appContext != app) {
            helper = new DBHelper(app);
        }
        return helper.getWritableDatabase();
    }

    public static void insert(Context context, String text, String table) {
        ContentValues values = new ContentValues();
        values.put("text", text);
        db(context).insert(table, null, values);
    }

    public static List<String> queryAll(Context context, String table) {
        return texts(getCursor(context, table));
    }

    /** The stored rows whose text equals text. */
    public static List<String> query(Context context, String text, String table) {
        // The text is a bound argument, so quotes need no escaping; duplicates each come back,
        // ordered by _id.
        return texts(db(context).query(table, new String[]{"_id", "text"}, "text = ?", new String[]{text}, null, null, "_id"));
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public static Cursor getCursor(Context context, String table) {
        return db(context).query(table, new String[]{"_id", "text"}, null, null, null, null, "_id");
    }

    /**
     * Deletes the row at position of the screen's cursor, then reloads that cursor so that its
     * positions match the screen's list again.
     */
    @SuppressWarnings("deprecation")
    public static void remove(Context context, Cursor cursor, int position, String table) {
        // An out-of-range position moves nowhere and deletes nothing; column 0 is _id, as listed
        // in getCursor's projection.
        if (cursor.moveToPosition(position)) {
            db(context).delete(table, "_id = ?", new String[]{String.valueOf(cursor.getLong(0))});
            cursor.requery();
        }
    }

    public static void removeAll(Context context, String table) {
        db(context).delete(table, null, null);
    }

    /**
     * Copies column 1, the text, of each row, then closes the cursor.
     */
    private static List<String> texts(Cursor cursor) {
        List<String> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(cursor.getString(1));
        }
        cursor.close();
        return list;
    }
}
