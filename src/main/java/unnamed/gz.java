package unnamed;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * LocalLayoutDirection.
 */
public abstract class gz {
    public static final ld0 n = new ld0(CompositionLocalsKt.getLocalLayoutDirection(),
            value -> new z21((LayoutDirection) value));
}
