package unnamed;

import androidx.compose.ui.focus.FocusRequester;

/**
 * A focus requester.
 */
public final class qo {
    public final FocusRequester requester = new FocusRequester();
}
