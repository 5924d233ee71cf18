package unnamed;

/**
 * BackupRestoreContent's name for a snapshot state (MutableState); ck1 is one.
 */
public interface StateHolder extends MutableState {
}
