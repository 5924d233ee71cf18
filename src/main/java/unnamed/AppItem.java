/*
 * Models a folder entry that points to an app through a string key. Title, icon, user and launch
 * intent are resolved on every call by asking BadgeManager to map the key to a tracked launcher
 * entry. When no entry exists, the item falls back to the package name and the default activity
 * icon. The key is the only field this class saves to and reads from JSON, and equality and
 * hashing use it alone.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An app in a folder, stored by its launcher key ("flattened component" or
 * "flattened component:user id").
 */
public final class AppItem extends Item {
    public String key;
    public FileOperationHandler parent;

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final String getId() {
        return key;
    }

    /**
     * The tracked launcher entry, or null when the app is not installed.
     */
    public final LauncherAppEntry resolveEntry(Context context) {
        BadgeManager mgr = BadgeManager.getInstance(context);
        LauncherEntry entry = mgr.resolveComponent(key);
        // Resolving needs both a matching component and a tracked entry; null from either step is
        // what the rest of the class treats as not installed.
        return entry == null ? null : mgr.getTracker(entry);
    }

    @Override
    public final String getLabel(Context context) {
        String custom = getCustomLabel(context);
        return custom != null ? custom : getTitle(context);
    }

    public final String getTitle(Context context) {
        LauncherAppEntry entry = resolveEntry(context);
        if (entry != null) {
            return entry.getLabel(context).toString();
        }
        // Only the part before the first colon is the flattened component. For example,
        // "pkg/.Main:10" gives pkg/.Main, whose package name becomes the title. If that part does
        // not parse, the raw key is shown instead.
        ComponentName cn = ComponentName.unflattenFromString(key.split(":")[0]);
        return cn != null ? cn.getPackageName() : key;
    }

    @Override
    public final String getTitle(com.ss.folderinfolder.MainActivity main) {
        return getTitle((Context) main);
    }

    @Override
    public final Drawable loadIcon(Context context, boolean forLauncher) {
        BadgeManager mgr = BadgeManager.getInstance(context);
        // Lookup order is custom icon, cached icon, launcher entry, then default activity icon;
        // the first non-null one wins.
        Drawable custom = loadCustomIcon(context);
        if (custom != null) {
            return custom;
        }
        Drawable cached = mgr.getCachedIcon(key);
        if (cached != null) {
            return cached;
        }
        LauncherAppEntry entry = resolveEntry(context);
        Drawable icon = entry != null ? entry.loadIcon(context) : null;
        if (icon == null) {
            icon = context.getPackageManager().getDefaultActivityIcon();
        }
        // Only loads made for the launcher store into the cache; other callers can read what it
        // holds but never add to it.
        if (forLauncher) {
            mgr.cacheIcon(key, icon);
        }
        return icon;
    }

    @Override
    public final ComponentName getComponent(Context context) {
        return ComponentName.unflattenFromString(key.split(":")[0]);
    }

    @Override
    public final UserHandle getUser(Context context) {
        LauncherAppEntry entry = resolveEntry(context);
        return entry != null ? entry.targetKey.user : null;
    }

    @Override
    public final Intent getIntent(Context context) {
        return ActionHelper.createLaunchIntent(getComponent(context), getUser(context));
    }

    @Override
    public final boolean canLaunch(Context context) {
        // An item is launchable exactly when its key resolves to a tracked entry.
        return resolveEntry(context) != null;
    }

    @Override
    public final boolean launch(Context context, View v) {
        Intent intent = getIntent(context);
        // With no intent, no start is attempted; otherwise the tapped view's bounds go along with
        // the start request.
        return intent != null
                && ActionHelper.getInstance().startActivitySafely(context, intent, DensityUtils.getViewBounds(v), null);
    }

    @Override
    public final FileOperationHandler getOwner() {
        return parent;
    }

    @Override
    public final void setOwner(FileItem owner) {
        parent = owner;
    }

    @Override
    public final void fromJson(Context context, JSONObject j) {
        super.fromJson(context, j);
        key = j.optString("k", null);
    }

    @Override
    public final void toJson(JSONObject j) {
        super.toJson(j);
        try {
            j.put("k", key);
        } catch (JSONException e) {
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Items match on key alone, consistent with hashCode, so list lookups such as indexOf find
        // an AppItem by its key.
        return o instanceof AppItem && key != null && key.equals(((AppItem) o).key);
    }

    @Override
    public final int hashCode() {
        return key == null ? 0 : key.hashCode();
    }
}
