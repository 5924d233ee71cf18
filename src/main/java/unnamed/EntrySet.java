/*
 * Set view of an ArrayMap: iteration delegates to ArrayStoreIterator, and size reads the map's
 * current size field.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class EntrySet extends AbstractSet {
	public final ArrayMap map;

	public EntrySet(ArrayMap map) {
		this.map = map;
	}

	@Override
	public final Iterator iterator() {
		return new ArrayStoreIterator(map);
	}

	@Override
	public final int size() {
		return this.map.size;
	}
}
