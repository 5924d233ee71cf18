/*
 * Captures every argument of a do2.b call so the composable can run again later. compose casts the
 * composer, calls do2.b with the same saved values and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class CollectorLambda implements ComposableContent {
    public final UiModifier subject;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final zn2 config;
    public final fj1 style;
    public final if2 content;
    public final int changed;

    public CollectorLambda(UiModifier subject, boolean firstFlag, boolean secondFlag, zn2 config, fj1 style, if2 content, int changed) {
        this.subject = subject;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.config = config;
        this.style = style;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object compose(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Integer) num).intValue();
        // ORing in 1 sets the lowest changed bit before updateChangedFlags adjusts the flags for
        // the restarted call; the other bits come from the saved value.
        do2.b(this.subject, this.firstFlag, this.secondFlag, this.config, this.style, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
