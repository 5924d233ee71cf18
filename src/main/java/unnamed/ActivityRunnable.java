/*
 * Keeps the cancel flag a dismissal was asked with, so the same dismissPanel call can be repeated
 * unchanged once the show animation has finished.
 */
package unnamed;

import com.ss.folderinfolder.MainActivity;

/**
 * Retries dismissPanel once the show animation is over.
 */
public final class ActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final boolean isCancelable;

    public ActivityRunnable(MainActivity activity, boolean isCancelable) {
        this.activity = activity;
        this.isCancelable = isCancelable;
    }

    @Override
    public final void run() {
        activity.dismissPanel(isCancelable);
    }
}
