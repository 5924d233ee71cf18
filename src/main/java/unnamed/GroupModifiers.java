package unnamed;

/**
 * A row child's weight 1 (h82.a): the mode options and the preview share the row's width.
 */
public abstract class GroupModifiers {
    public static UiModifier expand(UiModifier modifier) {
        return new UiModifier(h82.a(modifier).m);
    }
}
