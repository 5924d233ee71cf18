/*
 * Holds two coroutine bodies in one class, selected by kind. Kind 0 captures a Store, Cache and
 * Reader, and launches two child coroutines in the scope it runs in. Kind 1 captures a Context, a
 * Function0, a Loader and an Updater. If installed packages are already loaded it runs the
 * Function0 directly; otherwise it starts loading them with a PaletteBuilder built from those
 * values. invoke always goes through create, which makes a fresh instance bound to the given
 * completion, and then runs that copy's invokeSuspend.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class StartupCoroutine
        extends ContinuationImpl
        implements ComposableContent
{

    // Selects which of the two coroutine bodies runs.
    public final byte kind;
    /**
     * For kind 1 this holds the Context from the constructor. For kind 0 it is left unset by the
     * constructor and filled by create with the scope argument, which invokeSuspend then reads as
     * a Scope.
     */
    public Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;

    public StartupCoroutine(final Store store, final Cache hashMap, Reader mappedByteBuffer, final Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.first = store;
        this.second = hashMap;
        this.third = mappedByteBuffer;
    }

    public StartupCoroutine(Context context, Function0 brush, final Loader spec, final Updater entry, final Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.receiver = context;
        this.first = brush;
        this.second = spec;
        this.third = entry;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte kind = this.kind;
        final Scope scope = (Scope) o;
        final Continuation completion = (Continuation) o2;
        // Both branches are identical; kind only changes behaviour in create and invokeSuspend.
        switch (kind) {
            case 1: {
                ((StartupCoroutine) this.create(completion, scope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ((StartupCoroutine) this.create(completion, scope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Continuation create(final Continuation completion, final Object o) {
        final byte kind = this.kind;
        final Continuation continuation;
        final Object first = this.first;
        final Object second = this.second;
        final Object third = this.third;
        switch (kind) {
            case 1: {
                final StartupCoroutine startupCoroutine = new StartupCoroutine((Context) this.receiver, (Function0) first, (Loader) second, (Updater) third, completion);
                continuation = startupCoroutine;
                break;
            }
            default: {
                final StartupCoroutine startupCoroutine2 = new StartupCoroutine((Store) first, (Cache) second, (Reader) third, completion);
                startupCoroutine2.receiver = o;
                continuation = startupCoroutine2;
                break;
            }
        }
        return continuation;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final byte kind = this.kind;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        final Unit instance = Unit.INSTANCE;
        switch (kind) {
            case 1: {
                final Function0 brush = (Function0) first;
                Preferences.throwOnFailure(o);
                // Once packages are loaded, later runs skip the loader and invoke the Function0 at
                // once.
                if (!InstalledPackages.loaded) {
                    InstalledPackages.loadPackages((Context) this.receiver, new PaletteBuilder((Loader) second, brush, (Updater) third, (byte) 13));
                    return instance;
                }
                brush.run();
                return instance;
            }
            default: {
                Preferences.throwOnFailure(o);
                final Scope scope = (Scope) this.receiver;
                // The two launch calls are made one after the other, and neither result is awaited
                // before returning Unit.
                CoroutineUtils.launch(scope, null, new StartupTasksCoroutine((Store) first, (Cache) second, null, (byte) 0), 1);
                CoroutineUtils.launch(scope, null, new ReadTask((Store) first, (Reader) third, null, (byte) 11), 1);
                return instance;
            }
        }
    }
}
