/*
 * Creates the database file on first open with one table, whose id autoincrements and whose name
 * column is declared varchar(200). The version stays at 1 and onUpgrade does nothing, so a change
 * to onCreate reaches only installs that have no database file yet.
 */
package com.velmelio.app.android.velmelio.android.ui.news.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The wiki search history of WikiHpActivity: table wikiRecords(id, name). */
public class WikiRecordsSQLiteOpenHelper extends SQLiteOpenHelper {
    public WikiRecordsSQLiteOpenHelper(Context context) {
        super(context, "wikiRecords.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table wikiRecords(id integer primary key autoincrement, name varchar(200))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
