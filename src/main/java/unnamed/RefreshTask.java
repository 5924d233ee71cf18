/*
 * Runnable whose work depends on mode. owner and context are untyped and cast by mode, so a task
 * must be built with the constructor matching its mode. The NotiListener constructor leaves
 * context null, and only the category modes read context.
 */
package unnamed;

import android.content.Context;

import com.ss.launcher.counter.NotiListener;

/**
 * R8-merged runnable.
 * 21 (NotiListener.refreshTask): counts again from scratch; posted a second after the listener
 * connects and scheduled when a panel resumes counting. Skipped while suspended.
 * 0 (AppCategory.scheduleLoad, on BadgeManager.scheduler): loads the category's apps, first
 * dropping a stale list.
 * 1 (AppCategory.refreshCounts, on BadgeManager.scheduler): reloads the category's apps.
 */
public final class RefreshTask implements Runnable {
    public final Object owner;
    public final Object context;
    public final byte mode;

    public RefreshTask(NotiListener listener, byte mode) {
        this.owner = listener;
        this.context = null;
        this.mode = mode;
    }

    public RefreshTask(AppCategory category, Context context, byte mode) {
        this.owner = category;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 21: {
                // Checked when the task runs rather than when it is posted, so a task queued
                // before suspension still does nothing.
                if (NotiListener.suspended) {
                    return;
                }
                final NotiListener listener = (NotiListener) this.owner;
                // countListener goes to the end of the refresher's queue, behind any work already
                // waiting there.
                listener.refresher.enqueueLast(listener.countListener);
                break;
            }
            case 0: {
                final AppCategory category = (AppCategory) this.owner;
                final Context context = (Context) this.context;
                // When needsReload is false, the existing children are kept and loadChildren runs
                // without a reset first.
                if (category.needsReload(context)) {
                    category.resetChildren(context);
                }
                category.loadChildren(context);
                break;
            }
            case 1: {
                final AppCategory category = (AppCategory) this.owner;
                final Context context = (Context) this.context;
                // Reset unconditionally, unlike mode 0, so every run of this mode rebuilds the
                // list.
                category.resetChildren(context);
                category.loadChildren(context);
                break;
            }
            default:
                // Any other mode, such as 2, does nothing.
                break;
        }
    }
}
