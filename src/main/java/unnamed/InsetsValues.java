/*
 * Holds four immutable integer edge sizes, converts them to and from android.graphics.Insets, and
 * combines two sets edge by edge with max or min. Values are compared by content, and the of()
 * factory hands back one shared ZERO instance whenever all four edges are zero.
 */
package unnamed;

import android.graphics.Insets;

public final class InsetsValues
{
    public static final InsetsValues ZERO = new InsetsValues(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * Takes the larger value of each edge separately, so max of (10,0,0,5) and (0,20,0,3) gives
     * (10,20,0,5).
     */
    public static InsetsValues max(InsetsValues first, InsetsValues second)
    {
        return of(Math.max(first.left, second.left),
                Math.max(first.top, second.top),
                Math.max(first.right, second.right),
                Math.max(first.bottom, second.bottom));
    }

    /**
     * Takes the smaller value of each edge separately; the result goes through of(), so an
     * all-zero result is the shared ZERO.
     */
    public static InsetsValues min(InsetsValues first, InsetsValues second)
    {
        return of(Math.min(first.left, second.left),
                Math.min(first.top, second.top),
                Math.min(first.right, second.right),
                Math.min(first.bottom, second.bottom));
    }

    public InsetsValues(int left, int top, int right, int bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetsValues of(int left, int top, int right, int bottom) {
        // The bitwise OR of the four ints is zero only when every one of them is zero, so this
        // single test detects the all-zero case, negatives included.
        if ((left | top | right | bottom) == 0) {
            return ZERO;
        }
        return new InsetsValues(left, top, right, bottom);
    }

    public static InsetsValues fromInsets(Insets insets)
    {
        return of(InsetsAccess.left(insets),
            InsetsAccessExtended.top(insets),
            InsetsAccessExtended.right(insets),
            InsetsAccessExtended.bottom(insets));
    }

    public final Insets toInsets()
    {
        int right = this.right;
        int bottom = this.bottom;
        return AndroidInsets.of(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (other != null)
        {
            Class type = other.getClass();
            if (InsetsValues.class == type)
            {
                InsetsValues values = (InsetsValues) other;
                if (bottom != values.bottom)
                {
                    return false;
                }
                else if (left != values.left)
                {
                    return false;
                }
                else if (right != values.right)
                {
                    return false;
                }
                else
                {
                    return top == values.top;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the edges in left, top, right, bottom order with multiplier 31, so (1,0,0,0)
        // hashes to 29791 while (0,0,0,1) hashes to 1.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("Insets{left=");
        builder.append(left);
        builder.append(", top=");
        builder.append(top);
        builder.append(", right=");
        builder.append(right);
        builder.append(", bottom=");
        builder.append(bottom);
        builder.append("}");
        return builder.toString();
    }
}
