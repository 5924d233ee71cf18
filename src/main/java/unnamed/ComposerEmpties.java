package unnamed;

/**
 * SettingsActivity's name for the empty-slot marker holder (ry).
 */
public abstract class ComposerEmpties {
    public static final PathEffectValue a = (PathEffectValue) ry.a;
}
