/*
 * Animates rows from their old places to their new ones after a model change, and supports a
 * horizontal swipe on a row. saveChildPositions records each visible item's id with its child
 * index and arms animateOnLayout, and the next onLayout either runs applyAnimations at once or
 * starts a zero-length animation listened to by a SlideListener. dispatchTouchEvent picks the row
 * under a down event, starts a swipe once horizontal travel passes the touch slop, drags the row
 * by translationX, and on release animates it back or off screen. drawChild paints a fading
 * swipeColor strip in the gap the moved row leaves.
 */
package com.ss.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ss.folderinfolder.R;

import java.util.HashMap;

import unnamed.DeviceUtils;
import unnamed.ItemIdMapper;
import unnamed.ProgressReporter;
import unnamed.ScrollListener;
import unnamed.SlideListener;
import unnamed.SwipeAnimatorListener;
import unnamed.SwipeUpdateListener;
import unnamed.ViewRunnable;

/**
 * List view that lets the items animate instead of instantly changing places when the model
 * changes.
 */
public class AnimateListView extends ListView {
	public static final int DEFAULT = 0;
	
	/**
	 * Maps each item id, from itemIdMapper or the item itself, to its child index at save time;
	 * ids need consistent equals and hashCode.
	 */
	public final HashMap itemPositions = new HashMap();
	public AbsListView.OnScrollListener onScrollListener;
	public boolean animateOnLayout = false;
	public short animationDuration = 300;
	/**
	 * -1 means not read yet; dispatchTouchEvent fills it on the first event.
	 */
	public int touchSlop = -1;
	public boolean swiping;
	public int touchDownX;
	/**
	 * Adapter position of the row under the last down event, or INVALID_POSITION when there is no
	 * swipe listener or the row is at position 0.
	 */
	public int swipedPosition;
	/**
	 * A colour with zero alpha turns off both the strip in drawChild and the extra invalidate
	 * while dragging.
	 */
	public int swipeColor = 0;
	/**
	 * While this is nonzero, no new swipe starts; this class only reads it.
	 */
	public int swipeDisabledCount = 0;
	public ProgressReporter swipeListener;
	public Paint swipePaint;
	public ItemIdMapper itemIdMapper;
	
	public AnimateListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		ScrollListener scrollListener = new ScrollListener(this, (byte) 0);
		
		// Calls super directly because the overridden setOnScrollListener only stores listeners,
		// so the internal one stays attached.
		super.setOnScrollListener(scrollListener);
	}
	
	public void setOnSwipeListener(ProgressReporter l) {
		this.swipeListener = l;
	}
	
	public void setSwipeColor(int color) {
		this.swipeColor = color;
	}
	
	public void setItemIdMapper(ItemIdMapper mapper) {
		this.itemIdMapper = mapper;
	}
	
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		this.onScrollListener = l;
	}

	@Override
	public final boolean dispatchTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		
		if (this.touchSlop < 0)
			this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		
		switch (action) {
			case MotionEvent.ACTION_DOWN: {
				this.swiping = false;
				this.touchDownX = (int) ev.getX();
				
				int position = pointToPosition(this.touchDownX, (int) ev.getY());
				
				// Position 0 and touches outside any row never start a swipe.
				if (this.swipeListener != null && position > 0)
					this.swipedPosition = position;
				else
					this.swipedPosition = AdapterView.INVALID_POSITION;
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
				if (this.swiping) {
					requestDisallowInterceptTouchEvent(false);
					
					final int swipedPosition = this.swipedPosition;
					// Snaps back on cancel or when travel is under a quarter of the width; with
					// width 1080 the threshold is 270, so 200 px snaps back and 300 px flies out.
					final boolean snapBack = (action == MotionEvent.ACTION_CANCEL || Math.abs((int) ev.getX() - this.touchDownX) < getWidth() / 4);
					// The child index is the adapter position minus the first visible one; when
					// the row has scrolled out this is null and no animator runs.
					final View swipedView = getChildAt(this.swipedPosition - getFirstVisiblePosition());
					
					if (swipedView != null) {
						// When not snapping back, the sign of translationX picks the exit side,
						// one full row width away, in 150 ms.
						ValueAnimator animator = (snapBack ? ValueAnimator.ofFloat(swipedView.getTranslationX(), 0f) :
								swipedView.getTranslationX() > 0f ? ValueAnimator.ofFloat(swipedView.getTranslationX(), swipedView.getWidth()) : ValueAnimator.ofFloat(swipedView.getTranslationX(), -swipedView.getWidth()));
						
						animator.setDuration(150);
						animator.addUpdateListener(new SwipeUpdateListener(this, swipedView));
						animator.addListener(new SwipeAnimatorListener(this, snapBack, swipedPosition, swipedView));
						animator.start();
					}
					
					// Posted so that it runs after this event has finished dispatching.
					post(new ViewRunnable(this, (byte) 8));
				}
				// Reset on every up or cancel, so the next gesture starts from the down event
				// again.
				this.swiping = false;
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				if (!this.swiping && this.swipeDisabledCount == 0) {
					// Only horizontal travel counts, so a vertical scroll never turns into a
					// swipe.
					if (this.swipedPosition != AdapterView.INVALID_POSITION && Math.abs((int) ev.getX() - this.touchDownX) > this.touchSlop) {
						this.swiping = true;
						
						// Clears the press highlight and stops parents from intercepting the rest
						// of the gesture.
						setPressed(false);
						requestDisallowInterceptTouchEvent(true);
						
						setEnabled(false);
					}
				}
				
				if (this.swiping) {
					final View swipedView = getChildAt(this.swipedPosition - getFirstVisiblePosition());
					
					if (swipedView != null) {
						// The row follows the finger's horizontal offset from the down point,
						// which is negative for leftward drags.
						swipedView.setTranslationX(ev.getX() - this.touchDownX);
						swipedView.setPressed(false);
					}
					
					// Redraws so that drawChild can repaint the strip, but only when the colour is
					// visible.
					if (Color.alpha(swipeColor) > 0)
						invalidate();
				}
				break;
			}
		}
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
		final boolean retValue = super.drawChild(canvas, child, drawingTime);
		
		if (this.swipeListener != null && Color.alpha(this.swipeColor) > 0) {
			if (child.getTranslationX() != 0) {
				if (this.swipePaint == null) {
					this.swipePaint = new Paint();
					this.swipePaint.setStyle(Paint.Style.FILL);
				}
				
				this.swipePaint.setColor(this.swipeColor);
				// Fades linearly with travel using integer math; width 1000 and translation 250
				// give 255 - 63750 / 1000 = 192.
				this.swipePaint.setAlpha(255 - (int) Math.abs(child.getTranslationX()) * 255 / child.getWidth());
				
				// A negative translation uncovers the right edge and a positive one the left edge,
				// so the strip fills exactly that gap.
				if (child.getTranslationX() < 0)
					canvas.drawRect(child.getRight() + child.getTranslationX(), child.getTop(), child.getRight(), child.getBottom(), this.swipePaint);
				else
					canvas.drawRect(child.getLeft(), child.getTop(), child.getLeft() + child.getTranslationX(), child.getBottom(), this.swipePaint);
			}
		}
		return retValue;
	}
	
	/**
	 * Returns the position of the first child item that is fully shown inside the bounds of
	 * this {@link AnimateListView}.
	 *
	 * @return the position of the first full view.
	 */
	public int getFirstFullyVisiblePosition() {
		int result = AdapterView.INVALID_POSITION;
		
		if (getChildCount() > 0) {
			result = getFirstVisiblePosition();
			
			if (result != AdapterView.INVALID_POSITION) {
				// A first row partly above the top is skipped; for example, first visible 5 with
				// top -10 gives 6, and INVALID_POSITION when that passes the last visible row.
				if (getChildAt(0).getTop() < 0) {
					result++;
				}
				
				if (result > getLastVisiblePosition()) {
					result = AdapterView.INVALID_POSITION;
				}
			}
		}
		return result;
	}
	
	/**
	 * Runs all from before staged animations.
	 */
	public final void applyAnimations() {
		Animation animation;
		
		for (int i = 0; i < getChildCount(); i++) {
			int position = getFirstVisiblePosition() + i;
			Object item = getAdapter().getItem(position);
			
			animation = null;
			if (item != null) {
				Object id = (itemIdMapper != null ? itemIdMapper.mapId(item) : item);
				
				// An id that was not saved is a new item, so it gets the enter animation.
				if (!this.itemPositions.containsKey(id)) {
					// Get animation
					animation = AnimationUtils.loadAnimation(getContext(), R.anim.l_kit_enter_from_back);
					animation.setDuration(DeviceUtils.getAnimationDuration(getContext(), this.animationDuration));
				} else {
					int oldPosition = (Integer) this.itemPositions.get(id);
					if (oldPosition != i) {
						View oldView = getChildAt(oldPosition);
						View newView = getChildAt(i);
						
						// The old index is no longer a child, so the row slides from one row
						// height per index of difference; old 7, new 2 and height 100 start it 500
						// px lower.
						if ((oldView == null) && (newView != null)) {
							if (oldPosition >= 0) {
								animation = new TranslateAnimation(0f, 0f, newView.getHeight() * (oldPosition - i), 0f);
							}
							else
								animation = AnimationUtils.loadAnimation(getContext(), R.anim.l_kit_enter_from_back);
							
							animation.setInterpolator(AnimationUtils.loadInterpolator(this.getContext(), android.R.interpolator.decelerate_cubic));
							animation.setDuration(DeviceUtils.getAnimationDuration(this.getContext(), this.animationDuration));
						} else if (newView != null) {
							// Interpolator
							Interpolator interpolator = AnimationUtils.loadInterpolator(this.getContext(), android.R.interpolator.decelerate_cubic);
							
							// Set animation
							animation = new TranslateAnimation(0.0f, 0.0f, (oldView.getTop() - newView.getTop()), 0.0f);
							animation.setInterpolator(interpolator);
							animation.setDuration(DeviceUtils.getAnimationDuration(this.getContext(), this.animationDuration));
						}
					}
				}
			}
			if (animation != null) {
				getChildAt(i).startAnimation(animation);
			}
		}
		// Clearing keeps stale ids from affecting a later layout.
		this.itemPositions.clear();
	}
	
	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		
		if (this.animateOnLayout) {
			// When the bounds changed, the work goes to a zero-length animation instead of
			// animating now.
			if (changed) {
				Animation animation = new AlphaAnimation(0, 0);
				animation.setDuration(0);
				
				animation.setAnimationListener(new SlideListener(this, (byte) 1));
				startAnimation(animation);
			} else {
				applyAnimations();
			}
			// One shot: only the first layout after saveChildPositions animates.
			this.animateOnLayout = false;
		}
	}
	
	/**
	 * Saves all current items and positions.. to prepare for animation.
	 */
	public final void saveChildPositions() {
		// Base duration in ms; DeviceUtils.getAnimationDuration scales it when animations are
		// built.
		this.animationDuration = 300; // 0.300 * 1000ms
		this.animateOnLayout = true;
		
		this.itemPositions.clear();
		for (int i = 0; i < this.getChildCount(); i++) {
			int position = getFirstVisiblePosition() + i;
			
			// Skips children whose position is not below the adapter count; null items are stored
			// too, but applyAnimations ignores them.
			if (position < this.getAdapter().getCount()) {
				Object item = getAdapter().getItem(position);
				this.itemPositions.put((this.itemIdMapper != null ? this.itemIdMapper.mapId(item) : item), Integer.valueOf(i));
			}
		}
	}
}
