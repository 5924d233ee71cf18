/*
 * Caches one frame of a live icon and reloads it only when stamp() differs from the stamp of the
 * cached frame. Subclasses supply stamp and loadCurrentDrawable, and today and millisUntilMidnight
 * serve icons that change once a day. needsUpdate says whether a reload is due, updateDrawable
 * performs it, and reset forgets the frame so the next update loads again.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Calendar;

/**
 * A live icon that shows one frame per time unit (its stamp): the frame is loaded again once the
 * stamp has moved on.
 */
public abstract class StampedIconDrawable extends LazyIconDrawable {
    public final ComponentName componentName;
    /**
     * Null until the first successful load, and again after reset.
     */
    public Drawable cachedDrawable;

    /**
     * The stamp of the loaded frame; -1 before any.
     */
    public long lastStamp = -1;

    StampedIconDrawable(Context context, ComponentName componentName) {
        super(context);
        this.componentName = componentName;
    }

    /**
     * The current time unit.
     */
    public abstract long stamp();

    /**
     * The frame for now; null when there is none.
     */
    public abstract Drawable loadCurrentDrawable();

    @Override
    public final void reset() {
        cachedDrawable = null;
        // Back to -1, so needsUpdate reports true and the next updateDrawable loads a frame again.
        lastStamp = -1;
    }

    @Override
    public final Drawable getCurrentDrawable() {
        return cachedDrawable;
    }

    @Override
    public final boolean needsUpdate() {
        return lastStamp != stamp();
    }

    @Override
    public final boolean updateDrawable() {
        long now = stamp();
        if (lastStamp == now) {
            return false;
        }
        Drawable d = loadCurrentDrawable();
        // A missing frame leaves the old frame and stamp in place, so needsUpdate stays true and
        // the next call tries again.
        if (d == null) {
            return false;
        }
        cachedDrawable = d;
        lastStamp = now;
        return true;
    }

    @Override
    public final String getShortComponentName() {
        return componentName.flattenToShortString();
    }

    /**
     * year * 1000 + day of year.
     */
    public static long today() {
        Calendar c = Calendar.getInstance();
        // A day of year is at most 366, which is under 1000, so every day gets its own value and
        // later days get larger ones.
        return c.get(Calendar.YEAR) * 1000L + c.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Just past the next midnight.
     */
    public static long millisUntilMidnight() {
        Calendar now = Calendar.getInstance();
        Calendar next = (Calendar) now.clone();
        next.add(Calendar.DAY_OF_YEAR, 1);
        next.set(Calendar.HOUR_OF_DAY, 0);
        next.set(Calendar.MINUTE, 0);
        // One second past midnight, so a timer firing then finds today() already on the new day.
        next.set(Calendar.SECOND, 1);
        next.set(Calendar.MILLISECOND, 0);
        return next.getTimeInMillis() - now.getTimeInMillis();
    }
}
