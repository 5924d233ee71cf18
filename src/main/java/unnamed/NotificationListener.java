/*
 * Keeps the badge count of each app tracked by a BadgeManager in step with the posted
 * notifications, and sums those counts for grid items. onCountsChanged walks
 * manager.activeTrackers and takes each app's count from NotiListener. For the current user it
 * falls back to the counts in DragTargets.shared or SamsungBadges.badgeCache, then writes the
 * result into badgeFlags. When any value changed, it stamps previousUpdateTime and runs the
 * manager's pending tasks. getBadgeCount gathers the distinct entries under an item through
 * collectApps and adds up their non-negative counts.
 */
package unnamed;

import android.os.Process;
import android.os.UserHandle;

import com.ss.launcher.counter.NotiListener;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;

/**
 * BadgeManager's listener for new counts (BadgeManager.countListener). While it is in the
 * registry's listeners (an open panel), NotiListener keeps counting, and every count change is
 * written into the trackers' badgeFlags; the panel is redrawn when any of them changed.
 */
public final class NotificationListener {
    public final BadgeManager manager;

    public NotificationListener(BadgeManager manager) {
        this.manager = manager;
    }

    /**
     * Runs on the main thread. An app's count is its notification count; without notifications,
     * an app of this user falls back to the count it sent by a legacy badge broadcast, then to
     * Samsung's badge provider.
     */
    public final void onCountsChanged() {
        final BadgeManager manager = this.manager;
        final UserHandle myUser = Process.myUserHandle();
        HashMap legacyCounts = null;
        // DragTargets.shared is read once into a local, so the instanceof check and the cast see
        // the same object; if it holds anything else, the legacy map stays null and only the badge
        // cache is used as a fallback.
        final Object shared = DragTargets.shared;
        if (shared instanceof DragTargets) {
            legacyCounts = (HashMap) ((DragTargets) shared).counts;
        }
        boolean changed = false;
        for (final Object tracker : manager.activeTrackers) {
            final LauncherAppEntry entry = (LauncherAppEntry) tracker;
            final String packageName = entry.targetKey.componentName.getPackageName();
            final UserHandle user = entry.targetKey.user;
            int count = 0;
            try {
                // A failing lookup leaves count at 0, which is exactly the case where the
                // fallbacks below apply.
                count = NotiListener.countNotifications(packageName, user);
            } catch (Exception e) {
            }
            // The fallback maps are keyed by package name alone, so they are used only for entries
            // of this process's user; an app in another profile with no notifications stays at 0.
            if (count == 0 && myUser.equals(user)) {
                // The legacy map wins over the badge cache: with 0 notifications, a legacy count
                // of 3 gives 3, and the cache is read only when the map is absent or has no entry
                // for the package.
                Integer other = legacyCounts != null ? (Integer) legacyCounts.get(packageName) : null;
                if (other == null) {
                    other = (Integer) SamsungBadges.badgeCache.get(packageName);
                }
                if (other != null) {
                    count = other;
                }
            }
            // Only a real difference sets changed, so an unchanged set of counts causes no
            // timestamp update and no pending tasks.
            if (entry.badgeFlags != count) {
                entry.badgeFlags = count;
                changed = true;
            }
        }
        if (changed) {
            manager.previousUpdateTime = System.currentTimeMillis();
            manager.runPendingTasks();
        }
    }

    /**
     * The badge of a grid item: an app shows its tracker's count; a folder or category shows the
     * sum of the counts of the apps it holds, nested folders included, each app counted once.
     */
    public final int getBadgeCount(final Context context, final Item item) {
        // A set, so an app reached through several folders or categories adds its count once: an
        // app with 2 notifications in a folder and in its nested folder gives 2, not 4.
        final HashSet<LauncherAppEntry> apps = new HashSet<>();
        collectApps(context, item, apps);
        int count = 0;
        for (final LauncherAppEntry entry : apps) {
            // Negative values contribute nothing: counts 3 and -1 sum to 3.
            count += Math.max(0, entry.badgeFlags);
        }
        return count;
    }

    /**
     * Recurses through folders and categories; an app item whose entry does not resolve, or any
     * other kind of item, adds nothing.
     */
    public final void collectApps(final Context context, final Object item, final HashSet<LauncherAppEntry> apps) {
        if (item instanceof AppItem) {
            final LauncherAppEntry entry = ((AppItem) item).resolveEntry(context);
            if (entry != null) {
                apps.add(entry);
            }
        } else if (item instanceof FileItem) {
            // a folder in the grid has not loaded its items: they are read from its file
            for (final Object child : ((FileItem) item).readItems(context)) {
                collectApps(context, child, apps);
            }
        } else if (item instanceof AppCategory) {
            // the apps the category has loaded so far (its list may be filled meanwhile)
            for (final Object child : ((AppCategory) item).children.toArray()) {
                collectApps(context, child, apps);
            }
        }
    }
}
