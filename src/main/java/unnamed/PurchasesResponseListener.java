/*
 * Single-method callback carrying a query's response code together with its list of purchases.
 */
package unnamed;

import java.util.List;

/**
 * Receives the answer to BillingConnection.queryPurchases: a billing response code (0 = OK) and
 * the purchases (PurchaseRecord) of the queried type.
 */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(int responseCode, List purchases);
}
