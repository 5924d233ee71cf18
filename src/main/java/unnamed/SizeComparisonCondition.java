/*
 * Zero-argument predicate over a ScrollPosition, chosen by mode: mode 0 reports whether the
 * current value is still below maxValue, and any other mode reports whether the value is above
 * zero.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SizeComparisonCondition implements Function0 {
    public final byte mode;

    public final ScrollPosition state;

    public SizeComparisonCondition(ScrollPosition state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                boolean below;
                ScrollPosition size = this.state;

                // With value 40 and maxValue 100, mode 0 gives true and the other modes give true
                // too; at value 100 mode 0 gives false, and at value 0 the other modes give false.
                if (size.value.getIntValue() < size.maxValue.getIntValue()) {
                    below = true;
                } else {
                    below = false;
                }

                return below;

            default:
                boolean above;
                ScrollPosition s = this.state;

                if (s.value.getIntValue() > 0) {
                    above = true;
                } else {
                    above = false;
                }

                return above;
        }
    }
}
