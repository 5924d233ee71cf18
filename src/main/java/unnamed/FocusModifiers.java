/*
 * Adds Compose focus modifiers to a UiModifier: each method takes the wrapped chain, appends the
 * focus modifier through ComposeBridge and wraps the result in a new UiModifier.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Modifier.onFocusChanged and Modifier.focusRequester.
 */
public abstract class FocusModifiers {
    public static UiModifier onFocusChanged(UiModifier modifier, Function1 onFocusChanged) {
        // The lambda passes each FocusState on to the Function1 and returns Unit, which is what
        // the Compose callback expects.
        return new UiModifier(ComposeBridge.onFocusChanged(modifier.real, state -> {
            onFocusChanged.invoke(state);
            return kotlin.Unit.INSTANCE;
        }));
    }

    public static UiModifier focusRequester(UiModifier modifier, FocusHandle requester) {
        // Attaches the handle's requester to this element, so a later requestFocus on that handle
        // targets it.
        return new UiModifier(ComposeBridge.focusRequester(modifier.real, requester.requester));
    }
}
