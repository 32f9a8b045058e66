// Stand-in for LitePal's FluentQuery (see LitePal.java): select / where / order, then find.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FluentQuery {

    private String[] columns;
    private String[] conditions;
    private String orderBy;

    public FluentQuery select(String... columns) {
        this.columns = columns == null || columns.length == 0 ? null : columns;
        return this;
    }

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    /** The matching rows; fields whose columns were not selected keep their defaults. */
    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        try (Cursor c = LitePal.getDatabase().query(LitePal.table(modelClass), columns,
                LitePal.clause(conditions), LitePal.args(conditions), null, null, orderBy)) {
            while (c.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                // The id column is never read into the model, because fields leaves id out.
                // LitePal sets the row's id on each object it finds.
                for (Field f : LitePal.fields(modelClass)) {
                    int i = column(c, f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == int.class || t == Integer.class) f.set(model, c.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(model, c.getLong(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(model, c.getInt(i) != 0);
                    else if (t == double.class || t == Double.class) f.set(model, c.getDouble(i));
                    else if (t == float.class || t == Float.class) f.set(model, c.getFloat(i));
                    else f.set(model, c.getString(i));
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    // Column names are matched as SQLite matches them, without regard to case.
    private static int column(Cursor c, String name) {
        String[] names = c.getColumnNames();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equalsIgnoreCase(name)) return i;
        }
        return -1;
    }
}
