package app.scalebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.MpFish.ObreVia.R;

/**
 * Class for scale bar XML attributes and corresponding values.
 */
public class ScaleBarAttributes {

    public final int maxWidth;

    // Color of text and line
    public final int textColor;

    // Text and font size
    public final float textSize;

    // Thickness of stroke
    public final float lineWidth;

    public final boolean miles;

    public final boolean outline;

    public final boolean expandRtl;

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
                R.styleable.MapScaleView,
                0, 0);

        // The finally block recycles the array even if a read throws, and the array must not be
        // used afterwards. Defaults scale with density: at density 2, maxWidth is 200 pixels, the
        // text size is 24 and the line width is 3.
        try{
            // Read attribute as dimension, default is given as pixels, not dips, though
            maxWidth = scaleBarAttrs.getDimensionPixelSize(
                    R.styleable.MapScaleView_scale_maxWidth,
                    (int) ( 100 * pixelScale));
            // Read attribute as color
            textColor = scaleBarAttrs.getColor(
                    R.styleable.MapScaleView_scale_color,
                    Color.parseColor("#333333"));
            // Read attribute as dimension
            textSize = scaleBarAttrs.getDimension(R.styleable.MapScaleView_scale_textSize, 12 * pixelScale);
            // Read attribute as dimension
            lineWidth = scaleBarAttrs.getDimension(R.styleable.MapScaleView_scale_strokeWidth, 1.5f * pixelScale);
            // Read attribute as boolean
            miles = scaleBarAttrs.getBoolean(R.styleable.MapScaleView_scale_miles, false);
            // Read attribute as boolean
            outline = scaleBarAttrs.getBoolean(R.styleable.MapScaleView_scale_outline, true);
            // Read attribute as boolean
            expandRtl = scaleBarAttrs.getBoolean(R.styleable.MapScaleView_scale_expandRtl, false);
        }finally {
            // Recycle the attributes
            scaleBarAttrs.recycle();
        }
    }
}
