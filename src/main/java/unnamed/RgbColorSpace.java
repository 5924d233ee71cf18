/*
 * Wraps a Compose Rgb space and captures its EOTF once, at construction, in the TransferFunction
 * kept in transfer.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.Rgb;

/**
 * An RGB colour space; transfer linearises a component (its electro-optical transfer function).
 */
public final class RgbColorSpace extends ColorSpaceInfo {
    public final TransferFunction transfer;

    RgbColorSpace(Rgb space) {
        super(space);
        transfer = new TransferFunction(space.getEotf());
    }
}
