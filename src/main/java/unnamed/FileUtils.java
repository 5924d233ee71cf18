/*
 * Holds SDK version checks computed once at class load, a fixed list of folder names, a settable
 * root directory, and a helper that returns a named directory under the app files dir.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;

public abstract class FileUtils {

    public static final boolean isAtLeastS, isAtLeastT, isAtLeastU;

    public static final String[] folderNames;

    public static File rootDir;

    static {
        var sdkInt = Build.VERSION.SDK_INT;
        isAtLeastS = sdkInt >= Build.VERSION_CODES.S;
        isAtLeastT = sdkInt >= Build.VERSION_CODES.TIRAMISU;
        isAtLeastU = sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
        folderNames = new String[]{ "root", "images", "icons", "labels" };
    }

    public static File getOrCreateDir(Context context, String name) {
        var dir = new File(context.getFilesDir(), name);
        // mkdirs returns false both when the directory exists and when creation fails; the result
        // is ignored, so the returned File may not exist.
        dir.mkdirs();
        return dir;
    }

}
