/*
 * Callbacks told when a PurchaseManager connects or detaches.
 */
package unnamed;

public interface LifecycleListener {
    void onDetached(PurchaseManager item);

    void onConnected(PurchaseManager item);
}
