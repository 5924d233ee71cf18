/*
 * Applies WindowFlags.adjustAttributes to a given Window's layout attributes.
 */
package unnamed;

import android.view.Window;

public class WindowStyler extends BaseWindowStyler
{
    @Override
    public void applyTo(final Window window) {
        WindowFlags.adjustAttributes(window.getAttributes());
    }
}
