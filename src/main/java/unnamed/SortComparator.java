/*
 * Chains tie-breakers over SortEntry objects. Mode 0 falls back from the delegate to key position,
 * then to key value. Any other mode wraps a SortComparator and breaks its ties by the order field.
 */
package unnamed;

import java.util.Comparator;

public final class SortComparator
implements Comparator {
    public final byte mode;
    public final Comparator delegate;

    public SortComparator(Comparator comparator, byte mode) {
        this.mode = mode;
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object object, Object object2) {
        byte mode = this.mode;
        Comparator comparator = this.delegate;
        switch (mode) {
            case 0: {
                int result = comparator.compare(object, object2);
                if (result == 0) {
                    SortKey key = ((SortEntry) object).key;
                    SortKey key2 = ((SortEntry) object2).key;
                    // Positions that are equal by == go to value comparison; otherwise
                    // Float.compare orders them, so positions 1.5 and 2.0 give a negative result.
                    if (key.getPosition() == key2.getPosition()) {
                        result = Utils.compareValues(key.getValue(), key2.getValue());
                    } else {
                        result = Float.compare(key.getPosition(), key2.getPosition());
                    }
                }
                return result;
            }
            default: {
                // In this mode the delegate must itself be a SortComparator, or the cast throws.
                int result = ((SortComparator) comparator).compare(object, object2);
                if (result == 0) {
                    result = Integer.valueOf(((SortEntry) object).order).compareTo(((SortEntry) object2).order);
                }
                return result;
            }
        }
    }
}
