/*
 * Holds a one-shot outcome under lock: the first of trySetResult or trySetException records it and
 * sets complete. Then, after the lock is released, it asks the listeners collection to dispatch to
 * its queued completions. Readers take the same lock, so they see complete, result and exception
 * together.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

/**
 * The task of an in-app review request: completes once with a result (the ReviewInfo) or an
 * exception, then runs its queued completions (listeners) once each.
 */
public final class ReviewTask {
    public final Object lock = new Object();
    // ItemCollection mode 2: a queue of ReviewCompletion in data (created on first use).
    public final Object listeners = new ItemCollection((byte) 2);
    public boolean complete;
    public Exception exception;
    public Object result;

    public final void ensureNotComplete() {
        if (this.complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /**
     * Returns false without dispatching when either setter has already run, so the listeners run
     * once per task.
     */
    public final boolean trySetResult(Object result) {
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = result;
        }
        ((ItemCollection) this.listeners).dispatch(this);
        return true;
    }

    public final boolean trySetException(Exception exception) {
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.exception = exception;
        }
        ((ItemCollection) this.listeners).dispatch(this);
        return true;
    }

    /**
     * False both while the task is pending and after it has failed.
     */
    public final boolean isSuccessful() {
        synchronized (this.lock) {
            return this.complete && this.exception == null;
        }
    }

    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    /**
     * Throws IllegalStateException before completion and wraps a stored exception in
     * RuntimeExecutionException; a success may still return null.
     */
    public final Object getResult() {
        synchronized (this.lock) {
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.exception != null) {
                throw new RuntimeExecutionException(this.exception);
            }
            return this.result;
        }
    }
}
