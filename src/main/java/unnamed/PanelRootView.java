package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The full-window root of a notification panel; a tap outside the content or back closes it.
 */
public final class PanelRootView extends RelativeLayout {
    public final NotificationPanel panel;

    public PanelRootView(NotificationPanel panel, Context context) {
        super(context);
        this.panel = panel;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }
}
