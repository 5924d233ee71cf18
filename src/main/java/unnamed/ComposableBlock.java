package unnamed;

/**
 * A remembered composable lambda (ComposableBlocks.create), as ColorPickerContent holds it (qx).
 */
public final class ComposableBlock {
    public final qx lambda;

    ComposableBlock(qx lambda) {
        this.lambda = lambda;
    }
}
