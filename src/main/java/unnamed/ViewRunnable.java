/*
 * Re-enables the view when run; posting it delays that until the queue it was posted to reaches
 * it.
 */
package unnamed;

import android.view.View;

/**
 * Posted view actions. Mode 8 enables the list again after a swipe.
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final byte mode;

    public ViewRunnable(View view, byte mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void run() {
        view.setEnabled(true);
    }
}
