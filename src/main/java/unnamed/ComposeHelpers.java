/*
 * Forwards a backup/restore list item to SettingsUi.backupRestoreRow. The arguments are reordered
 * so the summary comes first and each label is followed by its action and icon.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The backup/restore row (SettingsUi.backupRestoreRow) under BackupRestoreContent's names.
 */
public abstract class ComposeHelpers {
    /** The summary, then a Backup and a Restore button; the object and the flags are unused. */
    public static void ListItemWithIcon(String backupLabel, Function0 onBackup, String restoreLabel,
            Function0 onRestore, Object unused, String summary, VectorIcon backupIcon, VectorIcon restoreIcon,
            boolean flag1, boolean flag2, boolean flag3, Composer composer, int changed) {
        // composer.real() ends any open slot group before the call, and changed is passed as 0.
        SettingsUi.backupRestoreRow(summary, backupLabel, onBackup, backupIcon, restoreLabel, onRestore, restoreIcon,
                composer.real(), 0);
    }
}
