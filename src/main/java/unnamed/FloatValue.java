/*
 * Backs FloatState with a Compose MutableFloatState, so composables that read the value during
 * composition are recomposed when setFloat writes a new one.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

/**
 * A snapshot state holding a float (mutableFloatStateOf).
 */
public final class FloatValue implements FloatState {
    public final MutableFloatState state;

    public FloatValue(float value) {
        // mutableFloatStateOf keeps the float unboxed inside the snapshot state.
        state = PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
    }

    @Override
    public final float getFloat() {
        return state.getFloatValue();
    }

    @Override
    public final void setFloat(float value) {
        state.setFloatValue(value);
    }
}
