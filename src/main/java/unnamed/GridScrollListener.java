/*
 * Sits between AnimateGridView and the client's scroll listener. State changes are saved in the
 * grid's scrollState before being passed on, and scroll events are passed on unchanged. The client
 * listener is read again on every event, so replacing or clearing it takes effect at the next
 * callback.
 */
package unnamed;

import android.widget.AbsListView;

import com.ss.view.AnimateGridView;

/**
 * The scroll listener AnimateGridView installs on itself: it records the scroll state for
 * getScrollState and hands every call on to the listener set through setOnScrollListener.
 */
public final class GridScrollListener implements AbsListView.OnScrollListener {
    public final AnimateGridView gridView;

    public GridScrollListener(AnimateGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // The state is saved before it is forwarded, so a client that calls getScrollState inside
        // its callback already sees the new state.
        gridView.scrollState = scrollState;
        AbsListView.OnScrollListener listener = gridView.onScrollListener;
        if (listener != null) {
            listener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        AbsListView.OnScrollListener listener = gridView.onScrollListener;
        if (listener != null) {
            listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
