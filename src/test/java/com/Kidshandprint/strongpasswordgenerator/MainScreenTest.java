/*
 * Robolectric tests of the main screen, each on a freshly set-up StrongPasswordGenerator. They
 * cover generation patterns and history, live rating and the Add switch, row colours and
 * long-press delete, clearing, and saving under a name. They act through press on the touch
 * layouts and read results from the views, the database tables and Robolectric shadows.
 */
package com.Kidshandprint.strongpasswordgenerator;

import static com.Kidshandprint.strongpasswordgenerator.Touch.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import app.passwordgen.ui.PasswordStrength;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final StrongPasswordGenerator screen =
            Robolectric.buildActivity(StrongPasswordGenerator.class).setup().get();

    private String password() {
        return this.screen.passwordInput.getText().toString();
    }

    /**
     * Reads a whole table through the screen's own PasswordDatabase, which rows() reopens on every
     * call.
     */
    private List<HashMap<String, String>> rows(String table) {
        return this.screen.database.rows(table);
    }

    @Test
    public void generateRotatesThreePatternsStoresEachAsP0AndHidesTheKeyboard() {
        InputMethodManager keyboard = this.screen.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(this.screen.passwordInput, 0);
        this.screen.choiceInput.setText("xy");
        ((RadioButton) this.screen.findViewById(R.id.radbtn2)).setChecked(true);
        // Eight random characters: two digits, two lowercase, two uppercase and two that are none
        // of these, taken from specialChars.
        String random = "[0-9]{2}[a-z]{2}[A-Z]{2}[^A-Za-z0-9]{2}";

        // With choice "xy" and radbtn2, three presses rotate through patterns: random then choice,
        // then choice then random, then the previous password in upper case followed by fresh
        // random characters.
        press(this.screen.getPasswordLayout);
        assertTrue(password(), password().matches(random + "xy"));
        // Generating also hides the soft keyboard opened above.
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        press(this.screen.getPasswordLayout);
        String second = password();
        assertTrue(second, second.matches("xy" + random));
        press(this.screen.getPasswordLayout);
        assertTrue(password(), password().matches(Pattern.quote(second.toUpperCase()) + random));
        ((RadioButton) this.screen.findViewById(R.id.radbtn3)).setChecked(true);
        press(this.screen.getPasswordLayout);
        assertEquals(14, password().length());

        // Each press stored one TCodePass row, four in all; the latest is named P0 and holds the
        // password shown.
        List<HashMap<String, String>> rows = rows("TCodePass");
        assertEquals(4, rows.size());
        assertEquals("P0", rows.get(3).get("Name"));
        assertEquals(password(), rows.get(3).get("Pass"));
        assertEquals(4, this.screen.templateList.getAdapter().getCount());
    }

    @Test
    public void ratesTheTypedPasswordAndEnablesAddOnlyWithText() {
        // Rated with minLength 6 and strongLength 10. "aB1!" is 4 long, under 6, so it is Weak.
        // "abcdefgh" and "123!!!456789" each lack some kinds and rate Medium, even at 12
        // characters. "aB1!cD2@" has every kind at 8 characters and is Strong. "aB1!cD2@eF3#" has
        // every kind at 12, which is at least 10, and is Very strong. Progress rises by 25 per
        // step.
        Object[][] cases = {
                {"aB1!", PasswordStrength.WEAK, 25},
                {"abcdefgh", PasswordStrength.MEDIUM, 50},
                {"123!!!456789", PasswordStrength.MEDIUM, 50},
                {"aB1!cD2@", PasswordStrength.STRONG, 75},
                {"aB1!cD2@eF3#", PasswordStrength.VERY_STRONG, 100}};
        for (Object[] rated : cases) {
            this.screen.passwordInput.setText((String) rated[0]);
            PasswordStrength strength = (PasswordStrength) rated[1];
            assertEquals(this.screen.getString(strength.textResId), this.screen.strengthLabel.getText().toString());
            assertEquals(strength.color, this.screen.strengthLabel.getCurrentTextColor());
            assertEquals(rated[2], this.screen.progressBar.getProgress());
            // Any text enables Add, whatever its rating.
            assertTrue(this.screen.addLayout.isEnabled());
        }
        this.screen.passwordInput.setText("");
        assertFalse(this.screen.addLayout.isEnabled());
    }

    @Test
    public void historyShowsRowsInTheirColoursAndLongPressDeletesOne() {
        press(this.screen.getPasswordLayout);
        press(this.screen.getPasswordLayout);
        // Row 1 holds the latest password, and its colour block shows the Weak colour.
        View row = this.screen.templateList.getAdapter().getView(1, null, this.screen.templateList);
        assertEquals(PasswordStrength.WEAK.color,
                ((ColorDrawable) row.findViewById(R.id.layclr).getBackground()).getColor());
        assertEquals(password(), ((TextView) row.findViewById(R.id.txtvtemp)).getText().toString());

        // A long press on position 0 removes the older row from both the table and the list.
        this.screen.templateList.getOnItemLongClickListener().onItemLongClick(this.screen.templateList, row, 0, 0);
        assertEquals(1, rows("TCodePass").size());
        assertEquals(password(), rows("TCodePass").get(0).get("Pass"));
        assertEquals(1, this.screen.templateList.getAdapter().getCount());

        // Set's list of names leaves this list showing passwords, and coming back reloads it.
        press(this.screen.saveLayout);
        Intent opened = shadowOf(this.screen).peekNextStartedActivityForResult().intent;
        assertEquals(Set.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(Set.class, opened).setup();
        row = this.screen.templateList.getAdapter().getView(0, null, this.screen.templateList);
        assertEquals(password(), ((TextView) row.findViewById(R.id.txtvtemp)).getText().toString());
        ListAdapter before = this.screen.templateList.getAdapter();
        // The result comes back with the request code Set was opened with; a new adapter shows
        // that onActivityResult took its request code 0 branch.
        shadowOf(this.screen).receiveResult(opened, Activity.RESULT_OK, null);
        assertNotSame(before, this.screen.templateList.getAdapter());
    }

    @Test
    public void clearDeletesTheHistoryAndResetsTheDisplay() {
        press(this.screen.getPasswordLayout);
        // Clear empties TCodePass and the list and restores the neutral display that onCreate set.
        press(this.screen.colorListLayout);
        assertEquals(0, rows("TCodePass").size());
        assertEquals(0, this.screen.templateList.getAdapter().getCount());
        assertEquals("", password());
        assertEquals("...", this.screen.strengthLabel.getText().toString());
        assertEquals(Color.parseColor("#669999"), this.screen.strengthLabel.getCurrentTextColor());
        assertEquals(0, this.screen.progressBar.getProgress());
    }

    @Test
    public void saveUnderANameStoresItOnceAndOpensTheSavedScreen() {
        // Eight characters with every kind, which rates Strong.
        this.screen.passwordInput.setText("aB1!cD2@");
        press(this.screen.addLayout);
        assertTrue(this.screen.infoDialog.isShowing());
        assertEquals("aB1!cD2@", this.screen.dialogPasswordView.getText().toString());
        // Save stays disabled until a name is typed.
        assertFalse(this.screen.saveNameLayout.isEnabled());
        this.screen.nameInput.setText("mail");
        press(this.screen.saveNameLayout);

        List<HashMap<String, String>> saved = rows("TCodName");
        assertEquals(1, saved.size());
        assertEquals("aB1!cD2@", saved.get(0).get("Pass"));
        // The stored colour is the Strong colour 0xFF388E3C written as #RRGGBB text, without the
        // alpha byte.
        assertEquals("#388E3C", saved.get(0).get("Clr"));
        assertEquals(this.screen.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        // A successful save also opens Set and closes the dialog.
        assertEquals(Set.class.getName(), shadowOf(this.screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(this.screen.infoDialog.isShowing());

        // A name already saved is not stored again, and the dialog stays open until Back.
        press(this.screen.addLayout);
        this.screen.nameInput.setText("mail");
        press(this.screen.saveNameLayout);
        assertEquals(1, rows("TCodName").size());
        assertTrue(this.screen.infoDialog.isShowing());
        this.screen.nameInput.setText("");
        assertFalse(this.screen.saveNameLayout.isEnabled());
        press(this.screen.backLayout);
        assertFalse(this.screen.infoDialog.isShowing());
    }
}
