/*
 * Subclass of pb1 that adds no members of its own.
 */
package unnamed;

public final class FallbackLayer extends pb1 {}
