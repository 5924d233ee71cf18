/*
 * Keeps the app picker dialog's search query in step with its text field. After every edit it
 * stores the trimmed text and hands the dialog an AdapterNotifier, so the list is filtered again.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The app picker's search field (mode 0): each change filters the list again.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final AppPickerDialog dialog;
    public final byte mode;

    public SearchTextWatcher(AppPickerDialog dialog, byte mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Trimming makes " ma " filter the same as "ma".
        dialog.searchQuery = s.toString().trim();
        dialog.setUpdateCallback(new AdapterNotifier(dialog, (byte) 2));
    }
}
