/*
 * Contract for a cancellable unit of work: start it, cancel it with a cause, query its state and
 * cause, attach children, await completion and register completion handlers.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CoroutineJob extends ContextElement {

    ChildHandle attachChild(Child child);

    CancellationException getCancellationException();

    boolean isActive();

    Handle invokeOnCompletion(Function1 handler);

    Object await(Continuation transform);

    Handle subscribe(boolean onCancelling, boolean invokeImmediately, Completion handler);

    boolean start();

    void cancel(CancellationException cause);
}
