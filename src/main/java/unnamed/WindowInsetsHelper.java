/*
 * Wraps a view's root WindowInsets in an InsetsCompat and prepares its impl before returning it.
 * The impl is linked back to the wrapper, given the root view's bounds, has the root view applied,
 * and is refreshed. Returns null when the view has no root insets, as happens when it is not
 * attached.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static InsetsCompat getWindowInsetsCompat(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        InsetsCompat insets = InsetsCompat.wrap(null, rootWindowInsets);
        InsetsImpl impl = insets.impl;
        impl.setRootInsets(insets);
        View rootView = view.getRootView();
        impl.copyRootViewBounds(rootView);
        impl.applyRootView(rootView);
        impl.refresh();
        return insets;
    }
}
