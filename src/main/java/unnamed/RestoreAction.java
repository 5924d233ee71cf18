package unnamed;

import android.content.Context;

import com.ss.folderinfolder.SettingsActivity;

/**
 * Backup/restore (issue 9, not joined yet): the result of the restore file picker, which restores
 * the chosen backup (RestoreBackupCoroutine). The settings screen registers it; nothing launches
 * the picker yet.
 */
public final class RestoreAction implements LayerBlock {
    public final ActivityLauncher scope;
    public final String title;
    public final Brush workDir;
    public final Context context;
    public final SettingsActivity activity;
    public final MutableState showMessage, messageTitle, messageText, messageDismissible, messageAcknowledged;

    public RestoreAction(ActivityLauncher scope, String title, Brush workDir, Context context, SettingsActivity activity,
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
        throw new UnsupportedOperationException("restore is not joined yet (issue 9)");
    }
}
