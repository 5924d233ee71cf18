package unnamed;

/**
 * The unit value ComposeLambda2 returns (Kotlin's Unit under its R8 name; nothing reads it).
 */
public final class dz2 {
    public static final dz2 a = new dz2();

    private dz2() {
    }
}
