/*
 * Wraps a context with the theme overlay named by materialThemeOverlay in the view's attributes or
 * default style, then reapplies the view's android:theme or app theme on top. Without an overlay,
 * or when the context is already that same wrapper for it, the original context comes back
 * unchanged.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.MpFish.ObreVia.R;

import j.c_2;

/** Utility class for ThemeOverlay components. */
public class ThemeOverlay {

  /**
   * Index order matters: 0 is android:theme and 1 the app theme, and the first nonzero one is
   * used.
   */
  public static final int[] themeAttrs =
      new int[] {
        android.R.attr.theme, R.attr.theme,
      };

  public static final int[] overlayAttrs =
      new int[] {
        R.attr.materialThemeOverlay,
      };

  public static Context wrapWithOverlay(Context baseContext, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    TypedArray overlayIds = baseContext.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr,
        defStyleRes);
    int themeOverlay = overlayIds.getResourceId(0, 0);
    overlayIds.recycle();
    boolean alreadyOverlayed = baseContext instanceof c_2
        && ((c_2) baseContext).a == themeOverlay;
    if (themeOverlay == 0 || alreadyOverlayed) {
      return baseContext;
    }
    Context wrappedContext = new c_2(baseContext, themeOverlay);
    // Apply the android:theme (or else the app theme attribute) onto the new context if it has one.
    TypedArray themeResIds = baseContext.obtainStyledAttributes(attrs, themeAttrs);
    int themeResId1 = themeResIds.getResourceId(0, 0);
    int themeResId2 = themeResIds.getResourceId(1, 0);
    themeResIds.recycle();
    if (themeResId1 == 0) {
      themeResId1 = themeResId2;
    }
    if (themeResId1 != 0) {
      // force true lets this theme override values the overlay already set; for example,
      // android:theme 0 with app theme X applies X.
      wrappedContext.getTheme().applyStyle(themeResId1, /* force= */ true);
    }

    return wrappedContext;
  }
}
