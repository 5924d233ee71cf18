/*
 * Focus-change callback. When the reported focus differs from the stored flag, it updates the flag
 * and then either starts or ends an input session. On gaining focus it launches a task with the
 * current layout, if there is one; on losing focus it passes null to the selection listener. It
 * always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollStateObserver implements Function1 {
    public final ObservedState state;

    public final boolean animated;

    public final SessionScope scope;

    public final Tracker tracker;

    public final TimerSource timer;

    public final MutableState holder;

    public final SelectionListener listener;

    public final TaskDispatcher dispatcher;

    public final TaskContext context;

    /**
     * Stores the values the callback needs each time it runs; none of them change after
     * construction.
     */
    public ScrollStateObserver(ObservedState state, boolean animated, SessionScope scope, Tracker tracker, TimerSource timer, MutableState holder, SelectionListener listener, TaskDispatcher dispatcher, TaskContext context) {
        this.state = state;
        this.animated = animated;
        this.scope = scope;
        this.tracker = tracker;
        this.timer = timer;
        this.holder = holder;
        this.listener = listener;
        this.dispatcher = dispatcher;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusInfo focusInfo = (FocusInfo) obj;
        ObservedState observedState = this.state;
        // Nothing happens when focus is unchanged, so repeated events with the same focus state do
        // not restart sessions or launch tasks again.
        if (observedState.hasFocus() != focusInfo.isFocused()) {
            boolean focused = focusInfo.isFocused();
            observedState.focusFlag.setValue(Boolean.valueOf(focused));
            // Focus is read back after it is set. A session starts only when focus is now held and
            // animated is true; in every other case the session is ended.
            if (observedState.hasFocus() && this.animated) {
                InputSessions.start(this.scope, observedState, this.tracker, this.timer, this.holder);
            } else {
                InputSessions.end(observedState);
            }
            if (focusInfo.isFocused()) {
                LayoutSnapshot layout = observedState.layoutResult();
                // The task needs a layout result, so it is skipped while none exists.
                if (layout != null) {
                    CommonFunctions.launch(this.dispatcher, null, new SuspendTask(this.context, this.tracker, observedState, layout, this.holder, null, (byte) 2), 3);
                }
            }
            // Losing focus passes null to the selection listener.
            if (!focusInfo.isFocused()) {
                this.listener.update(null);
            }
        }
        return Unit.INSTANCE;
    }
}
