/*
 * Supplies the type mask and the lookup for window insets: mask() gives the bits for the system
 * bars, and get() resolves a mask against a WindowInsets. The Insets it returns can be read side
 * by side with InsetsEdges.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

import androidx.annotation.RequiresApi;

/**
 * WindowInsets calls of API 30, kept apart so older systems never load them.
 */
@RequiresApi(30)
public abstract class InsetsTypes {

    /**
     * The system bars (status, navigation and caption bars).
     */
    public static int mask() {
        return WindowInsets.Type.systemBars();
    }

    public static Insets get(WindowInsets insets, int typeMask) {
        return insets.getInsets(typeMask);
    }
}
