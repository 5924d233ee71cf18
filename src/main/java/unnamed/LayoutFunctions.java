package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Arrangement.Top, Modifier.onFocusChanged (onEvent) and FlowRow(modifier, content) (presetLayout).
 */
public abstract class LayoutFunctions {
    public static final ArrangementValue TOP_ARRANGEMENT = Arrangements.TOP;

    public static UiModifier onEvent(UiModifier modifier, Function1 onFocusChanged) {
        return new UiModifier(uy0.C(modifier, onFocusChanged).m);
    }

    public static void presetLayout(UiModifier modifier, Arrangement.Horizontal arrangement, ComposableBlock content,
            Composer composer, int changed) {
        // defaults: horizontal and vertical arrangement, maxItemsInEachRow
        FlowLayoutKt.FlowRow(modifier.m, arrangement, null, 0, (Function3) content.lambda, composer.real(), 0, 14);
    }
}
