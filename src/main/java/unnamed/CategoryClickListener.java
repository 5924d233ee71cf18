/*
 * Handles a pick in a category list. The received position is mapped through ids to a category id,
 * which is wrapped in an AppCategory for the open folder and added to it. On success the folder
 * info is refreshed; if addItem refuses, a short failure toast shows instead.
 */
package unnamed;

import android.widget.Toast;

import com.ss.folderinfolder.MainActivity;
import com.ss.folderinfolder.R;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * The category list of the "more" menu (mode 0): the picked position's category id is added to
 * the current folder as an AppCategory.
 */
public final class CategoryClickListener implements Consumer {
    public final MainActivity activity;
    public final ArrayList ids;
    public final byte mode;

    public CategoryClickListener(MainActivity activity, ArrayList ids, byte mode) {
        this.activity = activity;
        this.ids = ids;
        this.mode = mode;
    }

    @Override
    public final void accept(Object position) {
        // The position arrives boxed as an Integer and indexes ids, so a position past the end of
        // ids throws IndexOutOfBoundsException.
        int id = (Integer) ids.get((Integer) position);
        AppCategory category = new AppCategory(id, activity.currentFolder);
        if (activity.currentFolder.addItem(activity, category)) {
            activity.updateFolderInfo();
        } else {
            Toast.makeText(activity, R.string.failed, Toast.LENGTH_SHORT).show();
        }
    }
}
