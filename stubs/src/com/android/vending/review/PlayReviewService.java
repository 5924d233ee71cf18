// Stand-in for the Google Play Store's in-app review service
// (com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE in com.android.vending), which can't be
// had here. While "installed" (the default) it answers every review request the way the Play
// Store does when it grants a review: a Bundle with a "confirmation_intent" PendingIntent and
// "is_review_no_op" false. The PendingIntent is an inert broadcast; no review UI exists. A test
// sets installed = false to stand for a device without the Play Store.
package com.android.vending.review;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class PlayReviewService {
    /** Test hook: false stands for a device without the Play Store (no binding possible). */
    public static volatile boolean installed = true;
    /** How many review requests the stand-in has answered (for tests). */
    public static volatile int requests;

    private final Context context;

    private PlayReviewService(Context context) {
        this.context = context;
    }

    public static boolean isInstalled(Context context) {
        return installed;
    }

    /** Binding to the service: null when it is not installed. */
    public static PlayReviewService bind(Context context) {
        return installed ? new PlayReviewService(context.getApplicationContext()) : null;
    }

    /**
     * Every request gets the same granting answer with no quota, while the real Play Store limits
     * how often a review dialog is shown.
     */
    public Bundle requestInAppReview(String packageName, Bundle extras) {
        requests++;
        Intent intent = new Intent("com.android.vending.review.STAND_IN_CONFIRMATION").setPackage(packageName);
        Bundle answer = new Bundle();
        answer.putParcelable("confirmation_intent",
                PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        answer.putBoolean("is_review_no_op", false);
        return answer;
    }

    /** Test hook: back to the default (installed, no requests counted). */
    public static void reset() {
        installed = true;
        requests = 0;
    }
}
