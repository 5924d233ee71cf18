/*
 * Work run once the review service is bound. It calls the remote service with the package name,
 * releases the binding for this request, then completes the result task. A RuntimeException from
 * the call is logged, wrapped and set as the task's exception. Otherwise the returned bundle's
 * confirmation PendingIntent and no-op flag become the ReviewInfo.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import com.android.vending.review.PlayReviewService;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Asks the review service for a review flow; its answer completes the request's task with a
 * ReviewInfo (or an exception).
 */
public final class ReviewRequest extends ConnectTaskBase {
    public final ReviewService owner;
    public final TaskSource result;

    public ReviewRequest(ReviewService reviewService, TaskSource taskSource, TaskSource result) {
        super(taskSource);
        this.owner = reviewService;
        this.result = result;
    }

    @Override
    public final void connect() {
        ReviewService service = this.owner;
        ServiceBinder binder = service.binder;
        PlayReviewService remote = binder.service;
        Bundle answer;
        try {
            answer = remote.requestInAppReview(service.packageName, new Bundle());
        } catch (RuntimeException e) {
            ReviewService.logger.info("error requesting in-app review for %s", service.packageName);
            // Released before the task completes, on both paths, so code woken by the result finds
            // the binding already given up.
            binder.release(this.result);
            // The wrapper is a new RuntimeException whose cause is the original exception.
            this.result.setException(new RuntimeException(e));
            return;
        }
        binder.release(this.result);
        ReviewService.logger.info("onGetLaunchReviewFlowInfo", new Object[0]);
        // A missing key gives a null intent, and getBoolean reads false when the no-op flag is
        // absent.
        PendingIntent intent = (PendingIntent) answer.getParcelable("confirmation_intent");
        this.result.setResult(ReviewInfo.zzc(intent, answer.getBoolean("is_review_no_op")));
    }
}
