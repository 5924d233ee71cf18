package unnamed;

/**
 * ColorPickerContent's name for a snapshot state (MutableState).
 */
public interface ObservableState extends MutableState {
}
