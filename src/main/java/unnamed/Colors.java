/*
 * Holds two packed colour constants built through ComposeBridge; they are the same values
 * ColorValue exposes as UNSPECIFIED and BLACK.
 */
package unnamed;

/**
 * Packed colours (Compose's Color values as longs): Unspecified and black.
 */
public abstract class Colors {
    public static final long Unspecified = ComposeBridge.UNSPECIFIED;
    public static final long black = ComposeBridge.argb(0xFF000000);
}
