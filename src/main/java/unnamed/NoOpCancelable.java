/*
 * Cancelable whose cancel and onDone do nothing, shared through INSTANCE.
 */
package unnamed;

public final class NoOpCancelable implements Cancelable {
    public static final NoOpCancelable INSTANCE = new NoOpCancelable();
    
    @Override
    public final void cancel() {
    }
    
    @Override
    public final void onDone() {
    }
}
