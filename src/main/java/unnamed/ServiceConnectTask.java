package unnamed;

import java.util.ArrayDeque;

/**
 * Registers a connection with its ReviewClient and queues a completion that runs on
 * Executors2.main.
 */
public final class ServiceConnectTask extends ConnectTaskBase {
    public final TaskSource connection;
    public final ReviewTaskListener listener;
    public final ReviewClient owner;

    public ServiceConnectTask(ReviewClient reviewClient, TaskSource taskSource, TaskSource taskSource2, ReviewTaskListener reviewTaskListener) {
        super(taskSource);
        this.connection = taskSource2;
        this.listener = reviewTaskListener;
        this.owner = reviewClient;
    }

    @Override // unnamed.ConnectTaskBase
    public final void connect() {
        // All work happens under the owner's lock, so the pending list, connect count and
        // notification change together.
        synchronized (this.owner.lock) {
            ReviewClient reviewClient = this.owner;
            TaskSource taskSource = this.connection;
            reviewClient.pending.add(taskSource);
            PendingTask pendingTask = taskSource.task;
            ReviewHelper reviewHelper = new ReviewHelper(reviewClient, taskSource, (byte) 14);
            Executor2 executor2 = Executors2.main;
            ReviewCompletion reviewCompletion = new ReviewCompletion(executor2, reviewHelper);
            ItemCollection itemCollection = (ItemCollection) pendingTask.items;
            synchronized (itemCollection.lock) {
                // The queue is created on first use.
                if (((ArrayDeque) itemCollection.queue) == null) {
                    itemCollection.queue = new ArrayDeque();
                }
                ((ArrayDeque) itemCollection.queue).add(reviewCompletion);
            }
            boolean bound;
            synchronized (pendingTask.lock) {
                // Only the flag is read under the task lock. Items queued while unbound stay in
                // the queue until a later flush.
                bound = pendingTask.bound;
            }
            // Queued items are flushed outside the task's lock
            if (bound) {
                ((ItemCollection) pendingTask.items).flush(pendingTask);
            }
            // getAndIncrement returns the old count, so anything above 0 means an earlier connect.
            // The call only logs, and the listener is still notified.
            if (this.owner.connectCount.getAndIncrement() > 0) {
                this.owner.logger.d("Already connected to the service.");
            }
            ReviewClient.notifyConnected(this.owner, this.listener);
        }
    }
}
