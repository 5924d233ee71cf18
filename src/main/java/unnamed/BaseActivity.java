/*
 * Base activity that links a started shortcut picker to its result. startShortcutPicker stores the
 * listener, and onActivityResult hands the next result to it exactly once. registerForResult wraps
 * the AndroidX result API, and the two flags are plain fields that subclasses set.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.ss.folderinfolder.R;

import java.util.function.Consumer;

/**
 * The app's activity base. It keeps the listener of a pending shortcut pick, and flags that tell
 * MainActivity.onStop whether the panel is only waiting for another screen.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Only one pick can be pending at a time; starting a second one replaces the first listener.
     */
    public ActivityResultListener pendingResult;
    public boolean launchingExternal;
    public boolean showingDialog;

    public final CallbackDispatcher getCallbackDispatcher() {
        return new CallbackDispatcher(this, getOnBackPressedDispatcher());
    }

    /**
     * Registers for an activity result; the callback receives the contract's parsed result.
     */
    public final ResultLauncher registerForResult(Consumer callback, ResultContract contract) {
        // AndroidX requires this registration to happen before the activity reaches STARTED.
        ActivityResultLauncher launcher = registerForActivityResult(contract, callback::accept);
        return new ResultLauncher(this, launcher);
    }

    /**
     * Starts a shortcut picker of another app; its result goes to the listener.
     */
    public final void startShortcutPicker(Intent intent, int titleRes, ActivityResultListener listener) {
        pendingResult = listener;
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException | SecurityException e) {
            // Cleared on failure, so a later, unrelated result is not sent to this listener.
            pendingResult = null;
            Toast.makeText(this, R.string.failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultListener listener = pendingResult;
        if (listener != null) {
            // Cleared before the call, so the listener may start another picker; any request code
            // triggers the call.
            pendingResult = null;
            listener.handleShortcutResult(this, requestCode, resultCode, data);
        }
    }
}
