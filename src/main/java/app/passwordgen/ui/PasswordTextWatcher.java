/*
 * Recomputes button states, and for the password field a strength rating, on every edit, reading
 * the generator's input fields directly. For kind 0, a non-empty field with a visible strength
 * label is rated by character classes and length into one of four PasswordStrength values. The
 * rating sets the label text and colour, the bar tint and a bar level of 25, 50, 75 or 100, and
 * the field text is saved in selectedChoice. For other kinds, a non-empty name is saved in
 * confirmText.
 */
package app.passwordgen.ui;

import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;

import com.Kidshandprint.strongpasswordgenerator.R;
import com.Kidshandprint.strongpasswordgenerator.StrongPasswordGenerator;

/**
 * Kind 0 watches the password field, rating its strength and enabling its add button. Any other
 * kind watches the add dialog's name field and enables its save button.
 */
public final class PasswordTextWatcher implements TextWatcher {
    public final int kind;
    public final StrongPasswordGenerator generator;

    public PasswordTextWatcher(StrongPasswordGenerator strongPasswordGenerator, int i) {
        this.kind = i;
        this.generator = strongPasswordGenerator;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        StrongPasswordGenerator strongPasswordGenerator;
        View button;
        int selected;
        int kind = this.kind;
        switch (kind) {
            case 0:
                strongPasswordGenerator = this.generator;
                // The field's own length decides here, so an empty field skips the rating and
                // leaves the label and bar as they were.
                if (strongPasswordGenerator.passwordInput.getText().length() <= 0) {
                    strongPasswordGenerator.addLayout.setEnabled(false);
                    button = strongPasswordGenerator.addLayout;
                    selected = R.drawable.addno;
                    button.setBackgroundResource(selected);
                    break;
                }
                String password = charSequence.toString();
                if (strongPasswordGenerator.strengthLabel.getVisibility() == View.VISIBLE) {
                    ProgressBar progressBar;
                    int progress = 0;
                    // An empty changed text clears the label and sets the bar to 0.
                    if (password.isEmpty()) {
                        strongPasswordGenerator.strengthLabel.setText("");
                        progressBar = strongPasswordGenerator.progressBar;
                    } else {
                        boolean hasSpecial = false;
                        boolean hasDigit = false;
                        boolean hasLower = false;
                        boolean hasUpper = false;
                        for (int index = 0; index < password.length(); index++) {
                            char charAt = password.charAt(index);
                            // Characters are tested in the order special, digit, then letter case,
                            // and each sets at most one flag. A character reaching the last branch
                            // counts only if it is an uppercase or lowercase letter.
                            if (!hasSpecial && !Character.isLetterOrDigit(charAt)) {
                                hasSpecial = true;
                            } else if (!hasDigit && Character.isDigit(charAt)) {
                                hasDigit = true;
                            } else if (!hasUpper || !hasLower) {
                                if (Character.isUpperCase(charAt)) {
                                    hasUpper = true;
                                } else if (Character.isLowerCase(charAt)) {
                                    hasLower = true;
                                }
                            }
                        }
                        // Score: 0 too short, 1 missing a required character class, 2 long enough, 3 longer than the strong length.
                        int score = 0;
                        // A password exactly minLength long scores 0. A longer one that lacks a
                        // required class scores 1, even if it is also longer than strongLength.
                        if (password.length() > PasswordStrength.minLength) {
                            if ((PasswordStrength.requireSpecialChars && !hasSpecial)
                                    || (PasswordStrength.requireLowerCase && !hasLower)
                                    || (PasswordStrength.requireDigits && !hasDigit)) {
                                score = 1;
                            } else if (password.length() > PasswordStrength.strongLength) {
                                score = 3;
                            } else {
                                score = 2;
                            }
                        }
                        PasswordStrength strength;
                        if (score == 0) {
                            strength = PasswordStrength.WEAK;
                        } else if (score == 1) {
                            strength = PasswordStrength.MEDIUM;
                        } else if (score != 2) {
                            strength = PasswordStrength.VERY_STRONG;
                        } else {
                            strength = PasswordStrength.STRONG;
                        }
                        strongPasswordGenerator.strengthLabel.setText(strongPasswordGenerator.getText(strength.textResId));
                        strongPasswordGenerator.strengthLabel.setTextColor(strength.color);
                        // SRC_IN recolours the progress drawable's opaque pixels with the rating
                        // colour.
                        strongPasswordGenerator.progressBar.getProgressDrawable().setColorFilter(strength.color, PorterDuff.Mode.SRC_IN);
                        if (strongPasswordGenerator.getText(strength.textResId).equals("Weak")) {
                            progressBar = strongPasswordGenerator.progressBar;
                            progress = 25;
                        } else if (strongPasswordGenerator.getText(strength.textResId).equals("Medium")) {
                            progressBar = strongPasswordGenerator.progressBar;
                            progress = 50;
                        } else if (strongPasswordGenerator.getText(strength.textResId).equals("Strong")) {
                            progressBar = strongPasswordGenerator.progressBar;
                            progress = 75;
                        } else {
                            progressBar = strongPasswordGenerator.progressBar;
                            progress = 100;
                        }
                    }
                    progressBar.setProgress(progress);
                }
                // Reached for any non-empty field, whether or not the rating ran, so
                // selectedChoice and the add button follow the field even while the label is
                // hidden.
                strongPasswordGenerator.selectedChoice = strongPasswordGenerator.passwordInput.getText().toString();
                strongPasswordGenerator.addLayout.setEnabled(true);
                button = strongPasswordGenerator.addLayout;
                selected = R.drawable.add;
                button.setBackgroundResource(selected);
                break;
            default:
                strongPasswordGenerator = this.generator;
                // This reads nameInput rather than charSequence, and saveNameLayout stays enabled
                // only while the name is non-empty.
                if (strongPasswordGenerator.nameInput.getText().length() <= 0) {
                    strongPasswordGenerator.saveNameLayout.setBackgroundResource(R.drawable.addno);
                    strongPasswordGenerator.saveNameLayout.setEnabled(false);
                    break;
                }
                strongPasswordGenerator.saveNameLayout.setBackgroundResource(R.drawable.add);
                strongPasswordGenerator.saveNameLayout.setEnabled(true);
                // confirmText keeps the last non-empty name, so clearing the field leaves the old
                // value in place.
                strongPasswordGenerator.confirmText = strongPasswordGenerator.nameInput.getText().toString();
                break;
        }
    }

    /**
     * The two remaining TextWatcher callbacks are required by the interface and do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
