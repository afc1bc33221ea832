package j;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** appcompat's ContextThemeWrapper under a short name; a is the theme resource id. */
public class c_2 extends ContextThemeWrapper {
    /**
     * Fixed at construction to the theme the wrapper applies.
     */
    public final int a;

    public c_2(Context base, int themeResId) {
        super(base, themeResId);
        a = themeResId;
    }
}
