package unnamed;

/**
 * SettingsActivity's holder of the empty modifier (lh1.a).
 */
public abstract class Alignment {
    public static final lh1 c = lh1.a;
}
