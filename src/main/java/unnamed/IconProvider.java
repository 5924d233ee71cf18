/*
 * Reads an icon pack's appfilter into a map from component to drawable name and publishes it in
 * one static field. getPackIcon looks a component up in that map and resolves the name as a
 * drawable, then a mipmap, of the pack. It then loads that resource at a density chosen from
 * iconSize. resolveIcon adds the fallback to the app's own icon.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.function.Function;

/**
 * App icons, taken from the chosen icon pack (the "iconPack" setting) when it has one for the
 * activity. An icon pack is an installed app whose appfilter.xml (res/xml or assets) maps
 * activities to its drawables: {@code <item component="ComponentInfo{pkg/cls}" drawable="name"/>}.
 */
public abstract class IconProvider {

    /**
     * Size in px the icons are made for (BadgeManager sets it to the adaptive icon size).
     */
    public static int iconSize;

    /**
     * The loaded pack, replaced as a whole so readers on other threads see a consistent one; null
     * without a pack.
     */
    public static volatile IconPack iconPack;

    /**
     * One loaded pack: its Resources, and the map that readAppFilter fills completely before the
     * pack is built.
     */
    public static final class IconPack {
        public final String packageName;
        public final Resources resources;

        /**
         * Flattened component name to the pack's drawable name.
         */
        public final HashMap<String, String> drawables;

        public IconPack(String packageName, Resources resources, HashMap<String, String> drawables) {
            this.packageName = packageName;
            this.resources = resources;
            this.drawables = drawables;
        }
    }

    /**
     * Loads the pack of the given package; a null or empty name, a package that is not installed
     * or has no appfilter.xml leaves no pack, so apps keep their own icons.
     */
    public static void loadIconPack(Context context, String packageName) {
        IconPack pack = null;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                // Throws NameNotFoundException if the package is not installed, which the catch
                // below turns into no pack.
                Resources res = context.getPackageManager().getResourcesForApplication(packageName);
                HashMap<String, String> drawables = readAppFilter(res, packageName);
                if (drawables != null) {
                    pack = new IconPack(packageName, res, drawables);
                }
            } catch (PackageManager.NameNotFoundException e) {
                pack = null;
            }
        }
        // Published once at the end, replacing any earlier pack; an empty or unknown name clears
        // it.
        iconPack = pack;
    }

    /**
     * Null when the pack has no readable appfilter.xml.
     */
    public static HashMap<String, String> readAppFilter(Resources res, String packageName) {
        // Mappings collect here while parsing; the map is returned only after the whole file has
        // been read.
        HashMap<String, String> map = new HashMap<>();
        InputStream in = null;
        try {
            XmlPullParser parser;
            // The compiled res/xml copy is preferred; assets/appfilter.xml is opened only when no
            // such resource exists.
            int id = res.getIdentifier("appfilter", "xml", packageName);
            if (id != 0) {
                parser = res.getXml(id);
            } else {
                in = res.getAssets().open("appfilter.xml");
                parser = Xml.newPullParser();
                // A null encoding lets the parser take it from the XML declaration.
                parser.setInput(in, null);
            }
            // Every parser event is visited, but only item start tags are read, at whatever depth
            // they sit.
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG || !"item".equals(parser.getName())) {
                    continue;
                }
                String component = parser.getAttributeValue(null, "component");
                String drawable = parser.getAttributeValue(null, "drawable");
                // Items without a component, or with an empty drawable, are skipped.
                if (component == null || TextUtils.isEmpty(drawable)) {
                    continue;
                }
                // "ComponentInfo{pkg/cls}": the braces hold a flattened component name.
                int open = component.indexOf('{');
                int close = component.lastIndexOf('}');
                // Example: "ComponentInfo{com.a/com.a.Main}" gives "com.a/com.a.Main". A value
                // without braces is unflattened as it stands, and one not in pkg/cls form gives
                // null and is skipped.
                ComponentName cn = ComponentName.unflattenFromString(
                        open >= 0 && close > open ? component.substring(open + 1, close) : component);
                // The first mapping of a component wins.
                if (cn != null && !map.containsKey(cn.flattenToString())) {
                    // Keys are flattened again, so the short form "pkg/.Main" and the full class
                    // name end up under the same key that getPackIcon builds.
                    map.put(cn.flattenToString(), drawable);
                }
            }
            if (parser instanceof XmlResourceParser) {
                ((XmlResourceParser) parser).close();
            }
            return map;
        } catch (Exception e) {
            return null;
        } finally {
            // The asset stream is closed whether or not parsing succeeded; a failed close is
            // ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * The pack's icon for the activity. When the pack has none (or no pack is set), useFallback
     * decides: true returns what fallback gives for the context (the app's own icon), false returns
     * null and leaves it to the caller.
     */
    public static Drawable resolveIcon(Context context, Function fallback, ComponentName componentName, boolean useFallback) {
        Drawable icon = getPackIcon(componentName);
        // The fallback is called only when the pack has no icon, so the app's own icon is not
        // loaded without need.
        if (icon == null && useFallback && fallback != null) {
            icon = (Drawable) fallback.apply(context);
        }
        return icon;
    }

    public static Drawable getPackIcon(ComponentName componentName) {
        // The pack is read once into a local, so the whole lookup uses one pack even if
        // loadIconPack replaces it meanwhile.
        IconPack pack = iconPack;
        if (pack == null || componentName == null) {
            return null;
        }
        // The lookup key is the flattened name, the same form readAppFilter stored.
        String name = pack.drawables.get(componentName.flattenToString());
        if (name == null) {
            return null;
        }
        int id = pack.resources.getIdentifier(name, "drawable", pack.packageName);
        // getIdentifier gives 0 for an unknown name, which is why 0 falls through to mipmap and
        // then to null.
        if (id == 0) {
            id = pack.resources.getIdentifier(name, "mipmap", pack.packageName);
        }
        if (id == 0) {
            return null;
        }
        try {
            // Loaded for the density bucket that suits iconSize, with no theme; a missing resource
            // or running out of memory while decoding gives null, so the caller can fall back.
            return pack.resources.getDrawableForDensity(id, densityFor(iconSize), null);
        } catch (Resources.NotFoundException | OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * The density bucket whose icons suit the given adaptive icon size, as LauncherAppEntry picks
     * it: 192 px or more gives 640 dpi, 144 gives 480, 96 gives 320, less gives 240.
     */
    public static int densityFor(int size) {
        // Example: 168 px is below 192 but at least 144, so icons come from the 480 dpi bucket.
        if (size >= 192) {
            return 640;
        } else if (size >= 144) {
            return 480;
        } else if (size >= 96) {
            return 320;
        }
        return 240;
    }
}
