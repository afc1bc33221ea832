package c0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** {@link ContextCompat} under its shrunk name: b is getColor. */
public final class a_2 {
    private a_2() {
    }

    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
