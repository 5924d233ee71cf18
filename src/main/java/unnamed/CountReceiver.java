/*
 * Forwards count-update broadcasts to the registry's countCallback. With a handler, any pending
 * post is removed before posting again, so several broadcasts that arrive before the handler runs
 * collapse into a single run. Without a handler, the callback runs at once on the receiving
 * thread.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * Receives com.ss.launcher.counter.ACTION_ON_UPDATE_COUNTS (NotiListener counted again) and
 * ACTION_ON_UPDATE_SEC_BADGE_COUNTS (the Samsung badge provider was read again). Either way the
 * registry's listeners are told once on the main thread, however many broadcasts came in a row.
 */
public final class CountReceiver extends BroadcastReceiver {
    public final ListenerRegistry registry;

    public CountReceiver(ListenerRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        final Runnable dispatch = (Runnable) this.registry.countCallback;
        final Handler handler = (Handler) this.registry.handler;
        if (handler == null) {
            dispatch.run();
            return;
        }
        handler.removeCallbacks(dispatch);
        handler.post(dispatch);
    }
}
