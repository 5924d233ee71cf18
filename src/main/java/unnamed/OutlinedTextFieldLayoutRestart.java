/*
 * Stores every argument of one ChipComponents.OutlinedTextFieldLayout call so the call can be run
 * again when Compose restarts its scope. compose replays the call with the composer it is given
 * and passes the stored flag words through RecomposeScopeImplKt.updateChangedFlags. The first word
 * is ORed with 1, the bit Compose reads as a forced recomposition.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

/**
 * Restarts ChipComponents.OutlinedTextFieldLayout with the arguments of its last run.
 */
public final class OutlinedTextFieldLayoutRestart implements ComposableContent {
    private final Function0 onClick, secondaryAction, tertiaryAction;
    private final UiModifier modifier;
    private final String title, subtitle, label;
    private final boolean enabled, firstOption, secondOption, thirdOption;
    private final ComposableBlock content;
    /**
     * changed and changed1 are Compose's per-parameter change bitmasks, one per flag word for this
     * fifteen-argument call; defaults marks the parameters left at their default values, and it is
     * passed on unchanged.
     */
    private final int changed, changed1, defaults;

    public OutlinedTextFieldLayoutRestart(Function0 onClick, UiModifier modifier, String title, String subtitle, Function0 secondaryAction, boolean enabled,
            String label, Function0 tertiaryAction, boolean firstOption, boolean secondOption, boolean thirdOption,
            ComposableBlock content, int changed, int changed1, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.secondaryAction = secondaryAction;
        this.enabled = enabled;
        this.label = label;
        this.tertiaryAction = tertiaryAction;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object compose(Object composer, Object force) {
        // The force argument is not read; the restart always forces through the low bit instead.
        ChipComponents.OutlinedTextFieldLayout(onClick, modifier, title, subtitle, secondaryAction, enabled, label,
                tertiaryAction, firstOption, secondOption, thirdOption, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
