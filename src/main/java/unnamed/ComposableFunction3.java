package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A composable lambda with a receiver scope: Kotlin's Function3 (scope, composer, changed).
 */
public interface ComposableFunction3 extends Function3<Object, Object, Object, Object> {
}
