package unnamed;

/**
 * mutableStateOf.
 */
public abstract class m41 {
    public static ck1 v(Object value) {
        return new ck1(value);
    }
}
