/*
 * Keeps a deque of Runnables and one daemon worker thread that drains it. The thread is created
 * when work is queued and ends once the deque is empty, so a later enqueue starts a new one. The
 * instance lock guards both the deque changes and the worker field. The handler delays timed
 * schedules and runs the second half of each BackgroundTask.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * Runs queued tasks one at a time on its own background thread. The handler delays scheduled tasks
 * and receives the results of BackgroundTasks. After shutdownQueue nothing more runs.
 */
public final class TaskQueue {
    public final LinkedBlockingDeque<Runnable> tasks = new LinkedBlockingDeque<>();
    public final Handler handler;
    public Thread worker;
    /**
     * Once set, it stays set: start never creates a worker again.
     */
    public boolean shutdown;

    public TaskQueue() {
        this(new Handler(Looper.getMainLooper()));
    }

    public TaskQueue(Handler handler) {
        this.handler = handler;
    }

    /**
     * Puts the task at the head, so it runs next.
     */
    public final synchronized void enqueue(Runnable task) {
        // Removing first keeps each task in the deque at most once, compared by equals(); a task
        // already waiting is moved, not duplicated.
        tasks.remove(task);
        tasks.addFirst(task);
        start();
    }

    public final synchronized void enqueueLast(Runnable task) {
        tasks.remove(task);
        tasks.addLast(task);
        start();
    }

    /**
     * A task that is already waiting is not queued twice.
     */
    public final synchronized void schedule(Runnable task) {
        // Unlike enqueueLast, a task that is already waiting keeps its place instead of moving to
        // the tail.
        if (!tasks.contains(task)) {
            enqueueLast(task);
        }
    }

    /**
     * Queues the task after delay ms, at the head when first is set.
     */
    public final void schedule(Runnable task, long delay, boolean first) {
        Runnable queue = () -> {
            if (first) {
                enqueue(task);
            } else {
                enqueueLast(task);
            }
        };
        if (delay <= 0) {
            queue.run();
        } else {
            // The task is queued only when the post fires on the handler's thread, so cancel
            // affects it only after that.
            handler.postDelayed(queue, delay);
        }
    }

    public final synchronized void cancel(Runnable task) {
        tasks.remove(task);
    }

    public final synchronized void shutdownQueue() {
        shutdown = true;
        tasks.clear();
        if (worker != null) {
            // The interrupt reaches the worker only inside an interruptible call; the worker stops
            // at its next check of shutdown.
            worker.interrupt();
            worker = null;
        }
    }

    private void start() {
        if (shutdown || worker != null) {
            return;
        }
        worker = new Thread(this::runTasks, "TaskQueue");
        worker.setDaemon(true);
        worker.start();
    }

    private void runTasks() {
        while (true) {
            Runnable task;
            synchronized (this) {
                task = tasks.pollFirst();
                // worker is cleared under the same lock that start checks, so a task added right
                // after this always gets a new worker.
                if (task == null || shutdown) {
                    worker = null;
                    return;
                }
            }
            try {
                if (task instanceof BackgroundTask) {
                    // its work here, its result on the handler's thread
                    ((BackgroundTask) task).doInBackground();
                    handler.post(task);
                } else {
                    task.run();
                }
            } catch (Exception e) {
                // An exception from one task is printed and the loop goes on with the next; if
                // doInBackground throws, the task is not posted.
                e.printStackTrace(System.err);
            }
        }
    }
}
