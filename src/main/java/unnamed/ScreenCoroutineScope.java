/*
 * Adapts a CoroutineScope to Compose's remember lifecycle: its context is the wrapped scope's, and
 * leaving the composition cancels that scope.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The settings screen's coroutine scope (rememberCoroutineScope): it lives while the screen is in
 * the composition and is cancelled when it leaves.
 */
public final class ScreenCoroutineScope implements CoroutineScope, RememberObserver {
    public final CoroutineScope scope;

    public ScreenCoroutineScope(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    /**
     * Nothing to start, since the scope already exists before it is remembered.
     */
    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onForgotten() {
        CoroutineScopeKt.cancel(scope, null);
    }

    /**
     * Abandoned means the scope was remembered but the composition was never applied, so it is
     * cancelled here too and its coroutines do not outlive it.
     */
    @Override
    public final void onAbandoned() {
        CoroutineScopeKt.cancel(scope, null);
    }
}
