/*
 * Declares one check that reports whether an implementing object is valid.
 */
package unnamed;

public interface Validatable {
    boolean isValid();
}
