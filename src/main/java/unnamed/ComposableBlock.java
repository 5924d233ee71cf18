/*
 * Wraps a lambda so it can be called with the wrapper Composer or handed to the libraries as a
 * Function2 or Function3. run and runInScope unwrap the composer with real(), which ends any open
 * slot group, and then forward to the two- or three-argument invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A composable lambda: run runs it, runInScope runs it with a receiver scope. It is itself the
 * Kotlin function the Compose libraries take as content.
 */
public final class ComposableBlock implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final Object lambda;

    ComposableBlock(Object lambda) {
        this.lambda = lambda;
    }

    public final Object run(Composer composer, int changed) {
        return invoke(composer.real(), changed);
    }

    public final Object runInScope(Object scope, Composer composer, Integer changed) {
        return invoke(scope, composer.real(), changed);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The cast is made at call time, so calling the two-argument form on a lambda that is not
        // a Function2 throws ClassCastException.
        return ((Function2) lambda).invoke(composer, changed);
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return ((Function3) lambda).invoke(scope, composer, changed);
    }
}
