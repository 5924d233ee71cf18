/*
 * Runs one lifecycle step of a BadgeManager, chosen by mode. Mode 4 registers the preference
 * listener, mode 1 refreshes, and mode 2 loads a tracker for every app of every profile in the
 * background and then posts the refresh to the main handler. Mode 0 undoes all of it: the
 * listener, a pending refresh, the receiver, this manager's Samsung observer, the executor and the
 * listener list.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.os.Process;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * R8-merged runnable over a BadgeManager.
 * 0: tear-down posted by destroy (main thread).
 * 1: BadgeManager.refreshTask; redraws everything after app changes (main thread).
 * 2: first load of the trackers of every launchable app of every profile (BadgeManager.executor).
 * 4: start-up work posted by the constructor (main thread).
 */
public final class BadgeManagerTask implements Runnable {
    public final BadgeManager manager;
    public final byte mode;

    public BadgeManagerTask(BadgeManager manager, byte mode) {
        this.manager = manager;
        this.mode = mode;
    }

    @Override
    public final void run() {
        final BadgeManager manager = this.manager;
        final Context context = manager.context;
        switch (this.mode) {
            case 0: {
                PreferenceManager.of(context).unregisterOnSharedPreferenceChangeListener(manager);
                // Drops a refresh that is still queued, so none runs after tear-down.
                manager.handler.removeCallbacks(manager.refreshTask);
                final ListenerRegistry registry = manager.registry;
                try {
                    context.unregisterReceiver((BroadcastReceiver) registry.countReceiver);
                } catch (IllegalArgumentException e) {
                    // never registered
                }
                // A new BadgeManager may already own SamsungBadges: only this one's observer goes.
                final SamsungBadgeObserver observer = SamsungBadges.observer;
                if (observer != null && observer.executor == registry.executor) {
                    context.getContentResolver().unregisterContentObserver(observer);
                    SamsungBadges.observer = null;
                }
                ((ExecutorService) registry.executor).shutdownNow();
                ((LinkedList) registry.listeners).clear();
                break;
            }
            case 1:
                manager.refresh();
                break;
            case 2: {
                // This runs while the constructor's caller is still to store the manager, and every
                // new tracker asks getInstance for it: it is published first, so no second
                // manager gets built from this thread.
                if (BadgeManager.instance == null) {
                    BadgeManager.instance = manager;
                }
                final UserHandle myUser = Process.myUserHandle();
                List<UserHandle> users = null;
                try {
                    // Any failure here is handled the same as an empty profile list.
                    users = ((LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE)).getProfiles();
                } catch (Exception e) {
                }
                if (users == null || users.isEmpty()) {
                    // The fallback is the current user alone, so the main profile's apps are still
                    // loaded.
                    users = new ArrayList<>();
                    users.add(myUser);
                }
                for (final UserHandle user : users) {
                    // profileUsers collects only profiles other than the current user, each one
                    // once.
                    if (!myUser.equals(user) && !manager.profileUsers.contains(user)) {
                        manager.profileUsers.add(user);
                    }
                    for (final Object entry : ActionHelper.getInstance().getActivityList(context, null, user)) {
                        // Every listed entry gets its tracker fetched or created through
                        // getTracker.
                        manager.getTracker((LauncherEntry) entry);
                    }
                }
                // The trackers are loaded: smart categories may list them from now on.
                manager.paused = true;
                // This runs on the executor, so the refresh is posted to run on the main thread.
                manager.handler.post(manager.refreshTask);
                break;
            }
            case 4:
                PreferenceManager.of(context).registerOnSharedPreferenceChangeListener(manager);
                break;
            default:
                break;
        }
    }
}
