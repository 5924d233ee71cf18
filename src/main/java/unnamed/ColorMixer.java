/*
 * Puts the ratio first for ColorUtils.blendARGB, which blends each ARGB channel separately.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;

public abstract class ColorMixer {

    /**
     * Blends from color1 towards color2 by ratio (0 gives color1, 1 gives color2).
     */
    public static int mix(float ratio, int color1, int color2) {
        // Channels are truncated, not rounded: mix(0.5f, 0xFF000000, 0xFFFFFFFF) gives 127 per
        // channel, 0xFF7F7F7F.
        return ColorUtils.blendARGB(color1, color2, ratio);
    }
}
