/*
 * Ends a drag of MainActivity's drag-and-drop and holds that drag's state. cancel and finish both
 * take down the overlay window through removeOverlay. cancel also gives the source grid its items
 * back when a drag was still running. The static helpers size the lifted drag view (adjustRect)
 * and animate it between two screen rects (createMoveAnimation), with SHOW_INTERPOLATOR and
 * DROP_INTERPOLATOR for callers to apply. finished guards against ending the same drag twice.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ss.folderinfolder.MainActivity;

/**
 * State of the drag-and-drop of MainActivity. MainActivity.startDrag puts the drag view into an
 * overlay window (container) and dispatchTouchEvent moves it and drops; this class ends a drag.
 * finished is true while no drag runs.
 */
public final class DragController {
    /** The drag view lifts with a small overshoot. */
    public static final Interpolator SHOW_INTERPOLATOR = new OvershootInterpolator();
    /**
     * Decelerates, so a drop animation slows down as the view arrives.
     */
    public static final Interpolator DROP_INTERPOLATOR = new DecelerateInterpolator();
    /** The drag view shows the item this much larger than its cell. */
    public static final float LIFT_SCALE = 1.1f;

    public MainActivity activity;
    public DragTargets targets;
    public int touchSlop;
    /**
     * Set by both cancel and finish; cancel reads it first to tell whether a drag was still
     * running.
     */
    public boolean finished;
    public boolean moved;
    /**
     * Overlay window root; removeOverlay nulls it before removing it, so it is non-null only while
     * an overlay may still be attached.
     */
    public RelativeLayout container;
    public MainActivity dragSource;
    public DropTarget dropTarget;
    public ImageView dragView;
    public DragState dragState;
    public Rect dragRect;
    public float downX, downY, lastX, lastY;

    /**
     * Grows the rect about its centre by LIFT_SCALE, so the dragged item looks picked up. For
     * example 100×100 at (200, 300) becomes 110×110 at (195, 295).
     */
    public static void adjustRect(Rect rect) {
        // (LIFT_SCALE - 1) / 2 is the growth on each side; a 25 px side grows by round(1.25) = 1
        // at each end, so small rects end up less than 10 % larger.
        int dx = Math.round(rect.width() * (LIFT_SCALE - 1.0f) / 2.0f);
        int dy = Math.round(rect.height() * (LIFT_SCALE - 1.0f) / 2.0f);
        // Negative insets push every edge outward, which keeps the centre in place.
        rect.inset(-dx, -dy);
    }

    /**
     * Animation for a view laid out at to that starts where from is: it moves and scales from
     * from's place and size to its own. Duration and interpolator are the caller's.
     */
    public static AnimationSet createMoveAnimation(Rect from, Rect to) {
        // true makes the set's interpolator, which the caller sets, drive both child animations.
        AnimationSet set = new AnimationSet(true);
        // The translation is added first, so the scale (about the view's top left corner) does
        // not scale the offset.
        set.addAnimation(new TranslateAnimation(from.left - to.left, 0.0f, from.top - to.top, 0.0f));
        // A zero-size target keeps scale 1 rather than dividing by zero; from 110 wide onto 100
        // wide starts at 1.1 and shrinks to 1.
        float scaleX = to.width() > 0 ? (float) from.width() / to.width() : 1.0f;
        float scaleY = to.height() > 0 ? (float) from.height() / to.height() : 1.0f;
        set.addAnimation(new ScaleAnimation(scaleX, 1.0f, scaleY, 1.0f));
        return set;
    }

    /**
     * Ends the drag without a drop: the overlay goes, and a drag that was running gives the
     * source grid its items back and stops its hover timer and auto-scroll.
     */
    public final void cancel() {
        // Read before finished is set, so a second cancel, or a cancel after finish, restores
        // nothing.
        boolean running = !finished;
        finished = true;
        removeOverlay();
        MainActivity source = dragSource;
        // binding may be null when the activity's views are gone; then only the overlay is
        // removed.
        if (running && source != null && source.binding != null) {
            source.binding.gridView.restoreItems();
            source.cancelAutoScroll();
        }
    }

    /**
     * Ends the drag after a drop: the overlay window goes.
     */
    public final void finish() {
        // Unlike cancel, this leaves the source grid's items and auto-scroll alone.
        removeOverlay();
        finished = true;
    }

    /**
     * Removes the overlay window that startDrag added, if it is still there.
     */
    private void removeOverlay() {
        RelativeLayout view = container;
        // Cleared first, so repeated calls return at once and the window is removed at most once.
        container = null;
        if (view == null) {
            return;
        }
        if (dragView != null) {
            // Stops any running lift or drop animation on the drag view before its window goes.
            dragView.clearAnimation();
        }
        // No parent means the container is not attached to a window, so there is nothing to
        // remove.
        if (view.getParent() != null) {
            WindowManager windowManager = activity != null ? activity.getWindowManager() : null;
            if (windowManager != null) {
                try {
                    // Removes the window synchronously, so the overlay is gone before the caller
                    // continues.
                    windowManager.removeViewImmediate(view);
                } catch (IllegalArgumentException e) {
                    // not attached to the window manager any more
                }
            }
        }
    }
}
