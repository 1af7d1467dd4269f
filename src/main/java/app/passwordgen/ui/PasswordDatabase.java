/*
 * Wraps PasswordDatabaseHelper. rows() calls open() every time, reads one whole table and turns
 * each row into a map from column name to text; close() shuts the helper, and a later rows() call
 * opens it again.
 */
package app.passwordgen.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's database: open() sets database to the SQLiteDatabase that PasswordDatabaseHelper opens.
 */
public final class PasswordDatabase {
    public final PasswordDatabaseHelper helper;
    public SQLiteDatabase database;

    public PasswordDatabase(Context context) {
        this.helper = new PasswordDatabaseHelper(context);
    }

    public final void open() {
        this.database = this.helper.getWritableDatabase();
    }

    // Lets an import replace the file while no connection is open.
    public final void close() {
        this.helper.close();
    }

    /**
     * Every row of table as a map with the keys ID, Name, Pass and Clr, for PasswordListAdapter.
     */
    public final ArrayList<HashMap<String, String>> rows(String table) {
        // Opening on every call lets rows() work after close(), which Set's reload relies on after
        // an import.
        open();
        String[] columns = {"ID", "Name", "Pass", "Clr"};
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        // No filter or order is given, so rows come back in SQLite's own order; an empty table
        // gives an empty list.
        Cursor cursor = this.database.query(table, columns, null, null, null, null, null);
        while (cursor.moveToNext()) {
            HashMap<String, String> row = new HashMap<>();
            for (int i = 0; i < columns.length; i++) {
                // Every column, ID included, is read as text, and a SQL NULL becomes a null value
                // in the map.
                row.put(columns[i], cursor.getString(i));
            }
            rows.add(row);
        }
        cursor.close();
        return rows;
    }
}
