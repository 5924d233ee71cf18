/*
 * A Compose draw callback that paints the checkerboard from ColorPickerUi.drawChecker onto the
 * DrawScope it receives, whatever its mode, and returns Unit.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

/**
 * Draws the checkerboard under the colour preview (mode 1), so transparency shows.
 */
public final class CheckerDraw implements Function1 {
    public final byte mode;

    public CheckerDraw(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object scope) {
        ColorPickerUi.drawChecker((DrawScope) scope);
        return kotlin.Unit.INSTANCE;
    }
}
