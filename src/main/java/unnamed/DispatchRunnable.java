/*
 * A runnable whose work is picked by mode, with target cast to the type that mode needs. Mode 29
 * builds a fresh package-to-count map from the badge provider and compares it with the shared
 * badgeCache under badgeLock. It replaces the cache and posts a broadcast through the handler only
 * when the two differ. Any early return (no context, no cursor, missing columns, interruption or a
 * failing query) leaves the cache unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * R8-merged runnable.
 * 19: tells every NotificationListener of a ListenerRegistry that counts changed (main thread).
 * 29: reads the Samsung badge provider into SamsungBadges.badgeCache (on the count executor) and,
 * when the counts differ, announces ACTION_ON_UPDATE_SEC_BADGE_COUNTS through the handler.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * A ListenerRegistry for mode 19 and a Handler for mode 29; the constructor used must match
     * the mode.
     */
    public final Object target;
    public final byte mode;

    public DispatchRunnable(ListenerRegistry registry, byte mode) {
        this.target = registry;
        this.mode = mode;
    }

    public DispatchRunnable(Handler handler, byte mode) {
        this.target = handler;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 19: {
                final LinkedList listeners = (LinkedList) ((ListenerRegistry) this.target).listeners;
                // A copy, so a listener may remove itself while it is told.
                for (final Object listener : new ArrayList(listeners)) {
                    ((NotificationListener) listener).onCountsChanged();
                }
                break;
            }
            case 29: {
                final Context context = SamsungBadges.context;
                // Without a context, no provider can be queried, so the cache is left alone.
                if (context == null) {
                    return;
                }
                final HashMap<String, Integer> counts = new HashMap<>();
                // try-with-resources closes the cursor on every return path below, including
                // interruption.
                try (Cursor cursor = context.getContentResolver().query(SamsungBadges.contentUri, null, null, null, null)) {
                    // query returns null when the provider gives no cursor; nothing changes then.
                    if (cursor == null) {
                        return;
                    }
                    final int packageColumn = cursor.getColumnIndex("package");
                    final int countColumn = cursor.getColumnIndex("badgecount");
                    // A provider that lacks either column is treated like a missing provider.
                    if (packageColumn < 0 || countColumn < 0) {
                        return;
                    }
                    while (cursor.moveToNext()) {
                        // A newer load cancels this one through its Future.
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }
                        final String packageName = cursor.getString(packageColumn);
                        final int count = cursor.getInt(countColumn);
                        // Rows without a package or with a count of zero or less are skipped, so a
                        // package with only such rows is absent from counts.
                        if (packageName == null || count <= 0) {
                            continue;
                        }
                        // One row per activity: the package shows its largest count.
                        final Integer previous = counts.get(packageName);
                        // Rows (a, 2), (a, 5), (a, 3) leave a at 5.
                        if (previous == null || previous < count) {
                            counts.put(packageName, count);
                        }
                    }
                } catch (Exception e) {
                    // No provider or no permission to read it: the cache keeps what it had.
                    return;
                }
                // Comparing and replacing under one lock hold keeps two loads that finish together
                // from interleaving their clear and putAll.
                synchronized (SamsungBadges.badgeLock) {
                    // An equal result sends no broadcast. An empty result still replaces a
                    // non-empty cache.
                    if (counts.equals(SamsungBadges.badgeCache)) {
                        return;
                    }
                    // Cleared and refilled in place, so the shared map object stays the same
                    // instance.
                    SamsungBadges.badgeCache.clear();
                    SamsungBadges.badgeCache.putAll(counts);
                }
                ((Handler) this.target).post(() -> context.sendBroadcast(
                        new Intent("com.ss.launcher.counter.ACTION_ON_UPDATE_SEC_BADGE_COUNTS").setPackage(context.getPackageName())));
                break;
            }
            default:
                break;
        }
    }
}
