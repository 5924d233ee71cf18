package unnamed;

/**
 * A dialog's confirm action: runs the action it holds (7 starts a backup, 8 a restore).
 */
public final class ConfirmAction extends jv implements Brush {
    public ConfirmAction(Brush action, byte mode) {
        super(action, mode);
    }
}
