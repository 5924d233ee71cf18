/*
 * Wraps an ActivityResultLauncher so the activity's launchingExternal flag is set before
 * launching. If no activity can handle the request, the flag is cleared again and a failure toast
 * is shown.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.ss.folderinfolder.R;

/**
 * Launches a registered result contract. While the other screen is open, the activity is marked
 * as launching externally.
 */
public final class ResultLauncher {
    public final BaseActivity activity;
    public final ActivityResultLauncher launcher;

    public ResultLauncher(BaseActivity activity, ActivityResultLauncher launcher) {
        this.activity = activity;
        this.launcher = launcher;
    }

    public final void launch(Object input) {
        try {
            // Set first, so it is already true by the time the launched screen covers this
            // activity.
            activity.launchingExternal = true;
            launcher.launch(input);
        } catch (ActivityNotFoundException e) {
            // Cleared here because no screen opened; on success this class leaves the flag set.
            activity.launchingExternal = false;
            Toast.makeText(activity, R.string.failed, Toast.LENGTH_SHORT).show();
        }
    }
}
