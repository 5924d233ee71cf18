/*
 * One dialog click listener shared by three dialogs, chosen by mode. owner is cast to the type
 * each mode expects: a MainActivity for 0, a usage-access dialog fragment for 1, an app picker for
 * 2. A mismatched owner throws ClassCastException on click, and an unknown mode does nothing. The
 * which argument is ignored, so every button it is set on acts alike.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.ss.folderinfolder.MainActivity;
import com.ss.folderinfolder.PurchaseActivity;

/**
 * Dialog buttons, by mode: 0 purchase, 1 open the usage access settings, 2 add the picked apps.
 */
public final class PurchaseListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final byte mode;

    public PurchaseListener(Object owner, byte mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                MainActivity activity = (MainActivity) owner;
                activity.startActivity(new Intent(activity, PurchaseActivity.class));
                break;
            }
            case 1: {
                MainActivity.UsageAccessDialog fragment = (MainActivity.UsageAccessDialog) owner;
                // Started from the fragment; the system screen opened lists the apps that can be
                // granted usage access.
                fragment.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                break;
            }
            case 2: {
                // OK of the app picker: the checked apps not yet in the folder are added to it
                AppPickerDialog picker = (AppPickerDialog) owner;
                MainActivity activity = (MainActivity) picker.getHostActivity();
                java.util.ArrayList present = new java.util.ArrayList();
                for (Object o : activity.items) {
                    // Only items of type 0 are compared with the picked names, so items of other
                    // types never block an add.
                    if (((Item) o).getType() == 0) {
                        present.add(((Item) o).getId());
                    }
                }
                for (Object name : picker.selectedNames) {
                    // present is a list, so each check is a linear scan: 50 items and 10 picks
                    // take up to 500 comparisons.
                    if (!present.contains(name)) {
                        AppItem app = new AppItem();
                        // The picked name becomes the new item's key, and its other fields keep
                        // AppItem's defaults.
                        app.key = (String) name;
                        activity.currentFolder.addItem(activity, app);
                    }
                }
                // The panel refreshes once, after all adds, rather than after each one.
                activity.updateFolderInfo();
                break;
            }
        }
    }
}
