/*
 * Pairs a bottom sheet behavior with an expanded flag as a ViewHelpers callback; both fields are
 * final and set only at construction.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import viewutil.ViewHelpers;

public class SheetStateCallback implements ViewHelpers.Callback {
    public final BottomSheetBehavior behavior;
    public final boolean expanded;

    public SheetStateCallback(BottomSheetBehavior bottomSheetBehavior, boolean expanded) {
        this.behavior = bottomSheetBehavior;
        this.expanded = expanded;
    }
}
