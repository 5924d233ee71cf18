/*
 * Hands each command to Play services' main-thread executor, so task listeners given this executor
 * run on the UI thread.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs task callbacks on the main thread (Play services' main-thread executor).
 */
public final class MainExecutor implements Executor {
    @Override
    public final void execute(Runnable command) {
        com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD.execute(command);
    }
}
