/*
 * Holds the animated state of a panel that slides in from one side; the constructor accepts only
 * the four single-side values. Alpha and translation are written to the ViewState first. They are
 * pushed to the attached view only when content.viewRef is set and the value has changed.
 * setTranslation turns a progress value into an offset of the panel's full width or height:
 * negative for left and top, positive for right and bottom.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.PathInterpolator;

public final class PanelTransition {
	private static final int VIEW_SIDE_LEFT = 1;

	private static final int VIEW_SIDE_TOP = 2;

	private static final int VIEW_SIDE_RIGHT = 4;

	private static final int VIEW_SIDE_BOTTOM = 8;

	static {
		new PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f);
		new PathInterpolator(0.6f, 0.0f, 1.0f, 1.0f);
		new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
		new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
	}

	public final ViewState content;

	public TransitionState enterState;

	public TransitionState exitState;

	public PanelState currentState;

	public final byte side;

	public final ColorDrawable background;

	public int backgroundColor;

	public boolean backgroundSet;

	public PanelTransition(int side,
						   int tintColor) {
		ViewState state = new ViewState();
		state.width = -1;
		state.height = -1;
		TransitionState initial = TransitionState.DEFAULT;
		state.transition = initial;
		state.animating = false;
		state.background = null;
		state.translationX = 0.0f;
		state.translationY = 0.0f;
		state.alpha = 1.0f;
		content = state;
		enterState = initial;
		exitState = initial;
		currentState = null;
		// Combined bits such as 3 (left and top) are rejected.
		if (side != VIEW_SIDE_LEFT && side != VIEW_SIDE_RIGHT && side != VIEW_SIDE_TOP && side != VIEW_SIDE_BOTTOM) {
			Errors.fail("Unexpected side: " + side);
			// throw null ends this branch even if Errors.fail returns, raising a
			// NullPointerException.
			throw null;
		}
		this.side = (byte) side;
		background = new ColorDrawable();
		backgroundColor = 0;
		backgroundSet = true;
		// A zero tint keeps the drawable off the content, so no background is set.
		if (tintColor != 0) {
			backgroundColor = tintColor;
			background.setColor(tintColor);
			content.background = background;
			StrongMemoryCache viewHolder = content.viewRef;
			// When a view is already attached it gets the background now. Otherwise only
			// content.background records it.
			if (viewHolder != null)
				((View) viewHolder.target).setBackground(background);
		}
	}

	public final void setAlpha2(float value) {
		float fl = value * 1;
		// The equality check skips the view call when the value is unchanged.
		if (content.alpha != fl) {
			content.alpha = fl;
			StrongMemoryCache viewHolder = content.viewRef;
			if (viewHolder != null)
				((View) viewHolder.target).setAlpha(fl);
		}
	}

	public final void setTranslation(float value) {
		float translation;
		float fl = value * 1;
		ViewState c = content;
		// The constructor ensures that exactly one of these cases matches.
		switch (side) {
			case VIEW_SIDE_LEFT: {
			        // Example: width 300 and progress 0.25 give -(0.75) × 300 = -225, so the panel
			        // sits 225 px off to the left. Progress 1 gives 0, which puts it fully in
			        // place.
			        translation = -(1 - fl) * c.width;
				if (c.translationX != translation) {
					c.translationX = translation;
					StrongMemoryCache viewHolder = c.viewRef;
					if (viewHolder != null)
						((View) viewHolder.target).setTranslationX(translation);
				}
			}
			break;
			case VIEW_SIDE_RIGHT: {
			        translation = (1 - fl) * c.width;
				if (c.translationX != translation) {
					c.translationX = translation;
					StrongMemoryCache viewHolder = c.viewRef;
					if (viewHolder != null)
						((View) viewHolder.target).setTranslationX(translation);
				}
			}
			break;
			case VIEW_SIDE_TOP: {
			        translation = -(1 - fl) * c.height;
				if (c.translationY != translation) {
					c.translationY = translation;
					StrongMemoryCache viewHolder = c.viewRef;
					if (viewHolder != null)
						((View) viewHolder.target).setTranslationY(translation);
				}
			}
			break;
			case VIEW_SIDE_BOTTOM: {
			        translation = (1 - fl) * c.height;
				if (c.translationY != translation) {
					c.translationY = translation;
					StrongMemoryCache viewHolder = c.viewRef;
					if (viewHolder != null)
						((View) viewHolder.target).setTranslationY(translation);
				}
			}
			break;
		}
	}
}
