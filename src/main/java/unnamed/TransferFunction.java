/*
 * Wraps a Kotlin function so callers pass and get a primitive double; each apply boxes the
 * component and unboxes the result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A colour space's transfer function on one component.
 */
public final class TransferFunction {
    public final Function1<Double, Double> function;

    TransferFunction(Function1<Double, Double> function) {
        this.function = function;
    }

    public final double apply(double component) {
        return function.invoke(component);
    }
}
