package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * ComposeUiNode.Companion (the decompiled code null-checks it before emitting a node).
 */
public abstract class ly {
    public static final ComposeUiNode.Companion c = ComposeUiNode.Companion;
}
