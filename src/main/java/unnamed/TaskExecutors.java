/*
 * Holds one shared MainExecutor, created when the class loads; the class itself cannot be
 * instantiated.
 */
package unnamed;

/**
 * The executors task callbacks run on.
 */
public final class TaskExecutors {
    public static final MainExecutor mainThread = new MainExecutor();

    private TaskExecutors() {
    }
}
