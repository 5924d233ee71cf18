/*
 * Immutable value that pairs a bf2 with a float alpha, exposed through the vs2 accessors, with
 * equality and hashing over both fields.
 */
package unnamed;

public final class BrushStyle implements vs2 {
    public final bf2 value;
    public final float alpha;

    public BrushStyle(bf2 value, float alpha) {
        this.value = value;
        this.alpha = alpha;
    }

    @Override
    public final float a() {
        return this.alpha;
    }

    /**
     * The result comes from the shared vu.l, so it is the same for every instance whatever its
     * fields.
     */
    @Override
    public final long b() {
        int ignored = vu.m;
        return vu.l;
    }

    @Override
    public final ap c() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which keeps
        // equality consistent with Float.hashCode below.
        return (obj instanceof BrushStyle) && this.value.equals(((BrushStyle) obj).value) && Float.compare(this.alpha, ((BrushStyle) obj).alpha) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.alpha) + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BrushStyle(value=" + this.value + ", alpha=" + this.alpha + ')';
    }
}
