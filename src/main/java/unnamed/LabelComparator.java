/*
 * Compares two objects by label through a Collator. labelOf takes the label from an Item or a
 * LauncherAppEntry, falls back to toString for any other object, and turns a missing label into
 * "". The order therefore follows the collator's locale rules rather than plain char order.
 */
package unnamed;

import android.content.Context;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders items (AppCategory's apps) or launcher entries (the app picker's search) by their labels
 * with the given collator.
 */
public final class LabelComparator implements Comparator {
    public final Object owner;
    public final Collator collator;
    public final Context context;

    public LabelComparator(Collator collator, Context context) {
        // The owner is left null in this form.
        this(null, collator, context);
    }

    public LabelComparator(Object owner, Collator collator, Context context) {
        this.owner = owner;
        this.collator = collator;
        this.context = context;
    }

    public final String labelOf(Object o) {
        String label = null;
        if (o instanceof Item) {
            label = ((Item) o).getLabel(context);
        } else if (o instanceof LauncherAppEntry) {
            label = ((LauncherAppEntry) o).getLabel(context);
        } else if (o != null) {
            // Objects of any other type are ordered by their toString text.
            label = o.toString();
        }
        // Both null objects and null labels become "", so two unlabelled entries compare equal and
        // the collator is never given null.
        return label != null ? label : "";
    }

    @Override
    public final int compare(Object a, Object b) {
        return collator.compare(labelOf(a), labelOf(b));
    }
}
