/*
 * On each connection, runs the pending tasks of the shared BadgeManager when one exists; a detach
 * does nothing.
 */
package unnamed;

/**
 * MainActivity's purchase-state listener: after each connection or verification the panel's
 * pending tasks run, so the open panels redraw for the new state.
 */
public final class PrefChangeListener implements LifecycleListener {

    @Override
    public final void onConnected(PurchaseManager manager) {
        BadgeManager badges = BadgeManager.instance;
        // When no BadgeManager instance exists, the connection event is simply ignored.
        if (badges != null) {
            badges.runPendingTasks();
        }
    }

    @Override
    public final void onDetached(PurchaseManager manager) {
    }
}
