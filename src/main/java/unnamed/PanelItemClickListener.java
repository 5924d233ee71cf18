/*
 * Item click handler of a notification panel's list; only mode 0 acts. Row 0 launches the app and
 * a notification row opens that notification.
 */
package unnamed;

import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.AdapterView;

/**
 * R8-merged item click listener. 0 (notification panel list): row 0 launches the app, a
 * notification row opens the notification.
 */
public final class PanelItemClickListener implements AdapterView.OnItemClickListener {
    public final NotificationPanel panel;
    public final byte mode;

    public PanelItemClickListener(NotificationPanel panel, byte mode) {
        this.panel = panel;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mode != 0) {
            return;
        }
        Object item = parent.getItemAtPosition(position);
        // Any row that is not a StatusBarNotification is treated like the header and launches the
        // app.
        if (position == 0 || !(item instanceof StatusBarNotification)) {
            panel.launchApp(view);
        } else {
            panel.openNotification((StatusBarNotification) item);
        }
    }
}
