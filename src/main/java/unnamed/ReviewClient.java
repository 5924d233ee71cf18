/*
 * Holds the review service and launches a review flow through a ReviewManager created for the
 * given activity. It returns the flow's Task.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * The in-app review manager: MainActivity requests a review flow through its service, and the
 * flow it gets is launched with the Play Core library.
 */
public final class ReviewClient {
    public final Object service;

    public ReviewClient(ReviewService service) {
        this.service = service;
    }

    public final Task launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        // A new manager is created on every launch, and the stored service is not used for this
        // step.
        return ReviewManagerFactory.create(activity).launchReviewFlow(activity, reviewInfo);
    }
}
