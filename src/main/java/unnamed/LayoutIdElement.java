/*
 * Layout modifier element that carries a layout id into a LayoutIdNode. create builds a new node
 * holding the id, and update copies the id onto an existing node.
 */
package unnamed;

final class LayoutIdElement extends NodeElement {
    public final Object layoutId;

    public LayoutIdElement(final Object layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final LookaheadNode create() {
        final LayoutIdNode layoutIdNode = new LayoutIdNode();
        layoutIdNode.layoutId = layoutId;
        return layoutIdNode;
    }

    @Override
    public final boolean equals(final Object o) {

        return this == o || (o instanceof LayoutIdElement && layoutId.equals(((LayoutIdElement) o).layoutId));
    }

    @Override
    public final int hashCode() {
        final int base = 0;

        // base is 0, so the result is just layoutId.hashCode(). A null id throws here and in
        // equals.
        return 31 * base + layoutId.hashCode();
    }

    @Override
    public final String toString() {
        return "LayoutIdElement(layoutId=" + layoutId + ')';
    }

    @Override
    public final void update(final LookaheadNode lookaheadNode) {
        ((LayoutIdNode) lookaheadNode).layoutId = layoutId;
    }
}
