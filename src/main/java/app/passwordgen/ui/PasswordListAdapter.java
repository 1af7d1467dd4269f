/*
 * Draws each row of a list of string maps with the lsttemp layout. It tints the row from its Clr
 * entry and shows either the Pass or the Name entry. A recycled view carries a RowHolder in its
 * tag, so the two child lookups run only once for each inflated view.
 */
package app.passwordgen.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import com.Kidshandprint.strongpasswordgenerator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PasswordListAdapter extends SimpleAdapter {
    public final Context context;
    public final List items;
    /**
     * Any value other than 0 or 1 sets no text, so a recycled row keeps the text it showed before.
     */
    public final int mode;

    public PasswordListAdapter(Context context, ArrayList arrayList, String[] strArr, int[] iArr, int i) {
        super(context, arrayList, R.layout.lsttemp, strArr, iArr);
        this.items = arrayList;
        this.context = context;
        this.mode = i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lsttemp, null);

            holder = new RowHolder();
            holder.rowLayout = convertView.findViewById(R.id.layclr);
            holder.rowText = convertView.findViewById(R.id.txtvtemp);

            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }

        Map<String, String> map = (Map) this.items.get(position);
        String colorString = (String) map.get("Clr");

        // Color.parseColor throws IllegalArgumentException for a null or unrecognized Clr value.
        // It accepts forms such as "#FF0000" or "red".
        holder.rowLayout.setBackgroundColor(Color.parseColor(colorString));
        // Mode 0 shows the password, mode 1 shows the name.
        switch (mode) {
            case 0:
                holder.rowText.setText((CharSequence) ((Map) this.items.get(position)).get("Pass"));
                break;
            case 1:
                holder.rowText.setText((CharSequence) ((Map) this.items.get(position)).get("Name"));
                break;
        }

        return convertView;
    }
}
