/*
 * Emits a Compose Spacer whose size comes only from the modifier, passing the changed flags as 0.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;

/**
 * Spacer(modifier).
 */
public abstract class Spacers {
    public static void spacer(Composer composer, UiModifier modifier) {
        SpacerKt.Spacer(modifier.real, composer.real(), 0);
    }
}
