/*
 * Passes a product-details result to a PurchaseActivity, into one of two fields chosen by a byte
 * fixed at construction. A value of 0 sets yearlyDetails, and any other value sets
 * lifetimeDetails.
 */
package unnamed;

import com.ss.folderinfolder.PurchaseActivity;

public final class PurchaseListener2 {
    /**
     * Selector byte; only 0 has its own case, and every other value takes the default branch.
     */
    public final byte type;

    public final PurchaseActivity activity;

    public PurchaseListener2(PurchaseActivity purchaseActivity, byte type) {
        this.type = type;
        this.activity = purchaseActivity;
    }

    public final void onResult(ProductInfo productInfo) {
        switch (this.type) {
            case 0: {
                int initialValue = PurchaseActivity.INITIAL_VALUE;
                this.activity.yearlyDetails.setValue(productInfo);
                return;
            }
            default: {
                int initialValue = PurchaseActivity.INITIAL_VALUE;
                this.activity.lifetimeDetails.setValue(productInfo);
                return;
            }
        }
    }
}
