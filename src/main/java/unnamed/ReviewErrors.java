/*
 * Static lookup tables, filled once when the class loads. They map a review error code to a
 * readable hint and to the constant's name. A code not listed here gives null from both maps.
 */
package unnamed;

import com.google.android.play.core.review.model.ReviewErrorCode;

import java.util.HashMap;

/**
 * The in-app review error codes' messages and names (for the ReviewErrorCode reference link).
 */
public final class ReviewErrors {
    public static final HashMap messages = new HashMap();
    public static final HashMap names = new HashMap();

    static {
        // The int constants are boxed to Integer keys, and a lookup by an int code boxes it to the
        // same key.
        messages.put(ReviewErrorCode.PLAY_STORE_NOT_FOUND, "The Play Store app is either not installed or not the official version.");
        messages.put(ReviewErrorCode.INVALID_REQUEST, "Call first requestReviewFlow to get the ReviewInfo.");
        messages.put(ReviewErrorCode.INTERNAL_ERROR, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        names.put(ReviewErrorCode.PLAY_STORE_NOT_FOUND, "PLAY_STORE_NOT_FOUND");
        names.put(ReviewErrorCode.INVALID_REQUEST, "INVALID_REQUEST");
        names.put(ReviewErrorCode.INTERNAL_ERROR, "INTERNAL_ERROR");
    }
}
