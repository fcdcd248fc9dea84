// Stand-in for LitePal's model base class: a small working ORM. Each model class gets a table
// named after its simple name, with an "id" primary key and one column per non-static,
// non-transient field (String, numbers, boolean, Date); values always go in as parameters.
// Like LitePal, updateAll writes only the fields that hold a non-default value.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.litepal.LitePal;

/**
 * Unlike LitePal, which builds tables from the litepal.xml mapping when the database is created or
 * its version rises, each table here is created on first use of its class and never altered, so a
 * field added later gets no column in an existing table.
 */
public class DataSupport {
    private long baseObjId;

    protected long getBaseObjId() { return baseObjId; }

    public boolean isSaved() { return baseObjId > 0; }

    /**
     * Writes only this object's own columns, while LitePal's save also stores its associations.
     */
    public synchronized boolean save() {
        SQLiteDatabase db = table(getClass());
        ContentValues values = values(this, false);
        if (isSaved()) return db.update(tableName(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        long id = db.insert(tableName(getClass()), null, values);
        if (id > 0) baseObjId = id;
        return id > 0;
    }

    /**
     * Removes this row alone; LitePal also deletes rows of associated models and counts them.
     */
    public synchronized int delete() {
        if (!isSaved()) return 0;
        int rows = table(getClass()).delete(tableName(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    /**
     * LitePal offers setToDefault to force zero, false or null into updateAll; this stub has no
     * such method, so those values can never be written this way.
     */
    public int updateAll(String... conditions) {
        ContentValues values = values(this, true);
        if (values.size() == 0) return 0;
        return table(getClass()).update(tableName(getClass()), values, clause(conditions), args(conditions));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return table(modelClass).delete(tableName(modelClass), clause(conditions), args(conditions));
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) return query(modelClass, new String[0]);
        List<T> found = new ArrayList<>();
        for (long id : ids) found.addAll(query(modelClass, new String[]{"id = ?", String.valueOf(id)}));
        return found;
    }

    public static ClusterQuery where(String... conditions) { return new ClusterQuery(conditions); }

    static <T> List<T> query(Class<T> modelClass, String[] conditions) {
        List<T> result = new ArrayList<>();
        try (Cursor c = table(modelClass).query(tableName(modelClass), null, clause(conditions), args(conditions), null, null, "id")) {
            while (c.moveToNext()) {
                T model = modelClass.newInstance();
                ((DataSupport) model).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                for (Field f : fields(modelClass)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) f.set(model, read(c, i, f.getType()));
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        }
        return result;
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String tableName(Class<?> modelClass) { return modelClass.getSimpleName(); }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = modelClass; k != null && k != DataSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || sqlType(f.getType()) == null
                        || f.getName().equalsIgnoreCase("id")) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "REAL";
        if (t.isPrimitive() || Number.class.isAssignableFrom(t) || t == Boolean.class || t == Date.class) return "INTEGER";
        return null;
    }

    private static SQLiteDatabase knownDb;
    private static final Set<String> created = new HashSet<>();

    private static synchronized SQLiteDatabase table(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != knownDb) { // a new or recreated database file
            knownDb = db;
            created.clear();
        }
        String name = tableName(modelClass);
        if (created.add(name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(modelClass)) sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static ContentValues values(DataSupport model, boolean onlyNonDefault) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                Object value = f.get(model);
                if (onlyNonDefault && isDefault(value)) continue;
                String col = f.getName();
                if (value == null) v.putNull(col);
                else if (value instanceof Boolean) v.put(col, (Boolean) value ? 1 : 0);
                else if (value instanceof Date) v.put(col, ((Date) value).getTime());
                else if (value instanceof Float || value instanceof Double) v.put(col, ((Number) value).doubleValue());
                else if (value instanceof Number) v.put(col, ((Number) value).longValue());
                else v.put(col, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }

    private static boolean isDefault(Object value) {
        if (value == null) return true;
        if (value instanceof Boolean) return !(Boolean) value;
        if (value instanceof Number) return ((Number) value).doubleValue() == 0;
        if (value instanceof Character) return (Character) value == 0;
        return false;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == char.class || t == Character.class) { String s = c.getString(i); return s.isEmpty() ? (char) 0 : s.charAt(0); }
        return new Date(c.getLong(i));
    }
}
