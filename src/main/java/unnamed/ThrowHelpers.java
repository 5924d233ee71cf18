/*
 * Static helpers that each throw an exception with the given message and never return normally;
 * the Void forms can stand where a value is expected, though nothing is ever returned.
 */
package unnamed;

public abstract class ThrowHelpers {
    public static final void throwIllegalArgument(String error) {
        throw new IllegalArgumentException(error);
    }

    public static final Void failIllegalArgument(String error) {
        throw new IllegalArgumentException(error);
    }

    public static final void throwIllegalState(String error) {
        throw new IllegalStateException(error);
    }

    public static final Void failIllegalState(String error) {
        throw new IllegalStateException(error);
    }

    /**
     * The argument is used as the exception message, not as a number.
     */
    public static final void throwIndexOutOfBounds(String index) {
        throw new IndexOutOfBoundsException(index);
    }
}
