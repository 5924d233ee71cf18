/*
 * findViewById checks root itself before its descendants, so the root's own id also matches.
 */
package unnamed;

import android.view.View;

/**
 * View binding's lookup of a descendant by id; null when it is missing.
 */
public abstract class ViewFinder {

    public static View find(View root, int id) {
        return root.findViewById(id);
    }
}
