/*
 * Runs one step of the billing connection's life on PurchaseManager's shared state, chosen by
 * mode.
 */
package unnamed;

/**
 * Posted by PurchaseManager. Mode 0 (a listener was added): connects to the billing service, or,
 * when already connected, verifies the purchases again. Mode 1 (a listener was removed):
 * disconnects when no listener is left.
 */
public final class ManagerTask implements Runnable {
    public final PurchaseManager manager;
    public final byte mode;

    public ManagerTask(PurchaseManager manager, byte mode) {
        this.manager = manager;
        this.mode = mode;
    }

    @Override
    public final void run() {
        PurchaseManager manager = this.manager;
        switch (this.mode) {
            case 0:
                if (manager.isReady()) {
                    manager.querySubscriptions(null);
                } else if (!manager.connecting) {
                    // The client is made once and kept for later reconnects; it reports purchases
                    // to inAppListener.
                    if (manager.billingClient == null) {
                        manager.billingClient = new BillingConnection(manager.appContext, manager.inAppListener);
                    }
                    manager.connecting = true;
                    manager.billingClient.startConnection(manager.consumeListener);
                }
                return;
            default:
                // Every mode other than 0 takes this path.
                manager.disconnectIfIdle();
        }
    }
}
