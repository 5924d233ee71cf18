package unnamed;

/**
 * ColorPickerContent's name for Kotlin's Function1 (mo0).
 */
public interface UnaryFunction extends mo0 {
}
