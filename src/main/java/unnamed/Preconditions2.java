/*
 * Static helper that always throws IllegalArgumentException with the given message and never
 * returns.
 */
package unnamed;

public abstract class Preconditions2 {
	public static final void checkArgument(String s) {
		throw new IllegalArgumentException(s);
	}
}
