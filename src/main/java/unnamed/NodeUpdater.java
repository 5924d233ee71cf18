package unnamed;

/**
 * ColorPickerContent's name for u31.
 */
public abstract class NodeUpdater {
    public static void set(ub setter, UiComposer composer, Object value) {
        u31.C(setter, composer, value);
    }

    public static void commitKey(UiComposer composer) {
        u31.A(composer);
    }
}
