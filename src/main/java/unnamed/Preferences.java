/*
 * Typed read and write helpers over the default preferences, built from three parts. One maps
 * stored integers to a night mode and to a grid row dimension. The copy helpers move backed-up
 * JSON values into an editor during restore. Every helper fetches the preferences afresh through
 * PreferenceManager.of instead of using the static field that init sets. Writes use apply, which
 * updates memory at once, writes to disk in the background, and reports no failure to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.ss.folderinfolder.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the app's settings from the default SharedPreferences. Settings the user never changed
 * read as their defaults.
 */
public abstract class Preferences {

    /**
     * Set by init, but the getters and setters below fetch their own instance and do not read it.
     */
    public static SharedPreferences preferences;

    /**
     * Loads the preferences and applies the theme. It runs again on a night-mode or locale change.
     */
    public static void init(Context context) {
        preferences = PreferenceManager.of(context);
        applyTheme(context);
    }

    /**
     * "theme": 0 follows the system, 1 is light and 2 is dark.
     */
    public static void applyTheme(Context context) {
        // A missing key reads 0 and follows the system, and any other value such as 7 also lands
        // in the default branch.
        switch (getInt(0, context, "theme")) {
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
    }

    public static boolean getBoolean(Context context, String key) {
        // Boolean settings read false when they were never set.
        return PreferenceManager.of(context).getBoolean(key, false);
    }

    /**
     * The default comes first in the argument list, the reverse of SharedPreferences.getInt's
     * order.
     */
    public static int getInt(int def, Context context, String key) {
        return PreferenceManager.of(context).getInt(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.of(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The value comes first here as well, and apply queues the write rather than waiting for it.
     */
    public static void putInt(int value, Context context, String key) {
        PreferenceManager.of(context).edit().putInt(key, value).apply();
    }

    /**
     * Height of one grid row for the "iconSize" setting: the cell is as tall as it is wide.
     */
    public static int getRowHeight(Context context) {
        int res;
        // An unset key reads 1, which is normal. For example, 3 picks item_width_x_large, while an
        // unknown 5 falls back to normal just like 1.
        switch (getInt(1, context, "iconSize")) {
            case 0:
                res = R.dimen.item_width_small;
                break;
            case 2:
                res = R.dimen.item_width_large;
                break;
            case 3:
                res = R.dimen.item_width_x_large;
                break;
            default:
                res = R.dimen.item_width_normal;
                break;
        }
        // Converted to whole pixels for the current display density, so the row height is an
        // integer pixel count.
        return context.getResources().getDimensionPixelSize(res);
    }

    /**
     * Restore's copies of one backed-up value into editor; a key the backup lacks goes back to its
     * default.
     */
    public static void copyString(SharedPreferences.Editor editor, JSONObject json, String key) throws JSONException {
        // Removing instead of skipping means a value set now but absent from the backup does not
        // survive the restore.
        if (json.has(key)) {
            editor.putString(key, json.getString(key));
        } else {
            editor.remove(key);
        }
    }

    public static void copyInt(SharedPreferences.Editor editor, JSONObject json, String key) throws JSONException {
        if (json.has(key)) {
            // JSONObject.getInt also accepts a numeric string such as "2". A non-numeric value
            // throws JSONException, which goes to the caller.
            editor.putInt(key, json.getInt(key));
        } else {
            editor.remove(key);
        }
    }

    public static void copyBoolean(SharedPreferences.Editor editor, JSONObject json, String key) throws JSONException {
        // getBoolean accepts true, false or the strings "true" and "false"; anything else throws
        // JSONException.
        if (json.has(key)) {
            editor.putBoolean(key, json.getBoolean(key));
        } else {
            editor.remove(key);
        }
    }

    /**
     * Kotlin's throwOnFailure, which R8 merged here: rethrows the failure a coroutine resumed with.
     */
    public static void checkResult(Object result) {
        // A successful result passes through untouched; only a failure wrapper throws its
        // exception.
        kotlin.ResultKt.throwOnFailure(result);
    }
}
