package unnamed;

/**
 * BackupRestoreContent's name for the empty-slot marker (ry.a, as ComposerEmpties.a).
 */
public abstract class Composers {
    public static final PathEffectValue empty = ComposerEmpties.a;
}
