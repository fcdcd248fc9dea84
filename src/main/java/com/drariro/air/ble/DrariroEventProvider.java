/*
 * Exposes one SQLite table of timestamped event records through a ContentProvider under the /fetch
 * path. onCreate builds the EventDatabaseHelper and ContentResolver that insert and query both
 * use, so those calls depend on it having run first. Insert accepts only the exact fetch URI,
 * appends the new row id and notifies observers. Query accepts any path under fetch and can narrow
 * the result to a row id taken from the second path segment. Delete and update return 0 without
 * touching the database.
 */
package com.drariro.air.ble;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 事件表的ContentProvider
 */
public class DrariroEventProvider extends ContentProvider {

    private static String authority = "com.drariro.air.ble";
    /**
     * The table and column names are static fields that EventDatabaseHelper reads when it builds
     * the schema.
     */
    protected static String tableName = "EVENT";
    public static String DB_COLUMN_ID = "id";
    public static String DB_COLUMN_TIME = "timeStamp";
    public static String DB_COLUMN_OPERATE = "operate";
    public static String DB_COLUMN_DATA = "extra";

    /**
     * Used when the caller gives no sort order, which lists rows oldest first by timeStamp.
     */
    private static final String defaultSortOrder = DB_COLUMN_TIME + " asc";

    /**
     * Insert compares URIs against this one for exact equality, while query and getType only
     * require its path as a prefix.
     */
    public static final Uri QUERY_ALL_URI = Uri.parse("content://" + authority + "/fetch");


    private EventDatabaseHelper dbHelper = null;
    private ContentResolver resolver = null;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        String type = null;
        // Any path that starts with /fetch, including one with an appended id, reports the operate
        // column name as its type; every other path returns null.
        if (uri.getPath().startsWith(QUERY_ALL_URI.getPath())) {
            type = DB_COLUMN_OPERATE;
        }
        return type;
    }

    /**
     * 插入一条事件记录
     * 返回新记录的 Uri
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the exact fetch URI passes, so a URI that already carries an id falls to the
        // IllegalArgumentException branch.
        if (uri.equals(QUERY_ALL_URI)) {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            long rid = database.insert(tableName, null, values);
            // SQLiteDatabase.insert returns -1 on failure, and that is raised as an exception
            // instead of returning a URI with a negative id.
            if (rid < 0) {
                throw new SQLiteException("Unable to insert " + values
                        + " for " + uri);
            }

            // The returned URI carries the new row id, for example .../fetch/5, and observers are
            // notified with that URI.
            uri = ContentUris.withAppendedId(uri, rid);
        } else {
            throw new IllegalArgumentException("Error Uri: " + uri);
        }
        resolver.notifyChange(uri, null);
        return uri;
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        resolver = context.getContentResolver();
        dbHelper = new EventDatabaseHelper(context);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        if (uri.getPath().startsWith(QUERY_ALL_URI.getPath())) {
            qb.setTables(tableName);
        } else {
            throw new IllegalArgumentException("Error Uri: " + uri);
        }
        // For /fetch/5 the segments are [fetch, 5], so segment 1 becomes an escaped id condition
        // that is combined with any selection the caller passes.
        if (uri.getPathSegments() != null && uri.getPathSegments().size() > 1) {
            String uriId = uri.getPathSegments().get(1);
            qb.appendWhere(DB_COLUMN_ID + "=");
            qb.appendWhereEscapeString(uriId);
        }

        String orderBy = null;
        if (TextUtils.isEmpty(sortOrder)) {
            orderBy = defaultSortOrder;
        } else {
            orderBy = sortOrder;
        }

        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, orderBy, null);
        // Registering the request URI lets observers of this cursor hear about later inserts that
        // call notifyChange.
        c.setNotificationUri(resolver, uri);
        return c;
    }

    /**
     * 此函数不可用
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
