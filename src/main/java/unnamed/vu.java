package unnamed;

/**
 * A Color as its packed long (a): b copies it with another alpha, k is Transparent and
 * l Unspecified.
 */
public final class vu {
    public static final long k = ComposeBridge.TRANSPARENT;
    public static final long l = ComposeBridge.UNSPECIFIED;
    public final long a;

    public vu(long a) {
        this.a = a;
    }

    public static long b(float alpha, long color) {
        return ComposeBridge.withAlpha(alpha, color);
    }
}
