/*
 * Animator callbacks that finish a DropdownPopup's show or hide animation, chosen by participant.
 * Cases 0 and 1 make the content visible when the animation starts and restore full alpha when it
 * ends, reaching the popup through a PopupOwner or directly. The default case hides the content on
 * end, dismisses the window or re-requests the parent's insets, clears the content and requests
 * insets on the anchor. Every end path clears the animation's listener and then its field.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class ViewVisibilityAction extends AnimatorAdapter {
    // Selects which owner type `self` holds and how the animation is finished
    public final byte participant;
    public final Object self;

    public ViewVisibilityAction(Object obj, byte disposeYes) {
        this.participant = disposeYes;
        this.self = obj;
    }

    @Override
    public final void onAnimationEnd() {
        switch (this.participant) {
            case 0:
                DropdownPopup dropdownPopup = ((PopupOwner) this.self).popup;
                dropdownPopup.contentView.setAlpha(1.0f);
                // Order matters: the listener is cleared through the field before the field is
                // nulled, which would otherwise throw NullPointerException.
                dropdownPopup.animation.setListener(null);
                dropdownPopup.animation = null;
                return;
            case 1:
                DropdownPopup dropdownPopup2 = (DropdownPopup) this.self;
                dropdownPopup2.contentView.setAlpha(1.0f);
                dropdownPopup2.animation.setListener(null);
                dropdownPopup2.animation = null;
                return;
            default:
                DropdownPopup dropdownPopup3 = (DropdownPopup) ((DragTargets) this.self).popup;
                // 8 is View.GONE, so the hidden content takes no layout space.
                dropdownPopup3.contentView.setVisibility(8);
                PopupWindow popupWindow = dropdownPopup3.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (dropdownPopup3.contentView.getParent() instanceof View) {
                    View view = (View) dropdownPopup3.contentView.getParent();
                    WeakHashMap weakHashMap = ViewTags.tags;
                    view.requestApplyInsets();
                }
                dropdownPopup3.contentView.clearContent();
                dropdownPopup3.animation.setListener(null);
                dropdownPopup3.animation = null;
                View view2 = dropdownPopup3.anchorView;
                WeakHashMap weakHashMap2 = ViewTags.tags;
                view2.requestApplyInsets();
                return;
        }
    }

    @Override
    public final void onAnimationStart() {
        switch (this.participant) {
            // 0 is View.VISIBLE.
            case 0:
                ((PopupOwner) this.self).popup.contentView.setVisibility(0);
                return;
            case 1:
                DropdownPopup dropdownPopup = (DropdownPopup) this.self;
                dropdownPopup.contentView.setVisibility(0);
                if (dropdownPopup.contentView.getParent() instanceof View) {
                    View view = (View) dropdownPopup.contentView.getParent();
                    WeakHashMap weakHashMap = ViewTags.tags;
                    view.requestApplyInsets();
                    return;
                }
                return;
            // The default case does nothing on start; its content is only hidden at the end.
            default:
                return;
        }
    }
}
