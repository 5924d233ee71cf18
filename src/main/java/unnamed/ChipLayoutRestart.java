/*
 * Captures every argument of a ChipComponents.ChipLayout call so the layout can be run again later
 * with the same values. The constructor boxes the nineteen parameters into one array in call
 * order, and compose unboxes them by index with matching casts, adding the composer it is given.
 * Indexes and casts must stay in step with ChipLayout's parameter list; shifting one makes a cast
 * fail at runtime.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

/**
 * Restarts ChipComponents.ChipLayout with the arguments of its last run.
 */
public final class ChipLayoutRestart implements ComposableContent {
    private final Object[] a;
    private final int changed, changed1, changed2, defaults;

    public ChipLayoutRestart(UiModifier modifier, String title, int icon, float iconSize, long iconTint, String subtitle, ComposableBlock subtitleContent,
            ComposableBlock trailingContent, long secondaryColor, long tertiaryColor, boolean enabled, PaddingValues contentPadding,
            PaddingValues rowPadding, float bottomSpacing, Function0 onClick, UiModifier rowModifier, UiModifier iconModifier, String highlightKey,
            ComposableBlock bottomContent, int changed, int changed1, int changed2, int defaults) {
        // Primitive arguments are boxed here (icon as Integer, iconSize and bottomSpacing as
        // Float, colours as Long, enabled as Boolean) and unboxed again by the casts in compose.
        a = new Object[] {modifier, title, icon, iconSize, iconTint, subtitle, subtitleContent, trailingContent,
                secondaryColor, tertiaryColor, enabled, contentPadding, rowPadding, bottomSpacing, onClick, rowModifier,
                iconModifier, highlightKey, bottomContent};
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object compose(Object composer, Object force) {
        // Bit 0 of the first change mask is forced on, as Compose restart calls do, and each mask
        // passes through updateChangedFlags; defaults goes through as recorded.
        ChipComponents.ChipLayout((UiModifier) a[0], (String) a[1], (Integer) a[2], (Float) a[3], (Long) a[4], (String) a[5],
                (ComposableBlock) a[6], (ComposableBlock) a[7], (Long) a[8], (Long) a[9], (Boolean) a[10], (PaddingValues) a[11], (PaddingValues) a[12],
                (Float) a[13], (Function0) a[14], (UiModifier) a[15], (UiModifier) a[16], (String) a[17], (ComposableBlock) a[18], (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), RecomposeScopeImplKt.updateChangedFlags(changed2), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
