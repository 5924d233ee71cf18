/*
 * Key handler that closes a notification panel when back is pressed on its PanelRootView, in mode
 * 0.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * R8-merged key listener. 0 (PanelRootView): back closes the notification panel.
 */
public final class PanelKeyListener implements View.OnKeyListener {
    public final byte mode;

    public PanelKeyListener(byte mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (mode == 0 && keyCode == KeyEvent.KEYCODE_BACK && v instanceof PanelRootView) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                ((PanelRootView) v).panel.dismiss();
            }
            // Both the down and the up event of back are consumed, so only the up event closes the
            // panel, and only once.
            return true;
        }
        return false;
    }
}
