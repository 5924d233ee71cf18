/*
 * Handles a focus change for one of three kinds of target, chosen by kind. Kind 0 reapplies a
 * view's current state, kind 1 records focus on a layout and refreshes it, and kind 2 posts a task
 * to an EditText that gains focus. The target is cast according to kind, so a kind that does not
 * match its target throws ClassCastException. Any other kind does nothing.
 */
package unnamed;

import android.widget.EditText;

/**
 * Kept out of the build: the focus-listener kinds 0 to 2 that R8 merged into FocusChangeDispatcher,
 * moved here unchanged. Nothing in the app creates those kinds; their targets are library views.
 */
final class FocusChangeDispatcherInternals {

    static void onFocusChange(byte kind, Object target, boolean hasFocus) {
        switch (kind) {

            case 0:
                FocusStateView viewToLoad = (FocusStateView) target;

                // Only the view's own state is reapplied here; hasFocus is not read.
                viewToLoad.applyState(viewToLoad.currentState());

                return;

            case 1:
                FocusTrackingLayout layout = (FocusTrackingLayout) target;

                // The flag is stored before refreshState runs, so that refresh already sees the
                // new focus.
                layout.focused = hasFocus;

                layout.refreshState();

                // Losing focus also unchecks the layout and clears dirty, after refreshState.
                if (!hasFocus) {

                    layout.setChecked(false);
                    layout.dirty = false;
                }

                return;

            case 2:
                EditText editText = (EditText) target;

                // Posted so the task runs after this focus callback returns.
                if (hasFocus) editText.post(new EditTextTask(editText, (byte)0));

                return;

        }
    }
}
