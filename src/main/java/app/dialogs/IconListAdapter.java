/*
 * List adapter for dialogs that shows each IconItem's title with its icon drawn before the text.
 * The title comes from toString, which ArrayAdapter uses to fill the text view.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class IconListAdapter extends ArrayAdapter {

    public final List<IconItem> items;

    public IconListAdapter(Context context, List<IconItem> items) {
        super(context, android.R.layout.select_dialog_item, android.R.id.text1, items);
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView textView = view.findViewById(android.R.id.text1);
        // The relative variant puts the icon on the start side, which is the right side in
        // right-to-left layouts; an iconRes of 0 shows no icon.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(items.get(position).iconRes, 0, 0, 0);

        //Add margin between image and text (support various screen densities)
        int dp5 = (int) (5 * view.getResources().getDisplayMetrics().density + 0.5f);
        // Example: at density 2.0, 5 * 2.0 + 0.5 = 10.5 truncates to 10 px; the +0.5 rounds to the
        // nearest pixel.
        textView.setCompoundDrawablePadding(dp5);

        return view;
    }

    public static class IconItem {
        public String title;
        public int iconRes;
        /**
         * Stored by ItemSelectListener on selection, separately from the displayed title.
         */
        public String value;

        @Override
        public String toString() {
            return title;
        }
    }

}
