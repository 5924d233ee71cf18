/*
 * Tells whether an app entry's component key is among the keys of the app loader's pending map,
 * reading the map while holding the loader's lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.function.Predicate;

/**
 * The app picker's "not in folder" filter: true for an entry that some folder already holds.
 */
public final class FolderItemFilter implements Predicate {
    public final ShortcutLoadTask task;

    public FolderItemFilter(ShortcutLoadTask task) {
        this.task = task;
    }

    @Override
    public final boolean test(Object entry) {
        // This cast chain requires task.source to be an AppPickerDialog and pending to be a
        // HashMap; entry must be a LauncherAppEntry.
        FolderPager pager = ((AppPickerDialog) task.source).appLoader;
        // The map is read while holding the pager's monitor, the same object any other
        // synchronized access to pending would lock.
        synchronized (pager) {
            return ((HashMap) pager.pending).containsKey(((LauncherAppEntry) entry).componentKey);
        }
    }
}
