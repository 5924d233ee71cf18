/*
 * Finishes a row's swipe animation: unless the row snapped back, its position goes to the list's
 * swipe listener. The row's translation is then reset and the list is redrawn.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ss.view.AnimateListView;

/**
 * End of a swipe: a row that flew out is reported to the list's swipe listener and put back in
 * place for reuse.
 */
public final class SwipeAnimatorListener extends AnimatorListenerAdapter {
    public final AnimateListView list;
    public final boolean snapBack;
    public final int position;
    public final View view;

    public SwipeAnimatorListener(AnimateListView list, boolean snapBack, int position, View view) {
        this.list = list;
        this.snapBack = snapBack;
        this.position = position;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A snap-back, or a list without a swipe listener, reports nothing.
        if (!snapBack && list.swipeListener != null) {
            list.swipeListener.onSwiped(position);
        }
        // Resetting after the report puts the reused view back in its resting place for its next
        // use.
        view.setTranslationX(0f);
        list.invalidate();
    }
}
