/*
 * Wraps the two API 33 calls the app needs: reading an adaptive icon's monochrome layer and
 * decoding a byte stream as UTF-8.
 */
package unnamed;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.RequiresApi;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Calls of API 33 (Tiramisu) methods, kept apart so older systems never load them.
 */
@RequiresApi(33)
public abstract class ThemedIconExtractor {

    /**
     * The app's monochrome (themed) icon layer, or null when the app declares none.
     */
    public static Drawable extract(AdaptiveIconDrawable drawable) {
        // The layer is returned just as the platform gives it, so a null result reaches the caller
        // unchanged.
        return drawable.getMonochrome();
    }

    public static String toUtf8String(ByteArrayOutputStream stream) {
        // The Charset overload of toString is the API 33 call here; the bytes are decoded as
        // UTF-8.
        return stream.toString(StandardCharsets.UTF_8);
    }
}
