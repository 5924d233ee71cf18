/*
 * Shared fling constants: the platform scroll friction, read once at class load, and a
 * deceleration rate together with that rate minus one, about 1.358.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingConstants {
    public static final float scrollFriction = android.view.ViewConfiguration.getScrollFriction();
    // ln(0.78) / ln(0.9)
    public static final double decelerationRate = 2.3582018154259448;
    public static final double decelerationRateMinusOne = decelerationRate - 1.0;
}
