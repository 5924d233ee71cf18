/*
 * Joins PropertyRef and NoArgFunction and declares get, which returns an Object.
 */
package unnamed;

public interface ValueProvider extends PropertyRef, NoArgFunction {
    Object get();
}
