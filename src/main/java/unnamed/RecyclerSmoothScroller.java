/*
 * Smooth-scrolls a list to a snap position found through ItemSnapHelper. When the target view is
 * found, the helper gives the remaining distance, and the scroll covers it with a decelerating
 * interpolator over a computed time. Per-pixel speed is derived from screen density, and each time
 * from the base calculation is capped at 100.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public final class RecyclerSmoothScroller extends BaseSmoothScroller {

    public final ItemSnapHelper recyclerHelper;

    public RecyclerSmoothScroller(ItemSnapHelper recyclerHelper, Context context) {
        super(context);

        this.recyclerHelper = recyclerHelper;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {

        // Speed per pixel is 100 divided by densityDpi, so 160 dpi gives 0.625.
        return 100.0f / displayMetrics.densityDpi;
    }

    @Override
    public final int calculateTimeForScrolling(int dx) {

        // No time from the base calculation exceeds 100, however far the scroll.
        return Math.min(100, super.calculateTimeForScrolling(dx));
    }

    @Override
    public final void onTargetFound(View targetView, ScrollAction action) {

        ItemSnapHelper rsh = recyclerHelper;

        int[] shadowPosition = rsh.calculateDistanceToFinalSnap(rsh.recyclerView.getLayoutManager(), targetView);

        int dx = shadowPosition[0];
        int dy = shadowPosition[1];

        // Uses the larger axis distance and divides its time by 0.3356, so a time of 100 gives
        // about 297.97, rounded up to 298.
        double correctedTime = (double) calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356;

        int time = (int) Math.ceil(correctedTime);

        // Zero distance gives zero time, and the action is left unchanged.
        if (time > 0) {

            action.dx = dx;
            action.dy = dy;
            action.duration = time;

            action.interpolator = decelerateInterpolator;

            action.changed = true;
        }
    }
}
