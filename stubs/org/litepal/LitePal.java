/*
 * Stand-in for LitePal, which no registry here serves: written from the calls that the app makes.
 * Each model class gets a table in the app's SQLite database, with a column per field, made on
 * first use; a where condition runs with its values bound as parameters.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static void initialize(Context context) {
        // A fixed database name, unlike LitePal, which takes the name and tables from its
        // litepal.xml configuration.
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        tables.clear();
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return where().find(modelClass);
    }

    /** The condition first, then a value for each of its "?". */
    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    /** Inserts the model as a new row of its table. */
    public static boolean save(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value == null ? null : value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Always inserts a new row and never writes the id back, unlike LitePal, where saving an
        // already saved model updates its row.
        return database.insert(table(model.getClass()), null, values) != -1;
    }

    public static final class Query {
        private final String[] conditions;

        private Query(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            List<Field> fields = columns(modelClass);
            String[] names = new String[fields.size()];
            Class<?>[] types = new Class<?>[fields.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = fields.get(i).getName();
                types[i] = fields.get(i).getType();
            }
            String selection = conditions.length > 0 ? conditions[0] : null;
            String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
            List<T> result = new ArrayList<>();
            try (Cursor cursor = database.query(table(modelClass), names, selection, args, null, null, "id")) {
                // models are made through the constructor that takes every field in order
                Constructor<T> constructor = modelClass.getDeclaredConstructor(types);
                while (cursor.moveToNext()) {
                    Object[] row = new Object[names.length];
                    for (int i = 0; i < row.length; i++) {
                        // Only int and long fields come back as numbers and all others as strings,
                        // unlike LitePal, which also maps boolean, float, double and Date fields.
                        row[i] = types[i] == int.class ? (Object) cursor.getInt(i)
                                : types[i] == long.class ? (Object) cursor.getLong(i) : cursor.getString(i);
                    }
                    result.add(constructor.newInstance(row));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return result;
        }
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String table(Class<?> modelClass) {
        String name = modelClass.getSimpleName().toLowerCase();
        if (tables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                Class<?> type = field.getType();
                sql.append(", ").append(field.getName())
                        .append(type == int.class || type == long.class ? " INTEGER" : " TEXT");
            }
            database.execSQL(sql.append(')').toString());
        }
        return name;
    }
}
