/*
 * Wraps Compose's fillMaxSize at fraction 1 in a UiModifier, so the element takes all of the
 * available width and height.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/**
 * Modifier.fillMaxSize().
 */
public final class FillSizeModifier extends UiModifier {
    FillSizeModifier() {
        super(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
    }
}
