/*
 * Creates a NodeFactoryKeyNode that holds a Function1 and later swaps in a new one. equals
 * compares the function by reference, while hashCode uses the function's own hashCode.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class NodeFactoryKey extends NodeElement {

    public final Function1 key;

    public NodeFactoryKey(Function1 key) {

        this.key = key;
    }

    @Override
    public final LayoutModifierNode createNode() {

        NodeFactoryKeyNode gmt = new NodeFactoryKeyNode();

        gmt.key = key;

        return gmt;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;
        else if (!(other instanceof NodeFactoryKey)) return false;

        // Reference identity: two distinct function objects make unequal elements even if they
        // behave the same.
        return key == ((NodeFactoryKey)other).key;
    }

    @Override
    public final void updateNode(LayoutModifierNode node) {

        ((NodeFactoryKeyNode)node).key = key;
    }

    @Override
    public final int hashCode() {

        return key.hashCode();
    }
}
