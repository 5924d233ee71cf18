/*
 * Lets a drawer be dragged open or closed by scrolling this layout horizontally between
 * getScrollXOnClosed, minus the first child's width, and 0. setupTouchHandling registers a handle
 * strip along the right edge as a touch area and builds a GestureDetector whose listener records
 * where each gesture starts, follows the finger once it passes the touch slop, and settles open or
 * closed on a fling or tap. dispatchTouchEvent feeds events to the detector, onInterceptTouchEvent
 * takes events from children during a drag, and onTouchEvent settles a drag released without a
 * fling. Directions mirror the left-edge drawer, so leftward movement opens.
 */
package com.ss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.ss.folderinfolder.R;

/**
 * Layout for the drawer on the right side of screen.
 */
public class DrawerOnRightLayout extends BaseDrawerLayout {

  public boolean dragging;
  public boolean disallowIntercept;
  public int touchSlop;
  public int scrollStartX;
  public boolean flung;
  public int touchDownX;
  public GestureDetector gestureDetector;

  public DrawerOnRightLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void setupTouchHandling() {
    TouchAreaCheck tc = new TouchAreaCheck() {
      // A strip handleWidth wide along the right edge, full height, tested in screen coordinates;
      // the left and top bounds are exclusive, the right and bottom inclusive.
      public final int handleWidth = getContext().getResources()
          .getDimensionPixelSize(R.dimen.l_kit_drawer_handle);
      public int[] location = new int[2];

      @Override
      public final boolean isInside(int x, int y) {
        getLocationOnScreen(location);
        return x > location[0] + getWidth() - handleWidth && x <= location[0] + getWidth()
            && y > location[1] && y <= location[1] + getHeight();
      }
    };
    if (!touchAreas.contains(tc)) {
      touchAreas.add(tc);
    }
    gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
      @Override
      public final boolean onDown(MotionEvent e) {
        dragging = false;
        flung = false;
        touchDownX = (int) e.getX();
        scrollStartX = DrawerOnRightLayout.this.getScrollX();
        // The slop is read again on each down from the platform configuration.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        return true;
      }

      @Override
      public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Raw screen coordinates measure the finger's movement, so it does not depend on where the
        // view's own scroll has moved it.
        int dx = (int) (e2.getRawX() - e1.getRawX());
        if (!dragging && Math.abs(dx) >= touchSlop) {
          dragging = true;
        }
        if (dragging) {
          // Clamped to [closed, 0]. With a width of 300, closed is -300; from a start of -300,
          // moving the finger 120 left gives -180, moving 400 left clamps to 0, and moving right
          // stays at -300.
          int newScrollX = Math.min(0, Math.max(getScrollXOnClosed(), scrollStartX - dx));
          scrollTo(newScrollX, 0);
        }
        return true;
      }

      @Override
      public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (dragging) {
          flung = true;
          // Adds the velocity to the distance moved, and a result of 0 or less opens. A velocity
          // of 500 with a 100 pixel leftward move gives 400 and closes.
          int ddx = (int) (1 * velocityX + e2.getRawX() - e1.getRawX());
          // Having set flung, onTouchEvent does not settle the drag again on the following up.
          dragging = false;
          if (ddx <= 0) {
            open();
          } else {
            close();
          }
        }
        return true;
      }

      @Override
      public final void onShowPress(MotionEvent e) {
      }

      @Override
      public final boolean onSingleTapUp(MotionEvent e) {
        dragging = false;
        // A tap opens the drawer even when no drag took place.
        open();
        return true;
      }

      @Override
      public final void onLongPress(MotionEvent e) {
      }
    });
  }

  @Override
  public int getScrollXOnClosed() {
    // Needs at least one child; the closed scroll is that child's width, negated.
    return -getChildAt(0).getWidth() + 0;
  }

  @Override
  public int getScrollYOnClosed() {
    return 0;
  }

  @Override
  public final boolean dispatchTouchEvent(MotionEvent event) {
    // in state 1 a touch that does not start on the handle area is not taken
    if (state == 1 && event.getAction() == MotionEvent.ACTION_DOWN
        && !isInTouchArea((int) event.getRawX(), (int) event.getRawY())) {
      // Returning false on the down event means the rest of that gesture is not sent here.
      return false;
    }

    // The detector sees the event before the children; it is skipped while a child has disallowed
    // interception, and either one handling the event counts.
    boolean onGesture = !disallowIntercept && gestureDetector.onTouchEvent(event);
    return super.dispatchTouchEvent(event) || onGesture;
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    // Once a drag starts, the rest of the gesture is taken from the children.
    return dragging || super.onInterceptTouchEvent(ev);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    int action = event.getAction();
    if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flung
        && dragging) {
      // Settles a drag released without a fling by its distance from the down position, opening on
      // 0 or less.
      int dx = (int) event.getX() - touchDownX;
      dragging = false;
      if (dx <= 0) {
        open();
      } else {
        close();
      }
    }
    return super.onTouchEvent(event);
  }

  @Override
  public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    // Stored so dispatchTouchEvent stops feeding the detector until the flag is cleared.
    this.disallowIntercept = disallowIntercept;
    super.requestDisallowInterceptTouchEvent(disallowIntercept);
  }
}
