/*
 * Holds a closed float range that Kotlin's rangeTo builds from start and end, ready to pass to a
 * slider as its value range.
 */
package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

/**
 * A slider's value range (start..end).
 */
public final class FloatRange {
    public final ClosedFloatingPointRange<Float> range;

    public FloatRange(float start, float end) {
        range = RangesKt.rangeTo(start, end);
    }
}
