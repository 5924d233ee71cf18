/*
 * Sets a window's layout parameters so its content may draw under the display cutout on the short
 * edges; the field it sets exists only from API level 28.
 */
package unnamed;

import android.view.WindowManager;

public abstract class LayoutCompat {

    /**
     * Lets the window extend into the display cutout on the short edges.
     */
    public static void applyCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
