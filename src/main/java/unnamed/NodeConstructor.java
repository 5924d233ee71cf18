package unnamed;

/**
 * ColorPickerContent's name for the layout node factory (ez).
 */
public final class NodeConstructor extends ez {
    NodeConstructor() {
        super(p31.c0.factory);
    }
}
