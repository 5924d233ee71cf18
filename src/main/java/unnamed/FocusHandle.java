package unnamed;

import androidx.compose.ui.focus.FocusRequester;

/**
 * A focus requester, as ColorPickerContent takes it (qo is the same thing).
 */
public final class FocusHandle {
    public final FocusRequester requester = new FocusRequester();
}
