/*
 * Reads the animator's current float on each frame and writes it to one view property picked by
 * the mode: both scales, translationY, or alpha. Mode 1 uses the value directly as pixels. Mode 4
 * multiplies it by the view's height, so 0.25 on a 400-pixel view moves it 100 pixels down. Modes
 * 2 and 5 reach alpha through the default branch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Applies the panel animation's value to a view, by mode. Hiding: 0 scale, 1 slide down, 2 fade.
 * Showing: 3 scale, 4 slide up (the value is the remaining fraction of the height), 5 fade.
 */
public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final byte mode;

    public AnimationUpdater(View view, byte mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        switch (mode) {
            case 0:
            case 3:
                view.setScaleX(value);
                view.setScaleY(value);
                break;
            case 1:
                view.setTranslationY(value);
                break;
            case 4:
                view.setTranslationY(value * view.getHeight());
                break;
            default:
                view.setAlpha(value);
                break;
        }
    }
}
