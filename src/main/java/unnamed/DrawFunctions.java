/*
 * Java entry points that unwrap UiModifier.real and Composer.real() for Compose's Canvas and
 * padding, and wrap any resulting modifier in a new UiModifier.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

/**
 * Canvas(modifier, onDraw) and Modifier.padding(horizontal, vertical) (dp; defaults bit 1:
 * vertical 0).
 */
public abstract class DrawFunctions {
    public static void canvas(UiModifier modifier, Function1 onDraw, Composer composer, int changed) {
        // The lambda adapts the Function1 to Compose's DrawScope callback, which must return Unit.
        CanvasKt.Canvas(modifier.real, (DrawScope scope) -> {
            onDraw.invoke(scope);
            return kotlin.Unit.INSTANCE;
        }, composer.real(), 0);
    }

    public static UiModifier padding(UiModifier modifier, float horizontal, float vertical, int defaults) {
        // Bit value 2 in defaults means vertical was not given: padding(m, 8, 5, 2) pads 8 dp
        // horizontally and 0 vertically.
        return new UiModifier(ComposeBridge.padding(modifier.real, horizontal, (defaults & 2) != 0 ? 0.0F : vertical));
    }
}
