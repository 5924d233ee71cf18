/*
 * Read-only iterator over an IndexedCollection that walks positions 0 up to the count taken at
 * construction and fetches each element with get.
 */
package unnamed;

import java.util.Iterator;

public final class CollectionIterator implements Iterator {
    public final IndexedCollection collection;

    public int index;
    public final int size;

    public CollectionIterator(IndexedCollection collection) {
        this.collection = collection;
        this.index = 0;
        // The count is read once, so elements added or removed later do not change how far the
        // iteration runs.
        this.size = collection.count();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        int current = this.index;
        if (current < this.size) {
            this.index = current + 1;
            return this.collection.get(current);
        } else {
            ErrorUtils.throwNoSuchElement();
            return null;
        }
    }


    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
