/*
 * Keeps BadgeManager's trackers and its componentCache in line with package events from the
 * platform's LauncherApps service, acting only in mode 1 and ignoring every event in other modes.
 * Each handled event ends in scheduleRefresh on the manager's handler. A changed package is
 * handled as a removal followed by a fresh loadTrackers, so stale cache entries are gone before
 * the new trackers are built. An unavailable package that is being replaced is left untouched.
 */
package unnamed;

import android.content.pm.LauncherApps;
import android.os.UserHandle;

import java.util.Iterator;
import java.util.Map;

/**
 * R8-merged LauncherApps.Callback. Mode 1 keeps BadgeManager's trackers in step with installed
 * apps: added packages get trackers, removed ones lose them, changed ones are rebuilt (new label
 * and icon), and the panel and widgets are refreshed once after a burst of changes.
 */
public final class LauncherAppsListener extends LauncherApps.Callback {
    public final BadgeManager manager;
    public final byte mode;

    public LauncherAppsListener(BadgeManager manager, byte mode) {
        this.manager = manager;
        this.mode = mode;
    }

    /**
     * Drops the package's trackers and the launcher entries resolved for it.
     */
    public final void removePackage(String packageName, UserHandle user) {
        final BadgeManager manager = this.manager;
        manager.removePackageTrackers(packageName, user);
        // The cache is walked through its own iterator so matching entries can be dropped in
        // place; removing through the map inside a for-each loop would throw
        // ConcurrentModificationException.
        final Iterator<Map.Entry> iterator = manager.componentCache.entrySet().iterator();
        while (iterator.hasNext()) {
            final LauncherEntry entry = (LauncherEntry) iterator.next().getValue();
            // Package and user must both match, so the same package in another profile keeps its
            // entries when only one copy goes away.
            if (packageName.equals(entry.activityInfo.getComponentName().getPackageName())
                    && entry.activityInfo.getUser().equals(user)) {
                iterator.remove();
            }
        }
    }

    public final void scheduleRefresh() {
        final BadgeManager manager = this.manager;
        // Removing the queued task before posting it keeps at most one refresh pending: three
        // events that arrive before the handler runs give one refresh, not three.
        manager.handler.removeCallbacks(manager.refreshTask);
        manager.handler.post(manager.refreshTask);
    }

    @Override
    public final void onPackageRemoved(String packageName, UserHandle user) {
        switch (this.mode) {
            case 1:
                removePackage(packageName, user);
                scheduleRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPackageAdded(String packageName, UserHandle user) {
        switch (this.mode) {
            case 1:
                this.manager.loadTrackers(packageName, user);
                scheduleRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPackageChanged(String packageName, UserHandle user) {
        switch (this.mode) {
            case 1:
                removePackage(packageName, user);
                this.manager.loadTrackers(packageName, user);
                scheduleRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
        switch (this.mode) {
            case 1:
                for (final String packageName : packageNames) {
                    this.manager.loadTrackers(packageName, user);
                }
                scheduleRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
        switch (this.mode) {
            case 1:
                // While being replaced the packages come back at once through onPackagesAvailable.
                if (!replacing) {
                    for (final String packageName : packageNames) {
                        removePackage(packageName, user);
                    }
                    scheduleRefresh();
                }
                break;
            default:
                break;
        }
    }
}
