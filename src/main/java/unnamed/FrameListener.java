/*
 * Combines FrameHook and EventReceiver with empty default bodies, so implementers override only
 * the callbacks they need.
 */
package unnamed;

public interface FrameListener extends FrameHook, EventReceiver {
    @Override
    default void onFrame(long time) {
    }

    default void onEvent(EventPayload event) {
    }
}
