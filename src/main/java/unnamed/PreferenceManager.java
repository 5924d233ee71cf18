/*
 * Resolves the default SharedPreferences through the application context, so an Activity or a
 * Service passing its own context reaches the same file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default SharedPreferences, where every setting is stored.
 */
public abstract class PreferenceManager {

    public static SharedPreferences of(Context context) {
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
}
