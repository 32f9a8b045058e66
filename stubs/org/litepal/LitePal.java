// Stand-in for LitePal (org.litepal), which no registry serves: a small ORM over android.database.sqlite
// with the calls the key SDK makes. It reads assets/litepal.xml (dbname, version, mapped classes) and
// keeps one table per mapped class, named after it, with an "id" primary key and a column per field.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class LitePal {

    private static SQLiteOpenHelper helper;

    public static synchronized void initialize(Context context) {
        if (helper != null) helper.close();
        // The file is parsed here, so a bad litepal.xml fails at initialize. LitePal only keeps
        // the context at this point and reads the file when the database is first opened.
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            String name = ((Element) root.getElementsByTagName("dbname").item(0)).getAttribute("value");
            int version = Integer.parseInt(((Element) root.getElementsByTagName("version").item(0)).getAttribute("value"));
            NodeList mappings = root.getElementsByTagName("mapping");
            List<Class<?>> classes = new ArrayList<>();
            for (int i = 0; i < mappings.getLength(); i++) {
                classes.add(Class.forName(((Element) mappings.item(i)).getAttribute("class")));
            }
            helper = new SQLiteOpenHelper(context.getApplicationContext(), name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (Class<?> c : classes) {
                        StringBuilder sql = new StringBuilder("create table " + table(c) + " (id integer primary key autoincrement");
                        for (Field f : fields(c)) {
                            Class<?> t = f.getType();
                            String type = t == String.class ? "text" : (t == double.class || t == float.class) ? "real" : "integer";
                            sql.append(", ").append(f.getName()).append(' ').append(type);
                        }
                        db.execSQL(sql.append(')').toString());
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // A higher version drops every mapped table together with its rows. LitePal
                    // instead alters the tables to the new mapping and keeps the stored rows.
                    for (Class<?> c : classes) db.execSQL("drop table if exists " + table(c));
                    onCreate(db);
                }
            };
        } catch (Exception e) {
            throw new IllegalStateException("litepal.xml could not be read", e);
        }
    }

    public static SQLiteDatabase getDatabase() {
        if (helper == null) throw new IllegalStateException("LitePal.initialize was not called");
        return helper.getWritableDatabase();
    }

    public static String table(Class<?> c) {
        return c.getSimpleName().toLowerCase();
    }

    /** The persisted fields: every instance field but "id", which is the primary key. */
    public static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Field f : c.getDeclaredFields()) {
            int m = f.getModifiers();
            if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.getName().equals("id")) continue;
            f.setAccessible(true);
            list.add(f);
        }
        return list;
    }

    public static FluentQuery select(String... columns) {
        return new FluentQuery().select(columns);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static int count(Class<?> modelClass) {
        try (Cursor c = getDatabase().rawQuery("select count(*) from " + table(modelClass), null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** The smallest value of the column, as a long; 0 on an empty table. */
    @SuppressWarnings("unchecked")
    public static <T> T min(Class<?> modelClass, String column, Class<T> columnType) {
        try (Cursor c = getDatabase().rawQuery("select min(" + column + ") from " + table(modelClass), null)) {
            c.moveToFirst();
            // This always gives a Long, whatever columnType asks for. LitePal returns the result
            // in the requested type, so a caller that casts to Integer works there but not here.
            return (T) Long.valueOf(c.getLong(0));
        }
    }

    /** Deletes the rows that match conditions (a where clause, then its arguments), or all rows. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return getDatabase().delete(table(modelClass), clause(conditions), args(conditions));
    }

    public static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) return null;
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    public static void put(ContentValues values, String column, Object v) {
        if (v == null) values.putNull(column);
        else if (v instanceof Boolean) values.put(column, (Boolean) v ? 1 : 0);
        else if (v instanceof Number) values.put(column, ((Number) v).longValue());
        else values.put(column, v.toString());
    }
}
