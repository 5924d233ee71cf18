/*
 * Makes apps appear installed to the app under test in Robolectric. install registers a package
 * with the shadow PackageManager and builds a real LauncherActivityInfo by reflection. It then
 * adds that info to the shadow LauncherApps, fires the package-added callback, and waits until
 * BadgeManager tracks the new key. PackageResources stands in for another package's Resources. It
 * is registered with ShadowPackageManager under its package name and answers identifier lookups,
 * drawable loads, an appfilter parser and raw PNGs from the maps that add fills. Tests list
 * ShadowLabel in their Config shadows.
 */
package com.ss.folderinfolder;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.util.Xml;

import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.HashMap;

import unnamed.BadgeManager;
import unnamed.BitmapUtils;

/**
 * Apps "installed" for the tests the way a device has them: a package with a launcher activity
 * LauncherApps lists, announced to the app through LauncherApps' callback; and the resources of
 * other packages (icons, icon packs' appfilter) where a test needs them.
 */
final class FakeApps {

    /**
     * LauncherActivityInfo.getLabel drops the label's characters Paint has no glyph for, and
     * Robolectric's legacy Paint has none: here it gives the activity's label untrimmed.
     */
    @org.robolectric.annotation.Implements(LauncherActivityInfo.class)
    public static class ShadowLabel {
        @org.robolectric.annotation.RealObject
        LauncherActivityInfo real;

        @org.robolectric.annotation.Implementation
        protected CharSequence getLabel() {
            // install sets the same label on the activity and the application, so this returns
            // exactly the label passed to install.
            return real.getActivityInfo().nonLocalizedLabel;
        }
    }

    /**
     * Installs pkg with one launcher activity pkg/.Main; returns its key ("pkg/pkg.Main").
     */
    static String install(String pkg, String label, int appFlags, long installTime, int iconRes, Bundle meta) throws Exception {
        Context app = TestSupport.app();
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ai.flags = appFlags;
        ai.nonLocalizedLabel = label;
        ActivityInfo act = new ActivityInfo();
        act.packageName = pkg;
        act.name = pkg + ".Main";
        act.nonLocalizedLabel = label;
        act.applicationInfo = ai;
        act.exported = true;
        act.icon = iconRes;
        act.metaData = meta;
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = ai;
        pi.activities = new ActivityInfo[]{act};
        // Install and update times both take installTime, so either one reads the same value.
        pi.firstInstallTime = installTime;
        pi.lastUpdateTime = installTime;
        shadowOf(app.getPackageManager()).installPackage(pi);
        // LauncherActivityInfo cannot be built through public API, so it is made by reflection
        // from an internal record. That record holds the activity, an incremental-states object
        // and the current user.
        Object internal = ReflectionHelpers.callConstructor(Class.forName("android.content.pm.LauncherActivityInfoInternal"),
                ClassParameter.from(ActivityInfo.class, act),
                ClassParameter.from(Class.forName("android.content.pm.IncrementalStatesInfo"),
                        ReflectionHelpers.callConstructor(Class.forName("android.content.pm.IncrementalStatesInfo"),
                                ClassParameter.from(boolean.class, false), ClassParameter.from(float.class, 1f),
                                ClassParameter.from(long.class, 0L))),
                ClassParameter.from(android.os.UserHandle.class, Process.myUserHandle()));
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, app),
                ClassParameter.from(Class.forName("android.content.pm.LauncherActivityInfoInternal"), internal));
        LauncherApps launcherApps = app.getSystemService(LauncherApps.class);
        // From here on, the shadow LauncherApps lists this activity for the current user.
        shadowOf(launcherApps).addActivity(Process.myUserHandle(), info);
        // the app's first load of every app must be done, else it would list this one twice
        BadgeManager mgr = BadgeManager.getInstance(app);
        TestSupport.waitFor(() -> mgr.paused);
        shadowOf(launcherApps).notifyPackageAdded(pkg);
        // Returns only once the app tracks the key, for example
        // "com.example.alpha/com.example.alpha.Main", so a test can use the app at once.
        TestSupport.waitFor(() -> mgr.trackersByKey.containsKey(pkg + "/" + pkg + ".Main"));
        return pkg + "/" + pkg + ".Main";
    }

    static String install(String pkg, String label) throws Exception {
        // Installs with no flags, install time 0, no icon resource and no meta-data.
        return install(pkg, label, 0, 0L, 0, null);
    }

    /**
     * Resources of another package: drawables by id and name, and an appfilter.xml.
     */
    static final class PackageResources extends Resources {
        final String pkg;
        final HashMap<String, Integer> ids = new HashMap<>();
        final HashMap<Integer, Drawable> drawables = new HashMap<>();
        String appfilter;

        PackageResources(String pkg) {
            super(TestSupport.app().getResources().getAssets(), TestSupport.app().getResources().getDisplayMetrics(),
                    TestSupport.app().getResources().getConfiguration());
            this.pkg = pkg;
            // Registering under the package name lets the PackageManager return this object as
            // that package's resources. A later instance for the same package replaces it in the
            // map.
            ShadowPackageManager.resources.put(pkg, this);
        }

        int add(String name, Drawable d) {
            // Ids count up from a fixed base in the order drawables are added: the first gets base
            // + 1, the second base + 2.
            int id = 0x7f010000 + ids.size() + 1;
            ids.put("drawable/" + name, id);
            drawables.put(id, d);
            return id;
        }

        @Override
        public int getIdentifier(String name, String type, String defPackage) {
            // Only lookups for this package resolve. A 0 result means not found, as with the
            // platform's Resources.
            if (!pkg.equals(defPackage)) {
                return 0;
            }
            if ("xml".equals(type) && "appfilter".equals(name)) {
                // The appfilter has a fixed id of its own, but it resolves only once its text is
                // set.
                return appfilter == null ? 0 : 0x7f020001;
            }
            Integer id = ids.get(type + "/" + name);
            return id == null ? 0 : id;
        }

        @Override
        public XmlResourceParser getXml(int id) {
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new StringReader(appfilter));
                // The proxy presents the plain pull parser as an XmlResourceParser. Calls are
                // forwarded to the parser, and close does nothing.
                return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{XmlResourceParser.class},
                        (proxy, m, args) -> "close".equals(m.getName()) ? null : m.invoke(parser, args));
            } catch (Exception e) {
                // Any failure while setting up the parser is reported as NotFoundException.
                throw new NotFoundException(e.toString());
            }
        }

        @Override
        public Drawable getDrawableForDensity(int id, int density, Theme theme) {
            Drawable d = drawables.get(id);
            if (d == null) {
                // Unknown ids throw as the platform's Resources does, with the id in the message.
                throw new NotFoundException("#" + id);
            }
            return d;
        }

        @Override
        public Drawable getDrawableForDensity(int id, int density) {
            return getDrawableForDensity(id, density, null);
        }

        @Override
        public InputStream openRawResource(int id) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // A raw read returns the drawable drawn at 48 by 48 and encoded as PNG, whatever the
            // density.
            BitmapUtils.toBitmap(getDrawableForDensity(id, 0), 48, 48).compress(Bitmap.CompressFormat.PNG, 100, png);
            return new ByteArrayInputStream(png.toByteArray());
        }
    }
}
