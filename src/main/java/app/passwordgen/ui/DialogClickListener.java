/*
 * Handles a click by kind: kind 1 casts target to Set and dismisses its dialog, so for that kind
 * target must be a Set whose dialog already exists; every other kind ignores the click.
 */
package app.passwordgen.ui;

import android.view.View;

import com.Kidshandprint.strongpasswordgenerator.Set;

/**
 * Click handler with kind selecting the action; kind 1 closes Set's about dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            ((Set) this.target).dialog.dismiss();
        }
    }
}
