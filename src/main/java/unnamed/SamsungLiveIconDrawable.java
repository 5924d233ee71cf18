package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Method;
import java.util.Calendar;

/**
 * Samsung's live icons: the Samsung calendar (mode 0, changes daily) and clock (mode 1, changes
 * every minute) apps draw their own icon in a class "<package>.LiveIconLoader" whose static
 * getLiveIcon(Context) is called through the app's own class loader.
 */
public final class SamsungLiveIconDrawable extends LazyIconDrawable {
    public final ComponentName componentName;
    public final byte mode;
    public Drawable cachedDrawable;
    public Method loader;

    /**
     * The time unit of the loaded frame: year * 1000 + day of year in mode 0, minute of the day
     * (plus the day) in mode 1; -1 before any.
     */
    public long lastStamp = -1;

    public SamsungLiveIconDrawable(Context context, ComponentName componentName, byte mode) {
        super(context);
        this.componentName = componentName;
        this.mode = mode;
    }

    public final long stamp() {
        Calendar c = Calendar.getInstance();
        long day = c.get(Calendar.YEAR) * 1000L + c.get(Calendar.DAY_OF_YEAR);
        return mode == 0 ? day : day * 1440L + c.get(Calendar.HOUR_OF_DAY) * 60L + c.get(Calendar.MINUTE);
    }

    @Override
    public final void reset() {
        cachedDrawable = null;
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
        Drawable d = loadDrawable();
        if (d == null) {
            return false;
        }
        cachedDrawable = d;
        lastStamp = now;
        return true;
    }

    /**
     * Null when the app has no loader or it fails.
     */
    public final Drawable loadDrawable() {
        String pkg = componentName.getPackageName();
        try {
            Context appContext = context.createPackageContext(pkg,
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            if (loader == null) {
                Method m = appContext.getClassLoader().loadClass(pkg + ".LiveIconLoader")
                        .getDeclaredMethod("getLiveIcon", Context.class);
                m.setAccessible(true);
                loader = m;
            }
            Drawable d = (Drawable) loader.invoke(null, appContext);
            return d == null ? null : normalizeIcon(context, d);
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    /**
     * Just past the next midnight in mode 0, just past the next minute in mode 1.
     */
    @Override
    public final long getMillisUntilNextUpdate() {
        Calendar now = Calendar.getInstance();
        if (mode != 0) {
            return 60100L - (now.get(Calendar.SECOND) * 1000L + now.get(Calendar.MILLISECOND));
        }
        Calendar next = (Calendar) now.clone();
        next.add(Calendar.DAY_OF_YEAR, 1);
        next.set(Calendar.HOUR_OF_DAY, 0);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 1);
        next.set(Calendar.MILLISECOND, 0);
        return next.getTimeInMillis() - now.getTimeInMillis();
    }

    @Override
    public final String getShortComponentName() {
        return componentName.flattenToShortString();
    }
}
