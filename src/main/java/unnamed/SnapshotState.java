/*
 * Wraps a Compose mutable state behind the app's MutableState interface and forwards reads and
 * writes unchanged.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/**
 * A snapshot state (mutableStateOf): reads inside a composition subscribe it to the value, and a
 * write recomposes the readers.
 */
public final class SnapshotState implements MutableState {
    public final androidx.compose.runtime.MutableState state;

    public SnapshotState(Object value) {
        // Under structural equality, writing a value that equals() the current one is not a
        // change, so no reader is recomposed.
        state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final Object getValue() {
        return state.getValue();
    }

    @Override
    public final void setValue(Object value) {
        state.setValue(value);
    }
}
