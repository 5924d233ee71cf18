/*
 * Carries one drag: DragController keeps it in dragState, and DropTarget.onDragOver receives it
 * with the pointer position; only mode is fixed at construction.
 */
package unnamed;

/**
 * Holder of one drag (mode 26): the dragged item and a weak reference to the drawable the drag
 * view shows. The flag of the constructor is read by no caller.
 */
public final class DragState {
    public final byte mode;
    /** The dragged Item. */
    public Object item;
    /** WeakReference to the Drawable shown by the drag view. */
    public Object drawableRef;

    public DragState(byte mode, boolean flag) {
        this.mode = mode;
    }
}
