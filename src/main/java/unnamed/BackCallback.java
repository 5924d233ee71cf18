/*
 * Intercepts back presses for MainActivity and ends one transient state per press, checked in a
 * fixed order. The clipboard data is treated as a LinkedList; emptying it cancels the paste, then
 * the toolbar and empty view are refreshed. The last resort replays a tap on the back button
 * through a ClickListener in mode 9.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.ss.folderinfolder.MainActivity;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * MainActivity's back key (mode 2): it ends multi-select, then a pending paste, then the search
 * bar, and otherwise goes up like the back button.
 */
public final class BackCallback extends OnBackPressedCallback {
    public final byte mode;
    public final MainActivity activity;
    public final ArrayList handles = new ArrayList();

    public BackCallback(byte mode, MainActivity activity, boolean enabled) {
        super(enabled);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (activity.isMultiSelecting()) {
            activity.clearSelection();
        } else if (!((LinkedList) activity.clipboard.data).isEmpty()) {
            ((LinkedList) activity.clipboard.data).clear();
            activity.updateToolbar();
            activity.updateEmptyState();
        } else if (activity.actionBar.shown) {
            activity.actionBar.hide();
        } else {
            new ClickListener(activity, (byte) 9).onClick(activity.binding.btnBack);
        }
    }
}
