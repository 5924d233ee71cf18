/*
 * Wraps a no-argument node factory so it can be handed to createNode.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A node factory for createNode.
 */
public final class NodeConstructor {
    public final Function0 factory;

    NodeConstructor(Function0 factory) {
        this.factory = factory;
    }
}
