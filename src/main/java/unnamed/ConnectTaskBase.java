/*
 * Base for runnables whose work lives in connect. run calls connect and hands any thrown Exception
 * to the shared TaskSource, so the failure lands on the source instead of escaping the thread.
 */
package unnamed;

/**
 * A step of a review request run on the service's handler: an exception it throws fails the
 * request's task.
 */
public abstract class ConnectTaskBase implements Runnable {
    public final TaskSource source;

    public ConnectTaskBase(TaskSource source) {
        this.source = source;
    }

    public abstract void connect();

    @Override
    public final void run() {
        // Only Exception is caught here; an Error still propagates out of run.
        try {
            this.connect();
        } catch (Exception e) {
            this.source.setException(e);
        }
    }
}
