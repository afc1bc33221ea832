package anim;

import android.animation.TimeInterpolator;

import com.google.android.material.animation.AnimationUtils;

/** Material's caption interpolators: FADE is linear, SLIDE is linear-out-slow-in. */
public final class Interpolators {
    public static final TimeInterpolator FADE = AnimationUtils.LINEAR_INTERPOLATOR;
    /**
     * SLIDE starts fast and eases into its end, while FADE keeps a constant rate throughout.
     */
    public static final TimeInterpolator SLIDE = AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR;

    private Interpolators() {
    }
}
