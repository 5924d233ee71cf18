package unnamed;

import android.content.Context;

/**
 * Backup/restore (issue 9, not joined yet): starts a backup by launching the backup file picker.
 * Only the backup dialog's confirm button runs it, and no row opens that dialog yet.
 */
public final class ExportAction implements Brush {
    public final ActivityLauncher scope;
    public final Brush workDir;
    public final Context context;
    public final LauncherHandle launcher;
    public final byte mode;

    public ExportAction(ActivityLauncher scope, Brush workDir, Context context, LauncherHandle launcher, byte mode) {
        this.scope = scope;
        this.workDir = workDir;
        this.context = context;
        this.launcher = launcher;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        throw new UnsupportedOperationException("backup is not joined yet (issue 9)");
    }
}
