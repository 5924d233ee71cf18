/*
 * Builds a box child's modifier: either sized to match the box, with the alignment ignored, or
 * aligned inside the box.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;

/**
 * A box child's alignment; with matchParentSize the child takes the box's size (BoxScope).
 */
public final class BoxChildModifier extends UiModifier {
    public BoxChildModifier(androidx.compose.ui.Alignment alignment, boolean matchParentSize) {
        // matchParentSize takes precedence; the alignment is used only when it is false.
        super(matchParentSize ? BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion)
                : BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment));
    }
}
