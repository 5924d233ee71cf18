/*
 * Compares Comparable values in natural or reverse order, chosen by a byte flag, and the two
 * shared instances return each other from reversed().
 */
package unnamed;

import java.util.Comparator;

public final class ComparableOrdering implements Comparator {
  public static final ComparableOrdering naturalOrder = new ComparableOrdering((byte) 0);
  public static final ComparableOrdering reverseOrder = new ComparableOrdering((byte) 1);
  /**
   * 0 selects natural order, and any other value gives reverse order.
   */
  public final byte order;

  public ComparableOrdering(byte order) {
    this.order = order;
  }

  @Override
  public final int compare(Object o1, Object o2) {
    byte order = this.order;
    switch (order) {
      case 0: {
        Comparable a = (Comparable) o1;
        Comparable b = (Comparable) o2;
        // The getClass calls make a null in either argument throw NullPointerException, even where
        // compareTo would accept null.
        a.getClass();
        b.getClass();
        return a.compareTo(b);
      }
      default: {
        Comparable a = (Comparable) o1;
        Comparable b = (Comparable) o2;
        a.getClass();
        b.getClass();
        // Swapping the operands flips the sign, so comparing 1 with 2 gives a positive result.
        return b.compareTo(a);
      }
    }
  }

  @Override
  public final Comparator reversed() {
    byte order = this.order;
    switch (order) {
      case 0: {
        return reverseOrder;
      }
      default: {
        return naturalOrder;
      }
    }
  }
}
