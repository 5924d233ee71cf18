package unnamed;

/**
 * A colour filter; mode 5 tints with the colour (blend mode SrcIn).
 */
public final class zm {
    public final int mode;
    public final long color;

    public zm(int mode, long color) {
        this.mode = mode;
        this.color = color;
    }
}
