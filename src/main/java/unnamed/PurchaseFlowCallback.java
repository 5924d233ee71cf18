/*
 * Handles the result of a purchases query made before buying, and works by cases. A non-zero
 * response code shows a toast and stops. A purchased record whose products include this product
 * marks the manager verified and notifies listeners. Otherwise the billing flow starts for the
 * product. details and activity are typed Object and cast here, so they must be a ProductInfo and
 * an Activity.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import java.util.Iterator;
import java.util.List;

/**
 * Merged callback. Mode 1: PurchaseManager.launchPurchaseFlow's query of the purchases of the
 * product's type. When the product is purchased already, it is verified (nothing to buy);
 * otherwise the billing flow for the product is launched. A failed query shows "Failed.".
 */
public final class PurchaseFlowCallback implements PurchasesResponseListener {
    public final PurchaseManager manager;
    public final Object details;
    public final Object activity;
    public final byte mode;

    public PurchaseFlowCallback(PurchaseManager manager, Object details, Object activity, byte mode) {
        this.manager = manager;
        this.details = details;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onQueryPurchasesResponse(int responseCode, List purchases) {
        ProductInfo product = (ProductInfo) this.details;
        Activity activity = (Activity) this.activity;
        // Any non-OK code stops here, and no purchase flow starts after a failed query.
        if (responseCode != 0) {
            Toast.makeText(activity, "Failed.", Toast.LENGTH_LONG).show();
            return;
        }
        Iterator iterator = purchases.iterator();
        while (iterator.hasNext()) {
            PurchaseRecord purchase = (PurchaseRecord) iterator.next();
            // Pending purchases (state 2) are skipped, so a pending purchase of this product falls
            // through to launching the flow. For example, state 1 with productIds ["a","b"]
            // matches product "b".
            if (purchase.getPurchaseState() == 1 && purchase.getProducts().contains(product.productId)) {
                // Stored, acknowledged, marked verified and only then announced, so listeners see
                // the verified state.
                this.manager.lastPurchase = purchase;
                this.manager.acknowledgePurchase(purchase);
                this.manager.setVerified(true);
                this.manager.notifyListeners();
                // Only the first matching purchase is used; later ones are not examined.
                return;
            }
        }
        // Also reached for an empty list, when nothing of this type was bought.
        this.manager.billingClient.launchBillingFlow(activity, product);
    }
}
