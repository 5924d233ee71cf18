package unnamed;

import android.view.animation.Animation;

/**
 * Animation listener. Mode 2 (owner DragController): the drop animation of the drag view ended,
 * the drag finishes.
 */
public final class AnimationCallback implements Animation.AnimationListener {
    public final Object owner;
    public final byte mode;

    public AnimationCallback(Object owner, byte mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 2:
                ((DragController) owner).finish();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
