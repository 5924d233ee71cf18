/*
 * A single value that composables read and write through getValue and setValue.
 */
package unnamed;

/**
 * A snapshot state holding one value (SnapshotState is the state).
 */
public interface MutableState {
    Object getValue();

    void setValue(Object value);
}
