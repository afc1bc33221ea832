/*
 * Forwards activity starts, options bundle included, to ContextCompat.startActivity through a
 * nested static class; both classes have private constructors, so the static method is the only
 * entry point.
 */
package compat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/** {@link ContextCompat} calls under the names the location listeners use. */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static final class ActivityStarter {
        private ActivityStarter() {
        }

        public static void start(Context context, Intent intent, Bundle options) {
            ContextCompat.startActivity(context, intent, options);
        }
    }
}
