/*
 * Builds and shows a popup menu for an anchor view, choosing a multi-level or a single-level popup
 * by screen size. getPopup creates the popup on first use, applies the stored menu, dismiss
 * listener, anchor, callback, overlap and gravity to it, and caches it. showAt then sets the icon
 * flag and optional touch offsets and shows it. dismiss drops the cached popup and notifies
 * dismissListener, so the next show builds a fresh popup that picks up changed settings.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ss.folderinfolder.R;

public class CascadingPopup {

    public final Context context;

    public final MenuModel menu;

    /**
     * Cached popup; null until getPopup first runs and again after dismiss.
     */
    public MenuPopupBase popup;

    public View anchorView;

    public PopupWindow.OnDismissListener dismissListener;

    public MenuCallback itemClickListener;

    /**
     * overlapAnchor and gravity are copied into the popup only when getPopup creates it, so a
     * later change takes effect only after dismiss clears the cache.
     */
    public boolean overlapAnchor;

    public int gravity = Gravity.START;

    public final boolean hasSubmenu;

    public final int popupStyleAttr;

    public final int popupStyleRes;

    public final PopupDismissListener touchListener = new PopupDismissListener(this);

    public CascadingPopup(int popupStyleAttr, int popupStyleRes,
            MenuModel menu, Context context, View anchorView, boolean hasSubmenu) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;

        this.hasSubmenu = hasSubmenu;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    public final MenuPopupBase getPopup() {
        MenuPopupBase menuPopup;
        if (popup == null) {
            Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            // Uses the smaller side of the full display, so orientation does not matter: a 1080 x
            // 2400 screen gives 1080, which is compared with the dimension resource in pixels.
            int min = Math.min(point.x, point.y);
            if (min >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                menuPopup = new MultiLevelMenuPopup(context, anchorView, popupStyleAttr, popupStyleRes, hasSubmenu);
            } else {
                menuPopup = new SingleLevelMenuPopup(popupStyleAttr, popupStyleRes, menu,
                        context, anchorView, hasSubmenu);
            }
            menuPopup.addMenu(menu);
            menuPopup.setOnDismissListener(touchListener);
            menuPopup.setAnchorView(anchorView);
            menuPopup.setCallback(itemClickListener);
            menuPopup.setOverlapAnchor(this.overlapAnchor);
            menuPopup.setGravity(this.gravity);
            this.popup = menuPopup;
        } else {
            menuPopup = popup;
        }
        return menuPopup;
    }

    public final boolean isShowing() {
        ShowableMenu current = popup;
        // False before any popup has been created or after dismiss cleared it.
        return current != null && current.isShowing();
    }

    public void dismiss() {
        // Clear the field so that getPopup will create a new instance when it tries to show.
        popup = null;
        PopupWindow.OnDismissListener listener = dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public final void showAt(
            int xTouchPosition, int yTouchPosition, boolean x0Set, boolean forceShowIcon) {
        MenuPopupBase menuPopup = getPopup();
        // Applied on every call, including when the cached popup is reused.
        menuPopup.setForceShowIcon(forceShowIcon);
        if (x0Set) {
            // The touch position is used as offset; right-aligned menus are shifted by the anchor width.
            if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                // Example: gravity END in a left-to-right layout resolves to RIGHT; with a touch x
                // of 150 and an anchor 200 px wide, the offset becomes -50.
                xTouchPosition -= this.anchorView.getWidth();
            }
            menuPopup.setHorizontalOffset(xTouchPosition);
            menuPopup.setVerticalOffset(yTouchPosition);
            // Half of 48 dp in pixels: at density 2.0 this is 48, so the epicenter becomes a 96 px
            // square centred on the offset point.
            int i = (int) ((48.0f * this.context.getResources().getDisplayMetrics().density) / 2.0f);
            menuPopup.epicenterBounds = new Rect(xTouchPosition - i, yTouchPosition - i, xTouchPosition + i, yTouchPosition + i);
        }
        menuPopup.show();
    }

};
