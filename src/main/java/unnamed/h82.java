package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;

/**
 * RowScope (a), and a row child's weight 1 (a(modifier)).
 */
public abstract class h82 {
    public static final RowScopeInstance a = RowScopeInstance.INSTANCE;

    public static UiModifier a(UiModifier modifier) {
        return new UiModifier(RowScopeInstance.INSTANCE.weight(modifier.m, 1.0F, true));
    }
}
