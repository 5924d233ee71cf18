/*
 * Pairs a Compose colour space with its packed model, which is computed once at construction by
 * ColorPickerUi.model. The factory returns the RgbColorSpace subtype for an Rgb space and the base
 * class for any other space.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.Rgb;

/**
 * A colour's colour space with its packed ColorModel (RgbColorSpace for an RGB one).
 */
public class ColorSpaceInfo {
    public final ColorSpace space;
    public final long model;

    ColorSpaceInfo(ColorSpace space) {
        this.space = space;
        this.model = ColorPickerUi.model(space);
    }

    static ColorSpaceInfo of(ColorSpace space) {
        // The instanceof test decides the subtype, so callers that need Rgb data can downcast the
        // result only when the space was Rgb.
        return space instanceof Rgb ? new RgbColorSpace((Rgb) space) : new ColorSpaceInfo(space);
    }
}
