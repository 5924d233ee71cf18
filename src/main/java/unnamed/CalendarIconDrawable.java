package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.Calendar;

/**
 * Calendar icon showing today's date, from an array of 31 day icons the calendar app names in its
 * metadata. Mode 0 reads Google Calendar's "com.google.android.calendar.dynamic_icons" key, mode 1
 * the "com.teslacoilsw.launcher.calendarIconArray" key other calendars declare for Nova.
 */
public final class CalendarIconDrawable extends LazyIconDrawable {
    public final ComponentName componentName;
    public final int iconDensity;
    public final byte mode;
    public Drawable cachedDrawable;

    /**
     * year * 1000 + day of year of the loaded frame; -1 before any.
     */
    public int lastDay = -1;

    public CalendarIconDrawable(Context context, ComponentName componentName, int iconDensity, byte mode) {
        super(context);
        this.componentName = componentName;
        this.iconDensity = iconDensity;
        this.mode = mode;
    }

    public static int today() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public final void reset() {
        cachedDrawable = null;
        lastDay = -1;
    }

    @Override
    public final Drawable getCurrentDrawable() {
        return cachedDrawable;
    }

    @Override
    public final boolean needsUpdate() {
        return lastDay != today();
    }

    @Override
    public final boolean updateDrawable() {
        int day = today();
        if (lastDay == day) {
            return false;
        }
        Drawable d = loadDrawable(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        if (d == null) {
            return false;
        }
        cachedDrawable = d;
        lastDay = day;
        return true;
    }

    /**
     * The icon for the given day of the month (1..31); null when the app declares no array or the
     * array has no icon for that day.
     */
    public final Drawable loadDrawable(int dayOfMonth) {
        String key = mode == 0 ? "com.google.android.calendar.dynamic_icons" : "com.teslacoilsw.launcher.calendarIconArray";
        try {
            PackageManager pm = context.getPackageManager();
            Bundle activityMeta = pm.getActivityInfo(componentName, PackageManager.GET_META_DATA).metaData;
            Bundle appMeta = pm.getApplicationInfo(componentName.getPackageName(), PackageManager.GET_META_DATA).metaData;
            int arrayId = AnimatedClockDrawable.getMetaInt(activityMeta, appMeta, key, 0);
            if (arrayId == 0) {
                return null;
            }
            Resources res = pm.getResourcesForApplication(componentName.getPackageName());
            TypedArray array = res.obtainTypedArray(arrayId);
            int id = dayOfMonth - 1 < array.length() ? array.getResourceId(dayOfMonth - 1, 0) : 0;
            array.recycle();
            if (id == 0) {
                return null;
            }
            return normalizeIcon(context, res.getDrawableForDensity(id, iconDensity, null));
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * Just past the next midnight.
     */
    @Override
    public final long getMillisUntilNextUpdate() {
        Calendar now = Calendar.getInstance();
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
