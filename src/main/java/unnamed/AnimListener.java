/*
 * Listens to the show animation and makes the overlay visible only when the animation starts, so
 * it stays hidden until the first animated frame is about to run.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ss.folderinfolder.MainActivity;

/**
 * The show animation (mode 4): the panel becomes visible when it starts.
 */
public final class AnimListener extends AnimatorListenerAdapter {
    public final MainActivity activity;
    public final byte mode;

    public AnimListener(MainActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        activity.setOverlayVisibility(View.VISIBLE);
    }
}
