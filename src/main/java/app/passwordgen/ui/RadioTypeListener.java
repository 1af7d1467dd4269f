/*
 * Maps the three radio buttons to retryCount 0, 1 or 2. ButtonTouchListener2 kind 0 uses this
 * value to draw 1, 2 or 3 characters per class.
 */
package app.passwordgen.ui;

import android.widget.RadioGroup;

import com.Kidshandprint.strongpasswordgenerator.R;
import com.Kidshandprint.strongpasswordgenerator.StrongPasswordGenerator;

// The radio group listener sets retryCount based on which radio button is selected.
public final class RadioTypeListener implements RadioGroup.OnCheckedChangeListener {

    public final StrongPasswordGenerator generator;

    public RadioTypeListener(StrongPasswordGenerator generator) {
        this.generator = generator;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        StrongPasswordGenerator generator = this.generator;

        // Any other checked id, such as -1 when the selection is cleared, leaves retryCount
        // unchanged.
        if (checkedId == R.id.radbtn1) {
            generator.retryCount = 0;
        } else if (checkedId == R.id.radbtn2) {
            generator.retryCount = 1;
        } else if (checkedId == R.id.radbtn3) {
            generator.retryCount = 2;
        }
    }
}
