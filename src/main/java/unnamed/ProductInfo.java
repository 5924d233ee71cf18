/*
 * Parses a product-details JSON string once in the constructor, keeping both the raw text and the
 * fields read from it. The fields use the opt* readers, so absent keys do not throw; only text
 * that is not a JSON object fails, with JSONException.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Details of one product (the yearly subscription or the lifetime product) as the billing service
 * reports them. PurchaseManager.launchPurchaseFlow takes it to buy the product.
 */
public final class ProductInfo {
    public final String json;
    public final String productId;
    public final String productType;
    public final String title;
    public final String description;
    // The formatted price: the one-time price, or the subscription's first pricing phase.
    public final String price;

    public ProductInfo(String json) throws JSONException {
        this.json = json;
        JSONObject obj = new JSONObject(json);
        this.productId = obj.optString("productId");
        this.productType = obj.optString("type");
        this.title = obj.optString("title");
        this.description = obj.optString("description");
        JSONObject oneTime = obj.optJSONObject("oneTimePurchaseOfferDetails");
        // Stays null when neither one-time nor subscription details are present, leaving price
        // null for such a product.
        String formatted = null;
        if (oneTime != null) {
            // A one-time product never looks at subscription offers, even when they are also
            // present.
            formatted = oneTime.optString("formattedPrice");
        } else {
            // Only the first offer and its first pricing phase are read. For example, phases of a
            // free trial followed by a yearly price yield the trial's formatted price.
            JSONArray offers = obj.optJSONArray("subscriptionOfferDetails");
            // Each step tolerates a missing or empty array: optJSONObject(0) on an empty array
            // returns null, and that null ends the chain.
            JSONObject offer = offers == null ? null : offers.optJSONObject(0);
            JSONArray phases = offer == null ? null : offer.optJSONArray("pricingPhases");
            JSONObject phase = phases == null ? null : phases.optJSONObject(0);
            if (phase != null) {
                formatted = phase.optString("formattedPrice");
            }
        }
        this.price = formatted;
    }
}
