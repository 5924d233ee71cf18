package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * ComposeUiNode.Constructor, the factory of layout nodes.
 */
public abstract class p31 {
    public static final ez c0 = new ez(ComposeUiNode.Companion.getConstructor());
}
