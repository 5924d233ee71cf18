/*
 * A modifier element holding two Function1 blocks: create builds a ModifierPairNode that carries
 * them, and update copies them onto an existing node. equals and hashCode are derived from the
 * same two blocks.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class ModifierPairElement extends NodeElement {
   public final Function1 left;
   public final Function1 right;

   public ModifierPairElement(Function1 left, Function1 right) {
      this.left = left;
      this.right = right;
   }

   @Override
   public final LookaheadNode create() {
      ModifierPairNode node = new ModifierPairNode();
      node.left = this.left;
      node.right = this.right;
      return node;
   }

   @Override
   public final void update(LookaheadNode other) {
      ModifierPairNode node = (ModifierPairNode)other;
      node.left = this.left;
      node.right = this.right;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ModifierPairElement)) {
         return false;
      } else {
         ModifierPairElement pair = (ModifierPairElement)other;
         // Blocks are compared by identity, so two distinct lambda objects with the same body make
         // the elements unequal.
         if(this.left != pair.left) {
            return false;
         } else {
            return this.right == pair.right;
         }
      }
   }

   @Override
   public final int hashCode() {
      Function1 block = this.left;
      int result = 0;
      int hash;
      if(block != null) {
         hash = block.hashCode();
      } else {
         hash = 0;
      }

      // A null block hashes as 0; otherwise the result is 31 * hash(left) + hash(right), e.g.
      // hashes 2 and 5 give 67.
      hash *= 31;
      block = this.right;
      if(block != null) {
         result = block.hashCode();
      }

      return hash + result;
   }
}
