/*
 * Turns an adapter item into its identity key. Only mode 9 maps anything; every other mode returns
 * the item itself.
 */
package unnamed;

import android.service.notification.StatusBarNotification;

/**
 * R8-merged id mapper. 9 (notification panel list): a notification by its key, the launch header
 * (null) as "__launch_app".
 */
public final class IdMapper implements ItemIdMapper {
    public final byte mode;

    public IdMapper(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object mapId(Object item) {
        if (mode == 9) {
            // Every non-notification item, including the null header, shares the one fixed key, so
            // the header keeps the same identity across refreshes.
            return item instanceof StatusBarNotification ? ((StatusBarNotification) item).getKey() : "__launch_app";
        }
        // The item is its own key here, so its equals decides which items count as the same.
        return item;
    }
}
