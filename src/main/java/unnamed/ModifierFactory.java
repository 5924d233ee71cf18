/*
 * Wraps Compose's nestedScroll modifier so a composable takes part in nested scrolling through the
 * connection it supplies.
 */
package unnamed;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher;

/**
 * Modifier.nestedScroll(connection, dispatcher).
 */
public abstract class ModifierFactory {
    public static UiModifier nestedScroll(UiModifier modifier, NestedScrollConnection connection, NestedScrollDispatcher dispatcher) {
        return new UiModifier(ComposeBridge.nestedScroll(modifier.real, connection));
    }
}
