/*
 * Holds one storage object chosen by the constructor and a few helpers built on it. measureItem
 * treats storage as a per-index cache of measured results, and composes an item through the
 * scope's factory only when the scope's own item cache lacks it. collectPath walks a tree of
 * source groups for a target leaf and records one PathEntry per level on the way back, through
 * addEntry, which needs list storage. recordIfMarker records a single entry for a marker value.
 * The abstract members are left to subclasses, and none of the helpers here call them.
 */
package unnamed;

/*
 * Kept out of the build (pom exclude). Compose LazyLayout, tooling and UnsafeUtil internals that R8
 * merged into SearchHighlighter; nothing in the app calls them. Moved here unchanged from
 * SearchHighlighter.java so its app part compiles; only the class and constructor names differ.
 */
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Base for highlighters. The constructor decides what storage holds, and measureItem and addEntry
 * each rely on one particular storage type.
 */
public abstract class SearchHighlighterInternals {

    /**
     * Public and mutable. Anything assigned later must still match the cast in measureItem or
     * addEntry, or that call throws ClassCastException.
     */
    public Object storage;
    public abstract void initialize(NodeOwner owner);

    public abstract void reset();

    public abstract void release();

    public abstract Function1 createNode(NodeOwner owner);

    public abstract void dispose(NodeOwner owner);

    public abstract double getDouble(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract boolean getBoolean(long offset, Object target);

    /**
     * b selects storage: 2 gives an IntKeyedMap for measureItem, 3 a bare Object, and any other
     * value an ArrayList for addEntry.
     */
    public SearchHighlighterInternals(byte b) {
        switch (b) {
            case 2: {
                final IntKeyedMap shared = IntKeyedMaps.DEFAULT;
                this.storage = new IntKeyedMap();
                break;
            }
            case 3: {
                this.storage = new Object();
                break;
            }
            default: {
                this.storage = new ArrayList();
                break;
            }
        }
    }

    /**
     * Needs storage to be an IntKeyedMap. Measured results are cached by index alone, so once an
     * index is cached, later constraints do not change its result. Composed items are cached
     * separately in scope.itemCache.
     */
    public final List measureItem(final ItemMeasureScope scope, final int index, final long constraints) {
        // A hit returns the very list cached earlier, so changes one caller makes to it are seen
        // by every later caller.
        final IntKeyedMap cache = (IntKeyedMap) this.storage;
        final List cached = (List) cache.get(index);
        if (cached != null) {
            return cached;
        }
        final ItemKeyProvider provider = scope.itemProvider;
        final IntKeyedMap itemCache = scope.itemCache;
        // On a miss the slot is composed once, from the provider's key and content type for this
        // index, and kept in the scope's cache, so other users of the same scope skip composition.
        List items = (List) itemCache.get(index);
        if (items == null) {
            final Object key = provider.getKey(index);
            final Object contentType = provider.getContentType(index);
            final ItemContent content = scope.contentFactory.getContent(index, key, contentType);
            items = scope.composeScope.composeSlot(content, key);
            itemCache.set(index, items);
        }
        final int size = items.size();
        // Each measurable is measured with the same constraints, in order, so results[i] belongs
        // to items[i]; an index that composes to two measurables caches a two-element list.
        final ArrayList results = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            results.add(((MeasurableItem) items.get(i)).measure(constraints));
        }
        // Even an empty result is cached, so that index is never composed or measured again
        // through this instance.
        cache.set(index, results);
        return results;
    }

    public final void recordIfMarker(final int n, final Object value, final SourceGroup group, final Object extra) {
        if (!ObjectChecks.areEqual(value, Sentinels.MARKER)) {
            return;
        }
        addEntry(n, group, null);
    }

    /**
     * Depth-first search for target. On success, entries are added while unwinding, deepest group
     * first, and every entry except a childless group's gets 0. A group with no children counts as
     * found at once. An unexpected child type is reported and ends the search with false.
     */
    public final boolean collectPath(final int n, final SourceGroup group, final Object target) {
        final ArrayList children = group.children;
        if (children == null) {
            addEntry(n, group, null);
            return true;
        }
        final int size = children.size();
        for (int i = 0; i < size; i++) {
            final Object child = children.get(i);
            // Leaves match by identity, not by equals.
            if (child instanceof SourceLeaf) {
                if (child == target) {
                    addEntry(0, group, child);
                    return true;
                }
            } else {
                // This false ends only the current group's loop; the parent treats it as a miss
                // and goes on to its next child.
                if (!(child instanceof SourceGroup)) {
                    Errors.reportUnexpected(child, "Unexpected child source info ");
                    return false;
                }
                // Example: root R holds G1, which holds G2, which contains the target. Entries are
                // added for G2, then G1, then R, each with 0.
                if (collectPath(n, (SourceGroup) child, target)) {
                    addEntry(0, group, child);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Needs storage to be an ArrayList, which the byte constructor creates by default.
     */
    public final void addEntry(final int n, final SourceGroup group, final Object o) {
        ((ArrayList)this.storage).add(new PathEntry(n, null, null));
    }

    /**
     * Leaves storage null; measureItem and addEntry need the byte constructor.
     */
    public SearchHighlighterInternals() {
    }
}
