/*
 * Runs work that has an owner and one argument, chosen by mode. Only mode 3 does anything: it
 * takes the tracker's listener from its reference and passes the string argument to
 * onFolderKeyChanged.
 */
package unnamed;

/**
 * Runnable posted with one argument. Mode 3: delivers the gesture string (arg) that the
 * SwipeGestureTracker (owner) recognised to its listener, if the listener is still alive.
 */
public final class TaskRunnable implements Runnable {
    public final Object owner;
    public final Object arg;
    public final byte mode;

    public TaskRunnable(Object owner, Object arg, byte mode) {
        this.owner = owner;
        this.arg = arg;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 3: {
                SwipeGestureTracker tracker = (SwipeGestureTracker) owner;
                // Either the reference or the object it holds may be gone; in both cases nothing
                // is delivered.
                PrefListener listener = tracker.listener != null ? tracker.listener.get() : null;
                if (listener != null) {
                    listener.onFolderKeyChanged((String) arg);
                }
                return;
            }
        }
    }
}
