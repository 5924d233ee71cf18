/*
 * Render operation that ignores every input except argument 0, which it passes to
 * com.ss.folderinfolder.R.
 */
package unnamed;

public final class DirectRenderOp extends gr1 {
    public static final DirectRenderOp INSTANCE = new DirectRenderOp(0,1, 1);

    @Override
    public final void a(dp0 args, yg base, mi2 writer, f52 frame, hr1 event) {
        com.ss.folderinfolder.R(args.f(0));
    }

    public DirectRenderOp(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
