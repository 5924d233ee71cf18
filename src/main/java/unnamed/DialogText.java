/*
 * Composable content that draws the held text with MaterialText.text, leaving every other argument
 * at its default. When the composer allows skipping, it skips the group instead.
 */
package unnamed;

/**
 * Dialog texts; mode 3 is the message of LabeledTextField's dialog.
 */
public final class DialogText implements ComposableContent {
    public final String text;
    public final byte mode;

    public DialogText(String text, byte mode) {
        this.text = text;
        this.mode = mode;
    }

    @Override
    public final Object compose(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = (Integer) changed;
        if (c.shouldExecute(flags & 1, (flags & 3) != 2)) {
            MaterialText.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
        } else {
            c.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
