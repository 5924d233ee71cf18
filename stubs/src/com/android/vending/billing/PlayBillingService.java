// Stand-in for the Google Play Store's billing service (the service the Play Billing library
// talks to), which can't be had here. It answers as for an unpaid user: no purchases. It knows
// two products, the yearly subscription "yearly" (type "subs") and the lifetime product "lifetime"
// (type "inapp"); these are plain ids, the app's code names none. A purchase flow it is asked to
// launch stays open until a test calls completePurchase(); addOwnedPurchase() makes it report a
// purchase made earlier. Nothing else makes it report one.
package com.android.vending.billing;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class PlayBillingService {

    /** Receives the result of a purchase flow: a billing response code and the purchase JSON. */
    public interface PurchaseCallback {
        void onPurchaseResult(int responseCode, String purchaseJson);
    }

    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int ITEM_ALREADY_OWNED = 7;

    private static final Object lock = new Object();
    /** Purchase JSON objects the user owns. Empty unless a test adds one. */
    private static final List<JSONObject> owned = new ArrayList<>();
    private static String pendingProductId;
    private static PurchaseCallback pendingCallback;
    private static String pendingPackageName;
    private static int nextOrder = 1;

    private PlayBillingService() {
    }

    /** Binding to the service: always answers with the stand-in. */
    public static PlayBillingService bind(Context context) {
        return new PlayBillingService();
    }

    public boolean isBillingSupported(String packageName) {
        return true;
    }

    /** Product details JSON in the Play format, or null for an unknown product or type. */
    public String getProductDetails(String packageName, String productType, String productId) {
        String type = typeOf(productId);
        if (type == null || !type.equals(productType)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("productId", productId);
            json.put("type", type);
            json.put("packageName", packageName);
            if ("subs".equals(type)) {
                json.put("title", "Yearly subscription");
                json.put("name", "Yearly subscription");
                json.put("description", "All features, renewed every year");
                JSONObject phase = new JSONObject();
                // Prices here are fixed in US dollars, while the real Play Store returns the
                // prices set for the app in the Play Console, in the user's local currency.
                phase.put("formattedPrice", "$1.99");
                phase.put("priceAmountMicros", 1990000L);
                phase.put("priceCurrencyCode", "USD");
                phase.put("billingPeriod", "P1Y");
                JSONObject offer = new JSONObject();
                offer.put("offerIdToken", "yearly-offer");
                offer.put("pricingPhases", new org.json.JSONArray().put(phase));
                json.put("subscriptionOfferDetails", new org.json.JSONArray().put(offer));
            } else {
                json.put("title", "Lifetime");
                json.put("name", "Lifetime");
                json.put("description", "All features, paid once");
                JSONObject offer = new JSONObject();
                offer.put("formattedPrice", "$4.99");
                offer.put("priceAmountMicros", 4990000L);
                offer.put("priceCurrencyCode", "USD");
                json.put("oneTimePurchaseOfferDetails", offer);
            }
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /** JSON of the owned purchases of the given type ("subs" or "inapp"). */
    public List<String> getPurchases(String packageName, String productType) {
        ArrayList<String> result = new ArrayList<>();
        synchronized (lock) {
            for (JSONObject purchase : owned) {
                if (productType != null && productType.equals(typeOf(purchase.optString("productId")))) {
                    result.add(purchase.toString());
                }
            }
        }
        return result;
    }

    /**
     * Acknowledging only marks the stored JSON; nothing here refunds a purchase left
     * unacknowledged, which the real Play Store does after three days.
     */
    public int acknowledgePurchase(String packageName, String purchaseToken) {
        synchronized (lock) {
            for (JSONObject purchase : owned) {
                if (purchase.optString("purchaseToken").equals(purchaseToken)) {
                    try {
                        purchase.put("acknowledged", true);
                    } catch (JSONException ignored) {
                    }
                    return OK;
                }
            }
        }
        return ITEM_UNAVAILABLE;
    }

    /**
     * Opens a purchase flow. It stays open (no answer) until a test calls completePurchase() or
     * cancelPurchase(); a new flow replaces an open one, which is answered USER_CANCELED.
     */
    public void launchPurchaseFlow(String packageName, String productId, PurchaseCallback callback) {
        PurchaseCallback replaced;
        synchronized (lock) {
            if (typeOf(productId) == null) {
                replaced = null;
            } else {
                replaced = pendingCallback;
                pendingProductId = productId;
                pendingPackageName = packageName;
                pendingCallback = callback;
            }
        }
        if (typeOf(productId) == null) {
            callback.onPurchaseResult(ITEM_UNAVAILABLE, null);
        } else if (replaced != null) {
            replaced.onPurchaseResult(USER_CANCELED, null);
        }
    }

    // ---- calls for tests -------------------------------------------------------------------

    /** Test hook: completes the open purchase flow as bought. Returns false when none is open. */
    public static boolean completePurchase() {
        PurchaseCallback callback;
        String json;
        synchronized (lock) {
            if (pendingCallback == null) {
                return false;
            }
            callback = pendingCallback;
            pendingCallback = null;
            JSONObject purchase = newPurchase(pendingPackageName, pendingProductId);
            owned.add(purchase);
            json = purchase.toString();
        }
        callback.onPurchaseResult(OK, json);
        return true;
    }

    /** Test hook: the user closes the open purchase flow without buying. */
    public static boolean cancelPurchase() {
        PurchaseCallback callback;
        synchronized (lock) {
            callback = pendingCallback;
            pendingCallback = null;
        }
        if (callback == null) {
            return false;
        }
        callback.onPurchaseResult(USER_CANCELED, null);
        return true;
    }

    /** Test hook: the user owns the product already (bought before), unacknowledged. */
    public static void addOwnedPurchase(String packageName, String productId) {
        synchronized (lock) {
            owned.add(newPurchase(packageName, productId));
        }
    }

    /** Test hook: back to the unpaid state with no open flow. */
    public static void reset() {
        synchronized (lock) {
            owned.clear();
            pendingCallback = null;
            pendingProductId = null;
            pendingPackageName = null;
        }
    }

    private static JSONObject newPurchase(String packageName, String productId) {
        JSONObject purchase = new JSONObject();
        try {
            int order = nextOrder++;
            // Order ids and purchase tokens here are built from a counter and the product id,
            // while the real Play Store issues opaque ones.
            purchase.put("orderId", "GPA.0000-0000-0000-" + order);
            purchase.put("packageName", packageName);
            purchase.put("productId", productId);
            purchase.put("purchaseTime", System.currentTimeMillis());
            purchase.put("purchaseState", 0);
            purchase.put("purchaseToken", "token-" + productId + "-" + order);
            purchase.put("quantity", 1);
            // A subscription bought here stays owned and auto-renewing for good, while the real
            // Play Store drops it from the owned purchases once it expires or is cancelled.
            purchase.put("autoRenewing", "subs".equals(typeOf(productId)));
            purchase.put("acknowledged", false);
        } catch (JSONException ignored) {
        }
        return purchase;
    }

    private static String typeOf(String productId) {
        if ("yearly".equals(productId)) {
            return "subs";
        }
        if ("lifetime".equals(productId)) {
            return "inapp";
        }
        return null;
    }
}
