/*
 * Is the base of every folder entry. Subclasses supply type, id, label, icon and owner, and may
 * override the launch hooks, which by default do nothing and report false or null. Custom labels
 * and icons are not stored in the item: they live in BadgeManager's JSON mappings keyed by
 * getId(). Labels are written to the "labels" file here on every change, while icon changes go
 * through BadgeManager.setIconMapping. onRemove clears both, and toJson writes only the type code;
 * subclasses can add to that.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.view.View;

import com.ss.folderinfolder.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * One entry of a folder: a folder (-1), an app (0), a smart category (1) or a shortcut (2). Custom
 * labels and icons are kept by id in BadgeManager's "labels" and "icons" mappings.
 */
public abstract class Item {
    /**
     * Where addItem puts the item; -1 appends it.
     */
    public int position = -1;

    public abstract int getType();

    /**
     * The key into both custom mappings, so two items with the same id share one custom label and
     * one custom icon.
     */
    public abstract String getId();

    public abstract String getLabel(Context context);

    public abstract Drawable loadIcon(Context context, boolean forLauncher);

    public abstract FileOperationHandler getOwner();

    public abstract void setOwner(FileItem owner);

    public String getDescription(Context context) {
        return null;
    }

    /**
     * By default the same as getLabel; subclasses can show a different text in the grid.
     */
    public String getDisplayLabel(Context context) {
        return getLabel(context);
    }

    /**
     * The label the item has without a custom one; the edit dialog shows it as the hint.
     */
    public String getTitle(MainActivity main) {
        return getLabel(main);
    }

    public Drawable loadDefaultIcon(Context context) {
        return null;
    }

    public ComponentName getComponent(Context context) {
        return null;
    }

    public Intent getIntent(Context context) {
        return null;
    }

    public UserHandle getUser(Context context) {
        return null;
    }

    public boolean canLaunch(Context context) {
        return false;
    }

    /**
     * Returns true when another activity was started.
     */
    public boolean launch(Context context, View v) {
        return false;
    }

    public boolean isLocked(Context context) {
        return false;
    }

    public String getCustomLabel(Context context) {
        // optString with a null fallback returns null when this id has no custom label, so callers
        // can tell "none" apart from a stored text.
        return BadgeManager.getInstance(context).labelMappings.optString(getId(), null);
    }

    /**
     * A null or empty label removes the custom label.
     */
    public void setCustomLabel(Context context, String label) {
        BadgeManager mgr = BadgeManager.getInstance(context);
        if (label == null || label.isEmpty()) {
            mgr.labelMappings.remove(getId());
        } else {
            try {
                // Replaces any earlier label for this id. If the put throws, the mapping stays as
                // it was, and the file is still rewritten below.
                mgr.labelMappings.put(getId(), label);
            } catch (JSONException e) {
            }
        }
        // The whole mapping is rewritten to the "labels" file in the app's files directory after
        // every change, removals included.
        DensityUtils.writeJson(mgr.labelMappings, new File(mgr.context.getFilesDir(), "labels"));
    }

    /**
     * The custom icon spec, such as "i:1a" for a picked image, or null.
     */
    public String getCustomIcon(Context context) {
        return BadgeManager.getInstance(context).iconMappings.optString(getId(), null);
    }

    /**
     * The picked custom icon, or null when there is none or it can't be loaded.
     */
    public final Drawable loadCustomIcon(Context context) {
        String custom = getCustomIcon(context);
        if (custom == null) {
            return null;
        }
        // The custom icon is loaded square, at the adaptive icon size for both width and height.
        int size = IconUtils.getAdaptiveIconSize(context);
        return DrawableLoader.load(context, custom, size, size);
    }

    /**
     * A null spec removes the custom icon.
     */
    public void setCustomIcon(Context context, String iconSpec) {
        BadgeManager.getInstance(context).setIconMapping(getId(), iconSpec);
    }

    public void onRemove(Context context) {
        // Clearing both mappings leaves no custom label or icon keyed by this id once the item is
        // gone.
        setCustomIcon(context, null);
        setCustomLabel(context, null);
    }

    public void fromJson(Context context, JSONObject j) {
    }

    public void toJson(JSONObject j) {
        try {
            // Only the type code is written, under "t"; if the put throws, j is left without it.
            j.put("t", getType());
        } catch (JSONException e) {
        }
    }
}
