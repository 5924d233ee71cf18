/*
 * Sends the end of an animation to its owner according to mode: mode 0 calls runAnimations on an
 * AnimateGridView, mode 1 applyAnimations on an AnimateListView, mode 2 finish on a
 * DragController. The owner must have the type its mode expects, or the cast fails when the
 * animation ends. Any other mode does nothing.
 */
package unnamed;

import android.view.animation.Animation;

import com.ss.view.AnimateGridView;
import com.ss.view.AnimateListView;

/**
 * Listener of the zero-length animation a list starts after a changed layout: when it ends, the
 * children are in their new places and the staged item animations run. Mode 0 owner is an
 * AnimateGridView, mode 1 an AnimateListView. Mode 2 (AnimationCallback, owner DragController):
 * the drop animation of the drag view ended, the drag finishes.
 */
public class SlideListener implements Animation.AnimationListener {
    public final Object owner;
    public final byte mode;

    public SlideListener(Object owner, byte mode) {
        this.owner = owner;
        this.mode = mode;
    }

    /**
     * Start and repeat need no action; all the work happens at the end.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                ((AnimateGridView) owner).runAnimations();
                return;
            case 1:
                ((AnimateListView) owner).applyAnimations();
                return;
            case 2:
                ((DragController) owner).finish();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
