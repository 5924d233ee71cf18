package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

/**
 * stringResource.
 */
public abstract class StringResolver {
    public static String A(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer.real(), 0);
    }
}
