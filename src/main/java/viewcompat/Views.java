package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

/** androidx ViewCompat's layout and padding helpers under the names the files use. */
public final class Views {
    private Views() {
    }

    /** ViewCompat's layout state. */
    public static final class State {
        private State() {
        }

        /**
         * False until the view has been through a layout pass since its last attach.
         */
        public static boolean isLaidOut(View view) {
            return ViewCompat.isLaidOut(view);
        }
    }

    /** ViewCompat's relative padding. */
    public static final class Padding {
        private Padding() {
        }

        /**
         * Start and end follow layout direction: in right-to-left layout, start is the right
         * padding.
         */
        public static int getStart(View view) {
            return ViewCompat.getPaddingStart(view);
        }

        public static int getEnd(View view) {
            return ViewCompat.getPaddingEnd(view);
        }

        /**
         * Relative: start and end swap sides under right-to-left layout.
         */
        public static void setRelative(View view, int start, int top, int end, int bottom) {
            ViewCompat.setPaddingRelative(view, start, top, end, bottom);
        }
    }
}
