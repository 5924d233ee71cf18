/*
 * Wraps a Compose restart scope and installs a forwarding lambda on it. Each time the runtime
 * restarts the group, the lambda invokes whatever block the field holds at that moment.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

/**
 * The restart scope endRestartGroup hands back. The field block is read when the runtime
 * restarts the group, so the block assigned after endRestartGroup is the one that runs.
 */
public final class RecomposeScope {
    public ComposableContent block;

    RecomposeScope(ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            // block must be assigned before the first restart, otherwise this call throws
            // NullPointerException.
            block.invoke(composer, changed);
            return Unit.INSTANCE;
        });
    }
}
