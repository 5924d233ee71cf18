/*
 * Applies each animated value as the row's horizontal translation and redraws the list, both while
 * the row flies out and while it snaps back.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.ss.view.AnimateListView;

/**
 * Moves a swiped row while it flies out or snaps back.
 */
public final class SwipeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimateListView list;
    public final View view;

    public SwipeUpdateListener(AnimateListView list, View view) {
        this.list = list;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float; it is the offset in pixels.
        view.setTranslationX((Float) animation.getAnimatedValue());
        list.invalidate();
    }
}
