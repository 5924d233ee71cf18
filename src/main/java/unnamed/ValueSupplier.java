package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * RestoreBackupCoroutine's name for a Function0, called as get().
 */
public interface ValueSupplier extends Function0 {
    default Object get() {
        return invoke();
    }
}
