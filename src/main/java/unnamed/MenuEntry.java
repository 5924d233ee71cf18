/*
 * Gives each menu action code its display text from MainActivity's string resources.
 */
package unnamed;

import com.ss.folderinfolder.MainActivity;
import com.ss.folderinfolder.R;

/**
 * One entry of the panel's "more" menu. MenuItemClickListener runs its action; the popup shows
 * toString(). Actions: 0 close the search, 1 select, 2 edit this folder, 3 new folder,
 * 4 add a category, 5 add apps, 6 the shortcuts of other apps (10, 11, 12), 7 refresh,
 * 8 pin to the home screen, 9 settings.
 */
public final class MenuEntry {
    public final MainActivity activity;
    public final byte action;

    /**
     * activity supplies the strings and stays referenced for as long as the menu keeps the entry.
     */
    public MenuEntry(MainActivity activity, byte action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final String toString() {
        int label;
        // Each code maps to one string id; codes 10 and 11 label entries of the submenu reached
        // from code 6.
        switch (action) {
            case 0:
                label = R.string.menu_close_search;
                break;
            case 1:
                label = R.string.select;
                break;
            case 2:
                label = R.string.menu_edit_folder;
                break;
            case 3:
                label = R.string.menu_new_folder;
                break;
            case 4:
                label = R.string.menu_add_category;
                break;
            case 5:
                label = R.string.menu_add_apps;
                break;
            case 6:
                label = R.string.plugins;
                break;
            case 7:
                label = R.string.menu_refresh;
                break;
            case 8:
                label = R.string.menu_pin_to_home;
                break;
            case 9:
                label = R.string.menu_settings;
                break;
            case 10:
                label = R.string.popup_widget;
                break;
            case 11:
                label = R.string.power_shortcuts;
                break;
            // Code 12 and any unlisted code land here, so a new action code needs its own case or
            // it shows under this label.
            default:
                label = R.string.vivid_feed_widget;
                break;
        }
        // Resolved on every call instead of stored, so a popup built after a configuration change
        // shows the new text.
        return activity.getString(label);
    }
}
