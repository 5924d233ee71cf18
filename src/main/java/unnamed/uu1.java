package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/**
 * The composer's current composition local map (Composer.l), handed to the node being emitted.
 */
public class uu1 {
    public final CompositionLocalMap map;

    uu1(CompositionLocalMap map) {
        this.map = map;
    }
}
