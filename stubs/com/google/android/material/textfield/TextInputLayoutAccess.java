// Reaches TextInputLayout's package-private state updates (Material 1.4.0) for the copy of
// Material's IndicatorViewController in textfield/, which calls them as the real one does from
// this package.
package com.google.android.material.textfield;

public final class TextInputLayoutAccess {
    private TextInputLayoutAccess() {
    }

    public static void updateEditTextBackground(TextInputLayout layout) {
        layout.updateEditTextBackground();
    }

    /** Updates the label, as the real controller's updateLabelState(animate, false). */
    public static void updateLabelState(TextInputLayout layout, boolean animate) {
        layout.updateLabelState(animate);
    }

    public static void updateTextInputBoxState(TextInputLayout layout) {
        layout.updateTextInputBoxState();
    }
}
