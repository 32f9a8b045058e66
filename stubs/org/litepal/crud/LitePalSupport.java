// Stand-in for LitePal's LitePalSupport (see org/litepal/LitePal.java): save inserts every field;
// updateAll writes only fields that differ from their default value, and those named in setToDefault.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LitePalSupport {

    private final transient List<String> toDefault = new ArrayList<>();

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : LitePal.fields(getClass())) {
                LitePal.put(values, f.getName(), f.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return LitePal.getDatabase().insert(LitePal.table(getClass()), null, values) != -1;
    }

    public int updateAll(String... conditions) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : LitePal.fields(getClass())) {
                Object v = f.get(this);
                if (toDefault.contains(f.getName())) {
                    LitePal.put(values, f.getName(), f.getType().isPrimitive() ? (Object) 0 : null);
                } else if (v != null && !Boolean.FALSE.equals(v)
                        && !(v instanceof Number && ((Number) v).doubleValue() == 0)) {
                    LitePal.put(values, f.getName(), v);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (values.size() == 0) return 0;
        return LitePal.getDatabase().update(LitePal.table(getClass()), values,
                LitePal.clause(conditions), LitePal.args(conditions));
    }

    public void setToDefault(String fieldName) {
        toDefault.add(fieldName);
    }
}
