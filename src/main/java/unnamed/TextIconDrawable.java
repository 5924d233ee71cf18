/*
 * Draws a short text as an icon. The constructor fixes the text, colour and intrinsic size. draw
 * sizes the text from the current bounds each time, so one drawable scales to whatever bounds it
 * gets. Alpha and colour filter go straight onto the shared paint and trigger a redraw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * One or two letters drawn centred, for apps without a themed icon of their own. paint carries
 * colour, typeface and horizontal scale; the text height is textScale times the smaller side.
 */
public final class TextIconDrawable extends Drawable {
    public final String text;
    /**
     * The constructor sets CENTER alignment, which makes the x passed to drawText the middle of
     * the text.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float textScale = 0.5f;
    public final int width;
    public final int height;

    public TextIconDrawable(String text, int color, int width, int height) {
        this.text = text;
        this.width = width;
        this.height = height;
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect b = getBounds();
        // The size is worked out from the bounds on every draw: bounds of 96 by 120 at textScale
        // 0.5 give 48 px text.
        paint.setTextSize(Math.min(b.width(), b.height()) * textScale);
        // The metrics are read after setTextSize so they match this size; with ascent -40 and
        // descent 10 the baseline sits 15 px below the centre.
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The baseline is placed so the text's ascent-to-descent box is centred vertically.
        float baseline = b.exactCenterY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, b.exactCenterX(), baseline, paint);
    }

    @Override
    public final int getIntrinsicWidth() {
        return width;
    }

    @Override
    public final int getIntrinsicHeight() {
        return height;
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
