/*
 * Two product kinds, Lsq2 and Impulse, that carry no extra data.
 */
package unnamed;

public enum ProductKind {
   Lsq2,
   Impulse;

   ProductKind() {
   }
}
