package unnamed;

/**
 * Position in two-dimensional coordinates, packed into a long:
 * x in the high 32 bits, y in the low 32 bits.
 */
public final class Offset {
	public final long packedValue;

	public Offset(long packedValue) {
		this.packedValue = packedValue;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof Offset) {
			// Compares raw bits, so 0.0 and -0.0 differ, and equal NaN bit patterns are equal.
			return ((((Offset) obj).packedValue) == (this.packedValue));
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(packedValue);
	}

	@Override
	public final String toString() {
		return describe(packedValue);
	}

	/**
	 * Copies the offset: x is kept when bit 1 of [mask] is set (else 0), y is kept when
	 * bit 2 is set (else [y]).
	 */
	public static long copy(long packedValue, float y, int mask) {
		// For example, mask 1 keeps x and puts [y] in the y slot; mask 0 gives (0, [y]).
		float newX = (mask & 1) != 0 ? Float.intBitsToFloat((int) (packedValue >> 32)) : 0.0F;
		float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int) (packedValue & 0xffffffffL)) : y;
		// The low half is masked so that sign extension of a negative y cannot overwrite the x
		// bits.
		return (long) Float.floatToRawIntBits(newX) << 32 | Float.floatToRawIntBits(newY) & 0xffffffffL;
	}

	public static final boolean areEqual(long packedValue, long other) {
		return packedValue == other;
	}

	/**
	 * Returns the distance between the point represented by this [Offset]
	 * and the origin (0,0).
	 */
	public static final float getDistance(long packedValue) {
		float x = Float.intBitsToFloat((int) (packedValue >> 32));
		float y = Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
		// A NaN component makes the distance NaN, so the unspecified offset has no distance.
		return (float) Math.sqrt(y * y + x * x);
	}

	/**
	 * Returns a new Offset with the [other] Offset added to this [Offset].
	 */
	public static final long plus(long packedValue, final long other) {
		// For example, (1, 2) plus (3, -1) gives (4, 1); each half is added as a float.
		float x = Float.intBitsToFloat((int) (packedValue >> 32));
		float sumX = Float.intBitsToFloat((int) (other >> 32)) + x;
		float y = Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
		float sumY = Float.intBitsToFloat((int) (other & 0xffffffffL)) + y;
		return (long) Float.floatToRawIntBits(sumX) << 32 | Float.floatToRawIntBits(sumY) & 0xffffffffL;
	}

	/**
	 * Returns a new Offset with the [other] Offset subtracted from this [Offset].
	 */
	public static final long minus(long packedValue, final long other) {
		float diffX = Float.intBitsToFloat((int) (packedValue >> 32)) - Float.intBitsToFloat((int) (other >> 32));
		float diffY = Float.intBitsToFloat((int) (packedValue & 0xffffffffL)) - Float.intBitsToFloat((int) (other & 0xffffffffL));
		return (long) Float.floatToRawIntBits(diffX) << 32 | Float.floatToRawIntBits(diffY) & 0xffffffffL;
	}

	/**
	 * Returns a new Offset with the [operand] multiplied by this [Offset].
	 */
	public static final long timesScalar(final float operand, long packedValue) {
		// For example, (2, -3) scaled by 0.5 gives (1, -1.5).
		float x = Float.intBitsToFloat((int) (packedValue >> 32)) * operand;
		float y = Float.intBitsToFloat((int) (packedValue & 0xffffffffL)) * operand;
		return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
	}

	/**
	 * Returns "Offset(x, y)", or "Offset.Unspecified" when both components are NaN.
	 */
	public static String describe(long packedValue) {
		// Sign bits are ignored; the constant is NaN in both halves
		if ((0x7fffffff7fffffffL & packedValue) != 9205357640488583168L) {
			return "Offset(" + FloatFormat.format(Float.intBitsToFloat((int) (packedValue >> 32))) + ", "
					+ FloatFormat.format(Float.intBitsToFloat((int) (packedValue & 0xffffffffL))) + ")";
		}
		return "Offset.Unspecified";
	}
}
