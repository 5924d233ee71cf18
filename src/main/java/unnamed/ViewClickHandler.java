/*
 * Click handler for the check that limits the picker to apps not in the folder.
 */
package unnamed;

import android.view.View;

/**
 * The app picker's "not in folder" check (mode 5): toggles it and filters the list again.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final AppPickerDialog dialog;
    public final byte mode;

    public ViewClickHandler(AppPickerDialog dialog, byte mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // The check is toggled first, so the filtering started on the next line sees its new
        // state.
        dialog.notInFolderCheck.toggle();
        dialog.setUpdateCallback(new AdapterNotifier(dialog, (byte) 3));
    }
}
