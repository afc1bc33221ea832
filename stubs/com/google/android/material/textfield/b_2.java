// Stands in for Material's DropdownMenuEndIconDelegate under its shrunk name (Material 1.4.0 keeps
// the members the copy in textfield/ calls private): j is dropdownPopupDirty, i() is
// isDropdownPopupActive, g(delegate, view) is showHideDropdown.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class b_2 {
    public boolean j;
    public long dropdownPopupActivatedAt = Long.MAX_VALUE;
    public boolean isEndIconChecked;

    /** True unless the popup was dismissed in the last 300 ms. */
    public boolean i() {
        long activeFor = System.currentTimeMillis() - dropdownPopupActivatedAt;
        return activeFor < 0 || activeFor > 300;
    }

    /** Opens the dropdown when closed and closes it when open, unless a dismissal just happened. */
    public static void g(b_2 delegate, AutoCompleteTextView editText) {
        if (editText == null) {
            return;
        }
        if (delegate.i()) {
            delegate.j = false;
        }
        if (!delegate.j) {
            delegate.isEndIconChecked = !delegate.isEndIconChecked;
            if (delegate.isEndIconChecked) {
                editText.requestFocus();
                editText.showDropDown();
            } else {
                editText.dismissDropDown();
            }
        } else {
            delegate.j = false;
        }
    }
}
