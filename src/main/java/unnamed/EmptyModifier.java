/*
 * Single shared UiModifier holding Modifier.Companion, the empty start of a modifier chain; the
 * private constructor keeps INSTANCE the only instance.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Modifier.Companion, the empty modifier.
 */
public final class EmptyModifier extends UiModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
        super(Modifier.Companion);
    }
}
