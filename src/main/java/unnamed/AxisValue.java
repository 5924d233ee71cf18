/*
 * Wraps one int axis value with equality and hashing based on that value alone; toString builds
 * its text from the value placed between a fixed prefix and ")" using StringFormatter.
 */
package unnamed;

public final class AxisValue {
    public final int axisValue;

    public AxisValue(int i) {
        this.axisValue = i;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof AxisValue)) {
            return false;
        }
        return this.axisValue == ((AxisValue) obj).axisValue;
    }

    public final int hashCode() {
        return Integer.hashCode(this.axisValue);
    }

    public final String toString() {
        return StringFormatter.format(this.axisValue, "IndirectPointerEventPrimaryDirectionalMotionAxis(value=", ")");
    }
}
