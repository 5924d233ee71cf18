/*
 * Serves as the restart lambda of the recompose scope for ChipComponents.LabeledTextField. It
 * captures every argument of the last call and replays them when Compose restarts that scope.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

/**
 * Restarts ChipComponents.LabeledTextField with the arguments of its last run.
 */
public final class LabeledTextFieldRestart implements ComposableContent {
    private final Function0 onClick;
    private final UiModifier modifier;
    private final String title, text, subtitle, label;
    private final Function0 secondaryAction;
    private final boolean enabled, firstOption, secondOption, thirdOption;
    private final int changed, defaults;

    /**
     * The label argument comes after enabled, the same order the replayed call uses below.
     */
    public LabeledTextFieldRestart(Function0 onClick, UiModifier modifier, String title, String text, String subtitle, Function0 secondaryAction,
            boolean enabled, String label, boolean firstOption, boolean secondOption, boolean thirdOption, int changed,
            int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.title = title;
        this.text = text;
        this.subtitle = subtitle;
        this.secondaryAction = secondaryAction;
        this.enabled = enabled;
        this.label = label;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object compose(Object composer, Object force) {
        // OR-ing 1 sets bit 0 of changed, the force flag, and updateChangedFlags adapts the
        // per-argument bits for a restart. defaults is passed unchanged, so defaulted arguments
        // resolve as they did the first time.
        ChipComponents.LabeledTextField(onClick, modifier, title, text, subtitle, secondaryAction, enabled, label,
                firstOption, secondOption, thirdOption, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
