package shape;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehaviorAccess;
import com.google.android.material.shape.MaterialShapeDrawable;

/** A bottom sheet's MaterialShapeDrawable: setFraction is setInterpolation. */
public final class ShapeBackground {
    public final MaterialShapeDrawable drawable;

    public ShapeBackground(MaterialShapeDrawable drawable) {
        this.drawable = drawable;
    }

    /** The sheet's shape background, or null when it has none. */
    public static ShapeBackground of(BottomSheetBehavior<?> behavior) {
        MaterialShapeDrawable drawable = BottomSheetBehaviorAccess.getMaterialShapeDrawable(behavior);
        // Null when the behavior has no shape drawable, so callers must check before setFraction.
        return drawable == null ? null : new ShapeBackground(drawable);
    }

    public void setFraction(float fraction) {
        // The fraction is the drawable's interpolation, 0 to 1: 1 draws the corners fully, 0
        // flattens them.
        drawable.setInterpolation(fraction);
    }
}
