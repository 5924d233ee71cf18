/*
 * Render operation that reads a target from argument 0 and an optional integer from argument 1. A
 * positive value wraps the base in a qm that carries it, and the target then draws with the
 * result.
 */
package unnamed;

public final class AlphaRenderOp extends gr1 {
    public static final AlphaRenderOp INSTANCE = new AlphaRenderOp(0,2, 1);

    @Override
    public final void a(dp0 args, yg base, mi2 writer, f52 frame, hr1 event) {
        var alpha = args.f(1);
        // A missing argument counts as 0, so the base passes through unwrapped. For example, 5
        // wraps it, while 0 or a negative value does not.
        int alphaValue = alpha != null ? ((ez0)alpha).a : 0;
        var target = (ds) args.f(0);
        yg t = base;
        if (alphaValue > 0) {
            // wrap the base so the value is applied to it
            var wrapper = new qm(0);
            wrapper.c = base;
            wrapper.a = alphaValue;
            t = wrapper;
        }
        // A present event is combined with the writer before it is passed on; a null event stays
        // null.
        target.o(t, writer, frame, event != null ? new je1(event, writer, (byte) 10) : null);
    }

    public AlphaRenderOp(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
