/*
 * Acts as a restart block that re-runs SettingsActivity.content with the stored screen behaviour
 * and changed flags when the runtime recomposes that scope.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ss.folderinfolder.SettingsActivity;

/**
 * Restarts a screen's content (mode 20) with the arguments of its last run.
 */
public final class ComposableUpdate implements ComposableContent {
    public final byte mode;
    public final int changed;
    public final SettingsActivity activity;
    public final TopBarScrollBehavior screen;

    public ComposableUpdate(byte mode, int changed, SettingsActivity activity, TopBarScrollBehavior screen) {
        this.mode = mode;
        this.changed = changed;
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public final Object compose(Object composer, Object force) {
        // The composer arrives already wrapped by ComposableContent.invoke, which is why the cast
        // holds. changed | 1 sets the force bit so the restarted body runs. updateChangedFlags
        // turns the stored flags into those valid for the restart. The runtime's second argument
        // is not read.
        activity.content(screen, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
