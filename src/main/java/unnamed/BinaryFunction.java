package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * ColorPickerContent's name for Kotlin's Function2 (here a suspend block: scope, continuation).
 */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}
