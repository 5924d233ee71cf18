/*
 * Wraps a Compose MutableIntState so an int can be held without boxing. A read through getInt
 * during composition is tracked, so a later setInt with a new value makes the readers recompose.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/**
 * A snapshot state holding an int (mutableIntStateOf).
 */
public final class IntValue {
    public final MutableIntState state;

    public IntValue(int value) {
        state = SnapshotIntStateKt.mutableIntStateOf(value);
    }

    public final int getInt() {
        return state.getIntValue();
    }

    public final void setInt(int value) {
        state.setIntValue(value);
    }
}
