/*
 * Opens the local database file records.db at version 1, creating on its first open a table of
 * name strings keyed by an auto-incremented id.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {
    public RecordSQLiteOpenHelper(Context context) {
        super(context, "records.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite does not enforce the 200 in varchar(200), so longer names are stored in full.
        db.execSQL("create table records(id integer primary key autoincrement, name varchar(200))");
    }

    /**
     * Runs only if the version passed to the constructor is raised above 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
