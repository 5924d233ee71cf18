package unnamed;

/**
 * SettingsActivity's type of the empty-slot marker (zd0).
 */
public class PathEffectValue extends zd0 {
    PathEffectValue() {
        super(null);
    }
}
