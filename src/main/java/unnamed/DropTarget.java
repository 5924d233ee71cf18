package unnamed;

/**
 * Something a dragged item can be dropped on. DragTargets keeps weak references to the targets,
 * and DragController asks the one under the pointer whether it accepts the item there.
 */
public interface DropTarget {
    /**
     * Updates the hover state for the pointer at screen position x, y and tells whether the
     * dragged item would be accepted there.
     */
    boolean onDragOver(DragState state, int x, int y);
}
