/*
 * Starts a fresh scan of every folder for the app picker, using FolderPager's shared filter state.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * Mode 17 (owner FolderPager): starts the app picker's scan of all folders from the root, under a
 * new filter token, so the picker knows which folders hold each app.
 */
public final class MultiRunnable implements Runnable {
    public final Object owner;
    public final byte mode;

    public MultiRunnable(Object owner, byte mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        FolderPager pager = (FolderPager) owner;
        Context context = (Context) pager.owner;
        // A new hex token from the nanosecond clock tags this scan, so results tagged with an
        // older token can be told apart.
        String token = Long.toHexString(System.nanoTime());
        // Token and cleared map change together under the pager's lock, so code synchronized on
        // the pager never sees the new token beside old results.
        synchronized (pager) {
            pager.currentFilter = token;
            ((HashMap) pager.pending).clear();
        }
        pager.pendingCount = 1;
        FileItem root = new FileItem(FileUtils.getOrCreateDir(context, FileUtils.folderNames[0]));
        root.loadItems(context, new ScanCallback(pager, token, root, (byte) 4),
                BadgeManager.getInstance(context).scheduler, true);
    }
}
