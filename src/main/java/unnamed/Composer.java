package unnamed;

/**
 * SettingsActivity's name for the composer (ip0); see ip0.
 */
public class Composer extends ip0 {
    Composer(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
