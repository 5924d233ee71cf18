package unnamed;

import android.graphics.Bitmap;

/**
 * An image bitmap (an Android Bitmap).
 */
public final class o8 {
    public final Bitmap bitmap;

    public o8(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
