package unnamed;

/**
 * ColorPickerContent's name for the layout node factory holder (p31).
 */
public abstract class LayoutNodes {
    public static final NodeConstructor CONSTRUCTOR = new NodeConstructor();
}
