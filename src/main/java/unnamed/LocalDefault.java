/*
 * Supplies a composition local's default value; invoke ignores mode, so every mode gives null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Default value factories of composition locals; mode 6 gives null (ChipComponents' highlight key).
 */
public final class LocalDefault implements Function0 {
    public final byte mode;

    public LocalDefault(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
