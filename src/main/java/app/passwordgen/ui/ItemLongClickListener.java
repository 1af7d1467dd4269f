/*
 * Deletes a record when a list row is long-pressed, then reloads that list. The kind fixed at
 * construction decides which activity hosts the list and so which table is changed. Kind 0 treats
 * the activity as Set and deletes from TCodName. Any other kind treats it as
 * StrongPasswordGenerator and deletes from TCodePass. Each row's adapter item is a HashMap whose
 * ID entry is the record key.
 */
package app.passwordgen.ui;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;

import com.Kidshandprint.strongpasswordgenerator.Set;
import com.Kidshandprint.strongpasswordgenerator.StrongPasswordGenerator;

import java.util.HashMap;

public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final int kind;
    public final Activity activity;

    public ItemLongClickListener(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long id) {
        int kind = this.kind;
        String recordId;
        SQLiteDatabase db;
        // Long-pressing a row deletes its record and reloads the list.
        switch (kind) {
            case 0:
                Set set = (Set) this.activity;
                set.database.open();
                set.selectedRecord = (HashMap) set.savedList.getItemAtPosition(i);
                recordId = (String) set.selectedRecord.get("ID");
                db = (SQLiteDatabase) set.database.database;
                // The ID is bound through the ? placeholder, and an ID that matches no row deletes
                // nothing.
                db.delete("TCodName", "ID = ?", new String[]{recordId});
                set.loadEntries(set.savedList);
                break;
            default:
                StrongPasswordGenerator strongPasswordGenerator = (StrongPasswordGenerator) this.activity;
                strongPasswordGenerator.selectedId = (String) ((HashMap) strongPasswordGenerator.templateList.getItemAtPosition(i)).get("ID");
                PasswordDatabase database = strongPasswordGenerator.database;
                database.open();
                recordId = strongPasswordGenerator.selectedId;
                db = (SQLiteDatabase) database.database;
                db.delete("TCodePass", "ID = ?", new String[]{recordId});
                strongPasswordGenerator.loadPasswords(strongPasswordGenerator.templateList);
                break;
        }
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;

    }
}
