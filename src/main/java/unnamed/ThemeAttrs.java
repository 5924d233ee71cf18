/*
 * Resolves a colour attribute against the theme of a context.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public abstract class ThemeAttrs {

    /**
     * The colour a theme attribute resolves to in the context's theme, or 0.
     */
    public static int getColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        // When the attribute resolves to a resource, the colour is read from it through the
        // context; otherwise data holds the literal colour.
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
