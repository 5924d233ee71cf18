/*
 * Keeps the app's package name and creates a binder to the review service only when that service
 * is installed. A single static logger, shared by all instances, prefixes its messages with
 * "ReviewService".
 */
package unnamed;

import android.content.Context;

import com.android.vending.review.PlayReviewService;

/**
 * The app's side of the Play Store's in-app review service. binder is null when the Play Store
 * (its review service) is not there; requests then fail with error -1.
 */
public final class ReviewService {
    public static final PlayLogger logger = new PlayLogger("ReviewService");
    public final String packageName;
    public ServiceBinder binder;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        if (PlayReviewService.isInstalled(context)) {
            // Falls back to the given context when getApplicationContext returns null, so the
            // binder gets the given context or the application context.
            this.binder = new ServiceBinder(context.getApplicationContext() == null ? context : context.getApplicationContext(), logger);
        }
    }
}
