// Stand-in for com.github.pengrad:mapscaleview's MapScaleView (not served here): the map's scale
// bar, drawn from the app's scale bar internals (app/scalebar) for the map's zoom and latitude.
package com.github.pengrad.mapscaleview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.scalebar.ScaleBarAttributes;
import app.scalebar.ScaleBarCalculator;
import app.scalebar.ScaleBarLength;
import app.scalebar.ScaleBarPaint;

public class MapScaleView extends View {
    private final ScaleBarAttributes attributes;
    // The map's tiles are 256 px at zoom 0, so the ground resolution needs no scaling.
    private final ScaleBarCalculator calculator = new ScaleBarCalculator(1.0f);
    private final ScaleBarPaint paint;
    private ScaleBarLength scale;

    public MapScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attributes = new ScaleBarAttributes(context, attrs);
        calculator.maxWidth = attributes.maxWidth;
        paint = new ScaleBarPaint(attributes.textColor, attributes.textSize, attributes.lineWidth,
                attributes.lineWidth, attributes.outline, false);
    }

    /** Shows the scale of a map at this zoom, around this latitude. */
    public void update(float zoom, double latitude) {
        calculator.lastZoom = zoom;
        calculator.lastLatitude = latitude;
        scale = calculator.computeScaleBar(true);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = attributes.maxWidth + getPaddingLeft() + getPaddingRight() + (int) paint.barWidth;
        int height = (int) (paint.labelOffset + paint.barWidth * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scale == null) {
            return;
        }
        float left = getPaddingLeft() + paint.strokeOffset;
        float baseline = getPaddingTop() + paint.textHeight;
        float bar = getPaddingTop() + paint.labelOffset;
        paint.strokePath.rewind();
        paint.strokePath.moveTo(left, bar - paint.textHeight / 2);
        paint.strokePath.lineTo(left, bar);
        paint.strokePath.lineTo(left + scale.length, bar);
        paint.strokePath.lineTo(left + scale.length, bar - paint.textHeight / 2);
        if (paint.useHalo) {
            canvas.drawPath(paint.strokePath, paint.haloPaint);
            canvas.drawText(scale.label, left, baseline, paint.haloPaint);
        }
        canvas.drawPath(paint.strokePath, paint.strokePaint);
        canvas.drawText(scale.label, left, baseline, paint.textPaint);
    }
}
