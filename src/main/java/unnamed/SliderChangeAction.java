/*
 * Writes each new slider value into a FloatState. The mode does not change what happens: every
 * slider stores its value the same way.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A colour picker slider moved (modes 0..3: hue, saturation, value, alpha): stores the value.
 */
public final class SliderChangeAction implements Function1 {
    public final FloatState state;
    public final byte mode;

    public SliderChangeAction(FloatState state, byte mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a Float; it is unboxed before it is stored.
        state.setFloat((Float) value);
        return kotlin.Unit.INSTANCE;
    }
}
