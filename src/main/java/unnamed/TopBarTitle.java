/*
 * Composes the title slot by calling the activity's topBar with the current expansion state.
 */
package unnamed;

/**
 * Top bar slots; mode 16 is ComposeActivity's title: the screen's topBar, told whether the bar
 * is expanded.
 */
public final class TopBarTitle implements ComposableContent {
    public final ComposeActivity activity;
    public final TopBarState controller;
    public final byte mode;

    public TopBarTitle(ComposeActivity activity, TopBarState controller, byte mode) {
        this.activity = activity;
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public final Object compose(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = (Integer) changed;
        if (c.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Reading the State inside this slot subscribes it, so the title recomposes when the
            // bar expands or collapses. The State must hold a Boolean.
            activity.topBar((Boolean) controller.expanded.getValue(), c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
