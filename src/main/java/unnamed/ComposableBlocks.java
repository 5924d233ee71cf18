/*
 * Creates ComposableBlocks through the runtime's composableLambda with tracking on, which is the
 * true argument. Blocks are keyed by the caller's key, so the same lambda instance is kept across
 * recompositions at that call site. rowScoped adapts a block that takes a row scope into a plain
 * two-argument content.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

/**
 * rememberComposableLambda(key, block): block gets the runtime's composer (wrapped by
 * ComposableContent).
 */
public abstract class ComposableBlocks {
    public static ComposableBlock create(int key, Object block, Composer composer) {
        // real() ends any open slot group before composableLambda opens its own group, which keeps
        // the two from nesting.
        return new ComposableBlock(ComposableLambdaKt.composableLambda(composer.real(), key, true, block));
    }

    /**
     * The same for a block that takes a row scope, called as a content without one (OverlineLabel's
     * surface calls run(composer, changed) through ContentWrapper): the block gets
     * RowContentScope.INSTANCE and the composer wrapped (Composer, by ComposableContent).
     */
    public static ComposableBlock rowScoped(int key, Function3<Object, Object, Object, Object> block, Composer composer) {
        ComposableContent content = (c, changed) -> block.invoke(RowContentScope.INSTANCE, c, changed);
        return create(key, content, composer);
    }
}
