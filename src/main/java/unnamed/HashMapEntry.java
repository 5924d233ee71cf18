/*
 * A map entry handed out while iterating a builder-backed map, whose setValue writes through to
 * the underlying builder.
 */
package unnamed;

public final class HashMapEntry extends MapEntry {

  public final MutableEntryIterator hashMapRef;

  public Object value;

  public HashMapEntry(MutableEntryIterator hashMapRef, Object key, Object value) {
    super(key, value, (byte) 0);
    this.hashMapRef = hashMapRef;
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }

  @Override
  public final Object setValue(Object value) {
    Object oldValue;
    oldValue = this.value;
    this.value = value;

    BuilderIterator hashMap = (BuilderIterator) hashMapRef.base;
    MapBuilder builder = hashMap.builder;

    // A key no longer in the builder only changes this entry's own value.
    if (!builder.containsKey(key)) {
      return oldValue;
    }

    // During traversal, the iterator's trie path is re-sought after the put, so it resumes at the
    // entry it was on.
    if (hashMap.hasNext) {
      if (!hashMap.hasNext) {
        ErrorUtils.fail();
        return null;
      }

      TrieCursor cursor = hashMap.path[hashMap.pathIndex];
      Object entry = cursor.buffer[cursor.index];

      builder.put(key, value);

      hashMap.resetPath(entry != null ? entry.hashCode() : 0, builder.root, entry, 0);
    } else {
      builder.put(key, value);
    }

    // Syncing the count keeps the iterator from treating its own write as a concurrent change.
    hashMap.expectedModCount = builder.modCount;
    return oldValue;
  }

}
