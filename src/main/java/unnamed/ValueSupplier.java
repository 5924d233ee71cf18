package unnamed;

/**
 * RestoreBackupCoroutine's name for a Function0 (Brush), called as get().
 */
public interface ValueSupplier extends Brush {
    default Object get() {
        return invoke();
    }
}
