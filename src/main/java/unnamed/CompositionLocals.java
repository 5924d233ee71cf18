package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * LocalContext.
 */
public abstract class CompositionLocals {
    public static final ld0 b = new ld0(AndroidCompositionLocals_androidKt.getLocalContext(), null);
}
