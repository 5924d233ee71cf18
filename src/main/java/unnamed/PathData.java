/*
 * Handles a purchase query's answer for PurchaseManager. On success, the first purchase in state 1
 * is recorded, acknowledged and marks the user verified. With none in a subscriptions answer, the
 * one-time purchases are queried with a new instance. With none there either, verification is
 * cleared. Every path except the chained query then notifies the listeners and runs the callback,
 * if any.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Merged callback. Mode 4: PurchaseManager.querySubscriptions' answer. The user is verified when
 * a subscription is purchased (state 1); otherwise the one-time ("inapp") purchases are queried
 * the same way, and with none purchased there either the saved result is cleared. A failed query
 * changes nothing. The listeners then hear the state, and the callback (if any) runs.
 */
public final class PathData implements PurchasesResponseListener {
    public final Object owner;
    public final Object callback;
    public final byte mode;
    // The product type this answer is for (mode 4: null = "subs", the first query).
    public Object type;

    public PathData(Object owner, Object callback, byte mode) {
        this.owner = owner;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final void onQueryPurchasesResponse(int responseCode, List purchases) {
        PurchaseManager manager = (PurchaseManager) this.owner;
        // A response code other than 0 leaves the verified state and lastPurchase as they were,
        // but the listeners and callback still run.
        if (responseCode == 0) {
            PurchaseRecord purchased = null;
            Iterator iterator = purchases.iterator();
            while (iterator.hasNext()) {
                PurchaseRecord purchase = (PurchaseRecord) iterator.next();
                // Only state 1 counts; purchases in any other state are passed over.
                if (purchase.getPurchaseState() == 1) {
                    purchased = purchase;
                    break;
                }
            }
            if (purchased != null) {
                manager.lastPurchase = purchased;
                manager.acknowledgePurchase(purchased);
                manager.setVerified(true);
            } else if (this.type == null) {
                Logger2 req = new Logger2((byte) 2);
                req.value = "inapp";
                // The new instance carries the same callback, so the callback runs once, after the
                // second answer.
                PathData next = new PathData(manager, this.callback, (byte) 4);
                next.type = "inapp";
                manager.billingClient.queryPurchases(req.build(), next);
                // Returning here keeps the listeners from hearing a state before the second query
                // has answered.
                return;
            } else {
                manager.setVerified(false);
            }
        }
        manager.notifyListeners();
        if (this.callback != null) {
            ((Runnable) this.callback).run();
        }
    }
}
