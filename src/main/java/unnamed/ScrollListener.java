/*
 * Routes list scroll events by mode. Mode 0 forwards both callbacks to the listener an
 * AnimateListView holds, and mode 2 reacts only when a touch drag starts. Every other mode does
 * nothing. The owner's type must match the mode, because each branch casts it.
 */
package unnamed;

import android.widget.AbsListView;

import com.ss.folderinfolder.MainActivity;
import com.ss.view.AnimateListView;

/**
 * Scroll listener: mode 0 hands an AnimateListView's scrolling on to its own listener; on the
 * panel grid (mode 2) a touch scroll closes the keyboard of the search bar.
 */
public final class ScrollListener implements AbsListView.OnScrollListener {
    public final Object owner;
    public final byte mode;

    public ScrollListener(Object owner, byte mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mode == 0) {
            // The listener is read on every call rather than kept, so one set on the view later is
            // still reached; null means nobody listens.
            AbsListView.OnScrollListener l = ((AnimateListView) owner).onScrollListener;
            if (l != null) {
                l.onScrollStateChanged(view, scrollState);
            }
        } else if (mode == 2 && scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            ((MainActivity) owner).binding.subtitle.clearFocus();
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Mode 2 ignores position changes; only the start of a drag matters to it.
        if (mode == 0) {
            AbsListView.OnScrollListener l = ((AnimateListView) owner).onScrollListener;
            if (l != null) {
                l.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    }
}
