/*
 * Handles clicks by owner type; here it opens the system app-details screen for the panel's entry.
 */
package unnamed;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.view.View;

/**
 * R8-merged click listener. 3 (notification panel header's btnInfo): opens the app's details
 * and closes the panel.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object owner;
    public final byte mode;

    public ViewClickListener(Object owner, byte mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 3: {
                NotificationPanel panel = ((NotificationAdapter) owner).host;
                LauncherEntry entry = panel.entry;
                if (entry != null) {
                    LauncherApps apps = (LauncherApps) panel.context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                    try {
                        // The view's on-screen bounds serve as the source bounds for the launch
                        // animation; no options bundle is passed.
                        apps.startAppDetailsActivity(entry.activityInfo.getComponentName(),
                                entry.activityInfo.getUser(), DensityUtils.getViewBounds(v), null);
                        // onLaunched runs only when the start did not throw; a failure is ignored,
                        // and the panel still closes.
                        panel.listener.onLaunched();
                    } catch (Exception e) {
                    }
                }
                // Reached with or without an entry, so a tap always dismisses the panel.
                panel.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
