/*
 * Receives billing results and applies them to PurchaseManager. A successful setup starts a
 * subscription query. Purchased items from a purchase flow are acknowledged and remembered, and
 * they mark the user verified before the manager's listeners are told.
 */
package unnamed;

import android.util.Log;

import java.util.Iterator;
import java.util.List;

/**
 * PurchaseManager's listener for the billing connection: connection set up, purchases
 * updated by a purchase flow, and acknowledge results.
 */
public final class BillingListener {
    public final PurchaseManager manager;

    public BillingListener(PurchaseManager manager) {
        this.manager = manager;
    }

    public final void onBillingSetupFinished(int responseCode) {
        PurchaseManager manager = this.manager;
        // connecting is cleared whatever the outcome, so a new connection can be tried after a
        // failure.
        manager.connecting = false;
        if (responseCode == 0) {
            // Connected: verify what the user owns; the listeners hear the result.
            manager.querySubscriptions(null);
        }
    }

    // Purchases reported by a purchase flow. Only a purchased one (state 1) verifies the user; a
    // pending or cancelled purchase changes nothing.
    public final void onPurchasesUpdated(int responseCode, List purchases) {
        if (responseCode != 0 || purchases == null) {
            return;
        }
        boolean verified = false;
        Iterator iterator = purchases.iterator();
        while (iterator.hasNext()) {
            PurchaseRecord purchase = (PurchaseRecord) iterator.next();
            // With several purchased items, lastPurchase ends as the last one in the list;
            // pendingPurchase likewise keeps the last one that is not purchased.
            if (purchase.getPurchaseState() == 1) {
                this.manager.acknowledgePurchase(purchase);
                this.manager.lastPurchase = purchase;
                verified = true;
            } else {
                this.manager.pendingPurchase = purchase;
            }
        }
        // Listeners are told once per update, not once per purchase.
        if (verified) {
            this.manager.setVerified(true);
            this.manager.notifyListeners();
        }
    }

    public final void onAcknowledgePurchaseResponse(int responseCode) {
        // A failed acknowledge is only logged; verification stays as it is.
        if (responseCode != 0) {
            Log.w("PurchaseManager", "acknowledge failed: " + responseCode);
        }
    }
}
