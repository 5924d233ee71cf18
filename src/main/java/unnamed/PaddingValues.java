/*
 * Keeps the four paddings, in dp, next to the Compose PaddingValues built from them, which the
 * padding helpers pass on.
 */
package unnamed;

/**
 * PaddingValues(start, top, end, bottom) in dp.
 */
public final class PaddingValues {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;
    /**
     * Built once in the constructor, so it always matches the four stored fields.
     */
    public final androidx.compose.foundation.layout.PaddingValues values;

    public PaddingValues(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        values = ComposeBridge.paddingValues(start, top, end, bottom);
    }
}
