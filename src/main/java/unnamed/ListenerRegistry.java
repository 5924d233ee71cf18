/*
 * Holds the shared objects of a count client; only mode 3 fills them in the constructor, and any
 * other mode leaves every field null.
 */
package unnamed;

import java.util.LinkedList;
import java.util.concurrent.Executors;

/**
 * R8-merged holder. Mode 3 is BadgeManager's count client: the receiver of count broadcasts, the
 * callback run when counts change, the executor that reads badge providers, the main-thread
 * handler (set by BadgeManager) and the NotificationListeners told about new counts.
 */
public final class ListenerRegistry {
    public Object countReceiver;
    public Object countCallback;
    public Object executor;
    public Object handler;
    public Object listeners;
    public final byte mode;

    public ListenerRegistry(byte mode) {
        this.mode = mode;
        switch (mode) {
            case 3:
                // The list starts empty; nothing in the constructor adds a listener.
                this.listeners = new LinkedList();
                // One worker thread runs the provider reads in turn, so two reads never overlap.
                this.executor = Executors.newSingleThreadExecutor();
                // One dispatcher for every count source, so repeated posts of it coalesce.
                this.countCallback = new DispatchRunnable(this, (byte) 19);
                this.countReceiver = new CountReceiver(this);
                break;
            default:
                break;
        }
    }
}
