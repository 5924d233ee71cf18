/*
 * C0 fills both slots of its array with the anchor view's width, or with its height when the
 * second constructor int is nonzero; z0 starts an AnchorSmoothScroller aimed at the requested
 * position.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class AnchorSizeLayoutManager extends LinearLayoutManager {
    public final AnchorHost anchor;
    public final boolean useHeight;

    public AnchorSizeLayoutManager(AnchorHost anchorHost, int i, int i2) {
        super(i);
        this.anchor = anchorHost;
        // Any nonzero value selects height.
        this.useHeight = i2 != 0;
    }

    @Override
    public final void C0(RecyclerLayoutState state, int[] iArr) {
        AnchorHost anchorHost = this.anchor;
        View anchorView = anchorHost.anchorView;
        // The size is read on each call, so it follows the anchor's later layouts.
        if (!this.useHeight) {
            iArr[0] = anchorView.getWidth();
            iArr[1] = anchorHost.anchorView.getWidth();
            return;
        }
        iArr[0] = anchorView.getHeight();
        iArr[1] = anchorHost.anchorView.getHeight();
    }

    @Override
    public final void z0(RecyclerView recyclerView, int i) {
        // Each request builds a fresh scroller.
        BaseSmoothScroller anchorSmoothScroller = new AnchorSmoothScroller(recyclerView.getContext());
        anchorSmoothScroller.targetPosition = i;
        A0(anchorSmoothScroller);
    }
}
