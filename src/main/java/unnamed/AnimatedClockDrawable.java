/*
 * Keeps a launcher activity's clock icon in step with the current time. It loads a layered
 * drawable named in the activity's or the application's manifest metadata and sets the level of
 * its rotating layers from the hour, minute and second. A caller checks needsUpdate, then calls
 * updateDrawable, which loads and caches the drawable through loadDrawable on first use and
 * applies the time through applyClockTime. loadDrawable also fills the three layer index fields,
 * so per-second updates only begin after the first successful load. reset clears the cache and the
 * last applied time so the next update reloads everything, and getMillisUntilNextUpdate gives the
 * delay to the next tick.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Bundle;

import java.util.Calendar;

public final class AnimatedClockDrawable extends LazyIconDrawable {

    public final ComponentName componentName;

    /**
     * Density passed to getDrawableForDensity; the short cast truncates values above 32767.
     */
    public final short iconDensity;

    public Drawable cachedDrawable;

    /**
     * Minute of the day last applied, as hour * 60 + minute (14:05 gives 845), or -1 when nothing
     * has been applied yet.
     */
    public int lastMinuteOfDay = -1;

    /**
     * Second last applied in per-second mode; -1 until then, and after reset.
     */
    public int lastSecondOfMinute = -1;

    /**
     * Layer indexes read from metadata by loadDrawable, -1 when a key is absent; applyClockTime
     * falls back to scanning for free RotateDrawable layers when an index is unusable.
     */
    public int hourLayerIndex;

    public int minuteLayerIndex;

    /**
     * A value of 0 or more also switches needsUpdate, updateDrawable and getMillisUntilNextUpdate
     * from per-minute to per-second ticks.
     */
    public int secondLayerIndex;

    public AnimatedClockDrawable(Context context, ComponentName componentName, int iconDensity) {
        super(context);
        this.componentName = componentName;
        this.iconDensity = (short) iconDensity;

        // All three stay -1 until loadDrawable reads the metadata, so the first update always runs
        // in per-minute mode.
        this.hourLayerIndex = -1;
        this.minuteLayerIndex = -1;
        this.secondLayerIndex = -1;
    }

    /**
     * Activity metadata takes precedence: a key present in both bundles returns the activity
     * value, a key only in the application bundle returns that value, and a key in neither, or
     * null bundles, returns defaultValue.
     */
    public static int getMetaInt(Bundle activityMeta, Bundle appMeta, String key, int defaultValue) {

        if (activityMeta != null && activityMeta.containsKey(key)) return activityMeta.getInt(key);

        else if (appMeta != null && appMeta.containsKey(key)) return appMeta.getInt(key);

        return defaultValue;
    }

    @Override
    public final void reset() {

        // Setting both times to -1 makes the next needsUpdate return true, and the null cache
        // makes updateDrawable reload the drawable; the layer indexes are left as they are until
        // loadDrawable overwrites them.
        cachedDrawable = null;
        lastMinuteOfDay = -1;
        lastSecondOfMinute = -1;
    }

    @Override
    public final Drawable getCurrentDrawable() {

        return cachedDrawable;
    }

    @Override
    public final boolean needsUpdate() {

        // In per-second mode only the second is compared, so a last value of 42 at second 42 of
        // any minute reports no update.
        if (secondLayerIndex >= 0) {

            if (lastSecondOfMinute == Calendar.getInstance().get(Calendar.SECOND)) return false;
        }
        else {

            int lastMinuteOfDay = this.lastMinuteOfDay;

            Calendar calendar = Calendar.getInstance();

            // Per-minute mode compares minute of the day, so 23:59 (1439) and then midnight (0)
            // count as a change.
            if (lastMinuteOfDay == calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)) return false;
        }

        return true;
    }

    @Override
    public final boolean updateDrawable() {

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        if (secondLayerIndex >= 0) {

            if (lastSecondOfMinute != second) {

                // Loads lazily; when loadDrawable returns null nothing is recorded and false is
                // returned, so the next call tries again.
                Drawable drawable = cachedDrawable != null ? cachedDrawable : (cachedDrawable = loadDrawable());

                if (drawable != null) {

                    applyClockTime(drawable, hour, minute, second);

                    // Both values are stored so a later drop back to per-minute mode still has a
                    // valid minute to compare.
                    lastMinuteOfDay = hour * 60 + minute;
                    lastSecondOfMinute = second;

                    return true;
                }
            }
        }
        else {

            int currentMinuteOfDay = hour * 60 + minute;

            if (lastMinuteOfDay != currentMinuteOfDay) {

                Drawable drawable = cachedDrawable != null ? cachedDrawable : (cachedDrawable = loadDrawable());

                if (drawable != null) {

                    // Second 0 is passed here, so the hour hand stays on whole minutes between
                    // updates.
                    applyClockTime(drawable, hour, minute, 0);

                    lastMinuteOfDay = currentMinuteOfDay;

                    return true;
                }
            }
        }

        return false;
    }

    public final Drawable loadDrawable() {

        Context context = this.context;
        ComponentName componentName = this.componentName;

        try {

            PackageManager packageManager = context.getPackageManager();

            // A missing component or package throws, which the catch below turns into a null
            // result.
            ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA);
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(componentName.getPackageName(), PackageManager.GET_META_DATA);

            Bundle activityMeta = activityInfo.metaData;
            Bundle applicationMeta = applicationInfo.metaData;

            // Four keys are tried in order, round variants before plain ones and the nexuslauncher
            // prefix before launcher3; the first nonzero resource id wins.
            int iconResId = getMetaInt(activityMeta, applicationMeta, "com.google.android.apps.nexuslauncher.LEVEL_PER_TICK_ICON_ROUND", 0);

            if (iconResId == 0) iconResId = getMetaInt(activityMeta, applicationMeta, "com.android.launcher3.LEVEL_PER_TICK_ICON_ROUND", 0);

            if (iconResId == 0) iconResId = getMetaInt(activityMeta, applicationMeta, "com.google.android.apps.nexuslauncher.LEVEL_PER_TICK_ICON", 0);

            if (iconResId == 0) iconResId = getMetaInt(activityMeta, applicationMeta, "com.android.launcher3.LEVEL_PER_TICK_ICON", 0);

            if (iconResId == 0) return null;

            // The nexuslauncher key overrides the launcher3 key, and the launcher3 key is the
            // fallback, defaulting to -1.
            hourLayerIndex = getMetaInt(activityMeta, applicationMeta, "com.google.android.apps.nexuslauncher.HOUR_LAYER_INDEX", getMetaInt(activityMeta, applicationMeta, "com.android.launcher3.HOUR_LAYER_INDEX", -1));
            minuteLayerIndex = getMetaInt(activityMeta, applicationMeta, "com.google.android.apps.nexuslauncher.MINUTE_LAYER_INDEX", getMetaInt(activityMeta, applicationMeta, "com.android.launcher3.MINUTE_LAYER_INDEX", -1));
            secondLayerIndex = getMetaInt(activityMeta, applicationMeta, "com.google.android.apps.nexuslauncher.SECOND_LAYER_INDEX", getMetaInt(activityMeta, applicationMeta, "com.android.launcher3.SECOND_LAYER_INDEX", -1));

            // The drawable comes from the target package's own resources at the stored density,
            // with no theme.
            Drawable drawable = packageManager.getResourcesForApplication(componentName.getPackageName()).getDrawableForDensity(iconResId, iconDensity, null);

            // The loaded drawable goes through normalizeIcon before being returned and cached.
            return normalizeIcon(context, drawable);
        }
        catch (Exception ignored) {}

        // Any failure during lookup or loading ends here, so callers only ever see a drawable or
        // null.
        return null;
    }

    public final void applyClockTime(Drawable drawable, int hour, int minute, int second) {

        // Finds the layer list even when the icon is an adaptive icon or wrapped.
        final LayerDrawable layerDrawable = findLayerDrawable(drawable);

        if (layerDrawable != null) {

            // Determine which layers to use (index >= 0 means indexed layer, -1 means fallback needed)
            int hourIndex = hourLayerIndex;
            int minuteIndex = minuteLayerIndex;
            int secondIndex = secondLayerIndex;

            // For each that wasn't set — use an unassigned layer (not already used by another)
            if (hourIndex < 0 || hourIndex >= layerDrawable.getNumberOfLayers() || !(layerDrawable.getDrawable(hourIndex) instanceof RotateDrawable)) {

                // A configured hour index is rejected when out of range or not a RotateDrawable;
                // the first RotateDrawable found is used instead, or none.
                hourIndex = -1;

                for (int i = 0; i < layerDrawable.getNumberOfLayers(); ++i) {

                    if (layerDrawable.getDrawable(i) instanceof RotateDrawable) {

                        hourIndex = i;

                        break;
                    }
                }
            }

            // The minute hand also rejects the hour's layer, so with layers [background, rotate,
            // rotate, rotate] and no metadata the hour gets 1 and the minute gets 2.
            if (minuteIndex < 0 || minuteIndex >= layerDrawable.getNumberOfLayers() || !(layerDrawable.getDrawable(minuteIndex) instanceof RotateDrawable) || minuteIndex == hourIndex) {

                minuteIndex = -1;

                for (int i = 0; i < layerDrawable.getNumberOfLayers(); ++i) {

                    if (i != hourIndex && layerDrawable.getDrawable(i) instanceof RotateDrawable) {

                        minuteIndex = i;

                        break;
                    }
                }
            }

            // A second layer is picked from the remaining RotateDrawables even when none is
            // configured; in per-minute mode it receives second 0.
            if (secondIndex < 0 || secondIndex >= layerDrawable.getNumberOfLayers() || !(layerDrawable.getDrawable(secondIndex) instanceof RotateDrawable) || secondIndex == hourIndex || secondIndex == minuteIndex) {

                secondIndex = -1;

                for (int i = 0; i < layerDrawable.getNumberOfLayers(); ++i) {

                    if (i != hourIndex && i != minuteIndex && layerDrawable.getDrawable(i) instanceof RotateDrawable) {

                        secondIndex = i;

                        break;
                    }
                }
            }

            if (hourIndex >= 0 && hourIndex < layerDrawable.getNumberOfLayers()) {

                // Level for the hour hand is fractional hours within twelve, shifted by two hours,
                // times 60, giving 0 to 719. For example, 3:30:00 gives (0.5 + 3 + 2) % 12 * 60 =
                // 330.
                layerDrawable.getDrawable(hourIndex).setLevel((int) ((((double) second / 60.0 + minute) / 60.0 + hour % 12 + 2.0) % 12.0 * 60.0));
            }

            if (minuteIndex >= 0 && minuteIndex < layerDrawable.getNumberOfLayers()) {

                // Shifts the minute by 50 within 0 to 59, so minute 15 gives level 5.
                layerDrawable.getDrawable(minuteIndex).setLevel((minute + 50) % 60);
            }

            if (secondIndex >= 0 && secondIndex < layerDrawable.getNumberOfLayers()) {

                // Shifts the second by 30 within the minute, then scales by 10, giving 0 to 590.
                // For example, second 45 gives 150.
                layerDrawable.getDrawable(secondIndex).setLevel((second + 30) % 60 * 10);
            }
        }
    }

    @Override
    public final long getMillisUntilNextUpdate() {

        Calendar cal = Calendar.getInstance();

        // Lands about 20 ms after the next second boundary; at 300 ms into the second this gives
        // 720.
        if (secondLayerIndex >= 0) return 1020L - cal.get(Calendar.MILLISECOND);

        // Lands 100 ms after the next minute boundary; at 12.500 s into the minute this gives
        // 60100 - 12500 = 47600.
        return 60100L - (cal.get(Calendar.SECOND) * 1000L + cal.get(Calendar.MILLISECOND));
    }

    @Override
    public final String getShortComponentName() {

        return componentName.flattenToShortString();
    }

    /**
     * Searches depth-first, the adaptive foreground before the background, unwrapping
     * DrawableWrapper; any other type, or null, gives null.
     */
    public static LayerDrawable findLayerDrawable(Drawable drawable) {

        if (drawable instanceof LayerDrawable) return (LayerDrawable) drawable;

        else if (drawable instanceof AdaptiveIconDrawable) {

            AdaptiveIconDrawable adaptive = (AdaptiveIconDrawable) drawable;

            LayerDrawable found = findLayerDrawable(adaptive.getForeground());

            return (found != null) ? found : findLayerDrawable(adaptive.getBackground());
        }
        else if (drawable instanceof DrawableWrapper) return findLayerDrawable(((DrawableWrapper) drawable).getDrawable());

        return null;
    }

    /**
     * Reports only whether one of the four icon keys or the dynamic_icons key is present in this
     * one bundle; the values are not read, and a null bundle gives false.
     */
    public static boolean hasClockMetaData(Bundle meta) {

        if (meta == null) return false;

        return meta.containsKey("com.google.android.apps.nexuslauncher.LEVEL_PER_TICK_ICON_ROUND") ||
                meta.containsKey("com.android.launcher3.LEVEL_PER_TICK_ICON_ROUND") ||
                meta.containsKey("com.google.android.apps.nexuslauncher.LEVEL_PER_TICK_ICON") ||
                meta.containsKey("com.android.launcher3.LEVEL_PER_TICK_ICON") ||
                meta.containsKey("com.google.android.apps.nexuslauncher.dynamic_icons");
    }
}
