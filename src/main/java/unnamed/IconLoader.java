package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * rememberComposableLambda(key, block) (as d7.V) for a block that takes a row scope, called as a
 * content without one (OverlineLabel's surface calls h(composer, changed) through m71): the block
 * gets RowContentScope.INSTANCE and the composer wrapped (Composer, by qo0).
 */
public abstract class IconLoader {
    public static qx composableLambda(int key, Function3<Object, Object, Object, Object> block, Composer composer) {
        qo0 content = (c, changed) -> block.invoke(RowContentScope.INSTANCE, c, changed);
        return d7.V(key, content, composer);
    }
}
