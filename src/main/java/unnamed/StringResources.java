/*
 * Reads a string resource inside a composition through Compose's stringResource, passing the
 * changed flags as 0.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

/**
 * stringResource.
 */
public abstract class StringResources {
    public static String get(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer.real(), 0);
    }
}
