package unnamed;

/**
 * ColorPickerContent's type of the empty-slot marker, with the node setters of zd0.
 */
public final class SlotValue extends PathEffectValue {
    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter(zd0.s);
    public static final NodeSetter SET_LOCALS = new NodeSetter(zd0.r);
    public static final NodeSetter SET_COMPOSITE_KEY = new NodeSetter(zd0.t);
    public static final NodeSetter SET_MODIFIER = new NodeSetter(zd0.q);

    SlotValue() {
    }
}
