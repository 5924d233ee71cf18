/*
 * Wraps a Compose layout node property setter and provides four shared instances for measure
 * policy, composition locals, composite key hash and modifier.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/**
 * A layout node setter (a ComposeUiNode property setter), and the setters of ComposeUiNode.
 */
public final class NodeSetter {
    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter SET_LOCALS = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter SET_COMPOSITE_KEY = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeSetter SET_MODIFIER = new NodeSetter(ComposeUiNode.Companion.getSetModifier());

    public final Function2 setter;

    /**
     * Private, so only the four constants exist; NodeUpdater applies their setter to a node.
     */
    private NodeSetter(Function2 setter) {
        this.setter = setter;
    }
}
