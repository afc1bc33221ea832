package icons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Makes marker icons that show a text in a white bubble, as the maps utility library's
 * IconGenerator does; the bubble's point is at the bottom centre.
 */
public class IconFactory {
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IconFactory(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        // 14 dp converted to pixels: at density 2.0 the text is 28 px.
        paint.setTextSize(14 * density);
    }

    public Bitmap makeIcon(String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Example at density 2: padding is 12 px and tip is 10 px, so 60×20 px of text gives an
        // 84×44 bubble on an 84×54 bitmap. The casts truncate, so at density 1.5 tip is 7.
        int padding = (int) (6 * density);
        int tip = (int) (5 * density);
        int width = bounds.width() + 2 * padding;
        int height = bounds.height() + 2 * padding;
        // The extra rows below the bubble stay transparent except where the point is drawn.
        Bitmap bitmap = Bitmap.createBitmap(width, height + tip, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The single Paint is recoloured on every call, so calls must not overlap across threads.
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(0, 0, width, height), 2 * density, 2 * density, paint);
        // A centred square from height - tip to height + tip / 2. It overlaps the bubble, so no
        // seam shows, and forms the point below it.
        canvas.drawRect(width / 2f - tip, height - tip, width / 2f + tip, height + tip / 2f, paint);
        paint.setColor(Color.BLACK);
        // Subtracting bounds.left and bounds.top moves the text's ink box to the padding corner;
        // top is negative above the baseline.
        canvas.drawText(text, padding - bounds.left, padding - bounds.top, paint);
        return bitmap;
    }

    /**
     * The first coordinate of the anchor (u, v) in the icon, which is never rotated: called with
     * (0.5, 1) it is the bubble point's u, with (1, 0.5) its v.
     */
    public float anchor(float u, float v) {
        return u;
    }
}
