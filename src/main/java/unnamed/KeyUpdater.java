package unnamed;

/**
 * ColorPickerContent's name for sj2.
 */
public abstract class KeyUpdater {
    public static void setCompositeKey(int keyHash, Composer composer, ub setter, Composer sameComposer) {
        sj2.p(keyHash, composer, setter, sameComposer);
    }
}
