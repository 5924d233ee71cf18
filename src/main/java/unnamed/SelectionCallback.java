/*
 * Holds the search bar's current query for MainActivity and refreshes the folder info whenever the
 * query changes. Closing the bar resets the query to empty and refreshes the toolbar before the
 * info.
 */
package unnamed;

import com.ss.folderinfolder.MainActivity;

/**
 * MainActivity's side of the search bar.
 */
public final class SelectionCallback {
    public final MainActivity activity;
    public String query = "";

    public SelectionCallback(MainActivity activity) {
        this.activity = activity;
    }

    public final void onQueryChanged(String query) {
        this.query = query;
        activity.updateFolderInfo();
    }

    public final void onClosed() {
        query = "";
        activity.updateToolbar();
        activity.updateFolderInfo();
    }
}
