/*
 * Callback for the file-picker result that starts a restore coroutine in the screen's scope. It
 * hands over the chosen Uri along with the title, the working-directory supplier, the context, the
 * activity and the five mutable message states. It returns at once, and the restore runs
 * asynchronously in that scope.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.ss.folderinfolder.SettingsActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The result of the restore file picker: restores the chosen backup file in the screen's scope
 * (RestoreBackupCoroutine). A cancelled pick (no Uri) does nothing.
 */
public final class RestoreAction implements Function1 {
    public final ScreenCoroutineScope scope;
    public final String title;
    public final Function0 workDir;
    public final Context context;
    public final SettingsActivity activity;
    public final MutableState showMessage, messageTitle, messageText, messageDismissible, messageAcknowledged;

    public RestoreAction(ScreenCoroutineScope scope, String title, Function0 workDir, Context context, SettingsActivity activity,
            MutableState showMessage, MutableState messageTitle, MutableState messageText,
            MutableState messageDismissible, MutableState messageAcknowledged) {
        this.scope = scope;
        this.title = title;
        this.workDir = workDir;
        this.context = context;
        this.activity = activity;
        this.showMessage = showMessage;
        this.messageTitle = messageTitle;
        this.messageText = messageText;
        this.messageDismissible = messageDismissible;
        this.messageAcknowledged = messageAcknowledged;
    }

    @Override
    public final Object invoke(Object result) {
        // instanceof is false for null, and that is how a result without a Uri is filtered out.
        if (result instanceof Uri) {
            // A new coroutine is built for each pick, so picking twice starts two restores.
            CoroutineHelpers.start(scope, new RestoreBackupCoroutine(title, workDir, context, activity,
                    showMessage, messageTitle, messageText, messageDismissible, messageAcknowledged, (Uri) result, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
