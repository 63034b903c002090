/*
 * Opens a SQLite database through the platform helper with empty create and upgrade hooks; only a
 * version downgrade acts, wiping the schema objects listed in sqlite_master except
 * sqlite_sequence.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import media.ExecutorHolder;

public final class SqlDatabaseHelper extends SQLiteOpenHelper {

    public SqlDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // 降级时删除除 sqlite_sequence 外的所有表、索引等对象
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Reads type and name for every row of sqlite_master, so tables, indexes, views and
        // triggers are reached in one pass.
        Cursor cursor = db.query("sqlite_master", new String[]{"type", "name"}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                String type = cursor.getString(0);
                String name = cursor.getString(1);
                if (!"sqlite_sequence".equals(name)) {
                    // For a row (table, orders) this builds "DROP table IF EXISTS orders"; IF
                    // EXISTS lets an index that already went away with its table pass without
                    // error.
                    String sql = "DROP " + type + " IF EXISTS " + name;
                    try {
                        db.execSQL(sql);
                    } catch (SQLException e) {
                        // A failed drop is handed to ExecutorHolder.d and the loop moves on to the
                        // next object.
                        ExecutorHolder.d("SADatabaseProvider", "Error executing " + sql, e);
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }



}
