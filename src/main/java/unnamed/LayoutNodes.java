/*
 * Holds the one shared factory Compose uses to create new layout nodes, wrapped for createNode.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * ComposeUiNode.Constructor, the factory of layout nodes.
 */
public abstract class LayoutNodes {
    public static final NodeConstructor CONSTRUCTOR = new NodeConstructor(ComposeUiNode.Companion.getConstructor());
}
