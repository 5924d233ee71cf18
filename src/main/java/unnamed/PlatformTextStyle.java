/*
 * Pairs a span style with a paragraph style as one value, compared field by field with Utils.equal
 * and hashed so that null fields are allowed.
 */
package unnamed;

public final class PlatformTextStyle
{
    public final cx1 spanStyle;
    public final sw1 paragraphStyle;

    public PlatformTextStyle(cx1 spanStyle, sw1 paragraphStyle)
    {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof PlatformTextStyle))
        {
            return false;
        }
        else
        {
            PlatformTextStyle style = (PlatformTextStyle) other;
            sw1 paragraphStyle = style.paragraphStyle;
            // The paragraph style is compared first; either mismatch returns false, so both fields
            // must match for equality.
            if (!Utils.equal(this.paragraphStyle, paragraphStyle))
            {
                return false;
            }
            else if (!Utils.equal(spanStyle, style.spanStyle))
            {
                return false;
            }
            else
            {
                return true;
            }
        }
    }

    @Override
    public final int hashCode()
    {
        cx1 spanStyle = this.spanStyle;
        // A null field counts as 0, so a style with both fields null hashes to 0; otherwise the
        // result is the span hash times 31 plus the paragraph hash.
        int result = (spanStyle != null ? spanStyle.hashCode() : 0) * 31;
        sw1 paragraphStyle = this.paragraphStyle;
        return result + (paragraphStyle != null ? paragraphStyle.hashCode() : 0);
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("PlatformTextStyle(spanStyle=");
        builder.append(spanStyle);
        builder.append(", paragraphSyle=");
        builder.append(paragraphStyle);
        builder.append(")");
        return builder.toString();
    }
}
