/*
 * Pairs a label with a value and the action that receives that value, so a list can show the row
 * and run it when picked.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * One row of a picker list: its label, and the value handed to the action when it is picked.
 */
public final class ListEntry {
    public final CharSequence label;
    public final Object value;
    public final Consumer action;

    public ListEntry(CharSequence label, Object value, Consumer action) {
        this.label = label;
        this.value = value;
        this.action = action;
    }

    public final void perform() {
        action.accept(value);
    }

    @Override
    public final String toString() {
        // A null label throws here.
        return label.toString();
    }
}
