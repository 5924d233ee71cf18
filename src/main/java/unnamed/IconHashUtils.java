/*
 * Reduces a drawable to a 32-entry fingerprint by rendering it small and hashing each pixel row.
 * It also keeps the default activity icon's fingerprint together with the configuration it was
 * made for, so telling whether an app icon is the default one comes down to comparing two arrays.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

/**
 * Fingerprints of rendered icons, used to recognise the system's default activity icon.
 */
public abstract class IconHashUtils {

    /**
     * Fingerprint of PackageManager.getDefaultActivityIcon(), computed for the configuration whose
     * hash (xor the accent colour) is defaultIconConfigHash; null until first computed.
     */
    public static volatile int[] defaultIconHash;

    /**
     * Kept apart from defaultIconHash; a mismatch with the current configuration's value means the
     * cached fingerprint no longer applies.
     */
    public static volatile int defaultIconConfigHash;

    /**
     * Side of the bitmap the icon is rendered into before hashing.
     */
    public static final int HASH_SIZE = 32;

    /**
     * Renders the drawable at HASH_SIZE x HASH_SIZE and returns one hash per pixel row, so two
     * drawables that look alike at that size give equal arrays.
     */
    public static int[] computeHash(Drawable drawable) {
        Bitmap bitmap = BitmapUtils.toBitmap(drawable, HASH_SIZE, HASH_SIZE);
        int[] row = new int[HASH_SIZE];
        int[] hash = new int[HASH_SIZE];
        for (int y = 0; y < HASH_SIZE; y++) {
            // Reads one row of 32 ARGB pixels into the reused buffer; Arrays.hashCode depends on
            // the order of the pixels, so the same colours in a different order usually hash
            // differently.
            bitmap.getPixels(row, 0, HASH_SIZE, 0, y, HASH_SIZE, 1);
            hash[y] = Arrays.hashCode(row);
        }
        // The bitmap is recycled because only the hash array leaves this method.
        bitmap.recycle();
        return hash;
    }
}
