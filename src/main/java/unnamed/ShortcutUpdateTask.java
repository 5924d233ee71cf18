/*
 * In mode 3, refreshes pinned shortcuts. Each ShortcutInfo's id is looked up as a folder path
 * through FolderFactory, and the BadgeManager builds a new icon and ShortcutInfo for that folder.
 * All rebuilt entries go to ShortcutManager.updateShortcuts in a single call. Any other mode does
 * nothing.
 */
package unnamed;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import java.util.ArrayList;

/**
 * R8-merged runnable. Mode 3 (BadgeManager.syncPinnedShortcuts, on the scheduler): every pinned
 * folder shortcut (its id is the folder path) gets the folder's current label and icon. Shortcuts
 * whose folder no longer resolves are left as they are.
 */
public final class ShortcutUpdateTask implements Runnable {
    public final BadgeManager manager;
    /**
     * The pinned ShortcutInfo objects; they are only read here, never changed.
     */
    public final ArrayList shortcuts;
    public final ShortcutManager shortcutManager;
    public final byte mode;

    public ShortcutUpdateTask(BadgeManager manager, ArrayList shortcuts, ShortcutManager shortcutManager, byte mode) {
        this.manager = manager;
        this.shortcuts = shortcuts;
        this.shortcutManager = shortcutManager;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 3: {
                final BadgeManager manager = this.manager;
                final ArrayList<ShortcutInfo> updated = new ArrayList<>();
                for (final Object pinned : this.shortcuts) {
                    // An id that no longer resolves gives null and is skipped, so that shortcut
                    // keeps its old label and icon.
                    final FileOperationHandler folder = FolderFactory.fromPath(((ShortcutInfo) pinned).getId());
                    if (folder == null) {
                        continue;
                    }
                    final Icon icon = manager.createIcon(manager.context, folder);
                    final ShortcutInfo info = manager.createShortcutInfo(folder, icon);
                    // A null ShortcutInfo from the manager is dropped instead of being passed to
                    // updateShortcuts.
                    if (info != null) {
                        updated.add(info);
                    }
                }
                // No call is made when nothing was rebuilt, for example when none of the pinned
                // ids resolves to a folder.
                if (!updated.isEmpty()) {
                    try {
                        this.shortcutManager.updateShortcuts(updated);
                    } catch (Exception e) {
                        // rate-limited or the shortcuts went away meanwhile
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
