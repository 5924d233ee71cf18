/*
 * When the edit dialog is dismissed, clears MainActivity's showingDialog flag and drops
 * pendingTask. The activity then no longer treats the dialog as open and holds no task waiting for
 * a picked icon.
 */
package unnamed;

import android.content.DialogInterface;

import com.ss.folderinfolder.MainActivity;

/**
 * The edit dialog closed: the picked icon is no longer waited for.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public DismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.showingDialog = false;
        activity.pendingTask = null;
    }
}
