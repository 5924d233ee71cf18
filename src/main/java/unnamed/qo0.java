package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's Function2 under its R8 name (invoke renamed h). A composable block called by the
 * runtime gets the real composer, which reaches h wrapped (Composer.of).
 */
public interface qo0 extends Function2<Object, Object, Object> {
    Object h(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return h(first instanceof androidx.compose.runtime.Composer ? Composer.of(first) : first, second);
    }
}
