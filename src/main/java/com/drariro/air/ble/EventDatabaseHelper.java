/*
 * Creates and opens the version-1 SQLite database behind DrariroEventProvider and builds its
 * single event table from the provider's table and column name fields.
 */
package com.drariro.air.ble;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class EventDatabaseHelper extends SQLiteOpenHelper {

    public EventDatabaseHelper(Context context) {
        // The database file name and version 1; onUpgrade is empty, so raising the version leaves
        // the existing table as it is.
        super(context, "drariroEvent", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets the statement run harmlessly when the table is already present; id
        // autoincrements and timeStamp is stored as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + DrariroEventProvider.tableName + " " +
                "(" +
                DrariroEventProvider.DB_COLUMN_ID + " integer primary key autoincrement, " +
                DrariroEventProvider.DB_COLUMN_TIME + " varchar(20), " +
                DrariroEventProvider.DB_COLUMN_OPERATE + " TEXT, " +
                DrariroEventProvider.DB_COLUMN_DATA + " TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
