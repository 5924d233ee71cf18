/*
 * Returns the "backup" folder in the app's cache, creating it and any missing parents first; every
 * call gives the same folder, whatever the mode.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the working directory of a backup or a restore: "backup" in the app's cache, where a
 * backup is put together before it is packed and a backup file is unpacked before it is applied.
 */
public final class BackupWorkDir implements Function0 {
    public final Context context;
    public final byte mode;

    public BackupWorkDir(Context context, byte mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        File dir = new File(context.getCacheDir(), "backup");
        // The result of mkdirs is ignored; it is false whenever the folder already exists.
        dir.mkdirs();
        return dir;
    }
}
