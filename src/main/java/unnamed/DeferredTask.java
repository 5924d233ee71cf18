/*
 * Runs one of two deferred actions chosen by kind, which the constructor sets. Kind 0 closes the
 * menu held by a CascadingMenuInfo and then performs the item's action when the item is enabled
 * and has a submenu. Kind 1 dispatches a transition start on a view and then starts the animator.
 * The four Object fields are slots whose meaning depends on kind, and run casts them back.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class DeferredTask implements Runnable {

    public final byte kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public DeferredTask(MenuHoverCallback outer, CascadingMenuInfo expandedItem, MenuItemEntry item, MenuModel menu) {

        kind = 0;

        // The hover callback goes in the fourth slot, not the first; run reads it back from there.
        this.fourth = outer;
        this.first = expandedItem;
        this.second = item;
        this.third = menu;
    }

    public DeferredTask(View view, TransitionEffect transitionEffect, ReviewHelper finalValue, ValueAnimator animator) {

        kind = 1;

        this.first = view;
        this.second = transitionEffect;
        this.third = finalValue;
        this.fourth = animator;
    }

    @Override
    public final void run() {

        byte kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;

        switch (kind) {

            case 0:
                CascadingPopup outer = (CascadingPopup)((MenuHoverCallback)fourth).popup;
                MenuItemEntry item = (MenuItemEntry) second;

                CascadingMenuInfo expandedItem = (CascadingMenuInfo)first;

                MenuModel menu = (MenuModel) third;

                if (expandedItem != null) {

                    // The flag is raised only around the close call and lowered straight after, so
                    // it affects just this close.
                    outer.shouldCloseImmediately = true;

                    expandedItem.menu.close(false);

                    outer.shouldCloseImmediately = false;
                }

                // Nothing further happens for a disabled item or one without a submenu.
                if (item.isEnabled() && item.hasSubMenu()) menu.performItemAction(item, null, 4);

                return;

            // Kind 1, and any other value, takes this branch.
            default:
                AnimationDispatcher.dispatchStart(((View) first), ((TransitionEffect) second), (ReviewHelper) third);

                ((ValueAnimator) fourth).start();
        }
    }
}
