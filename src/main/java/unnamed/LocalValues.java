package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/**
 * ColorPickerContent's name for the current composition local map (uu1).
 */
public final class LocalValues extends uu1 {
    LocalValues(CompositionLocalMap map) {
        super(map);
    }
}
