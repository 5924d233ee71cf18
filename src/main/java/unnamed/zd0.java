package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * The composer's empty-slot marker (an instance with no setter) (ry.a; Composer.K returns it for an empty slot) and the layout
 * node setters of ComposeUiNode: s measure policy, r composition locals, t composite key hash,
 * q modifier, n density.
 */
public class zd0 extends ub {
    public static final zd0 s = new zd0(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final zd0 r = new zd0(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final zd0 t = new zd0(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final zd0 q = new zd0(ComposeUiNode.Companion.getSetModifier());
    public static final zd0 n = new zd0(ComposeUiNode.Companion.getSetDensity());

    zd0(kotlin.jvm.functions.Function2 setter) {
        super(setter);
    }
}
