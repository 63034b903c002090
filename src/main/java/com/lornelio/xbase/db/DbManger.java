/*
 * One instance holds the database that create opens; Select, Update and Insert are inner classes
 * that use it, so create must run first or they fail on a null db. The class's simple name is the
 * table, and each public non-static field is a column of the same name. Rows are read back into
 * new instances by field type and written as string values keyed by field name.
 */
package com.lornelio.xbase.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * A small SQLite store: one table per class, named after it, with a column per public field
 * (String, long or int).
 */
public class DbManger {

    private static final DbManger INSTANCE = new DbManger();

    private SQLiteDatabase db;

    public static DbManger getInstance() {
        return INSTANCE;
    }

    /**
     * Opens (creating when needed) the database name with a table for each class.
     */
    public void create(Context context, String name, Class<?>... tables) {
        // With the version fixed at 1, onCreate runs only when the database file is new, so a
        // class passed to a later create call against an existing file gets no table.
        db = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                for (Class<?> table : tables) {
                    // Example: a class Note with public String text and long at gives CREATE TABLE
                    // IF NOT EXISTS Note ("text" TEXT,"at" INTEGER) once the last comma is
                    // replaced.
                    StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table.getSimpleName()).append(" (");
                    for (Field field : columns(table)) {
                        sql.append('"').append(field.getName()).append("\" ")
                                .append(field.getType() == String.class ? "TEXT" : "INTEGER").append(',');
                    }
                    // Turns the trailing comma into the closing parenthesis; with no columns it
                    // replaces the opening one, and the statement is not valid SQL.
                    sql.setCharAt(sql.length() - 1, ')');
                    database.execSQL(sql.toString());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                onCreate(database);
            }
        }.getWritableDatabase();
    }

    public boolean isCreate() {
        return db != null;
    }

    public Select createSelect() {
        return new Select();
    }

    public Update createUpdate(Class<?> table) {
        return new Update(table);
    }

    public Insert createInsert() {
        return new Insert();
    }

    /**
     * Deletes every row of the table of that class.
     */
    public int deleteAll(Class<?> table) {
        // Returns the number of rows deleted.
        return db.delete(table.getSimpleName(), null, null);
    }

    private static List<Field> columns(Class<?> table) {
        List<Field> fields = new ArrayList<>();
        // getFields lists public fields, inherited ones included.
        for (Field field : table.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }

    public class Select {
        private String order;
        private int offset;
        /**
         * A negative value means no limit.
         */
        private int limit = -1;

        public Select order(String order) {
            this.order = order;
            return this;
        }

        public Select offset(int offset) {
            this.offset = offset;
            return this;
        }

        public Select limit(int limit) {
            this.limit = limit;
            return this;
        }

        /**
         * The rows of table's table, each read into a new instance.
         */
        public <T> List<T> finds(Class<T> table) {
            List<T> rows = new ArrayList<>();
            try (Cursor cursor = db.query(table.getSimpleName(), null, null, null, null, null, order,
                    offset + "," + (limit < 0 ? Long.MAX_VALUE : limit))) {
                while (cursor.moveToNext()) {
                    // Needs an accessible no-argument constructor; reflection failures are
                    // rethrown as IllegalStateException.
                    T row = table.newInstance();
                    for (Field field : columns(table)) {
                        int index = cursor.getColumnIndex(field.getName());
                        Class<?> type = field.getType();
                        if (type == String.class) {
                            field.set(row, cursor.getString(index));
                        } else if (type == long.class) {
                            field.setLong(row, cursor.getLong(index));
                        } else {
                            // Any type other than String and long is read as an int.
                            field.setInt(row, cursor.getInt(index));
                        }
                    }
                    rows.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return rows;
        }
    }

    public class Update {
        private final Class<?> table;
        private String where;
        private String[] args;

        Update(Class<?> table) {
            this.table = table;
        }

        public Update where(String where, String... args) {
            // The where clause uses ? placeholders filled in order from args; if where is never
            // set, update changes every row.
            this.where = where;
            this.args = args;
            return this;
        }

        /**
         * Returns the number of rows changed.
         */
        public int update(ContentValues values) {
            return db.update(table.getSimpleName(), values, where, args);
        }
    }

    public class Insert {

        public long insert(Object row) {
            ContentValues values = new ContentValues();
            try {
                for (Field field : columns(row.getClass())) {
                    Object value = field.get(row);
                    // Each value is stored as its string, and INTEGER columns convert numeric text
                    // through SQLite's type affinity; null fields store NULL.
                    values.put(field.getName(), value == null ? null : String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            // Returns the new row ID, or -1 on error.
            return db.insert(row.getClass().getSimpleName(), null, values);
        }
    }
}
