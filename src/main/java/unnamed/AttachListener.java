/*
 * Defers the action until the observed view is attached. It unregisters itself first, so the
 * action is posted only once. Posting to the binding's root, rather than running inline, runs the
 * action on a later pass of the message loop.
 */
package unnamed;

import android.view.View;

import com.ss.folderinfolder.MainActivity;

/**
 * Runs the reveal once the decor view is attached, then stops listening.
 */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final MainActivity activity;
    public final Runnable action;
    public final byte mode;

    public AttachListener(MainActivity activity, Runnable action, byte mode) {
        this.activity = activity;
        this.action = action;
        this.mode = mode;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        activity.binding.root.post(action);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
