/*
 * Wraps one float: equals hands the field comparison to DpMath.areEqual, and hashCode multiplies
 * the float's hash by 31.
 */
package unnamed;

/**
 * Holds a single dimension; equality compares it alongside four fixed zero dimensions.
 */
public final class DpValues {
	public final float value;

	public DpValues(float f) {
		this.value = f;
	}

	@Override
	public final boolean equals(Object obj) {
		if ((obj == (this))) return true;
		if (((((obj == null)) || (!((obj instanceof DpValues))))))
			return false;

		DpValues other = ((DpValues) obj);
		// Only the fourth test reads a field; two instances are equal only when every one of the
		// five areEqual calls holds.
		if (((((!((DpMath.areEqual(0.0F, 0.0F))))) || (!((DpMath.areEqual(0.0F, 0.0F)))) ||
				(!((DpMath.areEqual(0.0F, 0.0F)))) ||
				(!((DpMath.areEqual((this.value), other.value)))) || (!(DpMath.areEqual(0.0F, 0.0F))))))
			return false;

		return true;
	}

	@Override
	public final int hashCode() {
		int fTemp = Float.hashCode(this.value);
		return (fTemp * 31);
	}
}
