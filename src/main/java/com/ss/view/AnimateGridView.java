package com.ss.view;

import android.content.Context;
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
import android.widget.GridView;

import com.ss.folderinfolder.R;

import java.util.HashMap;

import unnamed.AutoScroller;
import unnamed.DeviceUtils;
import unnamed.GridScrollListener;
import unnamed.ItemAnimationCreator;
import unnamed.ItemIdMapper;
import unnamed.LongPressRunnable;
import unnamed.OnEmptySpaceClickListener;
import unnamed.SlideListener;

/**
 * Grid view that lets the items animate instead of instantly changing places when the model
 * changes.
 */
public class AnimateGridView extends GridView {
	public static final int DEFAULT = 0;
	
	public final HashMap itemPositions = new HashMap();
	public final AutoScroller autoScroller = new LongPressRunnable(this, (byte) 1);
	public int elasticOverscrollAmount;
	public Runnable scrollCallback;
	public ItemIdMapper itemIdMapper;
	public boolean elasticOverscrollEnabled;
	public short animationDuration;
	public boolean autoScrolling;
	public boolean scrollingDown;
	public AbsListView.OnScrollListener onScrollListener;
	public int scrollState;
	public float touchSlop;
	public float touchDownX;
	public float touchDownY;
	public boolean swiping;
	public boolean animateOnLayout;
	public final int[] tmpLocation;
	
	
	public AnimateGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.elasticOverscrollAmount = 0;
		this.animateOnLayout = false;
		this.animationDuration = 300;
		this.autoScrolling = false;
		this.scrollingDown = false;
		this.tmpLocation = new int[2];
		this.elasticOverscrollEnabled = false;
		// Installed on the base class directly, because the override of setOnScrollListener only
		// stores the caller's listener and so never replaces this one.
		super.setOnScrollListener(new GridScrollListener(this));
	}
	
	/**
	 * Sets the enabling of the elastic-overscroll effect for the list.
	 *
	 * @param enabled whether elastic overscroll should be enabled.
	 * @see #setElasticOverscrollAmount(int)
	 */
	public void setElasticOverscrollEnabled(boolean enabled) {
		this.elasticOverscrollEnabled = enabled;
	}
	
	/**
	 * Sets the amount of overscroll to use for the elastic-overscroll effect.
	 *
	 * @param amount the amount to use, in pixels.
	 */
	public void setElasticOverscrollAmount(int amount) {
		this.elasticOverscrollAmount = amount;
	}
	
	/**
	 * Custom item animation creators are not supported; the creator is ignored.
	 *
	 * @param creator the animation creator
	 */
	public void setItemAnimationCreator(ItemAnimationCreator creator) {
	}
	
	/**
	 * Sets the id mapper for model changes of the list.
	 *
	 * @param mapper the mapper.
	 */
	public void setItemIdMapper(ItemIdMapper mapper) {
		this.itemIdMapper = mapper;
	}
	
	/**
	 * Empty space clicks are not supported; the listener is ignored.
	 *
	 * @param listener the listener.
	 */
	public void setOnEmptySpaceClickListener(OnEmptySpaceClickListener listener) {
	}
	
	/**
	 * Records whether the current touch has moved beyond the touch slop, then dispatches it.
	 */
	@Override
	public final boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
				this.touchDownX = ev.getX();
				this.touchDownY = ev.getY();
				this.swiping = false;
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				if (!this.swiping) {
					// Once set, swiping stays true until the next ACTION_DOWN resets it.
					this.swiping = ((Math.abs(ev.getX() - this.touchDownX) > this.touchSlop) || (Math.abs(ev.getY() - this.touchDownY) > this.touchSlop));
				}
				break;
			}
		}
		
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * Stores the listener instead of replacing the internal scroll listener.
	 *
	 * @param listener the listener to use, <code>null</code> for removal.
	 */
	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		this.onScrollListener = listener;
	}
	
	/**
	 * Returns the position of the first child item that is fully shown inside the bounds of this
	 * {@link AnimateGridView}.
	 *
	 * @return the position of the first full view.
	 */
	public int getFirstFullyVisiblePosition() {
		// Stays -1 when there are no children.
		int result = -1;
		boolean topOfFirstItemVisible = false;
		if (this.getChildCount() > 0) {
			result = this.getFirstVisiblePosition();
			if (result != GridView.INVALID_POSITION) {
				topOfFirstItemVisible = (this.getChildAt(0).getTop() < 0);
				// A clipped first row is skipped whole, e.g. first visible 6 with 3 columns and
				// top -10 gives 9.
				if (topOfFirstItemVisible) {
					result += this.getNumColumns();
				}
				// A result past the last visible item means no row is fully shown.
				if (result > this.getLastVisiblePosition()) {
					result = GridView.INVALID_POSITION;
				}
			}
		}
		return result;
	}
	
	/**
	 * Gets the current scroll state of this {@link AnimateGridView}.
	 *
	 * @return the current scroll state.
	 */
	public int getScrollState() {
		return this.scrollState;
	}
	
	/**
	 * Runs all from before staged animations.
	 */
	public final void runAnimations() {
		for (int i = 0; i < this.getChildCount(); i++) {
			final int position = this.getFirstVisiblePosition() + i;
			final Object item = this.getAdapter().getItem(position);
			Animation animation = null;
			if (item != null) {
				final Object id = ((this.itemIdMapper != null) ? this.itemIdMapper.mapId(item) : item);
				// Items absent at save time are new and enter from the back.
				if (!this.itemPositions.containsKey(id)) {
					// Get animation
					animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.l_kit_enter_from_back);
					
					// Set duration
					animation.setDuration(DeviceUtils.getAnimationDuration(this.getContext(), this.animationDuration));
				} else {
					// Saved values are child indexes from saveChildPositions, not adapter
					// positions.
					final int oldPosition = ((Integer) this.itemPositions.get(id)).intValue();
					if (oldPosition != i) {
						// Get views
						final View oldView = this.getChildAt(oldPosition);
						final View newView = this.getChildAt(i);
						
						// Check if the old view is out of screen
						if ((oldView == null) && (newView != null)) {
							// Determine animation
							if (newView.getTop() <= 0) {
								if (newView.getLeft() == this.getPaddingLeft()) {
									animation = new TranslateAnimation(
											(this.getNumColumns() - 1) * newView.getWidth(), 0.0f, -newView.getHeight(), 0.0f
									);
								} else {
									animation = new TranslateAnimation(
											-newView.getWidth(), 0.0f, 0.0f, 0.0f
									);
								}
							} else {
								// Elsewhere a cell ending at the width minus the right padding
								// enters from x 0 one row down; others enter from one cell to the
								// right.
								if (newView.getRight() == this.getWidth() - this.getPaddingRight()) {
									animation = new TranslateAnimation(
											-newView.getLeft(), 0.0f, newView.getBottom() - newView.getTop(), 0.0f
									);
								} else {
									animation = new TranslateAnimation(
											newView.getRight() - newView.getLeft(), 0.0f, 0.0f, 0.0f
									);
								}
							}
							
							// Set interpolator
							animation.setInterpolator(AnimationUtils.loadInterpolator(this.getContext(), android.R.interpolator.decelerate_cubic));
							
							// Set duration
							animation.setDuration(DeviceUtils.getAnimationDuration(this.getContext(), this.animationDuration));
						} else if (newView != null) {
							// Set interpolator
							Interpolator interpolator = AnimationUtils.loadInterpolator(this.getContext(), android.R.interpolator.decelerate_cubic);
							
							// Get animation
							animation = new TranslateAnimation((oldView.getLeft() - newView.getLeft()), 0.0f, (oldView.getTop() - newView.getTop()), 0.0f);
							animation.setInterpolator(interpolator);
							
							// Set duration
							animation.setDuration(DeviceUtils.getAnimationDuration(this.getContext(), this.animationDuration));
						}
					}
				}
			}
			// Null when the item kept its index or has no view to animate.
			if (animation != null) {
				this.getChildAt(i).startAnimation(animation);
			}
		}
		// Cleared so a later layout without a new save finds no stale positions.
		this.itemPositions.clear();
	}
	
	/**
	 * Called when the layout is done.
	 */
	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (this.animateOnLayout) {
			// A changed layout is not animated here; a zero-length AlphaAnimation hands over to
			// the SlideListener.
			if (changed) {
				Animation animation = new AlphaAnimation(0, 0);
				animation.setDuration(0);
				
				animation.setAnimationListener((new SlideListener(this, (byte) 0)));
				this.startAnimation(animation);
			} else {
				this.runAnimations();
			}
			// Reset so only the first layout after saveChildPositions animates.
			this.animateOnLayout = false;
		}
	}
	
	/**
	 * Saves all current items and positions to prepare for an animation.
	 */
	public final void saveChildPositions() {
		// Every save restores the 300 ms duration.
		this.animationDuration = 300; // 0.300 * 1000ms
		this.animateOnLayout = true;
		
		this.itemPositions.clear();
		for (int i = 0; i < this.getChildCount(); i++) {
			int position = this.getFirstVisiblePosition() + i;
			// Skips children beyond the adapter count; each stored value is the child index.
			if (position < this.getAdapter().getCount()) {
				Object item = this.getAdapter().getItem(position);
				// Keys must match across the model change, so the mapper id or the item itself
				// must keep equals and hashCode stable.
				this.itemPositions.put(((this.itemIdMapper != null) ? this.itemIdMapper.mapId(item) : item), Integer.valueOf(i));
			}
		}
	}
	
	/**
	 * Puts every shown item back to its resting look after a drag left this grid: running item
	 * animations stop, and cells and their icons get full opacity, size and place again.
	 */
	public final void restoreItems() {
		for (int i = 0; i < this.getChildCount(); i++) {
			final View child = this.getChildAt(i);
			child.clearAnimation();
			child.setAlpha(1.0f);
			child.setTranslationX(0.0f);
			child.setTranslationY(0.0f);
			final View icon = child.findViewById(R.id.icon);
			if (icon != null) {
				icon.setScaleX(1.0f);
				icon.setScaleY(1.0f);
			}
		}
	}
}
