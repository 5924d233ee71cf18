/*
 * Holds the state of two unrelated uses, told apart by mode. For a drag it keeps a list of weak
 * references to drop targets, which setHost prunes; for badges it keeps counts and a callback. The
 * weak references let a target be collected without unregistering, so readers must skip cleared
 * ones.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Merged holder. Mode 15: the drop targets of a drag, as weak references in entries, with a
 * scratch location for their screen position. Mode 8: the badge counts that the legacy badge
 * broadcast receivers of BadgeManager collect, with the callback told about changes.
 */
public final class DragTargets {
    /** Mode 8: a holder shared between BadgeManager instances, if any. */
    public static Object shared;

    public final byte mode;
    /** Mode 15: LinkedList of WeakReference to DropTarget. */
    public Object entries;
    /** Mode 15: int[2] scratch screen location. */
    public Object location;
    /** Mode 8: HashMap of the counts per package. */
    public Object counts;
    /** Mode 8: the callback told about changed counts. */
    public Object callback;

    public DragTargets(byte mode, boolean flag) {
        this.mode = mode;
    }

    /**
     * Drops the targets that are gone, and the given host with them: with null only the dead weak
     * references go, with a target (on destroy) that target goes as well.
     */
    public final void setHost(Object host) {
        LinkedList list = (LinkedList) entries;
        if (list == null) {
            return;
        }
        // An explicit Iterator is used because removing through the list inside a for-each would
        // throw ConcurrentModificationException.
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            WeakReference ref = (WeakReference) iterator.next();
            // A null entry counts as dead and goes too; with host null, only cleared references
            // match the test below.
            Object target = ref != null ? ref.get() : null;
            if (target == null || target == host) {
                iterator.remove();
            }
        }
    }
}
