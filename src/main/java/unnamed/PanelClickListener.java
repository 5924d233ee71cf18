/*
 * Click and swipe handler of a notification panel, whose mode picks the action. Mode 0 closes the
 * panel, mode 1 clears all its notifications, and mode 2 removes a swiped row.
 */
package unnamed;

import android.view.View;

/**
 * R8-merged click listener of a notification panel. 0 (root, outside the content): closes it.
 * 1 (btnClearAll): clears the app's notifications and closes it.
 * 2 (the list's swipe listener): a notification swiped out of the list is removed.
 */
public final class PanelClickListener implements View.OnClickListener, ProgressReporter {
    public final NotificationPanel panel;
    public final byte mode;

    public PanelClickListener(NotificationPanel panel, byte mode) {
        this.panel = panel;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                panel.dismiss();
                break;
            case 1:
                panel.clearAll();
                break;
            // Clicks on a mode 2 listener do nothing; it acts only through onSwiped.
            default:
                break;
        }
    }

    /**
     * Mode 2: the row at position was swiped away.
     */
    @Override
    public final void onSwiped(int position) {
        if (mode == 2) {
            panel.dismissNotification(position);
        }
    }
}
