/*
 * A restart callback for the settings screen's top bar that runs topBar again with the values
 * captured at its last run.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ss.folderinfolder.SettingsActivity;

/**
 * Restarts a screen's topBar (mode 3) with the arguments of its last run.
 */
public final class TitleUpdate implements ComposableContent {
    public final SettingsActivity activity;
    public final boolean expanded;
    public final int changed;
    public final byte mode;

    public TitleUpdate(SettingsActivity activity, boolean expanded, int changed, byte mode) {
        this.activity = activity;
        this.expanded = expanded;
        this.changed = changed;
        this.mode = mode;
    }

    @Override
    public final Object compose(Object composer, Object force) {
        // Nothing is read afresh: expanded and changed come from the last run, and the low flag
        // bit is set before updateChangedFlags turns them into the new call's flags.
        activity.topBar(expanded, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
