/*
 * Connects a list of handles to AndroidX back handling. Every handle added to callbacks first has
 * its BackCallback registered with the OnBackPressedDispatcher under the owner's lifecycle, and
 * only then is stored. getRegistry returns this same object, so callers reach callbacks through
 * it.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

/**
 * The activity's back dispatcher. A handle added to its registry's callbacks registers that
 * handle's BackCallback with the real OnBackPressedDispatcher, bound to the activity's lifecycle.
 */
public final class CallbackDispatcher {
    public final LifecycleOwner owner;
    public final OnBackPressedDispatcher dispatcher;
    public final ArrayList callbacks = new ArrayList() {
        @Override
        public boolean add(Object handle) {
            // A non-CallbackHandle fails this cast before anything is registered or stored.
            // Registering under owner lets AndroidX drop the callback when that lifecycle is
            // destroyed.
            dispatcher.addCallback(owner, ((CallbackHandle) handle).callback);
            return super.add(handle);
        }
    };

    public CallbackDispatcher(LifecycleOwner owner, OnBackPressedDispatcher dispatcher) {
        this.owner = owner;
        this.dispatcher = dispatcher;
    }

    public final CallbackDispatcher getRegistry() {
        return this;
    }
}
