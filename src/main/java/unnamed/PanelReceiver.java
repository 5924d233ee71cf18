/*
 * Broadcast receiver of a notification panel, whose mode picks the action: mode 0 closes the panel
 * and mode 1 reloads its notifications.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A notification panel's receivers. 0 (NotificationsPanel.ACTION_DISMISS): closes the panel.
 * 1 (ACTION_ON_UPDATE_COUNTS): reloads its notifications.
 */
public final class PanelReceiver extends BroadcastReceiver {
    public final NotificationPanel panel;
    public final byte mode;

    public PanelReceiver(NotificationPanel panel, byte mode) {
        this.panel = panel;
        this.mode = mode;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A mode 1 broadcast that leaves only the header row also closes the panel, through
        // refresh.
        switch (mode) {
            case 0:
                panel.dismiss();
                break;
            case 1:
                panel.refresh();
                break;
            default:
                break;
        }
    }
}
