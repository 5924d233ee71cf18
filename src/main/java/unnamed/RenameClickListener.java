/*
 * Dialog OK handler that first registers a FileItem for the target directory with the current
 * folder, then creates the directory on disk. If either step fails, the item is removed again and
 * a failure toast is shown. A failed create therefore does not leave an entry behind, and the
 * panel reloads only on success.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.ss.folderinfolder.MainActivity;
import com.ss.folderinfolder.R;

import java.io.File;

/**
 * OK of the new-folder dialog: makes the directory, adds the folder to the current one with the
 * typed label (an empty label leaves the default title), and reloads the panel.
 */
public final class RenameClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final File folder;
    public final EditText editText;

    public RenameClickListener(MainActivity activity, File folder, EditText editText) {
        this.activity = activity;
        this.folder = folder;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FileItem item = new FileItem(folder);
        // && short-circuits: when addItem fails, mkdirs is never tried. mkdirs also returns false
        // when the directory already exists, which counts as a failure here.
        if (activity.currentFolder.addItem(activity, item) && folder.mkdirs()) {
            // trim means a label made only of spaces is stored as empty.
            item.setCustomLabel(activity, editText.getText().toString().trim());
            activity.updateFolderInfo();
        } else {
            // Also runs when addItem itself failed, so remove may be called for an item that was
            // never added.
            activity.currentFolder.remove(activity, item);
            Toast.makeText(activity, R.string.failed, Toast.LENGTH_SHORT).show();
        }
    }
}
