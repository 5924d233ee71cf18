/*
 * Runs AndroidX Palette over a bitmap and keeps the resulting swatches; call quantize before
 * reading swatches.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import java.util.ArrayList;

/**
 * Colour quantizing of a bitmap, done by AndroidX Palette.
 */
public final class PaletteBuilder {
    public final Bitmap bitmap;

    /**
     * The Palette.Swatch list found by quantize; null before it runs.
     */
    public ArrayList swatches;

    public PaletteBuilder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Runs Palette.Builder with its defaults (up to 16 colours, the default filter that drops
     * near-white and near-black) and keeps the swatches it found.
     */
    public final PaletteBuilder quantize() {
        // The swatch list is copied into a new ArrayList, so later changes to swatches do not
        // touch the Palette's own list.
        swatches = new ArrayList<>(new Palette.Builder(bitmap).generate().getSwatches());
        return this;
    }
}
