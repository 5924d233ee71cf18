package unnamed;

/**
 * ColorPickerContent's name for Kotlin's Function0 (bo0).
 */
public interface NullaryFunction extends bo0 {
}
