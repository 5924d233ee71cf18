/*
 * Holds the package and Resources of one icon pack for the picker, with the icon names filled in
 * once they are loaded.
 */
package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;

/**
 * The icon pack PickIconActivity shows: its package, and the drawable names of its icons once they
 * are loaded. current is the pack chosen last, kept while the picker is recreated.
 */
public final class IconPickState {
    /**
     * A single static slot; assigning it replaces the pack for every reader.
     */
    public static IconPickState current;

    public final String packageName;
    public final Resources resources;

    /**
     * The pack's icons by drawable name, in appfilter order; null until loaded.
     */
    public volatile ArrayList<String> names;

    public IconPickState(String packageName, Resources resources) {
        this.packageName = packageName;
        this.resources = resources;
    }
}
