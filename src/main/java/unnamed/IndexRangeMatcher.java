/*
 * Stores in start and end the range [i, i2) that contains index, overwriting on each match; both
 * stay -1 until then.
 */
package unnamed;

public final class IndexRangeMatcher implements Matcher {
    public final int index;
    public int end = -1;
    public int start = -1;

    public IndexRangeMatcher(int i) {
        this.index = i;
    }

    @Override
    public final Object get() {
        return this;
    }

    @Override
    public final boolean accept(CharSequence charSequence, int i, int i2, MatchCallback matchCallback) {
        int i3 = this.index;
        if (i <= i3 && i3 < i2) {
            this.start = i;
            this.end = i2;
            return false;
        }
        // Example: with index 5, range [2,4) returns true and range [6,9) returns false.
        return i2 <= i3;
    }
}
