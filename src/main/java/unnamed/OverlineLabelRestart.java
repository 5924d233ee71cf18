/*
 * Stores the arguments of one ChipComponents.OverlineLabel call and replays it when Compose
 * restarts that scope. The stored change mask is ORed with 1, the bit that forces recomposition,
 * and passed through RecomposeScopeImplKt.updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restarts ChipComponents.OverlineLabel with the arguments of its last run.
 */
public final class OverlineLabelRestart implements ComposableContent {
    private final UiModifier modifier;
    private final String label;
    private final float horizontalPadding, verticalPadding;
    private final ComposableBlock content;
    private final int changed;

    public OverlineLabelRestart(UiModifier modifier, String label, float horizontalPadding, float verticalPadding, ComposableBlock content, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object compose(Object composer, Object force) {
        ChipComponents.OverlineLabel(modifier, label, horizontalPadding, verticalPadding, content, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        // The force argument is ignored; the result is always Unit.
        return kotlin.Unit.INSTANCE;
    }
}
