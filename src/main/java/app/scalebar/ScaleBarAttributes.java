package app.scalebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import common.Styleables;

/**
 * Class for scale bar XML attributes and corresponding values.
 */
public class ScaleBarAttributes {

    public final int minWidth;

    // Color of text and line
    public final int textColor;

    // Text and font size
    public final float textSize;

    // Thickness of stroke
    public final float lineWidth;

    public final boolean showText;

    public final boolean showShadow;

    public final boolean showLabels;

    /**
     * Loads the XML attributes and builds this class to reflect them.
     * @param context Context supplying the display metrics and theme
     * @param attrs XML attributes to read
     */
    public ScaleBarAttributes(Context context, AttributeSet attrs) {
        // Get scaling measurements
        float pixelScale = context.getResources().getDisplayMetrics().density;

        // Obtain the styled attributes of the scale bar
        TypedArray scaleBarAttrs = context.getTheme().obtainStyledAttributes(
                attrs,
                Styleables.SCALE_BAR,
                0, 0);

        // The finally block recycles the array even if a read throws, and the array must not be
        // used afterwards. The indices are positions in Styleables.SCALE_BAR and must follow its
        // order. Defaults scale with density: at density 2, minWidth is 200 pixels, the text size
        // is 24 and the line width is 3.
        try{
            // Read attribute as dimension, default is given as pixels, not dips, though
            minWidth = scaleBarAttrs.getDimensionPixelSize(
                    2,
                    (int) ( 100 * pixelScale));
            // Read attribute as color
            textColor = scaleBarAttrs.getColor(
                    0,
                    Color.parseColor("#333333"));
            // Read attribute as dimension
            textSize = scaleBarAttrs.getDimension(6, 12 * pixelScale);
            // Read attribute as dimension
            lineWidth = scaleBarAttrs.getDimension(5, 1.5f * pixelScale);
            // Read attribute as boolean
            showText = scaleBarAttrs.getBoolean(3, false);
            // Read attribute as boolean
            showShadow = scaleBarAttrs.getBoolean(4, true);
            // Read attribute as boolean
            showLabels = scaleBarAttrs.getBoolean(1, false);
        }finally {
            // Recycle the attributes
            scaleBarAttrs.recycle();
        }
    }
}
