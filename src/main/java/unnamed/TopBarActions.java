/*
 * Fills the action row of the top bar with the current screen's icon.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * ComposeActivity's top bar actions (a RowScope content): the screen's icon.
 */
public final class TopBarActions implements Function3<Object, Object, Object, Object> {
    public final ComposeActivity activity;

    public TopBarActions(ComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer c = Composer.of(composer);
        int flags = (Integer) changed;
        // The scope argument is not used. When shouldExecute says no, skipToGroupEnd keeps the
        // icon composed last time.
        if (c.shouldExecute(flags & 1, (flags & 0x11) != 0x10)) {
            SettingsUi.screenIcon(activity.icon(), c.real(), 0);
        } else {
            c.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
