/*
 * Supplies a live icon by calling the target app's own loader method. stamp() gives a value that
 * changes once per day or once per minute, and getMillisUntilNextUpdate gives the delay until that
 * change.
 */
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
public final class SamsungLiveIconDrawable extends StampedIconDrawable {
    public final byte mode;
    /**
     * Cached after the first successful lookup, so the class is resolved only once per drawable;
     * the package context is still created on every load.
     */
    public Method loader;

    public SamsungLiveIconDrawable(Context context, ComponentName componentName, byte mode) {
        super(context, componentName);
        this.mode = mode;
    }

    /**
     * year * 1000 + day of year in mode 0; in mode 1 the minute of the day, plus the day.
     */
    @Override
    public final long stamp() {
        if (mode == 0) {
            return today();
        }
        Calendar c = Calendar.getInstance();
        // Multiplying by 1440 leaves room for every minute of a day, so stamps from different days
        // never collide; at 14:30 the stamp is today() * 1440 + 870.
        return today() * 1440L + c.get(Calendar.HOUR_OF_DAY) * 60L + c.get(Calendar.MINUTE);
    }

    /**
     * Null when the app has no loader or it fails.
     */
    @Override
    public final Drawable loadCurrentDrawable() {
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
            // The receiver is null because getLiveIcon is static.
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
        if (mode != 0) {
            Calendar now = Calendar.getInstance();
            // At 12.345 s past the minute this gives 60100 - 12345 = 47755 ms, which lands 100 ms
            // after the minute turns.
            return 60100L - (now.get(Calendar.SECOND) * 1000L + now.get(Calendar.MILLISECOND));
        }
        return millisUntilMidnight();
    }
}
