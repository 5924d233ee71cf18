package unnamed;

/**
 * A snapshot state holding one value, as SettingsActivity reads and writes it (ck1 is the state).
 */
public interface MutableState extends ValueHolder {
    Object getValue();
}
