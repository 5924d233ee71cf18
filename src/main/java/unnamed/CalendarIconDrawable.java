/*
 * Produces an app icon that changes with the date. The constructor stores the target component,
 * the density to load at and a mode that picks the metadata key. stamp() returns today() and
 * getMillisUntilNextUpdate() returns millisUntilMidnight(), while loadCurrentDrawable() asks
 * loadDrawable for today's day of month. loadDrawable reads an array resource id from the target
 * app's metadata, takes that day's entry from the app's own resources and passes the drawable
 * through normalizeIcon; if any step finds nothing, the result is null.
 */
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
public final class CalendarIconDrawable extends StampedIconDrawable {
    public final int iconDensity;
    public final byte mode;

    public CalendarIconDrawable(Context context, ComponentName componentName, int iconDensity, byte mode) {
        super(context, componentName);
        this.iconDensity = iconDensity;
        this.mode = mode;
    }

    /**
     * A frame a day.
     */
    @Override
    public final long stamp() {
        return today();
    }

    @Override
    public final Drawable loadCurrentDrawable() {
        return loadDrawable(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The icon for the given day of the month (1..31); null when the app declares no array or the
     * array has no icon for that day.
     */
    public final Drawable loadDrawable(int dayOfMonth) {
        // Mode 0 selects the first key, and every other mode value, not only 1, selects the
        // second.
        String key = mode == 0 ? "com.google.android.calendar.dynamic_icons" : "com.teslacoilsw.launcher.calendarIconArray";
        try {
            PackageManager pm = context.getPackageManager();
            Bundle activityMeta = pm.getActivityInfo(componentName, PackageManager.GET_META_DATA).metaData;
            Bundle appMeta = pm.getApplicationInfo(componentName.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // The array id comes from the activity's or the application's metadata bundle, with 0
            // as the fallback; 0 ends the lookup with null.
            int arrayId = AnimatedClockDrawable.getMetaInt(activityMeta, appMeta, key, 0);
            if (arrayId == 0) {
                return null;
            }
            Resources res = pm.getResourcesForApplication(componentName.getPackageName());
            TypedArray array = res.obtainTypedArray(arrayId);
            // Day 1 is index 0. An array shorter than the day, such as 28 entries on day 31 (index
            // 30), yields 0, and so does an entry that is not a resource reference.
            int id = dayOfMonth - 1 < array.length() ? array.getResourceId(dayOfMonth - 1, 0) : 0;
            // The id is read before recycle because a recycled TypedArray must not be used again.
            array.recycle();
            if (id == 0) {
                return null;
            }
            return normalizeIcon(context, res.getDrawableForDensity(id, iconDensity, null));
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            return null;
        }
    }

    @Override
    public final long getMillisUntilNextUpdate() {
        return millisUntilMidnight();
    }
}
