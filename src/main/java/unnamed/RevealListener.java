/*
 * Runnable that calls revealPanel on the activity it holds, so the reveal happens whenever the
 * runnable is run.
 */
package unnamed;

import com.ss.folderinfolder.MainActivity;

/**
 * Reveals the panel (mode 1).
 */
public final class RevealListener implements Runnable {
    public final MainActivity activity;
    public final byte mode;

    public RevealListener(MainActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        activity.revealPanel();
    }
}
