/*
 * Wraps a stored composable call so it can be invoked as a two-argument function. invoke casts its
 * arguments to a Composer and an Integer, then forwards the captured modifier, presenter, callback
 * and mode to ComposeImpl.run and returns Unit.
 */
package unnamed;

public final  class ComposeAction implements ComposableContent{
    public final UiModifier scope;
    public final Presenter state;
    public final Function1 callback;
    public final byte mode;

    public ComposeAction(UiModifier state, Presenter callback, Function1 mode, int argc, int value) {
        this.scope= state;
        this.state = callback;
        this.callback = mode;
        // Only the low 8 bits of value are kept.
        this.mode = (byte) value;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        final int mask =  ComposerUtils.mask( 1);
        ComposeImpl.run(this.scope, this.state, this.callback, composer, mask, this.mode);
        return Unit.INSTANCE;
    }
}
