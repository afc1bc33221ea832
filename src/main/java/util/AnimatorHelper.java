/*
 * A static pass-through to Material's AnimatorSetCompat; the private constructor keeps it from
 * being instantiated.
 */
package util;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.google.android.material.animation.AnimatorSetCompat;

import java.util.List;

/** Material's AnimatorSetCompat under the name the files use. */
public final class AnimatorHelper {
    private AnimatorHelper() {
    }

    public static void playTogether(AnimatorSet animatorSet, List<Animator> items) {
        AnimatorSetCompat.playTogether(animatorSet, items);
    }
}
