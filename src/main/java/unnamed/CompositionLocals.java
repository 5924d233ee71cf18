/*
 * Exposes two Compose composition locals wrapped in CompositionLocalRef. The context local has no
 * value mapping, while the layout direction local comes with a mapping that turns its value into a
 * LayoutDirectionValue.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * LocalContext, and LocalLayoutDirection (read as LayoutDirectionValue).
 */
public abstract class CompositionLocals {
    public static final CompositionLocalRef LOCAL_CONTEXT =
            new CompositionLocalRef(AndroidCompositionLocals_androidKt.getLocalContext(), null);
    public static final CompositionLocalRef LOCAL_LAYOUT_DIRECTION = new CompositionLocalRef(
            CompositionLocalsKt.getLocalLayoutDirection(), value -> new LayoutDirectionValue((LayoutDirection) value));
}
