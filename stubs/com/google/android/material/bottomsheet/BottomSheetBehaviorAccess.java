// Reaches BottomSheetBehavior's package-private shape drawable (Material 1.4.0) for the copy of its
// shape animator listener in app/sheet, which reads it as the real listener does.
package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class BottomSheetBehaviorAccess {
    private BottomSheetBehaviorAccess() {
    }

    public static MaterialShapeDrawable getMaterialShapeDrawable(BottomSheetBehavior<?> behavior) {
        return behavior.getMaterialShapeDrawable();
    }
}
