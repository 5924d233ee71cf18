/*
 * Wraps one purchase's JSON text, parsed once in the constructor, and answers its purchase state
 * and product ids from it. A malformed string throws JSONException at construction.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One purchase as the billing service reports it (its JSON).
 */
public final class PurchaseRecord {
    public final String originalJson;
    public final JSONObject json;

    public PurchaseRecord(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }

    // 1 = purchased, 2 = pending (the service reports pending as purchaseState 4).
    public final int getPurchaseState() {
        // Only 4 maps to 2; a missing key reads as 1, and any other value such as 0 also maps to
        // 1.
        return this.json.optInt("purchaseState", 1) != 4 ? 1 : 2;
    }

    public final ArrayList getProducts() {
        ArrayList products = new ArrayList();
        // The productIds array wins when present. A lone productId key is read only when the array
        // is absent, and with neither key the list is empty.
        JSONArray ids = this.json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                // optString turns a non-string entry such as 7 into its text "7".
                products.add(ids.optString(i));
            }
        } else if (this.json.has("productId")) {
            products.add(this.json.optString("productId"));
        }
        return products;
    }
}
