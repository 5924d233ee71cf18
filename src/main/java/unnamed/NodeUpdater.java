package unnamed;

/**
 * ColorPickerContent's name for u31.
 */
public abstract class NodeUpdater {
    public static void set(ub setter, Composer composer, Object value) {
        u31.C(setter, composer, value);
    }

    public static void commitKey(Composer composer) {
        u31.A(composer);
    }
}
