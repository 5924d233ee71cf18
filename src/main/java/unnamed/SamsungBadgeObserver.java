/*
 * Reacts to content changes by replacing the single shared SamsungBadges.loadFuture. The old load
 * is cancelled with interruption, then a DispatchRunnable of kind 29 for the target handler is
 * submitted.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Watches Samsung's badge provider. Each change cancels a load still running and reads the
 * provider again on the count executor.
 */
public final class SamsungBadgeObserver extends android.database.ContentObserver {
    public final ExecutorService executor;
    public final Handler target;

    public SamsungBadgeObserver(Handler handler, ExecutorService executor, Handler target) {
        super(handler);
        this.executor = executor;
        this.target = target;
    }

    @Override
    public final void onChange(boolean selfChange) {
        final Future loadFuture = SamsungBadges.loadFuture;
        if (loadFuture != null) {
            loadFuture.cancel(true);
        }
        // After shutdown the old load is still cancelled but no new one starts, so loadFuture
        // keeps pointing at the cancelled task.
        if (!this.executor.isShutdown()) {
            SamsungBadges.loadFuture = this.executor.submit(new DispatchRunnable(this.target, (byte) 29));
        }
    }
}
