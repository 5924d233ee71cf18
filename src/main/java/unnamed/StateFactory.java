/*
 * Groups Compose helpers with a click handler. mutableStateOf returns a SnapshotState and
 * lazyColumn forwards to the bridge. An instance, when invoked, writes true into its state
 * whatever its mode.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * mutableStateOf, and LazyColumn(modifier, contentPadding, content) (lazyColumn). An instance is a
 * click handler that sets its state to true (modes 14 and 15: open the backup or restore dialog).
 */
public final class StateFactory implements Function0 {
    public final MutableState state;
    public final byte mode;

    public StateFactory(MutableState state, byte mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        state.setValue(true);
        return kotlin.Unit.INSTANCE;
    }

    public static SnapshotState mutableStateOf(Object value) {
        return new SnapshotState(value);
    }

    public static void lazyColumn(int changed, int defaults, Object state, Object verticalArrangement,
            Object horizontalAlignment, Object flingBehavior, Function1 content, Composer composer,
            Object overscrollEffect, UiModifier modifier, PaddingValues contentPadding, boolean reverseLayout) {
        // Only the modifier, contentPadding and content reach the bridge, with changed sent as 0;
        // content is wrapped so that it returns Unit.
        ComposeBridge.lazyColumn(UiModifier.of(modifier), contentPadding.values, scope -> {
            content.invoke(scope);
            return kotlin.Unit.INSTANCE;
        }, composer.real(), 0);
    }
}
