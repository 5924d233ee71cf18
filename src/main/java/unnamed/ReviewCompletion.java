/*
 * Pairs a listener with an executor, so a task's completion reaches the listener through that
 * executor.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * A listener queued on a ReviewTask: when the task completes, the listener runs on the executor.
 */
public final class ReviewCompletion {
    public final Executor executor;
    public final ReviewTaskListener listener;

    public ReviewCompletion(MainExecutor executor, ReviewTaskListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final void onComplete(final ReviewTask task) {
        // Handed to the executor rather than called here, so which thread runs the listener
        // depends on the executor.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(task);
            }
        });
    }
}
