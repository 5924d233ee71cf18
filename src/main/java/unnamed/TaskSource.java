/*
 * Owns one ReviewTask and completes it through the task's try methods. Each setter returns
 * whatever that try method returns, so the caller can tell whether its completion took effect.
 */
package unnamed;

/**
 * The producer side of a ReviewTask: whoever does the work completes the task through it.
 */
public final class TaskSource {
    public final ReviewTask task = new ReviewTask();

    public final boolean setResult(Object result) {
        return this.task.trySetResult(result);
    }

    public final boolean setException(Exception exception) {
        return this.task.trySetException(exception);
    }
}
