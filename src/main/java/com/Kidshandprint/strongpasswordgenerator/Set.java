/*
 * Lists the TCodName rows by Name; a tap stores that row's map and its Name and Pass in fields.
 * Buttons and long press are wired to listeners by kind number: ButtonTouchListener kinds 5 to 9,
 * and ItemLongClickListener kind 0 for long press. loadEntries rebuilds the adapter from the whole
 * table. Picker results reach the DatabaseTransfer in activityResultHandler only if that field was
 * set before the picker returned; while it is null they are dropped.
 */
package com.Kidshandprint.strongpasswordgenerator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.passwordgen.ui.ButtonTouchListener;
import app.passwordgen.ui.DatabaseTransfer;
import app.passwordgen.ui.ItemLongClickListener;
import app.passwordgen.ui.PasswordDatabase;
import app.passwordgen.ui.PasswordListAdapter;

import java.util.HashMap;

/**
 * The passwords saved under a name: a tapped row is selected for copy and share; the about dialog,
 * import and export of the database file.
 */
public class Set extends Activity {
    /**
     * Points to this screen once onCreate has run; null before then.
     */
    public Set activity;
    public PasswordDatabase database;
    public ListView savedList;
    /**
     * The tapped row's map from PasswordDatabase.rows, with keys ID, Name, Pass and Clr; null
     * until the first tap.
     */
    public HashMap selectedRecord;
    // The selected row's Name and Pass.
    public String selectedName = "";
    public String selectedPass = "";
    public String copyMessage;
    public RelativeLayout copyLayout;
    public RelativeLayout shareLayout;
    public RelativeLayout aboutLayout;
    public RelativeLayout importLayout;
    public RelativeLayout exportLayout;
    // The about dialog and its views, built by ButtonTouchListener kind 7.
    public Dialog dialog;
    public RelativeLayout shareAppLayout;
    public RelativeLayout storeLayout;
    public RelativeLayout faceLayout;
    public RelativeLayout tubeLayout;
    public RelativeLayout webLayout;
    public TextView versionLabel;
    public String versionName;
    public String faceUrl = "https://example.org/";
    public String tubeUrl = "https://example.net/";
    public String proPackageName;
    /**
     * Stays null until something assigns it.
     */
    public DatabaseTransfer activityResultHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set);
        this.activity = this;
        this.copyMessage = getString(R.string.copied);
        // The app's own package name.
        this.proPackageName = getPackageName();
        this.savedList = findViewById(R.id.lstsaved);
        this.copyLayout = findViewById(R.id.laycpy);
        this.shareLayout = findViewById(R.id.laybth);
        this.aboutLayout = findViewById(R.id.layabb);
        this.importLayout = findViewById(R.id.layimp);
        this.exportLayout = findViewById(R.id.layexp);
        // Each button gets its own ButtonTouchListener kind; the main screen uses
        // ButtonTouchListener2 instead.
        this.copyLayout.setOnTouchListener(new ButtonTouchListener(this, 5));
        this.shareLayout.setOnTouchListener(new ButtonTouchListener(this, 6));
        this.aboutLayout.setOnTouchListener(new ButtonTouchListener(this, 7));
        this.importLayout.setOnTouchListener(new ButtonTouchListener(this, 8));
        this.exportLayout.setOnTouchListener(new ButtonTouchListener(this, 9));
        this.savedList.setOnItemLongClickListener(new ItemLongClickListener(this, 0));
        this.savedList.setOnItemClickListener((parent, view, position, id) -> {
            // getItemAtPosition returns the adapter's row map, so these casts hold as long as
            // loadEntries feeds the adapter with rows() maps.
            this.selectedRecord = (HashMap) this.savedList.getItemAtPosition(position);
            this.selectedName = (String) this.selectedRecord.get("Name");
            this.selectedPass = (String) this.selectedRecord.get("Pass");
        });
        // Created before loadEntries, which reads from it.
        this.database = new PasswordDatabase(this);
        loadEntries(this.savedList);
    }

    /**
     * Replaces the adapter with a new one over every TCodName row, showing Name in txtvtemp;
     * DatabaseTransfer calls this after an import, and its rows() call reopens the database.
     */
    public final void loadEntries(ListView list) {
        list.setAdapter(new PasswordListAdapter(this, this.database.rows("TCodName"),
                new String[]{"Name"}, new int[]{R.id.txtvtemp}, 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.activityResultHandler != null) {
            this.activityResultHandler.onActivityResult(requestCode, resultCode, data);
        }
    }
}
