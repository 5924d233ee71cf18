package unnamed;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher;

/**
 * Modifier.nestedScroll(connection, dispatcher).
 */
public abstract class ModifierFactory {
    public static FontFamily O(oh1 modifier, NestedScrollConnection connection, NestedScrollDispatcher dispatcher) {
        return new FontFamily(ComposeBridge.nestedScroll(modifier.m, connection));
    }
}
