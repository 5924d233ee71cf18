/*
 * A semantics block for Modifier.semantics that marks its node as a selectable group. invoke does
 * this whatever the mode, and its receiver must be a SemanticsPropertyReceiver.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

/**
 * Semantics properties; mode 11 marks a group of selectable options (the mode radio buttons):
 * selectableGroup().
 */
public final class SemanticsBlock implements Function1 {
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
