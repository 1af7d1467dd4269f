/*
 * Keeps a list row's background layout and text view, so getView can reuse them without new
 * lookups.
 */
package app.passwordgen.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RowHolder {
    public RelativeLayout rowLayout;
    public TextView rowText;
}
