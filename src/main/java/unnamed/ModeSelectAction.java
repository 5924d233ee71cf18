/*
 * A click action that stores one of two mode names in the colour picker's state.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Selects the colour picker's mode: 5 "default", 6 "custom".
 */
public final class ModeSelectAction implements Function0 {
    public final MutableState mode;
    public final byte which;

    public ModeSelectAction(MutableState mode, byte which) {
        this.mode = mode;
        this.which = which;
    }

    @Override
    public final Object invoke() {
        // Any which other than 5 selects "custom", not only 6.
        mode.setValue(which == 5 ? "default" : "custom");
        return kotlin.Unit.INSTANCE;
    }
}
