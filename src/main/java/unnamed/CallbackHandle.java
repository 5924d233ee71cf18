/*
 * Pairs a BackCallback with its CallbackLink; remove() only calls the callback's own remove and
 * leaves the link untouched.
 */
package unnamed;

/**
 * A registered back callback; remove() takes it off the dispatcher.
 */
public final class CallbackHandle {
    public final BackCallback callback;
    public final CallbackLink link;

    public CallbackHandle(BackCallback callback, CallbackLink link) {
        this.callback = callback;
        this.link = link;
    }

    public final void remove() {
        callback.remove();
    }
}
