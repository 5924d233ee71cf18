package unnamed;

import java.util.ArrayDeque;

/**
 * Registers a connection with its ReviewClient and queues a completion that runs on
 * TaskExecutors.mainThread.
 */
public final class ServiceConnectTask extends ConnectTaskBase {
    public final TaskSource connection;
    public final ReviewRequest listener;
    public final ServiceBinder owner;

    public ServiceConnectTask(ServiceBinder reviewClient, TaskSource taskSource, TaskSource taskSource2, ReviewRequest reviewTaskListener) {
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
            ServiceBinder reviewClient = this.owner;
            TaskSource taskSource = this.connection;
            reviewClient.pending.add(taskSource);
            ReviewTask pendingTask = taskSource.task;
            ReviewTaskListener reviewHelper = new ReviewTaskListener(reviewClient, taskSource, (byte) 14);
            MainExecutor executor2 = TaskExecutors.mainThread;
            ReviewCompletion reviewCompletion = new ReviewCompletion(executor2, reviewHelper);
            ItemCollection itemCollection = (ItemCollection) pendingTask.listeners;
            synchronized (itemCollection.lock) {
                // The queue is created on first use.
                if (((ArrayDeque) itemCollection.data) == null) {
                    itemCollection.data = new ArrayDeque();
                }
                ((ArrayDeque) itemCollection.data).add(reviewCompletion);
            }
            boolean bound;
            synchronized (pendingTask.lock) {
                // Only the flag is read under the task lock. Items queued before the task
                // completes stay in the queue until its completion dispatches them.
                bound = pendingTask.complete;
            }
            // Queued items are flushed outside the task's lock
            if (bound) {
                ((ItemCollection) pendingTask.listeners).dispatch(pendingTask);
            }
            // getAndIncrement returns the old count, so anything above 0 means an earlier connect.
            // The call only logs, and the listener is still notified.
            if (this.owner.connectCount.getAndIncrement() > 0) {
                this.owner.logger.d("Already connected to the service.");
            }
            ServiceBinder.notifyConnected(this.owner, this.listener);
        }
    }
}
