package unnamed;

/**
 * The top bar's colours: a container, b scrolled container, c navigation icon, d title,
 * e subtitle, f action icons.
 */
public final class xv2 {
    public final long a, b, c, d, e, f;

    public xv2(long a, long b, long c, long d, long e, long f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
