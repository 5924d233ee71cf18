package unnamed;

import com.ss.folderinfolder.MainActivity;

/**
 * MainActivity's folder callbacks. Mode 0 is the hover action of a drag, mode 1 runs when apps,
 * icons or badges change, mode 2 is the badge-count request while the panel is started.
 */
public final class FolderListener implements Runnable {
    public final MainActivity activity;
    public final byte mode;

    public FolderListener(MainActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        MainActivity a = activity;
        switch (mode) {
            case 0:
                a.longPressPending = false;
                break;
            default:
                if (a.adapter != null) {
                    a.adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
