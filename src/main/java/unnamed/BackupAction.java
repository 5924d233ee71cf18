package unnamed;

import android.content.Context;

/**
 * Backup/restore (issue 9, not joined yet): the result of the backup file picker, which writes
 * the backup there. The settings screen registers it; nothing launches the picker yet.
 */
public final class BackupAction implements LayerBlock {
    public final ActivityLauncher scope;
    public final String title;
    public final Context context;
    public final MutableState showMessage, messageTitle, messageText, messageDismissible, messageAcknowledged;
    public final Brush workDir;

    public BackupAction(ActivityLauncher scope, String title, Context context, MutableState showMessage,
            MutableState messageTitle, MutableState messageText, MutableState messageDismissible,
            MutableState messageAcknowledged, Brush workDir) {
        this.scope = scope;
        this.title = title;
        this.context = context;
        this.showMessage = showMessage;
        this.messageTitle = messageTitle;
        this.messageText = messageText;
        this.messageDismissible = messageDismissible;
        this.messageAcknowledged = messageAcknowledged;
        this.workDir = workDir;
    }

    @Override
    public final Object invoke(Object result) {
        throw new UnsupportedOperationException("backup is not joined yet (issue 9)");
    }
}
