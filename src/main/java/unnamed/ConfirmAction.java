package unnamed;

/**
 * A dialog's confirm action: runs the action it holds (7 starts a backup, 8 a restore).
 */
public final class ConfirmAction implements Brush {
    public final Brush action;
    public final byte mode;

    public ConfirmAction(Brush action, byte mode) {
        this.action = action;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
