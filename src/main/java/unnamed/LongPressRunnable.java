/*
 * Runs one of three delayed jobs chosen by mode, with owner cast to the matching type. The
 * auto-scroll step reposts itself every SCROLL_STEP_DELAY until its flag is cleared or the list
 * can move no further. The tap step turns a counted run of taps into a gesture string, and the
 * picker step refreshes a list adapter.
 */
package unnamed;

import android.view.View;

import com.ss.view.AnimateGridView;

/**
 * Runnable with one owner, posted with a delay. Mode 1 (owner AnimateGridView): one step of the
 * edge auto-scroll during a drag. Mode 9 (owner SwipeGestureTracker): the multi-tap run, once no
 * further tap followed. Mode 13 (owner AppPickerDialog): redraws the picker's list.
 */
public final class LongPressRunnable implements AutoScroller {
    /** Delay between two auto-scroll steps, in ms. */
    public static final long SCROLL_STEP_DELAY = 20L;
    /** An auto-scroll step moves this fraction of a row: one row takes 15 steps, 300 ms. */
    public static final int SCROLL_STEPS_PER_ROW = 15;

    public final Object owner;
    public final byte mode;

    public LongPressRunnable(Object owner, byte mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1: {
                AnimateGridView gridView = (AnimateGridView) owner;
                // removeCallbacks and autoScrolling = false stop the run; a step that was already
                // dequeued does nothing once the flag is off.
                if (!gridView.autoScrolling) {
                    return;
                }
                // scrollingDown picks the sign: +1 moves toward later rows, -1 toward earlier
                // ones.
                int direction = gridView.scrollingDown ? 1 : -1;
                // At the first or last row there is nothing left to scroll, and the scroller stops.
                if (gridView.getChildCount() == 0 || !gridView.canScrollList(direction)) {
                    gridView.autoScrolling = false;
                    return;
                }
                // With rows 150 px high a step is 150 / 15 = 10 px; rows under 15 px still move 1
                // px, where the integer division alone would give 0.
                int step = Math.max(1, gridView.getChildAt(0).getHeight() / SCROLL_STEPS_PER_ROW);
                gridView.scrollListBy(direction * step);
                // The drag target is worked out again for the items now under the pointer.
                Runnable callback = gridView.scrollCallback;
                if (callback != null) {
                    callback.run();
                }
                gridView.postDelayed(this, SCROLL_STEP_DELAY);
                return;
            }
            case 9: {
                SwipeGestureTracker tracker = (SwipeGestureTracker) owner;
                int taps = tracker.tapCount;
                // Cleared first, so the next tap starts a fresh count whatever the gesture does.
                tracker.tapCount = 0;
                // n taps in a row give n letters t: "tt" for a double tap.
                if (taps > 1) {
                    StringBuilder gesture = new StringBuilder(taps);
                    for (int i = 0; i < taps; i++) {
                        gesture.append('t');
                    }
                    // Reached only for two or more taps, so a count of 0 or 1 runs no gesture.
                    new TaskRunnable(tracker, gesture.toString(), (byte) 3).run();
                }
                return;
            }
            case 13: {
                // owner AppPickerDialog, queued in BadgeManager.pendingTasks: apps or icons changed
                AppPickerDialog dialog = (AppPickerDialog) owner;
                // A null adapter is skipped, so a queued task that fires early does nothing.
                if (dialog.adapter != null) {
                    dialog.adapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
