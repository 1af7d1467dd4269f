/*
 * Creates and versions the app's SQLite file. It holds two tables of the same shape, TCodePass and
 * TCodName, each with an auto-increment ID and Name, Pass and Clr text columns.
 */
package app.passwordgen.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class PasswordDatabaseHelper extends SQLiteOpenHelper {
    public PasswordDatabaseHelper(Context context) {
        super(context, "strongpasswordgenerator.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL(
            "CREATE TABLE TCodePass(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Pass TEXT,"
                + " Clr TEXT);");
        database.execSQL(
            "CREATE TABLE TCodName(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Pass TEXT, "
                + "Clr TEXT);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any version change drops both tables, with all their rows, before recreating them empty.
        database.execSQL("DROP TABLE TCodePass;");
        database.execSQL("DROP TABLE TCodName;");
        onCreate(database);
    }
}
