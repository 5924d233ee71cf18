package unnamed;

/**
 * Kotlin's Unit under the name RestoreBackupCoroutine and ColorPickerContent give it.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
