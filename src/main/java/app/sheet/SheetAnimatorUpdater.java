/*
 * Pushes each animation frame's value to the bottom sheet's shape background as its fraction,
 * looking the background up from the behavior on every frame.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import shape.ShapeBackground;

public class SheetAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetAnimatorUpdater(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast unboxes a Float, so an animator producing other value types throws
        // ClassCastException here.
        float value = (float) animation.getAnimatedValue();
        ShapeBackground sheetCallback = ShapeBackground.of(this.behavior);
        if (sheetCallback != null) {
            sheetCallback.setFraction(value);
        }
    }
}
