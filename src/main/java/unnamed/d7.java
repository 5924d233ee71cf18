package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * rememberComposableLambda(key, block): block gets the runtime's composer (wrapped by qo0).
 */
public abstract class d7 {
    public static qx V(int key, Object block, Composer composer) {
        return new qx(ComposableLambdaKt.composableLambda(composer.real(), key, true, block));
    }
}
