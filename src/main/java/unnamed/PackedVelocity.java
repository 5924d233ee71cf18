package unnamed;

/**
 * Two floats packed into one long: x in the high 32 bits, y in the low 32 bits.
 */
public final  class PackedVelocity {

    public final long pack;

    public PackedVelocity(long pack) {
        this.pack = pack;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares raw bits, so 0.0f and -0.0f differ and a NaN equals an identical NaN.
        return (other instanceof PackedVelocity) && pack == ((PackedVelocity) other).pack;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(pack);
    }

    @Override
    public String toString() {
        return PackedVelocity.format(pack);
    }

    /**
     * Copies a packed value, replacing x and/or y.
     *
     * @param x    used unless bit 1 of mask is set, in which case the packed x is kept.
     * @param y    used unless bit 2 of mask is set, in which case the packed y is kept.
     */
    public static long pack(long packed, float x, float y, int mask) {
        if ((mask & 1)!= 0) {
            // Shift then int cast keeps exactly the high 32 bits, so sign extension from the shift
            // does not matter.
            x = Float.intBitsToFloat((int) (packed >> 32L));
        }

        if ((mask & 2) != 0L) {
            y = Float.intBitsToFloat((int) (packed & 4294967295L));
        }

        int bits = Float.floatToRawIntBits(x);
        long high = (long) bits;
        bits = Float.floatToRawIntBits(y);
        // Masking the low half keeps a negative y from sign-extending over x. For example, x =
        // 1.0f (0x3F800000) and y = -1.0f (0xBF800000) pack to 0x3F800000BF800000.
        long result = high << 32 | (long) bits & 4294967295L;
        return result;
    }

    /**
     * Multiplies both components of v by the given scalar.
     */
    public static final long times(float scalar, long v) {
        float x = Float.intBitsToFloat((int) (v >> 32L)) * scalar;
        float y = Float.intBitsToFloat((int) (v & 4294967295L)) * scalar;
        // Each component is scaled on its own, with no rounding between the two halves.
        return (long) Float.floatToRawIntBits(x) << 32 | (long) Float.floatToRawIntBits(y) & 4294967295L;

    }

    /**
     * Adds two packed values component-wise.
     */
    public static final long plus(long packed, long v) {
        float x1 = Float.intBitsToFloat((int) (packed >> 32L));
        float x = x1 + Float.intBitsToFloat((int) (v >> 32));
        float y1 = Float.intBitsToFloat((int) (packed & 4294967295L));
        float y = y1 + Float.intBitsToFloat((int) (v & 4294967295L));
        return (long) Float.floatToRawIntBits(x) << 32 | (long) Float.floatToRawIntBits(y) & 4294967295L;
    }

    /**
     * Subtracts v from the packed value component-wise.
     */
    public static final long minus(long packed, long v) {
        float x1 = Float.intBitsToFloat((int) (packed >> 32L));
        float x = x1 - Float.intBitsToFloat((int) (v >> 32));
        float y1 = Float.intBitsToFloat((int) (packed & 4294967295L));
        float y = y1 - Float.intBitsToFloat((int) (v & 4294967295L));
        return (long) Float.floatToRawIntBits(x) << 32 | (long) Float.floatToRawIntBits(y) & 4294967295L;
    }

    /**
     * The horizontal component.
     */
    public static final float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32L));
    }

    /**
     * The vertical component.
     */
    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    /**
     * Returns a string in the format "(x, y) px/sec".
     */
    public static String format(long pack) {
        return "(" + getX(pack) + ", " + getY(pack) + ") px/sec";
    }
}
