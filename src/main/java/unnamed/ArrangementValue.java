/*
 * Wraps one Compose arrangement object so it can be passed around untyped.
 */
package unnamed;

/**
 * An arrangement (Arrangement.Horizontal or Arrangement.Vertical).
 */
public final class ArrangementValue {
    public final Object arrangement;

    ArrangementValue(Object arrangement) {
        this.arrangement = arrangement;
    }
}
