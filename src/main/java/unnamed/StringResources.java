package unnamed;

/**
 * stringResource, under ColorPickerContent's name (StringResolver.A).
 */
public abstract class StringResources {
    public static String get(int id, Composer composer) {
        return StringResolver.A(id, composer);
    }
}
