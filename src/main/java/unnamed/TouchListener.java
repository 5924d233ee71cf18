/*
 * Forwards touches on the drag overlay to the activity's own touch handling, so a drag has one
 * path whichever window sees the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ss.folderinfolder.MainActivity;

/**
 * Touch listener of a drag overlay (mode 0, owner DragController). The overlay window is not
 * touchable, so the activity's dispatchTouchEvent drives the drag; a touch that still reaches the
 * overlay is handed to the activity the same way.
 */
public final class TouchListener implements View.OnTouchListener {
    public final Object owner;
    public final byte mode;

    public TouchListener(Object owner, byte mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0: {
                MainActivity activity = ((DragController) owner).activity;
                if (activity == null) {
                    // Without an activity the event is not consumed, so the view system may pass
                    // it on.
                    return false;
                }
                // The overlay fills the screen from its top left corner, so the raw positions the
                // drag code reads are the same as in the activity's window.
                activity.dispatchTouchEvent(event);
                // The event counts as consumed even if the activity ignores it, so the overlay
                // keeps receiving the rest of the gesture.
                return true;
            }
        }
        // Any other mode leaves the touch unconsumed.
        return false;
    }
}
