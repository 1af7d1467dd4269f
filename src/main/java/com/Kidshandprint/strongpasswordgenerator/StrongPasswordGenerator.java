/*
 * Builds random passwords with the static generators, which draw every character from
 * SecureRandom. PasswordTextWatcher rates the text as it changes and turns Add on or off.
 * Generated passwords go into TCodePass and are shown in templateList. Add opens a dialog that
 * saves one under a name in TCodName, and returning from Set (request code 0) reloads the history.
 * onCreate ends by loading the consent form, after which loadWebAd loads the app-open ad into the
 * manager shared through PassWrdCle.
 */
package com.Kidshandprint.strongpasswordgenerator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.passwordgen.ui.ButtonTouchListener2;
import app.passwordgen.ui.ConsentFormLoader;
import app.passwordgen.ui.ItemLongClickListener;
import app.passwordgen.ui.PasswordDatabase;
import app.passwordgen.ui.PasswordListAdapter;
import app.passwordgen.ui.PasswordTextWatcher;
import app.passwordgen.ui.RadioTypeListener;

import consent.ConsentFormBuilder;

import java.security.SecureRandom;

import model.CodeEntry;

/**
 * The main screen: generates and rates passwords, keeps their history in TCodePass and saves one
 * under a name in TCodName.
 */
public class StrongPasswordGenerator extends Activity {
    // None is a letter or digit, so the rating counts each as special.
    public static String specialChars = "!@#$%&*?+-=_";
    /**
     * One generator shared by every helper call.
     */
    private static final SecureRandom random = new SecureRandom();

    public StrongPasswordGenerator activity;
    public PasswordDatabase database;
    public ConsentFormBuilder formBuilder;
    public EditText passwordInput;
    public EditText choiceInput;
    public TextView strengthLabel;
    public ProgressBar progressBar;
    public RelativeLayout getPasswordLayout;
    public RelativeLayout addLayout;
    public RelativeLayout saveLayout;
    public RelativeLayout colorListLayout;
    public RelativeLayout sample0Layout;
    public RelativeLayout sample1Layout;
    public ListView templateList;
    // The add dialog and its views, filled by ButtonTouchListener2 kind 3.
    public Dialog infoDialog;
    public RelativeLayout saveNameLayout;
    public RelativeLayout backLayout;
    public EditText nameInput;
    public TextView dialogPasswordView;
    // 0, 1 or 2 for the radio buttons radbtn1 to radbtn3.
    public int retryCount = 0;
    public int sampleIndex = 0;
    public String selectedChoice = "";
    public String confirmText = "";
    public String warningText;
    public String helpText;
    public String selectedId;
    public String savedMessage;
    public CodeEntry dataHelper;

    /**
     * Gives n independent, uniformly chosen digits; an n of 0 or less gives an empty string.
     */
    public static String generateDigits(int n) {
        return randomChars("0123456789", n);
    }

    public static String generateLowercase(int n) {
        return randomChars("abcdefghijklmnopqrstuvwxyz", n);
    }

    public static String generateUppercase(int n) {
        return randomChars("ABCDEFGHIJKLMNOPQRSTUVWXYZ", n);
    }

    /**
     * Reads specialChars at each call, so a change to that non-final static takes effect at once.
     */
    public static String generateSpecial(int n) {
        return randomChars(specialChars, n);
    }

    /**
     * Appends n characters, each taken at a random index from 0 to length − 1, so repeats can
     * occur; for example, n = 3 over the 10 digits gives one of 1,000 strings. chars must not be
     * empty, because nextInt(0) throws IllegalArgumentException.
     */
    private static String randomChars(String chars, int n) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < n; i++) {
            text.append(chars.charAt(random.nextInt(chars.length())));
        }
        return text.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        this.activity = this;
        this.savedMessage = getString(R.string.saved);
        this.passwordInput = findViewById(R.id.editpass);
        this.choiceInput = findViewById(R.id.editchoice);
        this.strengthLabel = findViewById(R.id.txtvstrength);
        this.progressBar = findViewById(R.id.prgstrength);
        this.getPasswordLayout = findViewById(R.id.laygen);
        this.addLayout = findViewById(R.id.layadd);
        this.saveLayout = findViewById(R.id.layset);
        this.colorListLayout = findViewById(R.id.layclrlst);
        this.sample0Layout = findViewById(R.id.laysam0);
        this.sample1Layout = findViewById(R.id.laysam1);
        this.templateList = findViewById(R.id.lsttemplate);
        // The neutral state before any typing; Clear restores this same state.
        this.strengthLabel.setText("...");
        this.strengthLabel.setTextColor(Color.parseColor("#669999"));
        this.passwordInput.addTextChangedListener(new PasswordTextWatcher(this, 0));
        ((RadioGroup) findViewById(R.id.radgrp)).setOnCheckedChangeListener(new RadioTypeListener(this));
        // In MainScreenTest, kind 0 generates, kind 3 opens the add dialog, kind 4 opens Set and
        // kind 5 clears the history.
        this.getPasswordLayout.setOnTouchListener(new ButtonTouchListener2(0, this));
        // Add stays disabled, with addno from the layout, until the password field has text.
        this.addLayout.setEnabled(false);
        this.addLayout.setOnTouchListener(new ButtonTouchListener2(3, this));
        this.saveLayout.setOnTouchListener(new ButtonTouchListener2(4, this));
        this.colorListLayout.setOnTouchListener(new ButtonTouchListener2(5, this));
        // Kind 1 deletes the long-pressed history row; Set uses kind 0.
        this.templateList.setOnItemLongClickListener(new ItemLongClickListener(this, 1));
        // Must exist before loadPasswords reads it.
        this.database = new PasswordDatabase(this);
        loadPasswords(this.templateList);
        // Loaded last. In ConsentTest, a stored status of 2 shows the form and loads the ad only
        // after the form is tapped, while status 1 shows no form and loads no ad.
        this.formBuilder = new ConsentFormBuilder(this);
        this.formBuilder.load(new ConsentFormLoader(this));
    }

    /**
     * Builds a new adapter over every TCodePass row each time, showing Pass in txtvtemp;
     * MainScreenTest tells that a reload happened from the new adapter instance.
     */
    public final void loadPasswords(ListView list) {
        list.setAdapter(new PasswordListAdapter(this, this.database.rows("TCodePass"),
                new String[]{"Pass"}, new int[]{R.id.txtvtemp}, 0));
    }

    // Called once the consent form is done with.
    public final void loadWebAd() {
        ((PassWrdCle) getApplication()).adManager.loadAd(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the code Set is opened with, so coming back from Set reloads the
        // history; other codes change nothing.
        if (requestCode == 0) {
            loadPasswords(this.templateList);
        }
    }
}
