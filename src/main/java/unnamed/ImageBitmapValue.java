/*
 * Wraps a Bitmap in a holder whose reference is fixed at construction; the bitmap itself is passed
 * on as given.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * An image bitmap (an Android Bitmap).
 */
public final class ImageBitmapValue {
    public final Bitmap bitmap;

    public ImageBitmapValue(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
