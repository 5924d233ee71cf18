/*
 * Runs when a review task completes and branches on mode. Mode 1 logs a failed request, or
 * launches the review flow on the ReviewClient target and saves the praised flag. Every other mode
 * tells the ServiceBinder owner to remove the TaskSource target as pending.
 */
package unnamed;

import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.ss.folderinfolder.MainActivity;

/**
 * Merged completion listener of review tasks. Mode 1 (MainActivity, ReviewClient): when the
 * review request succeeds, launches the review flow and stores "praised" so it is not asked
 * again; a failed request asks again on a later resume. Mode 14 (ServiceBinder, TaskSource):
 * the finished request is no longer pending.
 */
public final class ReviewTaskListener {
    public final Object owner;
    public final Object target;
    /**
     * Decides how owner and target are cast in onComplete; a mismatched pair fails with
     * ClassCastException.
     */
    public final byte mode;

    public ReviewTaskListener(Object owner, Object target, byte mode) {
        this.owner = owner;
        this.target = target;
        this.mode = mode;
    }

    public final void onComplete(ReviewTask task) {
        switch (this.mode) {
            case 1: {
                MainActivity activity = (MainActivity) this.owner;
                if (!task.isSuccessful()) {
                    Log.w("MainActivity", "review request failed", task.getException());
                    return;
                }
                ((ReviewClient) this.target).launchReviewFlow(activity, (ReviewInfo) task.getResult());
                // Written only after launchReviewFlow returns without throwing.
                PreferenceManager.of(activity).edit().putBoolean("praised", true).apply();
                return;
            }
            default:
                ((ServiceBinder) this.owner).removePending((TaskSource) this.target);
        }
    }
}
