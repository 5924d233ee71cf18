/*
 * Immutable set that keeps its elements in an array for ordered access and in a separate
 * open-addressed hash table for membership tests. Its hash code is computed in advance and passed
 * in. Iteration, list views and copies all read the first size slots of the element array,
 * starting at offset zero.
 */
package unnamed;

import java.util.Iterator;

public final class SmallImmutableList extends ImmutableArraySet {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * The shared empty instance has a zero-length table, so contains answers false without
     * probing.
     */
    public static final SmallImmutableList EMPTY = new SmallImmutableList(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
    public final transient Object[] elements;
    public final transient int hashCodeValue;
    public final transient Object[] hashTable;
    public final transient int hashMask;
    public final transient int size;

    public SmallImmutableList(int hashCodeValue, int hashMask, int size, Object[] elements, Object[] hashTable) {
        this.elements = elements;
        this.hashCodeValue = hashCodeValue;
        this.hashTable = hashTable;
        this.hashMask = hashMask;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        Object[] source = this.elements;
        int count = this.size;
        // The target must have room for at least size entries; the returned count tells the caller
        // how many were written.
        System.arraycopy(source, 0, target, 0, count);
        return count;
    }

    @Override
    public final int arrayEnd() {
        return this.size;
    }

    @Override
    public final boolean contains(Object candidate) {
        if (candidate != null) {
            Object[] table = this.hashTable;
            int tableLength = table.length;
            if (tableLength != 0) {
                int slot = HashUtils.smear(candidate.hashCode());
                // Linear probing until an empty slot or a match is found
                while (true) {
                    // The mask wraps the probe index back into the table. The loop ends only at a
                    // null slot or at an equal entry, so the table needs at least one empty slot.
                    slot &= this.hashMask;
                    Object entry = table[slot];
                    if (entry == null) {
                        return false;
                    }
                    if (entry.equals(candidate)) {
                        return true;
                    }
                    ++slot;
                }
            }
        }
        return false;
    }

    @Override
    public final int arrayOffset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int hashCode() {
        return this.hashCodeValue;
    }

    @Override
    public final IndexedImmutableList asImmutableList() {
        Object[] source = this.elements;
        return IndexedImmutableList.fromArray(this.size, source);
    }

    @Override
    public final Iterator iterator() {
        return this.asList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
