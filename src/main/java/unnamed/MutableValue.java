package unnamed;

/**
 * RestoreBackupCoroutine's name for a snapshot state (MutableState), read and written as value.
 */
public interface MutableValue extends MutableState {
    @Override
    Object getValue();

    @Override
    void setValue(Object value);
}
