/*
 * Holds one FocusRequester per handle, shared between the focusRequester modifier and the code
 * that requests focus.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;

/**
 * A focus requester.
 */
public final class FocusHandle {
    public final FocusRequester requester = new FocusRequester();
}
