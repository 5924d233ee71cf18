/*
 * ApiException subtype for review request failures, carrying their Status unchanged.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * A failed in-app review request; the Status carries the error code and message.
 */
public final class ReviewException extends ApiException {
    public ReviewException(Status status) {
        super(status);
    }
}
