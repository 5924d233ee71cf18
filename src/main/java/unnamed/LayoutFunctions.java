/*
 * Exposes the top vertical arrangement constant and a helper that emits a Compose FlowRow,
 * unwrapping the caller's modifier, content block and composer into the library's own types.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;

import kotlin.jvm.functions.Function3;

/**
 * Arrangement.Top and FlowRow(modifier, content) (presetLayout).
 */
public abstract class LayoutFunctions {
    public static final ArrangementValue TOP_ARRANGEMENT = Arrangements.TOP;

    public static void presetLayout(UiModifier modifier, Arrangement.Horizontal arrangement, ComposableBlock content,
            Composer composer, int changed) {
        // defaults: horizontal and vertical arrangement, maxItemsInEachRow
        FlowLayoutKt.FlowRow(modifier.real, arrangement, null, 0, (Function3) content.lambda, composer.real(), 0, 14);
    }
}
