/*
 * Handles touches for the password generator screen and for a list popup, with the constructor's
 * kind choosing the behaviour. For kinds 0 to 5 the target is the StrongPasswordGenerator
 * activity. ACTION_DOWN swaps in a pressed drawable, and ACTION_UP restores the normal one and
 * then acts: generate a password, go back, save a named entry, open the add dialog, open the Set
 * activity, or clear saved passwords. Kind 3 builds the add dialog and attaches kinds 1 and 2 to
 * its buttons, so those two rely on the dialog views and the selectedChoice that kind 3 sets.
 * Saved rows go through the activity's PasswordDatabase into the TCodName and TCodePass tables.
 */
package app.passwordgen.ui;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import com.Kidshandprint.strongpasswordgenerator.R;
import com.Kidshandprint.strongpasswordgenerator.Set;
import com.Kidshandprint.strongpasswordgenerator.StrongPasswordGenerator;

import model.CodeEntry;

public final class ButtonTouchListener2 implements View.OnTouchListener {
    /**
     * kind selects a branch in onTouch: 0 to 5 for the activity's buttons, anything else for the
     * popup. target is cast to StrongPasswordGenerator for kinds 0 to 5 and to ListPopupWindow
     * otherwise.
     */
    public final int kind; public final Object target;
    public ButtonTouchListener2(int kind, Object target) { this.kind = kind; this.target = target; }
    /**
     * Kinds 0 to 5 return true and consume every event. The default branch returns false, so the
     * view still gets its own touch handling.
     */
    @Override public final boolean onTouch(View v, MotionEvent ev) {
        // Kind 1 is the add dialog's back button: on release it dismisses infoDialog without
        // saving.
        int action = ev.getAction(); switch (kind) { case 1: if (action == MotionEvent.ACTION_DOWN) {
        ((StrongPasswordGenerator)target).backLayout.setBackgroundResource(R.drawable.psbkk);
        } else if (action == MotionEvent.ACTION_UP) { ((StrongPasswordGenerator)target).backLayout.setBackgroundResource(R.drawable.psbk);
        ((StrongPasswordGenerator)target).infoDialog.dismiss(); } return true; case 2: if (action == MotionEvent.ACTION_DOWN) {
        ((StrongPasswordGenerator)target).saveNameLayout.setBackgroundResource(R.drawable.addk);
        } else if (action == MotionEvent.ACTION_UP) { StrongPasswordGenerator generator = (StrongPasswordGenerator) target;
        generator.saveNameLayout.setBackgroundResource(R.drawable.add);
        // Kind 2 is the dialog's save button. It looks up the entered name in TCodName. SQLite
        // LIKE without wildcards matches equal names, ignoring ASCII case, and any % or _ in the
        // name acts as a wildcard.
        PasswordDatabase db = generator.database; db.open(); Cursor cursor = ((SQLiteDatabase) db.database).query("TCodName",
        new String[]{"ID", "Name", "Pass", "Clr"}, "Name LIKE ?", new String[]{String.valueOf(generator.confirmText)}, null, null, null);
        // Only the first matching row is read into entryName; no match leaves it null.
        CodeEntry entryName; if (cursor.getCount() == 0) { entryName = null; } else { cursor.moveToFirst(); entryName = new CodeEntry(8);
        entryName.id = cursor.getString(0); entryName.name = cursor.getString(1); entryName.pass = cursor.getString(2); entryName.color = cursor.getString(3); } cursor.close();
        // A row is inserted only when no name matched. On a match nothing happens: no message, and
        // the dialog stays open.
        if (entryName == null){ generator.dataHelper = new CodeEntry(8); generator.dataHelper.name = generator.confirmText;
        // The Pass value is selectedChoice, which kind 3 captured from passwordInput when it
        // opened the dialog.
        generator.dataHelper.pass = generator.selectedChoice; int colorText = generator.strengthLabel.getCurrentTextColor();
        // The mask drops the alpha byte before formatting, so a label color of 0xFF669999 is
        // stored as "#669999".
        generator.dataHelper.color = String.valueOf(String.format("#%06X", (colorText & 0xFFFFFF))); ContentValues values = new ContentValues();
        values.put("Name", (String) generator.dataHelper.name); values.put("Pass", (String) generator.dataHelper.pass); values.put("Clr", (String) generator.dataHelper.color);
        ((SQLiteDatabase) db.database).insert("TCodName", null, values);
        Toast.makeText(generator.activity, generator.savedMessage, Toast.LENGTH_SHORT).show();
        // After a successful insert the code shows the saved message, starts the Set activity with
        // request code 0 and closes the dialog.
        Intent intent = new Intent(generator.activity, Set.class); generator.startActivityForResult(intent, 0); generator.infoDialog.dismiss(); } }
        // Kind 0 is the generate button; each release advances sampleIndex through three different
        // password layouts.
        return true; case 0: if (action == MotionEvent.ACTION_DOWN) { StrongPasswordGenerator generator = (StrongPasswordGenerator) target;
        generator.getPasswordLayout.setBackgroundResource(R.drawable.btngenk); } else if (action == MotionEvent.ACTION_UP) {
        StrongPasswordGenerator generator = (StrongPasswordGenerator) target; generator.getPasswordLayout.setBackgroundResource(R.drawable.btngen);
        // sampleIndex goes 1, 2, 3 on successive presses, and step 3 resets it to 0, so the fourth
        // press starts again at 1.
        generator.sampleIndex++;
        // Hides the soft keyboard from the touched view's window before the new text is shown.
        if (v != null) { ((InputMethodManager) generator.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0); }
        // Step 1 puts the generated characters first and the user's choice text last.
        // sample1Layout is shown only when there is choice text.
        switch (generator.sampleIndex) { case 1: if (generator.choiceInput.getText().length() > 0) {
        generator.sample0Layout.setVisibility(View.INVISIBLE); generator.sample1Layout.setVisibility(View.VISIBLE);
        } else { generator.sample0Layout.setVisibility(View.INVISIBLE); generator.sample1Layout.setVisibility(View.INVISIBLE); }
        // retryCount sets how many characters of each class are drawn: 0 gives 1 each (4
        // characters), 1 gives 2 (8) and 2 gives 3 (12). Any other value leaves passwordInput
        // unchanged.
        switch (generator.retryCount) { case 0: generator.passwordInput.setText(StrongPasswordGenerator.generateDigits(1) + StrongPasswordGenerator.generateLowercase(1) +
        StrongPasswordGenerator.generateUppercase(1) + StrongPasswordGenerator.generateSpecial(1) + generator.choiceInput.getText().toString()); break; case 1:
        generator.passwordInput.setText(StrongPasswordGenerator.generateDigits(2) + StrongPasswordGenerator.generateLowercase(2) +
        StrongPasswordGenerator.generateUppercase(2) + StrongPasswordGenerator.generateSpecial(2) + generator.choiceInput.getText().toString()); break;
        case 2: generator.passwordInput.setText(StrongPasswordGenerator.generateDigits(3) + StrongPasswordGenerator.generateLowercase(3) +
        StrongPasswordGenerator.generateUppercase(3) + StrongPasswordGenerator.generateSpecial(3) + generator.choiceInput.getText().toString()); break; } break;
        // Step 2 puts the choice text first. sample0Layout gets the sam0 background and is visible
        // only when there is choice text.
        case 2: if (generator.choiceInput.getText().length() > 0) { generator.sample0Layout.setBackgroundResource(R.drawable.sam0);
        generator.sample0Layout.setVisibility(View.VISIBLE); } else { generator.sample0Layout.setVisibility(View.INVISIBLE); }
        generator.sample1Layout.setVisibility(View.INVISIBLE); switch (generator.retryCount) { case 0:
        generator.passwordInput.setText(generator.choiceInput.getText().toString() + StrongPasswordGenerator.generateDigits(1) +
        StrongPasswordGenerator.generateLowercase(1) + StrongPasswordGenerator.generateUppercase(1) + StrongPasswordGenerator.generateSpecial(1)); break; case 1:
        generator.passwordInput.setText(generator.choiceInput.getText().toString() + StrongPasswordGenerator.generateDigits(2) +
        StrongPasswordGenerator.generateLowercase(2) + StrongPasswordGenerator.generateUppercase(2) + StrongPasswordGenerator.generateSpecial(2)); break;
        case 2: generator.passwordInput.setText(generator.choiceInput.getText().toString() + StrongPasswordGenerator.generateDigits(3) +
        StrongPasswordGenerator.generateLowercase(3) + StrongPasswordGenerator.generateUppercase(3) + StrongPasswordGenerator.generateSpecial(3)); break; } break;
        // Step 3 upper-cases whatever is already in passwordInput and appends new characters to
        // it.
        case 3: generator.sample0Layout.setBackgroundResource(R.drawable.uper); generator.sample1Layout.setVisibility(View.INVISIBLE);
        // With an empty field a single random digit stands in. For retryCount 0, "ab1#" becomes
        // "AB1#" followed by four new characters.
        generator.warningText = generator.passwordInput.getText().length() > 0 ? generator.passwordInput.getText().toString() : StrongPasswordGenerator.generateDigits(1);
        switch (generator.retryCount) { case 0: generator.passwordInput.setText(generator.warningText.toUpperCase() + StrongPasswordGenerator.generateDigits(1) +
        StrongPasswordGenerator.generateLowercase(1) + StrongPasswordGenerator.generateUppercase(1) + StrongPasswordGenerator.generateSpecial(1)); break; case 1:
        generator.helpText = generator.passwordInput.getText().toString(); generator.warningText = generator.helpText; generator.helpText = generator.helpText.toUpperCase();
        // For retryCount 1 and 2 the field text is read directly, with no digit fallback.
        // warningText keeps the original case, and helpText holds the upper-cased copy that is
        // written back.
        generator.passwordInput.setText(generator.helpText + StrongPasswordGenerator.generateDigits(2) + StrongPasswordGenerator.generateLowercase(2) +
        StrongPasswordGenerator.generateUppercase(2) + StrongPasswordGenerator.generateSpecial(2)); break; case 2:
        generator.helpText = generator.passwordInput.getText().toString(); generator.warningText = generator.helpText; generator.helpText = generator.helpText.toUpperCase();
        generator.passwordInput.setText(generator.helpText + StrongPasswordGenerator.generateDigits(3) + StrongPasswordGenerator.generateLowercase(3) +
        StrongPasswordGenerator.generateUppercase(3) + StrongPasswordGenerator.generateSpecial(3)); break; } generator.sampleIndex = 0; break; } PasswordDatabase db = generator.database; db.open();
        // After every step, TCodePass is checked for selectedChoice. That is the value captured by
        // kind 3 or cleared by kind 5, not the text just generated.
        Cursor cursor = ((SQLiteDatabase) db.database).query("TCodePass", new String[]{"ID", "Name", "Pass", "Clr"}, "Pass = ?",
        new String[]{String.valueOf(generator.selectedChoice)}, null, null, null);
        CodeEntry entryPass; if (cursor.getCount() == 0) { entryPass = null; } else { cursor.moveToFirst(); entryPass = new CodeEntry(8);
        entryPass.id = cursor.getString(0); entryPass.name = cursor.getString(1); entryPass.pass = cursor.getString(2); entryPass.color = cursor.getString(3); } cursor.close();
        // Only an unseen Pass value is inserted, under the fixed name "P0" with the current
        // strength color. The list is reloaded only after such an insert.
        if (entryPass == null){ generator.dataHelper = new CodeEntry(8); generator.dataHelper.name = "P0";
        generator.dataHelper.pass = generator.selectedChoice; int colorText = generator.strengthLabel.getCurrentTextColor();
        generator.dataHelper.color = String.valueOf(String.format("#%06X", (colorText & 0xFFFFFF))); ContentValues values = new ContentValues();
        values.put("Name", (String) generator.dataHelper.name); values.put("Pass", (String) generator.dataHelper.pass); values.put("Clr", (String) generator.dataHelper.color);
        ((SQLiteDatabase) db.database).insert("TCodePass", null, values);
        // Kind 3 is the add button: on release it builds a new add dialog and replaces the dialog
        // views held by the activity.
        generator.loadPasswords(generator.templateList); } } return true; case 3: if (action == MotionEvent.ACTION_DOWN) {
        StrongPasswordGenerator generator = (StrongPasswordGenerator) target;
        generator.addLayout.setBackgroundResource(R.drawable.addk); } else if (action == MotionEvent.ACTION_UP) {
        StrongPasswordGenerator generator = (StrongPasswordGenerator) target;
        generator.addLayout.setBackgroundResource(R.drawable.add); generator.infoDialog = new Dialog(generator.activity);
        generator.infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); generator.infoDialog.setContentView(R.layout.add);
        // Locks the activity to portrait while the dialog is in use.
        generator.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This semi-transparent gray background is replaced by a transparent one just before the
        // dialog is shown.
        Drawable dr = new ColorDrawable(Color.GRAY); dr.setAlpha(130); generator.infoDialog.getWindow().setBackgroundDrawable(dr);
        generator.saveNameLayout = generator.infoDialog.findViewById(R.id.layaddpass);
        generator.backLayout = generator.infoDialog.findViewById(R.id.laypsbk);
        generator.nameInput = generator.infoDialog.findViewById(R.id.editadpass);
        generator.dialogPasswordView = generator.infoDialog.findViewById(R.id.txtvadpass);
        // The save button starts disabled with the addno drawable; the text watcher attached to
        // the name field is the handler wired here to react to typing.
        generator.saveNameLayout.setBackgroundResource(R.drawable.addno);
        generator.saveNameLayout.setEnabled(false);
        generator.dialogPasswordView.setText(generator.passwordInput.getText().toString());
        // selectedChoice is what kind 2 saves as Pass and what kind 0 looks up in TCodePass.
        generator.selectedChoice = generator.passwordInput.getText().toString();
        generator.nameInput.addTextChangedListener(new PasswordTextWatcher(generator, 1));
        // The back and save buttons get new listeners of kinds 1 and 2, which act on this dialog's
        // views.
        generator.backLayout.setOnTouchListener(new ButtonTouchListener2(1, generator));
        generator.saveNameLayout.setOnTouchListener(new ButtonTouchListener2(2, generator));
        generator.infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); generator.infoDialog.show(); } return true;
        // Kind 4 opens the Set activity with request code 0.
        case 4: if (action == MotionEvent.ACTION_DOWN) { StrongPasswordGenerator generator = (StrongPasswordGenerator) target;
        generator.saveLayout.setBackgroundResource(R.drawable.setk); } else if (action == MotionEvent.ACTION_UP) {
        StrongPasswordGenerator generator = (StrongPasswordGenerator) target;
        generator.saveLayout.setBackgroundResource(R.drawable.set); Intent intent = new Intent(generator.activity, Set.class);
        // Kind 5 deletes every TCodePass row, reloads the list and resets the password field,
        // selectedChoice, the strength label and the progress bar.
        generator.startActivityForResult(intent, 0); } return true; case 5: if (action == MotionEvent.ACTION_DOWN) {
        StrongPasswordGenerator generator = (StrongPasswordGenerator) target;
        generator.colorListLayout.setBackgroundResource(R.drawable.clrlstk); } else if (action == MotionEvent.ACTION_UP) {
        StrongPasswordGenerator generator = (StrongPasswordGenerator) target;
        generator.colorListLayout.setBackgroundResource(R.drawable.clrlst); PasswordDatabase db = generator.database; db.open();
        ((SQLiteDatabase) db.database).delete("TCodePass", null, null); generator.loadPasswords(generator.templateList); generator.passwordInput.setText("");
        generator.selectedChoice = ""; generator.strengthLabel.setText("..."); generator.strengthLabel.setTextColor(Color.parseColor("#669999"));
        // Any other kind treats target as a ListPopupWindow.
        generator.progressBar.setProgress(0); } return true; default: int eventaction = ev.getAction(); int X = (int)ev.getX(); int Y = (int)ev.getY();
        // A press inside a showing popup's bounds schedules its resize runnable 250 ms later.
        // Release cancels that runnable, so only a hold of at least 250 ms lets it run.
        ListPopupWindow rvPopupWindow = ((ListPopupWindow)target); switch (eventaction) { case MotionEvent.ACTION_DOWN: if (rvPopupWindow.mPopup != null && rvPopupWindow.mPopup.isShowing()
        && X >= 0 && X < rvPopupWindow.mPopup.getWidth() && Y >= 0 && Y < rvPopupWindow.mPopup.getHeight()) { rvPopupWindow.mHandler.postDelayed(rvPopupWindow.mResizePopupRunnable, 250);
        } break; case MotionEvent.ACTION_UP: rvPopupWindow.mHandler.removeCallbacks(rvPopupWindow.mResizePopupRunnable); } } return false; }
}
