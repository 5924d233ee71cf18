/*
 * Composes the back button in the top bar's navigation slot.
 */
package unnamed;

/**
 * Top bar navigation slots; mode 1 is ComposeActivity's back button, which leaves the screen.
 */
public final class TopBarNavigation implements ComposableContent {
    public final ComposeActivity activity;
    public final byte mode;

    public TopBarNavigation(ComposeActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object compose(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = (Integer) changed;
        // The back button gets changed flags of 0; when shouldExecute refuses, skipToGroupEnd
        // keeps the one from the last composition.
        if (c.shouldExecute(flags & 1, (flags & 3) != 2)) {
            SettingsUi.backButton(activity, c.real(), 0);
        } else {
            c.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
