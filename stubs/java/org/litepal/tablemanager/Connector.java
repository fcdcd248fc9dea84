// Stand-in for LitePal's connector: opens (creating if needed) the app's database.
package org.litepal.tablemanager;

import android.database.sqlite.SQLiteDatabase;
import org.litepal.LitePal;

public class Connector {
    public static SQLiteDatabase getDatabase() { return LitePal.getDatabase(); }
}
