/*
 * Wraps a Runnable as a TimedTask with a millisecond value; run delegates to the task, and
 * toString appends the task to the superclass text.
 */
package unnamed;

public final class DelayedRunnable extends TimedTask {
    public final Runnable task;

    public DelayedRunnable(Runnable task, long millis) {
        super(millis);
        this.task = task;
    }

    @Override public final void run() {
        task.run();
    }

    @Override public final String toString() {
        return new StringBuilder(super.toString()).append(task).toString();
    }
}
