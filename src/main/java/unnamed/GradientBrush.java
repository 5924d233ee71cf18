/*
 * Wraps, in a PaintBrush, the horizontal gradient ColorPickerUi builds from the colours.
 */
package unnamed;

import java.util.List;

/**
 * Brush.horizontalGradient(colors): the colours (ColorValue) evenly from start to end.
 */
public final class GradientBrush extends PaintBrush {
    public GradientBrush(List<ColorValue> colors) {
        super(ColorPickerUi.horizontalGradient(colors));
    }
}
