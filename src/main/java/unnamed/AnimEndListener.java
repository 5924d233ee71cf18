/*
 * Keeps the activity and panel view until the hide animation ends, then hides the view and
 * finishes the activity. Passing 0, 0 to overridePendingTransition right after finish suppresses
 * the window's default exit animation, so only the panel's own animation is seen.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ss.folderinfolder.MainActivity;

/**
 * The hide animation: when it ends the panel is hidden and the activity finishes without a
 * window transition.
 */
public final class AnimEndListener extends AnimatorListenerAdapter {
    public final MainActivity activity;
    public final boolean isCancelable;
    public final View view;

    public AnimEndListener(MainActivity activity, boolean isCancelable, View view) {
        this.activity = activity;
        this.isCancelable = isCancelable;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        view.setVisibility(View.INVISIBLE);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
