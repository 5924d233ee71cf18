/*
 * A runnable whose work is picked by mode. Mode 12 casts owner to NotificationPanel and shows it,
 * and every other mode does nothing. For mode 12, owner must be a NotificationPanel or the cast
 * throws.
 */
package unnamed;

/**
 * R8-merged runnable. 12 (posted once a notification panel's root is added): shows the panel.
 */
public final class DeferredAction implements Runnable {
    public final Object owner;
    public final byte mode;

    public DeferredAction(Object owner, byte mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 12:
                ((NotificationPanel) owner).show();
                break;
            default:
                break;
        }
    }
}
