package common;

import com.MpFish.ObreVia.R;

/** Styleable attribute sets of the app's views. */
public final class Styleables {
    /** The scale bar's attributes, in the order ScaleBarAttributes reads them. */
    public static final int[] SCALE_BAR = R.styleable.MapScaleView;

    private Styleables() {
    }
}
