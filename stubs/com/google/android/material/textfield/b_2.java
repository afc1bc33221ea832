// Stands in for Material's DropdownMenuEndIconDelegate under a short name, with only what the
// library copy textfield/DropdownTouchListener calls (no job reaches that copy): the flag j, i(),
// which says whether the flag may be cleared, and g(delegate, view), which opens the view's
// dropdown list, or closes it when it is open.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class b_2 {
    public boolean j;

    public boolean i() {
        return true;
    }

    public static void g(b_2 delegate, AutoCompleteTextView editText) {
        if (editText.isPopupShowing()) {
            editText.dismissDropDown();
        } else {
            editText.showDropDown();
        }
    }
}
