/*
 * Adds a handle to any collection through that collection's own add, so an overriding list such as
 * CallbackDispatcher.callbacks runs its registration.
 */
package unnamed;

import java.util.Collection;

public abstract class CallbackLists {

    public static void add(Collection callbacks, Object handle) {
        callbacks.add(handle);
    }
}
