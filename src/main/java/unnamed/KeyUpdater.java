package unnamed;

/**
 * ColorPickerContent's name for sj2.
 */
public abstract class KeyUpdater {
    public static void setCompositeKey(int keyHash, UiComposer composer, ub setter, UiComposer sameComposer) {
        sj2.p(keyHash, composer, setter, sameComposer);
    }
}
