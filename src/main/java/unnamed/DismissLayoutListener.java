/*
 * When the popup window is dismissed, detaches the given layout listener from the anchor view's
 * tree observer, so it gets no more global layout callbacks after the popup closes.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class DismissLayoutListener implements PopupWindow.OnDismissListener {
    public final AnchorOwner anchorOwner;
    public final LayoutListener layoutListener;

    public DismissLayoutListener(AnchorOwner anchorOwner2, LayoutListener layoutListener2) {
        this.anchorOwner = anchorOwner2;
        this.layoutListener = layoutListener2;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = this.anchorOwner.anchorView.getViewTreeObserver();
        // A null observer skips removal.
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
