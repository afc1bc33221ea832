package androidx.appcompat.widget;

import android.view.View;

/** The app's visibility binding adapter under its shrunk name: shown or gone. */
public final class k_2 {
    private k_2() {
    }

    public static void e(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
