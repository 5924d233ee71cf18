/*
 * Static holder for one icon, null until it is first built and assigned.
 */
package unnamed;

/**
 * The restore icon (Icons.Rounded.Restore), built once by BackupRestoreContent.
 */
public abstract class RestoreIcons {
    public static VectorIcon restore;
}
