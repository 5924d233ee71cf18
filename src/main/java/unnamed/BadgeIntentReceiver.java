/*
 * Turns one launcher-badge broadcast into a stored per-package count. The receiver's kind decides
 * which extras hold the package name and the count, readCount turns the count into an int, and the
 * shared map is updated. The callback runs only when the stored value really changes, so a
 * repeated broadcast with the same count causes no refresh.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

/**
 * Legacy badge broadcasts that apps send for launchers (below API 30). Kinds: 0
 * android.intent.action.BADGE_COUNT_UPDATE, 1 ADW, 2 Apex/Nova (Anddoes), 3 HTC, 4 Sony. The count
 * is kept per package in counters.counts (0 removes it), and counters.callback runs when it
 * changed.
 */
public final class BadgeIntentReceiver extends BroadcastReceiver {
    /**
     * Holds the shared counts map and the change callback; both are read again on each broadcast.
     */
    public final DragTargets counters;
    public final byte kind;

    public BadgeIntentReceiver(DragTargets counters, byte kind) {
        this.counters = counters;
        this.kind = kind;
    }

    /**
     * Senders put the count as an int or as a string; anything unreadable counts as 0.
     */
    public static int readCount(Bundle extras, String key) {
        // Senders choose the value's type. For example, 7L gives 7, " 7 " gives 7 after trimming,
        // and "seven" falls through to 0.
        final Object value = extras.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
            }
        }
        return 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        final Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        String packageName;
        int count;
        switch (this.kind) {
            case 0:
                packageName = extras.getString("badge_count_package_name");
                count = readCount(extras, "badge_count");
                break;
            case 1:
                packageName = extras.getString("PNAME");
                count = readCount(extras, "COUNT");
                break;
            case 2:
                packageName = extras.getString("package");
                count = readCount(extras, "count");
                break;
            case 3: {
                final String component = extras.getString("com.htc.launcher.extra.COMPONENT");
                // HTC sends a flattened component such as "pkg/.Activity", and only its package is
                // kept; unflattenFromString gives null when the text has no '/', and the broadcast
                // is then dropped.
                final ComponentName name = component != null ? ComponentName.unflattenFromString(component) : null;
                packageName = name != null ? name.getPackageName() : null;
                count = readCount(extras, "com.htc.launcher.extra.COUNT");
                break;
            }
            case 4:
                packageName = extras.getString("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME");
                // A false SHOW_MESSAGE hides the badge, which is handled as count 0 and so removes
                // it; when the flag is missing the badge is shown.
                count = extras.getBoolean("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", true)
                        ? readCount(extras, "com.sonyericsson.home.intent.extra.badge.MESSAGE") : 0;
                break;
            default:
                return;
        }
        // A broadcast that names no package cannot be stored and is ignored.
        if (packageName == null || packageName.isEmpty()) {
            return;
        }
        final HashMap counts = (HashMap) this.counters.counts;
        // put and remove both return the old value, so the update and the read of the previous
        // count are one step; a count of zero or below removes the entry.
        final Object previous = count > 0 ? counts.put(packageName, count) : counts.remove(packageName);
        final Integer now = count > 0 ? count : null;
        // For example: previous 3 and count 3 means no callback; no previous entry and count 0
        // means no callback; previous 3 and count 0 means a callback.
        if (now == null ? previous == null : now.equals(previous)) {
            return;
        }
        // The callback may not be set yet, and then the change is only stored.
        final Runnable callback = (Runnable) this.counters.callback;
        if (callback != null) {
            callback.run();
        }
    }
}
