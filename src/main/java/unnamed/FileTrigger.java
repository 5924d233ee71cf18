/*
 * Function0 for the restore action; it launches the system document picker through the given
 * launcher.
 */
package unnamed;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

/**
 * Starts a restore: opens the system picker for the backup file (restoreLauncher), whose result
 * RestoreAction restores.
 */
public final class FileTrigger implements Function0 {
    public final LauncherHandle launcher;
    public final byte mode;

    public FileTrigger(LauncherHandle launcher, byte mode) {
        this.launcher = launcher;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        launcher.launch(new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"));
        return kotlin.Unit.INSTANCE;
    }
}
