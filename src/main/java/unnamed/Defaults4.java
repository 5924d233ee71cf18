/*
 * Exposes the constant zero, and at class initialization creates an IntBox holding 0 that is not
 * stored anywhere.
 */
package unnamed;

public abstract class Defaults4 {
    public static final int DEFAULT_VALUE = 0;

    static {
        new IntBox(0);
    }
}
