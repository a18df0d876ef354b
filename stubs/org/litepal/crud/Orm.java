/* Stand-in for LitePal's internals: reads assets/litepal.xml, builds the tables from the mapped classes' fields and runs the SQL for LitePal and LitePalSupport (written from the app's callers). */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Columns: every non-static, non-transient field of primitive, boxed or String type, and List&lt;Integer&gt;
 * (stored as "1,2,3"); the field named id is the key. A List of another model is a one-to-many
 * association kept in the child's table as the column owner_id.
 */
public final class Orm {
    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final List<Class<?>> mapped = new ArrayList<>();
    private static final Map<Class<?>, List<Field>> stored = new HashMap<>();

    private Orm() {
    }

    /** A new context (a new application) gets a new helper, opened on first use. */
    public static synchronized void init(Context c) {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        context = c.getApplicationContext();
    }

    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            String name = "litepal";
            int version = 1;
            mapped.clear();
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(context.getAssets().open("litepal.xml"), "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    String value = parser.getAttributeValue(null, "value");
                    if (parser.getName().equals("dbname")) name = value;
                    if (parser.getName().equals("version")) version = Integer.parseInt(value);
                    if (parser.getName().equals("mapping")) mapped.add(Class.forName(parser.getAttributeValue(null, "class")));
                }
            } catch (Exception e) {
                throw new IllegalStateException("litepal.xml", e);
            }
            helper = new SQLiteOpenHelper(context, name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    createTables(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    createTables(db);
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** Creates missing tables and adds missing columns; a version change in litepal.xml runs it again. */
    private static void createTables(SQLiteDatabase db) {
        for (Class<?> c : mapped) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table(c) + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> have = new HashSet<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table(c) + ")", null)) {
                while (cursor.moveToNext()) have.add(cursor.getString(1).toLowerCase(Locale.ROOT));
            }
            Map<String, String> want = new HashMap<>();
            for (Field f : stored(c)) {
                Class<?> t = f.getType();
                // A List<Integer> field becomes one TEXT column holding comma-joined numbers,
                // which split() parses back on find, unlike LitePal, which keeps a generic
                // collection field in a table of its own.
                want.put(f.getName(), t == String.class || t == List.class ? "TEXT"
                        : t == float.class || t == double.class || t == Float.class || t == Double.class ? "REAL" : "INTEGER");
            }
            for (Class<?> owner : mapped) {
                for (Field f : associations(owner)) {
                    if (element(f) == c) want.put(fk(owner), "INTEGER");
                }
            }
            // On a version change this only adds columns that are missing; columns of removed
            // fields stay and no type is changed, unlike LitePal, which also drops removed columns
            // when it upgrades.
            for (Map.Entry<String, String> e : want.entrySet()) {
                if (!have.contains(e.getKey().toLowerCase(Locale.ROOT))) {
                    db.execSQL("ALTER TABLE " + table(c) + " ADD COLUMN " + e.getKey() + " " + e.getValue());
                }
            }
        }
    }

    private static String table(Class<?> c) {
        return c.getSimpleName();
    }

    private static String fk(Class<?> owner) {
        return owner.getSimpleName().toLowerCase(Locale.ROOT) + "_id";
    }

    private static Class<?> element(Field f) {
        Type type = f.getGenericType();
        if (f.getType() != List.class || !(type instanceof ParameterizedType)) return null;
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        return arg instanceof Class ? (Class<?>) arg : null;
    }

    private static List<Field> persistentFields(Class<?> c) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = c; k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    /** The fields kept in the class's own table, id included. */
    private static synchronized List<Field> stored(Class<?> c) {
        List<Field> fields = Orm.stored.get(c);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Field f : persistentFields(c)) {
                Class<?> t = f.getType();
                if (t.isPrimitive() || t == String.class || t == Boolean.class || Number.class.isAssignableFrom(t)
                        || element(f) == Integer.class) {
                    fields.add(f);
                }
            }
            Orm.stored.put(c, fields);
        }
        return fields;
    }

    private static List<Field> associations(Class<?> c) {
        List<Field> fields = new ArrayList<>();
        for (Field f : persistentFields(c)) {
            Class<?> e = element(f);
            if (e != null && LitePalSupport.class.isAssignableFrom(e)) fields.add(f);
        }
        return fields;
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static ContentValues values(LitePalSupport o, boolean changedOnly) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : stored(o.getClass())) {
            String name = f.getName();
            if (name.equalsIgnoreCase("id")) continue;
            Object dflt = f.getType().isPrimitive() ? Array.get(Array.newInstance(f.getType(), 1), 0) : null;
            Object v = o.toDefault.contains(name) ? dflt : f.get(o);
            if (changedOnly && !o.toDefault.contains(name) && (v == null ? dflt == null : v.equals(dflt))) continue;
            if (v == null) values.putNull(name);
            else if (v instanceof List) values.put(name, TextUtils.join(",", (List<?>) v));
            else if (v instanceof Boolean) values.put(name, (Boolean) v ? 1 : 0);
            else if (v instanceof Float || v instanceof Double) values.put(name, ((Number) v).doubleValue());
            else if (v instanceof Number) values.put(name, ((Number) v).longValue());
            else values.put(name, v.toString());
        }
        return values;
    }

    private static void setId(LitePalSupport o, long id) throws IllegalAccessException {
        o.baseObjId = id;
        for (Field f : stored(o.getClass())) {
            if (f.getName().equalsIgnoreCase("id")) f.set(o, f.getType() == int.class || f.getType() == Integer.class ? (Object) (int) id : (Object) id);
        }
    }

    /** Points the saved children of o's lists at row id. */
    private static void link(LitePalSupport o, long id) throws IllegalAccessException {
        for (Field f : associations(o.getClass())) {
            List<?> children = (List<?>) f.get(o);
            if (children == null) continue;
            ContentValues values = new ContentValues();
            values.put(fk(o.getClass()), id);
            for (Object child : children) {
                long childId = ((LitePalSupport) child).baseObjId;
                if (childId > 0) db().update(table(element(f)), values, "id = ?", new String[]{String.valueOf(childId)});
            }
        }
    }

    /**
     * This save always returns true, and a failed insert throws from insertOrThrow, unlike
     * LitePal's save(), which catches the error and returns false (saveThrows is the variant that
     * throws there).
     */
    static boolean save(LitePalSupport o) {
        try {
            ContentValues values = values(o, false);
            if (o.baseObjId > 0) {
                db().update(table(o.getClass()), values, "id = ?", new String[]{String.valueOf(o.baseObjId)});
            } else {
                setId(o, db().insertOrThrow(table(o.getClass()), null, values));
            }
            link(o, o.baseObjId);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        o.toDefault.clear();
        return true;
    }

    static int update(LitePalSupport o, long id) {
        int rows = 0;
        try {
            ContentValues values = values(o, true);
            if (values.size() > 0) {
                rows = db().update(table(o.getClass()), values, "id = ?", new String[]{String.valueOf(id)});
            }
            link(o, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        o.toDefault.clear();
        return rows;
    }

    /** Deletes the matching rows; the children that pointed at them lose the link. */
    public static int delete(Class<?> c, String... conditions) {
        String where = where(conditions);
        Object[] args = args(conditions) == null ? new Object[0] : args(conditions);
        for (Field f : associations(c)) {
            db().execSQL("UPDATE " + table(element(f)) + " SET " + fk(c) + " = NULL WHERE " + fk(c)
                    + " IN (SELECT id FROM " + table(c) + (where == null ? "" : " WHERE " + where) + ")", args);
        }
        return db().delete(table(c), where, args(conditions));
    }

    public static int updateAll(Class<?> c, ContentValues values, String... conditions) {
        return db().update(table(c), values, where(conditions), args(conditions));
    }

    public static void saveAll(Iterable<? extends LitePalSupport> models) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (LitePalSupport model : models) save(model);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** An eager find also fills each row's association lists (one level deep). */
    public static <T> List<T> find(Class<T> c, boolean eager, String[] conditions, String order, String limit) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db().query(table(c), null, where(conditions), args(conditions), null, null, order, limit)) {
            while (cursor.moveToNext()) {
                T o = c.getDeclaredConstructor().newInstance();
                for (Field f : stored(c)) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i < 0 || cursor.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(o, cursor.getString(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(o, cursor.getInt(i) != 0);
                    else if (t == int.class || t == Integer.class) f.set(o, cursor.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(o, cursor.getLong(i));
                    else if (t == short.class || t == Short.class) f.set(o, cursor.getShort(i));
                    else if (t == float.class || t == Float.class) f.set(o, cursor.getFloat(i));
                    else if (t == double.class || t == Double.class) f.set(o, cursor.getDouble(i));
                    else f.set(o, split(cursor.getString(i)));
                }
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                ((LitePalSupport) o).baseObjId = id;
                if (eager) {
                    for (Field f : associations(c)) {
                        f.set(o, find(element(f), false, new String[]{fk(c) + " = ?", String.valueOf(id)}, "id", null));
                    }
                }
                list.add(o);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public static <T> List<T> findAll(Class<T> c, boolean eager, long... ids) {
        if (ids.length == 0) return find(c, eager, null, "id", null);
        String[] conditions = new String[ids.length + 1];
        conditions[0] = "id IN (" + TextUtils.join(",", Collections.nCopies(ids.length, "?")) + ")";
        for (int i = 0; i < ids.length; i++) conditions[i + 1] = String.valueOf(ids[i]);
        return find(c, eager, conditions, "id", null);
    }

    private static List<Integer> split(String text) {
        List<Integer> list = new ArrayList<>();
        for (String s : TextUtils.split(text, ",")) list.add(Integer.valueOf(s));
        return list;
    }
}
