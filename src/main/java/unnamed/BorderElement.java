/*
 * Wraps a border of the given width, brush and shape in a UiModifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Modifier.border(width dp, brush, shape).
 */
public final class BorderElement extends UiModifier {
    public BorderElement(float width, PaintBrush brush, RoundedShape shape) {
        super(ColorPickerUi.border(Modifier.Companion, width, brush.brush, shape.shape));
    }
}
