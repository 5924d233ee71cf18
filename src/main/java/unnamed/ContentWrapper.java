/*
 * Composable content that runs the held block with the current composer, or skips its whole group
 * when the composer lets it.
 */
package unnamed;

/**
 * Content wrappers; mode 1 is the content of OverlineLabel's surface.
 */
public final class ContentWrapper implements ComposableContent {
    public final ComposableBlock content;
    public final byte mode;

    public ContentWrapper(ComposableBlock content, byte mode) {
        this.content = content;
        this.mode = mode;
    }

    @Override
    public final Object compose(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = (Integer) changed;
        // With changed 2, bit 0 is 0 and the low bits equal 2, so the group may be skipped. With 0
        // or 3, the second argument is true.
        if (c.shouldExecute(flags & 1, (flags & 3) != 2)) {
            content.run(c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
