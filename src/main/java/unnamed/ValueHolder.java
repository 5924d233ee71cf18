package unnamed;

/**
 * The writable side of a snapshot state, as SettingsToggleListener writes it.
 */
public interface ValueHolder {
    void setValue(Object value);
}
