/*
 * Subclasses split their work into a background half and a main-thread half that handles the
 * result.
 */
package unnamed;

/**
 * A task for a TaskQueue: doInBackground runs on the queue's thread, then run() on the main thread
 * with the result.
 */
public abstract class BackgroundTask implements Runnable {
    public abstract void doInBackground();
}
