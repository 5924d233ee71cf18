/*
 * Represents a launchable shortcut kept in a folder: an intent, a recorded label, an optional
 * "package:name" icon resource and an id that keys both its icon mapping and a saved bitmap in the
 * images directory. Labels come from the custom label first, then the recorded label. Icons come
 * from a custom icon first, then the resource, the saved bitmap, the icon provider and finally the
 * package manager. fromJson and toJson persist the item under the keys id, d, i and l. onRemove
 * clears the icon mapping and, when no resource name is set, the saved bitmap; equality and
 * hashing follow the id.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.UserHandle;
import android.text.TextUtils;
import android.view.View;

import com.ss.folderinfolder.MainActivity;

import java.io.File;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppShortcutItem extends Item {
    public Intent intent;
    public String label;
    public String iconResourceName; // icon resource name, "package:name"
    public FileOperationHandler owner;
    public String id; // identifier used to store icon in the images subfolder

    public AppShortcutItem() {
    }

    @Override
    public final String getDescription(Context context) {
        return null;
    }

    @Override
    public final String getDisplayLabel(Context context) {
        // The custom label wins; otherwise the recorded label is returned as is, which may be
        // null, unlike getLabel, which falls back to a placeholder.
        String eName = getCustomLabel(context);
        if (eName != null) {
            return eName;
        }

        return label;
    }

    @Override
    public final Drawable loadIcon(Context context, boolean forLauncher) {
        // Try to get saved icon from assigned resource.
        String icon = getCustomIcon(context);

        if (icon != null) {
            // A custom icon is decoded square at the adaptive icon size, and adaptive results get
            // the default background before use.
            int iconSize = IconUtils.getAdaptiveIconSize(context);
            Drawable res = DrawableLoader.load(context, icon, iconSize, iconSize);

            if (res != null) {
                if (res instanceof AdaptiveIconDrawable)
                    res = IconUtils.withDefaultBackground(context, (AdaptiveIconDrawable) res);

                // Only launcher loads cache the drawable under the id; other callers get the same
                // drawable without touching the cache.
                if (forLauncher) {
                    BadgeManager cache = BadgeManager.getInstance(context);
                    cache.cacheIcon(id, res);
                }

                return res;
            }
        }
        // Fallback to default icon.
        Drawable drawable = loadDefaultIcon(context);
        if (drawable != null && forLauncher) {
            BadgeManager cache = BadgeManager.getInstance(context);
            cache.cacheIcon(id, drawable);
        }
        return drawable;
    }

    @Override
    public final ComponentName getComponent(Context context) {
        // The intent must be non-null here; the result is null when no activity handles it.
        return intent.resolveActivity(context.getPackageManager());
    }

    @Override
    public final FileOperationHandler getOwner() {
        return owner;
    }

    @Override
    public final String getTitle(MainActivity main) {
        return label;
    }

    @Override
    public final Drawable loadDefaultIcon(Context context) {
        Drawable result = null;

        if (!TextUtils.isEmpty(iconResourceName)) {
            try {
                // The part before the first ':' names the package whose resources are searched;
                // with no ':' indexOf gives -1, substring throws and the catch leaves result null
                // so the later fallbacks run.
                String p = iconResourceName.substring(0, iconResourceName.indexOf(':'));
                Resources r = context.getPackageManager().getResourcesForApplication(p);
                // The full "package:name" string is passed, with drawable as the default type and
                // the package as the default package.
                int identifier = r.getIdentifier(iconResourceName, "drawable", p);
                result = r.getDrawable(identifier, null);
            } catch (OutOfMemoryError | Exception e) {
            }
        }

        // resolve icon saved as bitmap
        if (result == null && id != null) {
            // The saved bitmap is the file named by the id inside the images directory, which is
            // created if absent.
            File imgDir = FileUtils.getOrCreateDir(context, "images");
            File file = new File(imgDir, id);
            String imagePath = file.getAbsolutePath();
            BitmapFactory.Options bfo = new BitmapFactory.Options();
            // The first decode reads only the dimensions, so the sample size can be chosen before
            // any pixels are allocated.
            bfo.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, bfo);
            // The sample size is the smaller of the two ratios to 192 px, at least 1; for example
            // 800x600 gives min(4, 3) = 3, and an unreadable file yields ratios of 0 or below, so
            // it stays 1.
            bfo.inSampleSize = Math.max(1, Math.min(bfo.outWidth / 192, bfo.outHeight / 192));
            bfo.inJustDecodeBounds = false;
            Bitmap bm = BitmapFactory.decodeFile(imagePath, bfo);

            if (bm != null) result = new BitmapDrawable(context.getResources(), bm);
        }
        // returns the application icon if not
        if (result == null && intent != null) {
            // Resolving the intent first gives the icon provider and the package manager a
            // concrete component to work with; it may be null.
            ComponentName eName = getComponent(context);

            // First try to resolve the icon using the icon provider.
            ErrorUtils dummy = new ErrorUtils((byte) 2);
            result = IconProvider.resolveIcon(context, dummy, eName, false);
            // Try to get icon from the PackageManager (using now resolved intent).
            if (result == null) {
                // A null component would make getActivityIcon fail, so the package manager is only
                // asked when resolution succeeded.
                if (eName != null) {
                    try {
                        result = context.getPackageManager().getActivityIcon(eName);
                    } catch (PackageManager.NameNotFoundException | OutOfMemoryError e) {
                    }
                }

            }
        }

        // If no custom icon used, and default is adaptive, theme it.
        if (result instanceof AdaptiveIconDrawable)
            result = IconUtils.themeIcon(context, (AdaptiveIconDrawable) result, label);
        // Null when every source failed; callers must cope with a missing icon.
        return result;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getLabel(Context context) {
        // return existing custom name
        String eName = getCustomLabel(context);
        if (eName != null)
            return eName;

        //try to infer label
        if (label != null)
            return label;

        // return unknown label placeholder
        return context.getString(android.R.string.unknownName);
    }

    @Override
    public final Intent getIntent(Context context) {
        return intent;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final UserHandle getUser(Context context) {
        return null;
    }

    @Override
    public final boolean canLaunch(Context context) {
        return intent != null;
    }

    @Override
    public final boolean launch(Context context, View v) {
        // Without an intent there is nothing to start, so this reports failure, matching
        // canLaunch.
        if (intent == null) return false;
        int itemWidth = v.getWidth();
        int itemHeight = v.getHeight();

        // create activity transition bundle
        Bundle bundle = null;
        // On S and later the launch animates out of the item's full bounds starting at its
        // top-left corner: a scale-up on U and later, a clip reveal before that; older releases
        // pass no options.
        if (FileUtils.isAtLeastS) {
            bundle = FileUtils.isAtLeastU
                    ? ActivityOptions.makeScaleUpAnimation(v, 0, 0, itemWidth, itemHeight).toBundle()
                    : ActivityOptions.makeClipRevealAnimation(v, /*startX*/ 0, /*startY*/ 0, itemWidth, itemHeight).toBundle();
        }

        //start activity with specified intent
        return ActionHelper.getInstance().startActivitySafely(context, intent, DensityUtils.getViewBounds(v), bundle);
    }

    @Override
    public final void onRemove(Context context) {
        //remove icon mapping/saved bitmap
        BadgeManager cache = BadgeManager.getInstance(context);
        // The mapping is cleared on every removal, while the bitmap file is deleted only when no
        // resource name exists.
        cache.setIconMapping(id, null);
        if (iconResourceName == null) {
            File imgDir = FileUtils.getOrCreateDir(context, "images");
            File file = new File(imgDir, id);
            file.delete();
        }
    }

    @Override
    public final void fromJson(Context context, JSONObject j) {
        // Shared fields are read by the superclass first; absent keys leave this item's fields
        // null because optString is given a null default.
        super.fromJson(context, j);
        //get item id
        id = j.optString("id", null);
        // get intent
        intent = null;
        if (j.has("d")) {
            try {
                intent = Intent.parseUri(j.getString("d"), 0);
            } catch (URISyntaxException | JSONException e) {
            }
        }

        // get icon resource name
        iconResourceName = j.optString("i", null);

        // get recorded label
        label = j.optString("l", null);
    }

    @Override
    public final void toJson(JSONObject j) {
        // Null fields are left out, so fromJson reads them back as null; put failures are ignored
        // field by field.
        super.toJson(j);
        if (id != null) try {
            j.put("id", id);
        } catch (JSONException e) {
        }

        if (intent != null) try {
            // The intent is stored as a URI string that Intent.parseUri reads back in fromJson.
            j.put("d", intent.toUri(0));
        } catch (JSONException e) {
        }

        if (iconResourceName != null) try {
            j.put("i", iconResourceName);
        } catch (JSONException e) {
        }

        if (label != null) try {
            j.put("l", label);
        } catch (JSONException e) {
        }
    }


    @Override
    public final void setOwner(FileItem owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isLocked(Context context) {
        return false;
    }

    /**
     * A shortcut is known by its id (its label, icon and bitmap are kept under it), so the copy a
     * folder reads back from its file is the same item.
     */
    @Override
    public final boolean equals(Object o) {
        // Two shortcuts with null ids are equal only when they are the same object.
        return o == this || o instanceof AppShortcutItem && id != null && id.equals(((AppShortcutItem) o).id);
    }

    @Override
    public final int hashCode() {
        // Matches equals: the id's hash when there is one, otherwise identity, so id-less items
        // never collide by value.
        return id == null ? System.identityHashCode(this) : id.hashCode();
    }
}
