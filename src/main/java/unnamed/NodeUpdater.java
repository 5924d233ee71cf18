/*
 * Applies a value to the node being emitted only when needed, comparing it against the value the
 * composer remembered for that slot.
 */
package unnamed;

/**
 * Updater.set of an emitted node: the setter runs when the node is new or the value changed.
 * Values in their wrapper types (modifier, local map, measure policy) reach the node
 * as the real objects.
 */
public abstract class NodeUpdater {
    public static void set(NodeSetter setter, Composer composer, Object value) {
        androidx.compose.runtime.Composer real = composer.real();
        // Unwrapping comes before the comparison, so the remembered slot holds the real object and
        // equal values in two different wrappers count as unchanged.
        if (value instanceof UiModifier) {
            value = ((UiModifier) value).real;
        } else if (value instanceof LocalValues) {
            value = ((LocalValues) value).map;
        } else if (value instanceof LayoutPolicy) {
            value = ((LayoutPolicy) value).policy;
        }
        // While inserting there is no stored value yet, so the setter always runs once for a new
        // node.
        if (real.getInserting() || !java.util.Objects.equals(real.rememberedValue(), value)) {
            real.updateRememberedValue(value);
            real.apply(value, setter.setter);
        }
    }

    /**
     * Closes the key update of the composite key hash. With this runtime, setting the hash (set)
     * is all there is, so nothing is left to do.
     */
    public static void commitKey(Composer composer) {
    }
}
