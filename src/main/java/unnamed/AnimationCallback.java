/*
 * Adds no behaviour of its own; the owner and mode passed in select what SlideListener does.
 */
package unnamed;

/**
 * Animation listener, the same R8-merged class as SlideListener. Mode 2 (owner DragController):
 * the drop animation of the drag view ended, the drag finishes.
 */
public final class AnimationCallback extends SlideListener {
    public AnimationCallback(Object owner, byte mode) {
        super(owner, mode);
    }
}
