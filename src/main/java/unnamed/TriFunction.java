package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Kotlin's Function3 as ColorPickerContent implements it (a composable block with a receiver
 * scope: scope, composer, changed).
 */
public interface TriFunction extends Function3<Object, Object, Object, Object> {
}
