/*
 * Holds two window helpers: one asks the window manager's current metrics whether status bar
 * insets are visible, and the other sets a window's status bar colour.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Status bar helpers for the panel window.
 */
public abstract class StatusBars {

    /**
     * True when the window shows a status bar that the panel can draw behind.
     */
    public static boolean canDrawBehindBars(WindowManager wm) {
        try {
            return wm.getCurrentWindowMetrics().getWindowInsets().isVisible(WindowInsets.Type.statusBars());
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static void setStatusColor(Window window, int color) {
        window.setStatusBarColor(color);
    }
}
