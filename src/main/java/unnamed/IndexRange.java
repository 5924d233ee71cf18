/*
 * Iterable over the entries of one group in a GroupTable, valid only for the table version
 * captured when it was created.
 */
package unnamed;

import java.util.Iterator;

public final class IndexRange implements GroupSource, Iterable, IteratorMarker {

  public final int expectedVersion;

  public final GroupTable owner;

  public final int start;

  public IndexRange(GroupTable owner, int start, int expectedVersion) {
    this.owner = owner;
    this.start = start;
    this.expectedVersion = expectedVersion;
  }

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof IndexRange
        && ((IndexRange) obj).start == this.start
        && ((IndexRange) obj).expectedVersion == this.expectedVersion
        && ((IndexRange) obj).owner == this.owner;
  }

  @Override
  public final int hashCode() {
    return this.owner.hashCode() * 31 + this.start;
  }

  @Override
  public final Iterator iterator() {
    GroupTable table = this.owner;
    // Raises a concurrent-modification error when the table has changed since this range was made.
    if (table.version != this.expectedVersion) {
      TableErrors.concurrentModification();
    }
    int s = this.start;
    table.ensureGroup(s);
    // Each group occupies five ints; iteration starts after start and ends at start plus the
    // group's fourth int.
    return new GroupIterator(table, s + 1, (table.groups[(s * 5) + 3] + s));
  }

}
