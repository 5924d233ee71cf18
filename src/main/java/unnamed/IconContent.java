/*
 * Composable body that draws the held ImageVectorValue's vector as an icon with 12 padding, or
 * skips its group when Compose reports nothing changed.
 */
package unnamed;

/**
 * A composable lambda over one argument; mode 20 is the purchase header's icon, the image
 * (ImageVectorValue) drawn in its circle.
 */
public final class IconContent implements ComposableContent {
    public final Object arg;
    public final byte mode;

    public IconContent(Object arg, byte mode) {
        this.arg = arg;
        this.mode = mode;
    }

    @Override
    public final Object compose(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = (Integer) changed;
        // Under Compose's flag convention, changed & 3 equal to 2 means the inputs are unchanged;
        // only then may shouldExecute allow the body to be skipped.
        if (c.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The cast requires arg to be an ImageVectorValue; the padding is in dp, as Compose
            // padding takes it.
            ComposeBridge.icon(((ImageVectorValue) arg).vector, PaddingModifiers.padding(EmptyModifier.INSTANCE, 12.0F).real, c.real(), 0);
        } else {
            c.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
