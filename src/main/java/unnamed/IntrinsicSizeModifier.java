/*
 * Layout node that gives its child a fixed width taken from the child's own measurements, asking
 * getStartOffset when intrinsicSize is Min and getEndOffset otherwise. measure makes that query
 * for the incoming max height, clamps the result at zero and measures the child at exactly that
 * width with unbounded height. It then reports the child's own size. When respectConstraints is
 * set, the fixed constraints are first fitted into the incoming ones.
 */
package unnamed;

public final class IntrinsicSizeModifier extends LookaheadNode implements IntrinsicMeasurable {
    public boolean respectConstraints;
    public IntrinsicSize intrinsicSize;

    @Override
    public final int minIntrinsicHeight(LookaheadPass measurable, ItemLayout measureData, int width) {
        return measureData.getSpan(width);
    }

    @Override
    public final int minIntrinsicWidth(LookaheadPass measurable, ItemLayout measureData, int height) {
        // Min and max intrinsic width share one formula, so the node reports a single width
        // whichever is asked.
        return intrinsicSize == IntrinsicSize.Min ? measureData.getStartOffset(height) : measureData.getEndOffset(height);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, ItemLayout measurable, long constraints) {
        int width = intrinsicSize == IntrinsicSize.Min ? measurable.getStartOffset(ConstraintsUtils.getMaxHeight(constraints)) : measurable.getEndOffset(ConstraintsUtils.getMaxHeight(constraints));
        // A negative width would make invalid constraints, so it is raised to zero.
        if (width < 0) {
            width = 0;
        }
        if (width < 0) {
            Checks.throwIllegalArgument("width must be >= 0");
        }
        // Minimum and maximum width are both the chosen width, while height runs from 0 to
        // Integer.MAX_VALUE.
        long fixedConstraints = ConstraintsBuilder.of(width, width, 0, Integer.MAX_VALUE);
        // When respectConstraints is set, the incoming constraints can still narrow or widen the
        // fixed width; otherwise they are ignored.
        MeasuredItem placeable = measurable.getItemAt(this.respectConstraints ? ConstraintsBuilder.constrain(constraints, fixedConstraints) : fixedConstraints);
        int placeableWidth = placeable.width;
        int placeableHeight = placeable.height;
        PlacementBlock placement = new PlacementBlock(placeable, (byte) 6);
        // The layout takes the child's measured size with no alignment lines.
        return measureScope.layout(placeableWidth, placeableHeight, EmptyMaps.EMPTY, placement);
    }

    @Override
    public final int maxIntrinsicWidth(LookaheadPass measurable, ItemLayout measureData, int height) {
        return intrinsicSize == IntrinsicSize.Min ? measureData.getStartOffset(height) : measureData.getEndOffset(height);
    }

    @Override
    public final int maxIntrinsicHeight(LookaheadPass measurable, ItemLayout measureData, int width) {
        return measureData.getItemSize(width);
    }
}
