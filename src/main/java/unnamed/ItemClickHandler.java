/*
 * Toggles an app in the picker's selection when its row is tapped, then refreshes the list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * A tap on a row of the app picker (mode 1) picks the app or drops it.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final AppPickerDialog dialog;
    public final byte mode;

    public ItemClickHandler(AppPickerDialog dialog, byte mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Rows are identified by the component key of the entry at the tapped position in the
        // dialog's items.
        String key = ((LauncherAppEntry) dialog.items.get(position)).componentKey;
        if (dialog.selectedNames == null) {
            // The selection list is created on the first tap, so it stays null until the user
            // picks something.
            dialog.selectedNames = new ArrayList();
        }
        // remove returns true when the key was already selected; otherwise it is added. A second
        // tap therefore drops it, and a key is never listed twice.
        if (!dialog.selectedNames.remove(key)) {
            dialog.selectedNames.add(key);
        }
        // Rebinds every row so the changed selection shows at once.
        dialog.adapter.notifyDataSetChanged();
    }
}
