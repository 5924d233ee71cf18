/*
 * Holds one of two roles, chosen by its constructor. With a mode, it keeps a shared data holder
 * guarded by lock, which dispatch drains of queued ReviewCompletion objects. With a text view, it
 * becomes the search bar: openSearch and hide flip the shown flag, and text changes reach the
 * SelectionCallback only while shown is true. The order inside openSearch and hide decides whether
 * clearing the text sends a query.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * Merged holder. Mode 0 is a list in data (MainActivity's clipboard). Built over a text view it is
 * the panel's search bar: openSearch shows the input in place of the title, hide closes it. The
 * review task keeps its completion listeners here too (lock, data, dispatch).
 */
public final class ItemCollection implements TextWatcher {
    public final Object lock = new Object();
    public Object data;

    /* search bar */
    public TextView inputView;
    public SelectionCallback callback;
    public ImageView menuButton;
    public boolean shown;

    public ItemCollection(byte mode) {
        // Only mode 0 gets a list at construction; other modes leave data null until it is set
        // elsewhere.
        if (mode == 0) {
            data = new LinkedList();
        }
    }

    public ItemCollection(TextView inputView, SelectionCallback callback) {
        this.inputView = inputView;
        this.callback = callback;
        // The menu button is taken from the activity's binding, so the callback's activity must
        // already have its views bound.
        this.menuButton = callback.activity.binding.btnMore;
        inputView.addTextChangedListener(this);
        // Focus changes of the input go to a FocusChangeDispatcher in mode 3.
        inputView.setOnFocusChangeListener(new FocusChangeDispatcher(this, (byte) 3));
    }

    public final void openSearch() {
        if (!shown) {
            // shown is set before the text is cleared, so afterTextChanged fires with shown true
            // and sends an empty query "" to the callback.
            shown = true;
            inputView.setText("");
            callback.activity.updateToolbar();
            inputView.requestFocus();
        }
    }

    public final void hide() {
        if (shown) {
            // Here shown is cleared first, so clearing the text sends no query, and only onClosed
            // reports the close.
            shown = false;
            inputView.clearFocus();
            inputView.setText("");
            callback.onClosed();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Changes made while the bar is hidden, such as clearing it in hide, never reach the
        // callback.
        if (shown) {
            callback.onQueryChanged(s.toString());
        }
    }

    /* review task listeners */

    // Runs each ReviewCompletion queued in data with the completed task, each once; completions
    // queued while this runs are run too.
    public final void dispatch(Object task) {
        while (true) {
            ReviewCompletion completion;
            // The lock is held only to take one completion off the queue. The completion runs
            // outside it, so it may queue further completions, and those are picked up by the next
            // loop pass.
            synchronized (this.lock) {
                java.util.ArrayDeque queue = (java.util.ArrayDeque) this.data;
                // A null or empty queue ends the loop, so calling dispatch with nothing queued is
                // harmless.
                if (queue == null || queue.isEmpty()) {
                    return;
                }
                completion = (ReviewCompletion) queue.poll();
            }
            completion.onComplete((ReviewTask) task);
        }
    }
}
