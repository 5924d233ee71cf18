/*
 * Holds one process-wide TaskQueue, created when the class loads, whose handler runs on the main
 * looper.
 */
package unnamed;

/**
 * Shared background queues. background saves category icons (CategoryTask mode 1) off the main
 * thread, one at a time.
 */
public abstract class TaskQueues {
    public static final TaskQueue background = new TaskQueue();
}
