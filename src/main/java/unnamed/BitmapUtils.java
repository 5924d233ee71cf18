/*
 * Renders a drawable into a bitmap. The one-argument toBitmap picks a size, the three-argument
 * toBitmap makes the ARGB_8888 bitmap, and draw paints into any canvas through a copy of the
 * drawable, so a drawable shared with the screen keeps its bounds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Renders drawables into bitmaps.
 */
public abstract class BitmapUtils {

    /**
     * A BitmapDrawable gives its own bitmap. Any other drawable is drawn at its intrinsic size, or
     * at IconProvider.iconSize when it has none. Returns null for a null drawable.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // The drawable's bitmap is returned as it is, at its own size, without scaling.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                return bitmap;
            }
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Drawables such as a plain color report -1 for their size; they are then drawn square,
        // for example 192 x 192 when iconSize is 0.
        if (w <= 0 || h <= 0) {
            w = h = IconProvider.iconSize > 0 ? IconProvider.iconSize : 192;
        }
        return toBitmap(drawable, w, h);
    }

    /**
     * Draws the drawable stretched over a new width x height ARGB_8888 bitmap, leaving a drawable
     * that is also shown on screen undisturbed (draw).
     */
    public static Bitmap toBitmap(Drawable drawable, int width, int height) {
        // A size of zero or less gives null instead of the exception createBitmap would throw.
        if (drawable == null || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(drawable, new Canvas(bitmap), 0, 0, width, height);
        return bitmap;
    }

    /**
     * Draws the drawable over the given bounds. It is drawn through a copy where one can be made,
     * since it may be laid out on the main thread meanwhile; else its own bounds are given back.
     */
    public static void draw(Drawable drawable, Canvas canvas, int left, int top, int right, int bottom) {
        Drawable.ConstantState state = drawable.getConstantState();
        // newDrawable shares the constant state but has bounds of its own.
        Drawable target = state != null ? state.newDrawable() : drawable;
        // getBounds returns the drawable's own rect, so it is copied before setBounds changes it.
        Rect old = new Rect(target.getBounds());
        target.setBounds(left, top, right, bottom);
        target.draw(canvas);
        // Restoring matters only when no copy could be made.
        target.setBounds(old);
    }
}
