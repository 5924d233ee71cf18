/*
 * Handles the positive button of the edit dialog for one item. The trimmed text becomes the item's
 * custom label, and an icon choice pending on the activity is applied. The optional callback runs
 * last.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.ss.folderinfolder.MainActivity;

/**
 * OK of the edit dialog: stores the typed label (the default label clears the custom one) and a
 * picked icon, then runs the callback.
 */
public final class EditConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final Item item;
    public final EditText editText;
    public final Runnable callback;

    public EditConfirmListener(MainActivity activity, Item item, EditText editText, Runnable callback) {
        this.activity = activity;
        this.item = item;
        this.editText = editText;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String label = editText.getText().toString().trim();
        // Text equal to the default title clears the custom label, so the item keeps showing its
        // title rather than a stored copy of it.
        item.setCustomLabel(activity, label.equals(item.getTitle(activity)) ? null : label);
        // activity.editedName is applied as the icon spec only when activity.nameEdited is set, so
        // pressing OK without a new icon keeps the current one.
        if (activity.nameEdited) {
            item.setCustomIcon(activity, activity.editedName);
        }
        if (callback != null) {
            callback.run();
        }
    }
}
