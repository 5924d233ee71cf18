package unnamed;

/**
 * SettingsActivity's name for a Function0 (bo0): click handlers and actions.
 */
public interface Brush extends bo0 {
}
