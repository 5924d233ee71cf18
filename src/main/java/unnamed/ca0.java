package unnamed;

/**
 * Float.compare (Dp.compareTo).
 */
public abstract class ca0 {
    public static int a(float first, float second) {
        return Float.compare(first, second);
    }
}
