package unnamed;

/**
 * BackupRestoreContent's name for a click callback (Kotlin's Function0, bo0).
 */
public interface ClickHandler extends bo0 {
}
