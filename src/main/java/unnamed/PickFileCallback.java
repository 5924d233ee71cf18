package unnamed;

import android.content.Context;

/**
 * Backup/restore (issue 9, not joined yet): supplies the working directory of a backup or a
 * restore. The settings screen creates it; only the backup and restore actions call it.
 */
public final class PickFileCallback implements Brush {
    public final Context context;
    public final byte mode;

    public PickFileCallback(Context context, byte mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        throw new UnsupportedOperationException("backup and restore are not joined yet (issue 9)");
    }
}
