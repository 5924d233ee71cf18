package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 under its R8 name.
 */
public interface mo0 extends Function1<Object, Object> {
}
