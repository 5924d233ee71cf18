package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/**
 * Semantics properties; mode 11 marks a group of selectable options (the mode radio buttons):
 * selectableGroup().
 */
public final class SemanticsBlock implements UnaryFunction {
    public final byte mode;

    public SemanticsBlock(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertiesKt.selectableGroup((SemanticsPropertyReceiver) receiver);
        return kotlin.Unit.INSTANCE;
    }
}
