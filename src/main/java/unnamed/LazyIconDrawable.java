/*
 * Keeps the shown frame fresh by two paths: a run scheduled through the drawable's callback at the
 * time the subclass names, and a check at every draw. Visibility turns the scheduled path on and
 * off, and prepare clears both the frame and any pending run. Alpha and colour filter are stored
 * here and copied onto each new frame, because the subclass may return a different Drawable after
 * every load.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * A live app icon (clock, calendar) whose picture changes with time. A subclass loads the current
 * frame in updateDrawable and says when the next change is due; this class draws that frame and,
 * while a view shows it, brings it up to date at that time.
 */
public abstract class LazyIconDrawable extends Drawable implements Runnable {
    public final Context context;

    /**
     * Told about a failure while loading a frame; the previous frame stays.
     */
    public ErrorUtils errorHandler;

    public int alpha = 255;
    public ColorFilter colorFilter;

    public LazyIconDrawable(Context context) {
        this.context = context;
    }

    /**
     * Forgets the loaded frame, so the next update loads it again.
     */
    public abstract void reset();

    public abstract Drawable getCurrentDrawable();

    public abstract boolean needsUpdate();

    /**
     * Loads the frame for the current time; true when the frame changed.
     */
    public abstract boolean updateDrawable();

    public abstract long getMillisUntilNextUpdate();

    public abstract String getShortComponentName();

    /**
     * Adaptive frames are shaped like every other icon (the adaptiveIcon setting); the layers stay
     * the same objects, so a subclass can still turn their levels.
     */
    public static Drawable normalizeIcon(Context context, Drawable drawable) {
        if (drawable instanceof AdaptiveIconDrawable) {
            return IconUtils.withDefaultBackground(context, (AdaptiveIconDrawable) drawable);
        }
        return drawable;
    }

    /**
     * Starts from scratch: no frame, no pending update.
     */
    public final void prepare() {
        // Unscheduling first keeps a run that was queued for the old frame from firing after
        // reset.
        unscheduleSelf(this);
        reset();
    }

    /**
     * Loads the frame for now; a changed frame is redrawn. The next update is then scheduled.
     */
    public final void update() {
        if (loadFrame()) {
            invalidateSelf();
        }
        scheduleNext();
    }

    public final boolean loadFrame() {
        boolean changed = false;
        // Only a RuntimeException is caught; its message names the component so the report says
        // which icon failed, and with no errorHandler the failure is dropped while changed stays
        // false.
        try {
            changed = updateDrawable();
        } catch (RuntimeException e) {
            if (errorHandler != null) {
                errorHandler.accept(new IllegalStateException(getShortComponentName(), e));
            }
        }
        // A new frame object knows nothing of this drawable's bounds, alpha or filter, so they are
        // copied onto it before it is drawn.
        if (changed) {
            Drawable d = getCurrentDrawable();
            if (d != null) {
                d.setBounds(getBounds());
                d.setAlpha(alpha);
                d.setColorFilter(colorFilter);
            }
        }
        return changed;
    }

    /**
     * Scheduling goes through the drawable's callback (the view showing it); without one nothing
     * is scheduled, and the next draw brings the frame up to date instead.
     */
    public final void scheduleNext() {
        unscheduleSelf(this);
        // Negative delays clamp to 0, so a result of -500 ms schedules the run for the current
        // uptime; the preceding unschedule keeps at most one run pending.
        scheduleSelf(this, SystemClock.uptimeMillis() + Math.max(0L, getMillisUntilNextUpdate()));
    }

    @Override
    public final void run() {
        // A run can fire before the subclass sees a change as due; then it only reschedules, with
        // no load and no invalidate.
        if (needsUpdate()) {
            update();
        } else {
            scheduleNext();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // No invalidateSelf here, since a draw is already under way; the frame just loaded is
        // drawn directly below.
        if (needsUpdate()) {
            loadFrame();
            scheduleNext();
        }
        Drawable d = getCurrentDrawable();
        if (d != null) {
            d.setBounds(getBounds());
            d.draw(canvas);
        }
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        // A hidden drawable keeps no pending run, so an icon off screen causes no wakeups; showing
        // it again restarts the schedule.
        if (visible) {
            scheduleNext();
        } else {
            unscheduleSelf(this);
        }
        return changed;
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        Drawable d = getCurrentDrawable();
        if (d != null) {
            d.setBounds(bounds);
        }
    }

    @Override
    public final int getIntrinsicWidth() {
        Drawable d = getCurrentDrawable();
        // Before any frame is loaded the size falls back to IconProvider.iconSize, so layout still
        // keeps room for the icon.
        return d != null ? d.getIntrinsicWidth() : IconProvider.iconSize;
    }

    @Override
    public final int getIntrinsicHeight() {
        Drawable d = getCurrentDrawable();
        return d != null ? d.getIntrinsicHeight() : IconProvider.iconSize;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        Drawable d = getCurrentDrawable();
        if (d != null) {
            d.setAlpha(alpha);
        }
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        Drawable d = getCurrentDrawable();
        if (d != null) {
            d.setColorFilter(colorFilter);
        }
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
