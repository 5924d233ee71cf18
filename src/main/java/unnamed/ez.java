package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A node factory for createNode.
 */
public class ez {
    public final Function0 factory;

    public ez(Function0 factory) {
        this.factory = factory;
    }
}
