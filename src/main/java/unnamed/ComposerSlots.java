package unnamed;

/**
 * ColorPickerContent's name for the empty-slot marker holder (ry).
 */
public abstract class ComposerSlots {
    public static final SlotValue EMPTY = (SlotValue) ry.a;
}
