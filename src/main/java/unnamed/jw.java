package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;

/**
 * ColumnScope.
 */
public abstract class jw {
    public static final ColumnScopeInstance a = ColumnScopeInstance.INSTANCE;
}
