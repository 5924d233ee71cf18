/*
 * Declares a final Binding implementation that adds no members of its own.
 */
package unnamed;

public final class EmptyBinding implements Binding {
}
