/*
 * Reads each side of an android.graphics.Insets through a static call, one method per edge, each
 * returning that side's public field in pixels.
 */
package unnamed;

import android.graphics.Insets;

/**
 * The four edges of a platform Insets value.
 */
public abstract class InsetsEdges {

    public static int left(Insets insets) {
        return insets.left;
    }

    public static int top(Insets insets) {
        return insets.top;
    }

    public static int right(Insets insets) {
        return insets.right;
    }

    public static int bottom(Insets insets) {
        return insets.bottom;
    }
}
