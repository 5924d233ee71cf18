/*
 * Handles the keyboard's action key on a search field. Only the Done action is consumed: it hides
 * the soft keyboard and takes focus off the field.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * "Done" on the app picker's search field closes the keyboard; the list already follows the text.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final AppPickerDialog dialog;
    public final EditText editText;

    public SearchActionListener(AppPickerDialog dialog, EditText editText) {
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves every other action to its default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // The keyboard is hidden through the field's own window token, so the field must be
        // attached to a window.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
        return true;
    }
}
