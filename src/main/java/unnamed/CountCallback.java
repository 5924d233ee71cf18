/*
 * Refreshes the shared snapshot of active notifications in NotiListener's static field, then
 * broadcasts an update so readers count again. It does nothing while the listener is flagged
 * suspended or not connected. If reading the notifications fails, the previous snapshot stays in
 * place and no broadcast is sent.
 */
package unnamed;

import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.ss.launcher.counter.NotiListener;

/**
 * Runs on NotiListener.refresher after a notification was posted or removed (and for a refresh):
 * takes a snapshot of the active notifications into NotiListener.notifications, which
 * countNotifications reads, and announces it with ACTION_ON_UPDATE_COUNTS. Nothing is counted
 * while suspended (no panel shows counts) or disconnected.
 */
public final class CountCallback implements Runnable {
    public final NotiListener listener;

    public CountCallback(NotiListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (NotiListener.suspended || !NotiListener.connected) {
            return;
        }
        final StatusBarNotification[] active;
        try {
            active = this.listener.getActiveNotifications();
        } catch (Exception e) {
            // the binding went away meanwhile
            return;
        }
        NotiListener.notifications = active;
        this.listener.sendBroadcast(new Intent("com.ss.launcher.counter.ACTION_ON_UPDATE_COUNTS"));
    }
}
