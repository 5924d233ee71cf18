package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

/**
 * SettingsActivity's name for the restart scope (a32). The field d is read when the runtime
 * restarts the group, so the block assigned after endRestartGroup is the one that runs.
 */
public final class RecomposeScope extends a32 {
    RecomposeScope(ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            d.invoke(composer, changed);
            return Unit.INSTANCE;
        });
    }
}
