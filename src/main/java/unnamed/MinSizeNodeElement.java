/*
 * Creates a MinSizeNode for a shape and, on update, resolves the shape again and pushes it into
 * the existing node. updateNode needs the node's layout density and layout direction, and the
 * node's MinSizeState must already be set. Equality and hash depend only on shape, so elements
 * with equal shapes count as the same.
 */
package unnamed;

final class MinSizeNodeElement extends NodeElement {

    public final NodeShape shape;

    public MinSizeNodeElement(NodeShape shape) {

        this.shape = shape;
    }

    @Override
    public final LayoutModifierNode createNode() {

        return new MinSizeNode(shape);
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;

        else if (!(other instanceof MinSizeNodeElement)) return false;

        return Equality.areEqual(shape, ((MinSizeNodeElement)other).shape);
    }

    @Override
    public final void updateNode(LayoutModifierNode node) {

        MinSizeNode minSizeNode = (MinSizeNode)node;

        minSizeNode.getClass();

        // The shape is resolved against the density of the node's layout node.
        Density density = IconHashUtils.requireLayoutNode(minSizeNode).density;

        NodeShape newShape = ShapeResolver.resolve(shape, density);

        // The resolved shape is applied with the layout direction currently provided to the node.
        minSizeNode.applyShape(newShape, (Direction)IconHashUtils.currentValueOf(minSizeNode, CompositionKeys.direction));

        MinSizeState wrapperState = minSizeNode.minSizeState;

        // The node must already have its state set; updating before that fails with an
        // illegal-state error.
        if (wrapperState == null) throw HashUtils.illegalState("Min size state is not set.");

        MinSizeState.update(wrapperState, null, null, newShape, 23);

        // Invalidates the node after the state changes.
        BitmapUtils.invalidate(minSizeNode);
    }

    @Override
    public final int hashCode() {

        return shape.hashCode();
    }
}
