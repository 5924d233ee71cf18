/*
 * fail always throws IllegalArgumentException carrying the message and never returns normally.
 */
package unnamed;

/**
 * require(false) { message }: fails with an IllegalArgumentException.
 */
public abstract class Checks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
