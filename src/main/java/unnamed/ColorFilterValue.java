/*
 * Holds a filter mode number and a packed colour; neither changes after construction.
 */
package unnamed;

/**
 * A colour filter; mode 5 tints with the colour (blend mode SrcIn).
 */
public final class ColorFilterValue {
    public final int mode;
    public final long color;

    public ColorFilterValue(int mode, long color) {
        this.mode = mode;
        this.color = color;
    }
}
