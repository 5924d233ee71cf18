package unnamed;

/**
 * rememberComposableLambda(key, block) (d7.V).
 */
public abstract class ComposableBlocks {
    public static ComposableBlock create(int key, Object block, Composer composer) {
        return new ComposableBlock(d7.V(key, block, composer));
    }
}
