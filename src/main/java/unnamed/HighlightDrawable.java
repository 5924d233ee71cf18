/*
 * Each draw computes one frame of the pulse from wall-clock time, then posts this drawable to the
 * handler, and run invalidates it to draw the next frame. The loop stops when running is false,
 * when there is no handler, or when no view holds the drawable as its callback.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;

/**
 * Background that pulses while running: a circle of color grows from the centre to the bounds and
 * fades out, once every duration ms. The owner sets the fields, startTime and running, then calls
 * invalidateSelf; each drawn frame asks the handler for the next one. running = false stops it.
 */
public final class HighlightDrawable extends Drawable implements Runnable {
    /** Delay between two frames of the pulse, in ms. */
    public static final long FRAME_DELAY = 16L;

    public int color;
    public long duration;
    public Paint paint;
    public Handler handler;
    public long startTime;
    public boolean running;
    /**
     * Set by setAlpha; it scales the colour's own alpha, and the default 255 leaves it unchanged.
     */
    private int alpha = 255;

    @Override
    public final void draw(Canvas canvas) {
        // A positive duration is also what keeps the modulo below from dividing by zero; with any
        // of these missing, nothing is drawn and no frame is posted.
        if (!running || paint == null || duration <= 0) {
            return;
        }
        Rect bounds = getBounds();
        // The elapsed time is clamped, so a startTime still in the future draws the very start of
        // a pulse.
        long elapsed = Math.max(0L, System.currentTimeMillis() - startTime);
        // Example: duration 1000 and 2300 ms elapsed give fraction 0.3, the third pulse at 30
        // percent.
        float fraction = (float) (elapsed % duration) / duration;
        // The circle grows fast at first and slows down, while it fades out.
        float grow = 1.0f - (1.0f - fraction) * (1.0f - fraction);
        float radius = Math.min(bounds.width(), bounds.height()) / 2.0f * grow;
        // Example: colour alpha 200 and setAlpha 128 give base 100. At fraction 0.3 the paint
        // alpha is 70, and it reaches 0 at the end of each pulse.
        int baseAlpha = Color.alpha(color) * alpha / 255;
        paint.setColor(color);
        paint.setAlpha(Math.round(baseAlpha * (1.0f - fraction)));
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
        // The next frame is asked for only while the drawable is still shown by a view.
        if (handler != null && getCallback() != null) {
            // Removing before posting leaves at most one frame pending, even when draw runs
            // several times within 16 ms.
            handler.removeCallbacks(this);
            handler.postDelayed(this, FRAME_DELAY);
        }
    }

    /**
     * Next frame of the pulse.
     */
    @Override
    public final void run() {
        if (running) {
            // A frame posted before running was cleared does nothing, so the loop stops there.
            invalidateSelf();
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        if (paint != null) {
            paint.setColorFilter(colorFilter);
        }
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
