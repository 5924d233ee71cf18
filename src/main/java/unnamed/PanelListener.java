/*
 * Records when a notification panel started another activity.
 */
package unnamed;

import com.ss.folderinfolder.MainActivity;

/**
 * Told by a notification panel when it started another activity, which the panel records as
 * onItemClick does for a launch.
 */
public final class PanelListener {
    public final MainActivity activity;

    public PanelListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onLaunched() {
        // The launch time is stored in MainActivity.lastActionTime, as other launches do.
        activity.lastActionTime = System.currentTimeMillis();
    }
}
