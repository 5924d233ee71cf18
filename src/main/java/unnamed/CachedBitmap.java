/*
 * Holds a bitmap, a tag map and an integer sample size in final fields that the constructor sets
 * once.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class CachedBitmap {

    public final Bitmap bitmap;
    public final Map tags;
    public final int sampleSize;

    public CachedBitmap(Bitmap bitmap, Map tags, int sampleSize) {
        this.bitmap = bitmap;
        this.tags = tags;
        this.sampleSize = sampleSize;
    }
}
