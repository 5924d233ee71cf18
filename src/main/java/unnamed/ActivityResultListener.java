/*
 * The shortcut picker's result is handed back here, together with the activity that started it.
 */
package unnamed;

import android.content.Intent;

/**
 * Receives the result of BaseActivity.startShortcutPicker.
 */
public interface ActivityResultListener {
    void handleShortcutResult(BaseActivity activity, int requestCode, int resultCode, Intent data);
}
