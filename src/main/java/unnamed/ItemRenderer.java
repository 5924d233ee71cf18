/*
 * Draws a folder icon into a square ARGB bitmap for use as a pinned shortcut's icon. An adaptive
 * icon's background and foreground are each drawn over the whole bitmap; any other drawable is
 * drawn inset on all sides. Both paths go through drawLayer, which passes a square area to
 * BitmapUtils.draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

/**
 * Renders folder icons for pinned home-screen shortcuts.
 */
public abstract class ItemRenderer {

    /**
     * A size x size bitmap for Icon.createWithAdaptiveBitmap, which the launcher masks with its own
     * shape, showing the middle 72/108. An adaptive icon gives its two layers unmasked over the
     * whole bitmap; any other icon is drawn inside that middle part. The bitmap is the same for
     * every style (FileOperationHandler.getIconStyle), since the launcher shapes it anyway. Null
     * for a null icon.
     */
    public static Bitmap createIconBitmap(Context context, Drawable icon, int size, int style) {
        // A size of zero or below returns null before Bitmap.createBitmap is reached, which would
        // reject it.
        if (icon == null || size <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (icon instanceof AdaptiveIconDrawable) {
            AdaptiveIconDrawable adaptive = (AdaptiveIconDrawable) icon;
            // The background is drawn first and the foreground over it, both filling the whole
            // bitmap.
            drawLayer(canvas, adaptive.getBackground(), 0, size);
            drawLayer(canvas, adaptive.getForeground(), 0, size);
        } else {
            // The inset is 18/108 of the size on each side. Size 108 gives inset 18 and an icon
            // over [18, 90), which is 72 px; size 192 gives inset 32 and [32, 160), which is 128
            // px.
            int inset = Math.round(size * 18f / 108f);
            drawLayer(canvas, icon, inset, size - inset);
        }
        return bitmap;
    }

    /**
     * Draws the drawable over [from, to) on both axes (BitmapUtils.draw).
     */
    public static void drawLayer(Canvas canvas, Drawable drawable, int from, int to) {
        if (drawable == null) {
            return;
        }
        // The same from and to are used for x and y, so the layer always fills a square area.
        BitmapUtils.draw(drawable, canvas, from, from, to, to);
    }
}
