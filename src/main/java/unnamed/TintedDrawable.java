/*
 * Wraps another drawable and draws it flattened to one colour. The tint, alpha and bounds are
 * applied to the wrapped drawable on every draw, so changing the public fields shows on the next
 * draw. Intrinsic size follows the wrapped drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws drawable in one colour: every pixel it covers takes tintColor (SRC_ATOP), at alpha.
 */
public final class TintedDrawable extends Drawable {
    public Drawable drawable;
    public int tintColor;
    public int alpha = 255;

    @Override
    public final void draw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        // mutate keeps the tint off other users of the same constant state.
        Drawable d = drawable.mutate();
        // SRC_ATOP keeps the drawable's own alpha, so transparent pixels stay transparent and only
        // its shape takes the colour. The filter is built anew on each draw, which picks up the
        // current tintColor.
        d.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP));
        d.setAlpha(alpha);
        // Bounds are copied on every draw as well as in onBoundsChange, so a drawable assigned
        // after the last bounds change still fits.
        d.setBounds(getBounds());
        d.draw(canvas);
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        if (drawable != null) {
            drawable.setBounds(bounds);
        }
    }

    @Override
    public final int getIntrinsicWidth() {
        // -1 is the Drawable convention for having no intrinsic size; it is returned while no
        // drawable is set.
        return drawable != null ? drawable.getIntrinsicWidth() : -1;
    }

    @Override
    public final int getIntrinsicHeight() {
        return drawable != null ? drawable.getIntrinsicHeight() : -1;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
