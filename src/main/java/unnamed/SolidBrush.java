/*
 * Wraps the brush that ColorPickerUi builds from a packed colour in a PaintBrush.
 */
package unnamed;

/**
 * SolidColor(color): a brush of one packed colour.
 */
public final class SolidBrush extends PaintBrush {
    public SolidBrush(long color) {
        super(ColorPickerUi.solidBrush(color));
    }
}
