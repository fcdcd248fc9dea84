// Stand-in for LitePal (no Maven registry serves it): a small working ORM over the app's SQLite
// database "feihacache" (file feihacache.db). Tables follow the model classes (see crud.DataSupport).
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LitePal {
    public static final String DB_NAME = "feihacache";
    private static Context context;
    private static SQLiteOpenHelper helper;

    public static void initialize(Context ctx) { context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx; }

    public static Context getContext() {
        if (context == null) {
            try { // the running application, when nobody called initialize
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("LitePal.initialize(context) was not called", e);
            }
        }
        return context;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            // LitePal creates tables from litepal.xml here; this creates none, and
            // DataSupport.table makes each one on first use.
            helper = new SQLiteOpenHelper(getContext(), DB_NAME + ".db", null, 1) {
                @Override public void onCreate(SQLiteDatabase db) { }
                @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
            };
        }
        return helper.getWritableDatabase();
    }

    public static synchronized boolean deleteDatabase(String name) {
        if (helper != null && DB_NAME.equals(name)) {
            helper.close();
            helper = null;
        }
        return getContext().deleteDatabase(name + ".db");
    }
}
