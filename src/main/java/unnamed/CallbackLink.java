/*
 * Holds a BackCallback and the dispatcher object it belongs to; neither field changes after
 * construction.
 */
package unnamed;

/**
 * Ties a back callback to the dispatcher it was added to (null until known).
 */
public final class CallbackLink {
    public final BackCallback callback;
    public final Object dispatcher;

    public CallbackLink(BackCallback callback, Object dispatcher) {
        this.callback = callback;
        this.dispatcher = dispatcher;
    }
}
