/*
 * Reports whether the device supports Material dynamic colors, by asking DynamicColors.
 */
package unnamed;

import com.google.android.material.color.DynamicColors;

public abstract class DeviceColors {

    public static boolean isDynamicAvailable() {
        return DynamicColors.isDynamicColorAvailable();
    }
}
