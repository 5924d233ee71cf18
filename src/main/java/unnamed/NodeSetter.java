package unnamed;

/**
 * ColorPickerContent's name for a node setter (ub).
 */
public final class NodeSetter extends ub {
    NodeSetter(ub setter) {
        super(setter.setter);
    }
}
