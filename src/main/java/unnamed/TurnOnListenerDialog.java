/*
 * A dialog built on DialogBuilder that names the app and offers a shortcut to the system's
 * notification listener settings.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.ss.folderinfolder.R;

/**
 * Asks the user to turn on the notification listener (AppCategory, notifications category). OK
 * opens the listener settings.
 */
public final class TurnOnListenerDialog extends BaseDialogFragment {
    public String appName;
    public DialogBuilder builder;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // A builder set before the dialog is created is used as it is; otherwise a new one is made
        // on the host's context.
        DialogBuilder b = builder != null ? builder : new DialogBuilder(requireHostContext());
        b.setTitle(R.string.notice);
        // A missing app name becomes an empty string, so the message never shows null.
        b.setMessage(getString(R.string.l_lk_turn_on_listener, appName != null ? appName : ""));
        b.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            try {
                startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
            } catch (Exception e) {
                // If the settings screen can't be started, for example because no activity handles
                // the action, the exception's message is shown as a long toast instead of
                // crashing.
                Toast.makeText(requireHostContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        b.setNegativeButton(android.R.string.cancel);
        return b.create();
    }
}
