package unnamed;

/**
 * Backup/restore (issue 9, not joined yet): starts a restore by launching the restore file
 * picker. Only the restore dialog's confirm button runs it, and no row opens that dialog yet.
 */
public final class FileTrigger implements Brush {
    public final LauncherHandle launcher;
    public final byte mode;

    public FileTrigger(LauncherHandle launcher, byte mode) {
        this.launcher = launcher;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        throw new UnsupportedOperationException("restore is not joined yet (issue 9)");
    }
}
