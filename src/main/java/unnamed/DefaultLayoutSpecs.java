/*
 * Sets up default padding and minimum-size constants once, in a static initializer. DefaultPadding
 * takes its horizontal values from IconHashUtils and 8 vertically, while DefaultButtonPadding is
 * 12 horizontally and 8 vertically. Each padding is followed by a non-negativity check that raises
 * an illegal-argument error when it fails.
 */
package unnamed;

public abstract class DefaultLayoutSpecs {

    public static final PaddingValues DefaultPadding;

    public static final PaddingValues DefaultButtonPadding;

    public static final float MinHeight;

    public static final float MinWidth;

    static {
        float start = IconHashUtils.startPadding;
        float end = IconHashUtils.endPadding;

        DefaultPadding = new PaddingValues(start, 8.0F, end, 8.0F);

        if (!(16.0F >= 0.0F & 8.0F >= 0.0F & end >= 0.0F & 8.0F >= 0.0F)) {
            ArgumentChecks.throwIllegalArgument("Padding must be non-negative");
        }

        DefaultButtonPadding = new PaddingValues(12.0F, 8.0F, 12.0F, 8.0F);

        if (!(12.0F >= 0.0F & 8.0F >= 0.0F & 16.0F >= 0.0F & 8.0F >= 0.0F)) {
            ArgumentChecks.throwIllegalArgument("Padding must be non-negative");
        }

        // Minimum sizes share the units of the padding values.
        MinHeight = 40.0F;

        MinWidth = 58.0F;
    }
}
