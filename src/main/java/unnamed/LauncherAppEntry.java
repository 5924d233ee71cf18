/*
 * Wraps one launcher activity for a given user and resolves the text and icon shown for it. The
 * constructor stores the LauncherEntry in BadgeManager's component cache under its key, and the
 * title lookup and the package-icon loader later fetch it back by that key, so construction must
 * come before them. Titles and English labels are computed lazily and cached in fields, with "?"
 * or an empty string used when resolution fails. Icons come from an icon mapping held by
 * BadgeManager, from IconProvider, or from the package itself, where metadata selects live
 * calendar or clock drawables and non-adaptive icons are rescaled onto a shaped white background.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.UserHandle;
import android.text.TextUtils;
import android.view.Gravity;

import java.util.Arrays;
import java.util.Locale;

public final class LauncherAppEntry extends SearchHighlighter {
    /**
     * Key of the LauncherEntry in BadgeManager.componentCache; resolveTitle and
     * loadIconFromPackage look the entry up with it, and loadIcon uses it to find a mapped icon
     * URI.
     */
    public final String componentKey;
    /**
     * Component and user of the activity; the user is used to badge icons, and the component is
     * used to reach the target package.
     */
    public final ComponentUserPair targetKey;
    /**
     * Null until resolveTitle finds the cached entry; once set it is returned as is on every later
     * call.
     */
    public String cachedTitle;
    /**
     * Null means not yet resolved; an empty string records a failed lookup so that it is not
     * retried.
     */
    public String cachedEnglishLabel;
    public int badgeFlags;

    /**
     * Filled by loadInstallInfo from PackageInfo; these fields keep their defaults of 0 and false
     * when the package is not found.
     */
    public long firstInstallTime;
    public long lastUpdateTime;
    public boolean systemApp;

    /**
     * Returns the label as it reads in English and caches it in cachedEnglishLabel. On an English
     * device this is simply the normal title; otherwise the label resource is read from the target
     * package with its configuration forced to Locale.ENGLISH.
     */
    public final String resolveEnglishLabel(Context context) {
        String ret = cachedEnglishLabel;

        if (ret == null) {
            ComponentUserPair t = targetKey;

            // Only the language code is compared, so any English region, for example en-GB, takes
            // the title path.
            boolean english = Locale.getDefault().getLanguage().equals("en");

            String l;
            if (english) {
                ret = resolveTitle(context);
            } else {
                l = cachedEnglishLabel;
                if (l == null) {
                    try {
                        Context c = context.createPackageContext(t.componentName.getPackageName(), Context.CONTEXT_IGNORE_SECURITY);

                        // resources of the target package forced to the English locale
                        Configuration config = new Configuration(c.getResources().getConfiguration());
                        config.setLocale(Locale.ENGLISH);
                        Resources res = c.createConfigurationContext(config).getResources();

                        // The activity's own labelRes is used first; a value of 0 means the
                        // activity has none, so the application's label resource is used instead.
                        ActivityInfo ai = context.getPackageManager().getActivityInfo(t.componentName, 0);
                        l = res.getString(ai.labelRes == 0 ? ai.applicationInfo.labelRes : ai.labelRes);

                        // Invisible U+FEFF characters are stripped so that they do not end up in
                        // the displayed or compared label.
                        cachedEnglishLabel = l != null && l.contains("\ufeff") ? l.replace("\ufeff", "") : l;
                    } catch (Exception ignored) {
                    }
                    // Any failure above, such as a missing package or label resource, leaves the
                    // cache null, and the lookup ends in the empty-string case.
                    l = cachedEnglishLabel;
                    if (l == null) {
                        cachedEnglishLabel = ret = "";
                    } else {
                        ret = TextUtils.isEmpty(l) ? cachedEnglishLabel : l;
                    }
                } else {
                    ret = l;
                }
            }

            // The English-device result is cached too, so later calls return at the first null
            // check.
            cachedEnglishLabel = ret;
            if (ret == null) {
                cachedEnglishLabel = ret = "";
            }
        }
        return ret;
    }

    /**
     * Reads the activity label from the cached LauncherEntry. When no entry is cached it returns
     * "?" without caching anything, so a later call tries again.
     */
    public final String resolveTitle(Context c) {
        if (cachedTitle == null) {
            BadgeManager bm = BadgeManager.getInstance(c);
            LauncherEntry entry = (LauncherEntry) bm.componentCache.get(componentKey);
            if (entry != null) {
                LauncherActivityInfo mInfo = entry.activityInfo;
                CharSequence l = mInfo.getLabel();

                if (l != null) {
                    // A label that has a dot after its first character and equals the activity
                    // class name, e.g. "a.b.MainActivity", is treated as no real label, so the
                    // label is reloaded through PackageManager; if that fails, the class name is
                    // kept.
                    int index = TextUtils.indexOf(l, '.');
                    if (index > 0) {
                        ComponentName comp = mInfo.getComponentName();
                        if (comp != null &&
                                TextUtils.equals(l, comp.getClassName())) {
                            try {
                                PackageManager pm = c.getPackageManager();
                                ActivityInfo activityInfo = pm.getActivityInfo(
                                        mInfo.getComponentName(),
                                        0);
                                l = activityInfo.loadLabel(pm);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }

                String label = l.toString();
                cachedTitle = label != null && label.contains("\ufeff") ? label.replace("\ufeff", "") : label;
            }
        }
        String ret = cachedTitle;
        return ret != null ? ret : "?";
    }

    /**
     * Secondary text: null on English devices, where it would repeat the title, and the English
     * label on all other devices.
     */
    @Override public final String describe(Context context) {
        if (Locale.getDefault().getLanguage().equals("en")) {
            return null;
        }

        return resolveEnglishLabel(context);
    }

    @Override public final String getLabel(Context context) {
        return resolveTitle(context);
    }

    /**
     * Prefers an icon mapped to componentKey in BadgeManager.iconMappings, loaded at the adaptive
     * icon size. If there is no mapping or it fails to load, IconProvider is asked instead.
     * Adaptive results are themed using the English label, and the final icon is badged for
     * targetKey.user.
     */
    public final Drawable loadIcon(Context context) {
        ComponentUserPair t = targetKey;

        String uri = BadgeManager.getInstance(context).iconMappings.optString(componentKey, null);
        Drawable ret;
        if (uri != null) {
            int is = IconUtils.getAdaptiveIconSize(context);
            ret = DrawableLoader.load(context, uri, is, is);
            if (ret != null) {
                if (ret instanceof AdaptiveIconDrawable) {
                    ret = IconUtils.themeIcon(context, (AdaptiveIconDrawable)ret, resolveEnglishLabel(context));
                }
                UserHandle user = t.user;
                if (ret != null && user != null) {
                    try {
                        // A badging failure is swallowed, and the unbadged icon is returned.
                        ret = context.getPackageManager().getUserBadgedIcon(ret, user);
                    } catch (Exception exception) {
                    }
                }

                // Returning here keeps a successfully mapped icon from falling through to
                // IconProvider.
                return ret;
            }
        }
        ret = IconProvider.resolveIcon(context, new LoadTask(this, (byte) 5), t.componentName, true);

        if (ret != null) {
            if (ret instanceof LazyIconDrawable) {
                LazyIconDrawable lazyDrawable = (LazyIconDrawable) ret;
                // The error handler is attached before prepare(), and the drawable is updated
                // right away only when it reports that it needs it.
                lazyDrawable.errorHandler = new ErrorUtils((byte) 7);
                lazyDrawable.prepare();

                if (lazyDrawable.needsUpdate()) {
                    lazyDrawable.update();
                }
            } else if (ret instanceof AdaptiveIconDrawable) {
                AdaptiveIconDrawable adaptive = (AdaptiveIconDrawable) ret;
                ret = IconUtils.themeIcon(context, adaptive, resolveEnglishLabel(context));
            }
        }

        UserHandle user = t.user;
        if (ret != null && user != null) {
            try {
                ret = context.getPackageManager().getUserBadgedIcon(ret, user);
            } catch (Exception exception) {
            }
        }

        return ret;
    }
    /**
     * Builds the icon from the app itself: a live calendar or clock drawable when metadata asks
     * for one, otherwise the activity icon at a density matched to the adaptive icon size. Returns
     * null when componentKey no longer resolves to an entry.
     */
    public final Drawable loadIconFromPackage(Context ctx) {
        final BadgeManager bm = BadgeManager.getInstance(ctx);
        LauncherEntry entry = bm.resolveComponent(componentKey);
        if (entry == null) {
            return null;
        }
        final int is = IconUtils.getAdaptiveIconSize(ctx);
        // Maps the icon size to a density band; for example, a size of 150 falls in the 144 band
        // and loads at 480 dpi, while anything under 96 uses 240.
        int dpi = 0;
        if (is >= 192)
            dpi = 640;
        else if (is >= 144)
            dpi = 480;
        else if (is >= 96)
            dpi = 320;
        else
            dpi = 240;

        Drawable ret = null;
        ComponentName cn = entry.activityInfo.getComponentName();
        try {
            PackageManager pm = ctx.getPackageManager();
            final int flags = PackageManager.GET_META_DATA;
            final ActivityInfo ai = pm.getActivityInfo(cn, flags);

            Bundle activityMetaData = ai.metaData;
            Bundle applicationMetaData = pm.getApplicationInfo(cn.getPackageName(), flags).metaData;

            // Metadata is checked on both the activity and the application, so a key on either one
            // is enough; the first matching case in this chain wins.
            if (   (activityMetaData != null && activityMetaData.containsKey("com.teslacoilsw.launcher.calendarIconArray"))
                || (applicationMetaData != null && applicationMetaData.containsKey("com.teslacoilsw.launcher.calendarIconArray")))
            {
                ret = new CalendarIconDrawable(ctx, cn, dpi, (byte) 1);
            } else if (   (activityMetaData != null && activityMetaData.containsKey("com.google.android.calendar.dynamic_icons"))
                       || (applicationMetaData != null && applicationMetaData.containsKey("com.google.android.calendar.dynamic_icons")))
            {
                ret = new CalendarIconDrawable(ctx, cn, dpi, (byte) 0);
            } else if (    ai.packageName.equals("com.samsung.android.calendar")
                        && ((activityMetaData != null && activityMetaData.getBoolean("LiveIconSupport"))
                            || (applicationMetaData != null && applicationMetaData.getBoolean("LiveIconSupport")))) {
                // For these two cases a true LiveIconSupport flag is not enough, because the
                // package name must also match; the byte argument differs between the two
                // packages.
                ret = new SamsungLiveIconDrawable(ctx, cn, (byte) 0);
            } else if (    ai.packageName.equals("com.sec.android.app.clockpackage")
                        && ((activityMetaData != null && activityMetaData.getBoolean("LiveIconSupport"))
                            || (applicationMetaData != null && applicationMetaData.getBoolean("LiveIconSupport")))) {
                ret = new SamsungLiveIconDrawable(ctx, cn, (byte) 1);
            } else if (   AnimatedClockDrawable.hasClockMetaData(activityMetaData)
                       || AnimatedClockDrawable.hasClockMetaData(applicationMetaData))
            {
                ret = new AnimatedClockDrawable(ctx, cn, dpi);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // When the package is missing, the live-icon checks are skipped and the plain activity
        // icon is used.
        if (ret == null) {
            try {
                ret = entry.activityInfo.getIcon(dpi);
            } catch (IndexOutOfBoundsException e) {
                // fall back to the default density
                ret = entry.activityInfo.getIcon(0);
            }

            boolean isDefaultAppIcon;
            // A null icon is treated like the system default icon, so PackageManager is asked for
            // the icon instead.
            if (ret == null) {
                isDefaultAppIcon = true;
            } else {
                // the cached default icon hash is tied to the configuration and accent colour
                int configHash = ctx.getResources().getConfiguration().hashCode();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    try {
                        configHash ^= ctx.getResources()
                                .getColor(android.R.color.system_accent1_500, ctx.getTheme());
                    } catch (Exception ignored) {
                    }
                }
                boolean hashAvailable = true;
                // The configuration hash is read before the icon hash and written after it, so a
                // matching configuration never comes with an older icon hash.
                int defaultConfigHash = IconHashUtils.defaultIconConfigHash;
                int[] defaultHash = IconHashUtils.defaultIconHash;
                if (defaultHash == null || defaultConfigHash != configHash) {
                    synchronized (IconHashUtils.class) {
                        defaultHash = IconHashUtils.defaultIconHash;
                        // The values are checked again under the lock so that concurrent callers
                        // compute the default hash only once per configuration.
                        if (defaultHash == null || IconHashUtils.defaultIconConfigHash != configHash) {
                            try {
                                defaultHash = IconHashUtils.computeHash(ctx.getPackageManager().getDefaultActivityIcon());
                                IconHashUtils.defaultIconHash = defaultHash;
                                IconHashUtils.defaultIconConfigHash = configHash;
                            } catch (Exception e) {
                                // If the default icon cannot be hashed, the icon is assumed not to
                                // be the default and is kept.
                                hashAvailable = false;
                            }
                        }
                    }
                }
                isDefaultAppIcon = hashAvailable
                        && Arrays.equals(defaultHash, IconHashUtils.computeHash(ret));
            }

            // When the icon matches the system default, PackageManager.getActivityIcon is tried as
            // a second source; if it throws, the current icon is kept.
            if (isDefaultAppIcon) {
                try {
                    final PackageManager pm = ctx.getPackageManager();
                    ret = pm.getActivityIcon(entry.activityInfo.getComponentName());
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        }

        // Non-adaptive icons are measured for their transparent border and placed on a shaped
        // white background; adaptive and lazy icons are returned unchanged.
        if (ret != null
                && !(ret instanceof AdaptiveIconDrawable)
                && !(ret instanceof LazyIconDrawable)) {
            Bitmap iconbm = BitmapUtils.toBitmap(ret);
            int _int;
            // The scan depth is capped at a tenth of the width, e.g. 9 rings for a 96-pixel icon.
            int in = iconbm.getWidth() / 10;

            // width of the fully transparent border, at most a tenth of the icon
            breakerwitcher:
            for (_int = 0; _int < in; _int++) {
                // A pixel counts as opaque above alpha 200. Finding one on the rows or columns at
                // depth _int ends the scan, leaving _int as the border width.
                for (int x = _int; x < iconbm.getWidth() - _int; x++) {
                    if (    Color.alpha(iconbm.getPixel(x, _int)) > 200
                            || Color.alpha(iconbm.getPixel(x, iconbm.getHeight() - _int - 1)) > 200) {
                        break breakerwitcher;
                    }
                }
                int fuOffset = 1;
                for (int y = _int + fuOffset; y < iconbm.getHeight() - _int - fuOffset; y++) {
                    if (Color.alpha(iconbm.getPixel(_int, y)) > 200
                            || Color.alpha(iconbm.getPixel(
                            iconbm.getWidth() - _int - fuOffset, y)) > 200) {
                        break breakerwitcher;
                    }
                }
            }

            // This reduces to 100 times the border width. For a 96-pixel icon with a 4-pixel
            // border the level is 7400, and with scale factors of 1 the ScaleDrawable draws the
            // bitmap at 74% of its bounds.
            int wid = (iconbm.getWidth() * 100) * _int / iconbm.getWidth();
            ScaleDrawable sd = new ScaleDrawable(new BitmapDrawable(ctx.getResources(), iconbm),
                    Gravity.CENTER, 1, 1);
            sd.setLevel(7000 + wid);
            return IconUtils.createShapedIcon(new ColorDrawable(Color.WHITE), sd,
                    Preferences.getInt(0, ctx, "adaptiveIcon"));
        }

        return ret;
    }
    /**
     * systemApp is true only when FLAG_SYSTEM is set on the package's ApplicationInfo; a missing
     * ApplicationInfo counts as false.
     */
    public final void loadInstallInfo(Context context){
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(targetKey.componentName.getPackageName(),0);

            firstInstallTime = pi.firstInstallTime;
            lastUpdateTime = pi.lastUpdateTime;
            systemApp = pi.applicationInfo != null && (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
        }catch (PackageManager.NameNotFoundException e){

        }
    }

    /**
     * The constructor puts info in BadgeManager's component cache under its key before anything
     * reads it. loadInstallInfo runs last because it needs targetKey.
     */
    public LauncherAppEntry(Context context, LauncherEntry info) {
        super();
        this.componentKey = info.getKey();
        BadgeManager badgeManager = BadgeManager.getInstance(context);
        badgeManager.componentCache.put(componentKey, info);
        this.targetKey = new ComponentUserPair(info.activityInfo.getComponentName(), info.activityInfo.getUser());
        loadInstallInfo(context);

    }


}
