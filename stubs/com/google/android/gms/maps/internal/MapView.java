// Stand-in for the Play services maps module's map view: a plain background coloured by map type,
// polylines as lines, markers as dots (or their bitmaps) with their titles, the shown info window,
// the device's position and the map's buttons; taps, long presses and drags become map clicks,
// long clicks, marker, line and info window clicks and camera moves.
package com.google.android.gms.maps.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.location.Location;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

@SuppressLint("ViewConstructor")
final class MapView extends View {
    private static final String[] BUTTONS = {"\u25ce", "+", "\u2212"}; // my location, zoom in, zoom out

    private final GoogleMapImpl map;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private boolean dragging;

    MapView(Context context, GoogleMapImpl map) {
        super(context);
        this.map = map;
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                map.longPress(e.getX(), e.getY());
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float dx, float dy) {
                map.drag(dx, dy, !dragging);
                dragging = true;
                return true;
            }
        });
        // Double taps are left unhandled and there is no scale detector, so the map zooms only by
        // its + and − buttons, unlike the SDK, where a double tap or a pinch zooms the map.
        gestures.setOnDoubleTapListener(null);
    }

    float touchRadius() {
        return 24 * density;
    }

    /** Where the shown info window is: centred above its marker, with room for a frame around contents. */
    RectF infoWindowBox() {
        PointF point = map.toScreen(map.infoWindowMarker.position);
        float frame = map.infoWindowFramed ? 8 * density : 0;
        float width = map.infoWindow.getWidth() + 2 * frame;
        float bottom = point.y - 12 * density;
        return new RectF(point.x - width / 2, bottom - map.infoWindow.getHeight() - 2 * frame, point.x + width / 2, bottom);
    }

    /** Button 0 is my location, at the top right; 1 and 2 zoom in and out, at the bottom right. */
    private RectF button(int index) {
        float size = 40 * density;
        float margin = 12 * density;
        float top = index == 0 ? margin : getHeight() - margin - (3 - index) * size;
        return new RectF(getWidth() - margin - size, top, getWidth() - margin, top + size);
    }

    private boolean shows(int index) {
        return index == 0 ? map.myLocationEnabled && map.myLocationButtonEnabled : map.zoomControlsEnabled;
    }

    private void tap(float x, float y) {
        for (int i = 0; i < BUTTONS.length; i++) {
            if (shows(i) && button(i).contains(x, y)) {
                if (i == 0) {
                    map.myLocationButton();
                } else {
                    map.zoomBy(i == 1 ? 1 : -1);
                }
                return;
            }
        }
        map.tap(x, y);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
            dragging = false;
            map.idle();
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        map.laidOut();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean dark = map.mapType == GoogleMap.MAP_TYPE_SATELLITE || map.mapType == GoogleMap.MAP_TYPE_HYBRID;
        // Only a flat colour for each map type is drawn, with no tiles, roads, imagery or custom
        // style, unlike the SDK's rendered base map.
        canvas.drawColor(dark ? Color.rgb(0x3a, 0x46, 0x36) : map.mapType == GoogleMap.MAP_TYPE_TERRAIN ? Color.rgb(0xdd, 0xe5, 0xcc)
                : map.mapType == GoogleMap.MAP_TYPE_NONE ? Color.rgb(0xf0, 0xf0, 0xf0) : Color.rgb(0xea, 0xe6, 0xdf));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (GoogleMapImpl.PolylineImpl line : map.polylines) {
            paint.setColor(line.color);
            paint.setStrokeWidth(line.width);
            for (int i = 1; line.visible && i < line.points.size(); i++) {
                PointF from = map.toScreen(line.points.get(i - 1));
                PointF to = map.toScreen(line.points.get(i));
                canvas.drawLine(from.x, from.y, to.x, to.y, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (GoogleMapImpl.MarkerImpl marker : map.markers) {
            PointF point = map.toScreen(marker.position);
            paint.setAlpha((int) (marker.alpha * 255));
            if (marker.icon != null && marker.icon.bitmap != null) {
                canvas.drawBitmap(marker.icon.bitmap, point.x - marker.anchorU * marker.icon.bitmap.getWidth(),
                        point.y - marker.anchorV * marker.icon.bitmap.getHeight(), paint);
            } else {
                paint.setColor(Color.HSVToColor((int) (marker.alpha * 255), new float[]{marker.icon == null ? 0 : marker.icon.hue, 0.8f, 0.9f}));
                canvas.drawCircle(point.x, point.y, 8 * density, paint);
            }
            if (marker.title != null) {
                paint.setColor(dark ? Color.WHITE : Color.BLACK);
                // Titles are drawn beside each marker, unlike the SDK, which shows a marker's
                // title only in its info window.
                canvas.drawText(marker.title, point.x + 11 * density, point.y + 4 * density, paint);
            }
        }
        if (map.infoWindowMarker != null) {
            RectF box = infoWindowBox();
            float frame = map.infoWindowFramed ? 8 * density : 0;
            if (map.infoWindowFramed) {
                paint.setColor(Color.WHITE);
                canvas.drawRect(box, paint);
            }
            canvas.save();
            canvas.translate(box.left + frame, box.top + frame);
            map.infoWindow.draw(canvas);
            canvas.restore();
        }
        Location location = map.myLocation();
        if (location != null) {
            PointF point = map.toScreen(new LatLng(location.getLatitude(), location.getLongitude()));
            paint.setColor(Color.WHITE);
            canvas.drawCircle(point.x, point.y, 9 * density, paint);
            paint.setColor(Color.rgb(0x42, 0x85, 0xf4));
            canvas.drawCircle(point.x, point.y, 7 * density, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < BUTTONS.length; i++) {
            if (shows(i)) {
                RectF box = button(i);
                paint.setColor(Color.WHITE);
                canvas.drawRect(box, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(BUTTONS[i], box.centerX(), box.centerY() + 4 * density, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
