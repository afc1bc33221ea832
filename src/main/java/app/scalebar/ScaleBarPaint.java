package app.scalebar;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import util.Pair;

/**
 * Holds the paints and paths used to draw the scale bar.
 */
public class ScaleBarPaint {

    // Paint for label text
    public final Paint textPaint = new Paint();
    // Vertical offset of the label: one and a half text heights
    public float labelOffset;
    // Paint for axis line
    public final Paint strokePaint = new Paint();
    // Reusable path for stroke
    public final Path strokePath = new Path();
    // Paint for text halo
    public final Paint haloPaint = new Paint();
    // Second reusable path
    public final Path secondaryPath = new Path();
    // Twice the stroke width
    public float barWidth = 2.0f;
    // Half the stroke width
    public float strokeOffset = 0.5f;
    // Stroke width of the halo around labels in pixels
    public float labelSpacing = 3.0f;
    // Whether to use halo for labels
    public boolean useHalo = true;
    // Height of labels in pixels
    public float textHeight;
    public int unit;
    public Pair helper = new Pair(null, null);
    public boolean flipped;

    /**
     * Initializes the paints with the provided values.
     */
    public ScaleBarPaint(int color, float textSize, float strokeWidth, float labelSpacing, boolean useHalo, boolean flipped) {
        textPaint.setAntiAlias(true);
        textPaint.setColor(color);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);

        strokePaint.setAntiAlias(true);
        strokePaint.setColor(color);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        // set() copies every attribute of strokePaint, so the halo starts as a stroke of the same
        // width. The colour is then overridden to opaque white.
        haloPaint.set(strokePaint);
        haloPaint.setARGB(255, 255, 255, 255);

        // With a stroke width of 1.5, barWidth is 3.0 and strokeOffset is 0.75.
        this.barWidth = strokeWidth * 2;
        this.strokeOffset = strokeWidth / 2.0f;
        // The doubled value becomes the halo stroke width in updateMetrics. Passing 3 gives a 6
        // pixel halo stroke.
        this.labelSpacing = labelSpacing * 2;
        this.useHalo = useHalo;

        this.flipped = flipped;

        // This runs last because it reads the text size, labelSpacing and useHalo set above.
        updateMetrics();
    }

    /**
     * Updates the halo paint and measures the text height with the stored values.
     */
    public final void updateMetrics() {
        // Call this again after changing textPaint's size or labelSpacing, or the halo and
        // textHeight keep their old values.
        haloPaint.setTextSize(textPaint.getTextSize());
        haloPaint.setStrokeWidth(labelSpacing);

        Rect boundries = new Rect();
        Paint p;
        p = useHalo ? haloPaint : textPaint;
        // Digits and unit letters are measured together, so one height fits every label. With a
        // halo, the halo paint is measured.
        p.getTextBounds("1234567890kmift", 0, 15, boundries);
        textHeight = boundries.height();
        // A text height of 10 pixels gives an offset of 15.
        labelOffset = textHeight / 2.0f + textHeight;
    }
}
