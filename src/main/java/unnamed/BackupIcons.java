/*
 * Holds one shared icon in a static field, which stays null until it is built.
 */
package unnamed;

/**
 * The backup icon (Icons.Rounded.Backup), built once by BackupRestoreContent.
 */
public abstract class BackupIcons {
    public static VectorIcon backup;
}
