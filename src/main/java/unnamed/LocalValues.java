/*
 * Wraps a CompositionLocalMap so NodeUpdater can recognise it and unwrap it when setting a node's
 * locals.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/**
 * The composer's current composition local map (Composer.currentLocals), handed to the node being
 * emitted.
 */
public final class LocalValues {
    public final CompositionLocalMap map;

    LocalValues(CompositionLocalMap map) {
        this.map = map;
    }
}
