/*
 * Iterates a trie depth first, with one TrieCursor per level in paths. A node's buffer starts with
 * its entries, bitCount(bitmap) * 2 slots, followed by its child nodes. Each cursor first yields
 * its entries and then descends into the child at its index. currentIndex is the level whose
 * cursor yields the next value, and hasMore turns false once every level is used up. remove is not
 * supported.
 */
package unnamed;

import java.util.Iterator;

public abstract class PersistentTrieIterator implements Iterator, IteratorMarker {
   public final TrieCursor[] paths;
   public boolean hasMore;
   public int currentIndex;

   public PersistentTrieIterator(TrieNode node, TrieCursor[] paths) {
      this.paths = paths;
      this.hasMore = true;
      // The constructor positions the iterator on the first value, so hasNext is correct before
      // any call to next.
      paths[0].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, 0);
      this.currentIndex = 0;
      this.moveToNextEntry();
   }

   public final void moveToNextEntry() {
      int level = this.currentIndex;
      TrieCursor current = this.paths[level];
      if (current.index < current.size) {
         return;
      }
      // Walks up from the current level. At each level it tries to descend from the cursor, then
      // from the next child node. Failing both, it moves the parent past this subtree and clears
      // the level with the empty node's buffer.
      for (; -1 < level; level--) {
         int leafLevel = this.findLeafFrom(level);
         if (leafLevel == -1) {
            TrieCursor cursor = this.paths[level];
            // The child at index yielded nothing, so the cursor moves to the next slot and tries
            // once more.
            if (cursor.index < cursor.buffer.length) {
               cursor.index = cursor.index + 1;
               leafLevel = this.findLeafFrom(level);
            }
         }

         if (leafLevel != -1) {
            this.currentIndex = leafLevel;
            return;
         }

         if (level > 0) {
            TrieCursor parent = this.paths[level - 1];
            parent.index = parent.index + 1;
         }

         this.paths[level].reset(TrieNode.EMPTY.buffer, 0, 0);
      }

      this.hasMore = false;
   }

   public final int findLeafFrom(int level) {
      TrieCursor cursor = this.paths[level];
      if (cursor.index < cursor.size) {
         return level;
      } else if (cursor.index >= cursor.buffer.length) {
         return -1;
      } else {
         TrieNode node = (TrieNode) cursor.buffer[cursor.index];
         TrieCursor next;
         // Below level 6, the child's entry count comes from its bitmap. At level 6 the child's
         // whole buffer counts as entries and paths[7] is written, so paths needs at least eight
         // cursors.
         if (level == 6) {
            next = this.paths[level + 1];
            next.reset(node.buffer, node.buffer.length, 0);
         } else {
            next = this.paths[level + 1];
            next.reset(node.buffer, Integer.bitCount(node.bitmap) * 2, 0);
         }

         return this.findLeafFrom(level + 1);
      }
   }

   public boolean hasNext() {
      return this.hasMore;
   }

   public Object next() {
      if (this.hasMore) {
         // The value is taken from the cursor at currentIndex before moveToNextEntry looks for the
         // following one.
         Object value = this.paths[this.currentIndex].next();
         this.moveToNextEntry();
         return value;
      } else {
         // With no values left, ErrorUtils.fail is called; the null return is reached only if that
         // call returns.
         ErrorUtils.fail();
         return null;
      }
   }

   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
