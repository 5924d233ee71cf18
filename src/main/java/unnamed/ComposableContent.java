/*
 * Lets the app write a composable body as a single compose method. invoke wraps a real runtime
 * composer passed as the first argument, and passes any other first argument and the second
 * argument through unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A Kotlin Function2 written by the app, its body in compose. A composable block called by the
 * runtime gets the real composer, which reaches compose wrapped (Composer.of).
 */
public interface ComposableContent extends Function2<Object, Object, Object> {
    Object compose(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        // Only the first argument is checked, so a wrapper Composer passed in stays as it is and
        // compose can always cast it to Composer.
        return compose(first instanceof androidx.compose.runtime.Composer ? Composer.of(first) : first, second);
    }
}
