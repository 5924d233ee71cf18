/*
 * Wraps the Play billing service for PurchaseManager. startConnection binds the service and keeps
 * it once billing is supported. The query, acknowledge, details and purchase calls all read that
 * kept service, answer with a response code when it is missing, and post the answer to the main
 * thread. Calls do their work on the caller's thread, while listeners run later on the main
 * looper; after disconnect, calls report -1.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.vending.billing.PlayBillingService;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The billing client: connects to the Play Store's billing service and passes its answers to
 * PurchaseManager's listeners on the main thread. Response codes are Play Billing's (0 = OK,
 * -1 = service disconnected, 3 = billing unavailable, 6 = error).
 */
public final class BillingConnection {
    public final Context context;
    public final String packageName;
    public final BillingListener purchasesListener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public PlayBillingService service;
    public boolean ready;

    public BillingConnection(Context context, BillingListener purchasesListener) {
        this.context = context;
        this.packageName = context.getPackageName();
        this.purchasesListener = purchasesListener;
    }

    public final void startConnection(final BillingListener listener) {
        // Binding happens on the calling thread; the support check and the storing of the service
        // happen in the posted runnable on the main thread.
        final PlayBillingService service = PlayBillingService.bind(this.context);
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A failed bind (null) and unsupported billing both report 3 and leave service
                // unset.
                if (service != null && service.isBillingSupported(packageName)) {
                    BillingConnection.this.service = service;
                    BillingConnection.this.ready = true;
                    listener.onBillingSetupFinished(0);
                } else {
                    listener.onBillingSetupFinished(3);
                }
            }
        });
    }

    public final boolean checkReady() {
        // ready follows service: it is true only while a service is kept.
        this.ready = this.service != null;
        return this.ready;
    }

    public final void disconnect() {
        this.service = null;
        this.ready = false;
    }

    public final void queryPurchases(Logger2 params, final PurchasesResponseListener listener) {
        final int responseCode;
        final List purchases;
        PlayBillingService service = this.service;
        if (service == null) {
            responseCode = -1;
            purchases = Collections.emptyList();
        } else {
            // The value of params is passed as the type string of getPurchases.
            purchases = toRecords(service.getPurchases(this.packageName, (String) params.value));
            // If any purchase's JSON fails to parse, the result is 6 with an empty list; for
            // example, three purchases with one bad entry give code 6 and no purchases.
            responseCode = purchases == null ? 6 : 0;
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(responseCode, purchases == null ? Collections.emptyList() : purchases);
            }
        });
    }

    public final void acknowledge(Logger2 params, final BillingListener listener) {
        PlayBillingService service = this.service;
        // With no service, the answer is -1 and the service is not called.
        final int responseCode = service == null ? -1 : service.acknowledgePurchase(this.packageName, (String) params.value);
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(responseCode);
            }
        });
    }

    // Details of one product; the listener hears nothing when the service doesn't know it.
    public final void queryProductDetails(String productId, String productType, final PurchaseListener2 listener) {
        PlayBillingService service = this.service;
        String json = service == null ? null : service.getProductDetails(this.packageName, productType, productId);
        if (json == null) {
            return;
        }
        try {
            final ProductInfo info = new ProductInfo(json);
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(info);
                }
            });
        } catch (JSONException e) {
            // A malformed answer is logged and, like an unknown product, reaches no listener.
            Log.w("BillingConnection", "bad product details", e);
        }
    }

    // The result of the flow reaches the purchases listener (onPurchasesUpdated).
    public final void launchBillingFlow(Activity activity, ProductInfo product) {
        PlayBillingService service = this.service;
        if (service == null) {
            // This failure is reported at once on the caller's thread, unlike the posted answers
            // elsewhere.
            this.purchasesListener.onPurchasesUpdated(-1, null);
            return;
        }
        service.launchPurchaseFlow(this.packageName, product.productId, new PlayBillingService.PurchaseCallback() {
            @Override
            public void onPurchaseResult(final int responseCode, String purchaseJson) {
                ArrayList records = null;
                if (purchaseJson != null) {
                    // A result without JSON, or with JSON that does not parse, reaches the
                    // listener as null purchases.
                    records = toRecords(Collections.singletonList(purchaseJson));
                }
                final List purchases = records;
                // Posting keeps onPurchasesUpdated on the main thread, whatever thread the
                // callback arrives on.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        purchasesListener.onPurchasesUpdated(responseCode, purchases);
                    }
                });
            }
        });
    }

    /**
     * All or nothing: one bad entry makes the whole result null.
     */
    private static ArrayList toRecords(List jsons) {
        ArrayList records = new ArrayList();
        Iterator iterator = jsons.iterator();
        while (iterator.hasNext()) {
            try {
                records.add(new PurchaseRecord((String) iterator.next()));
            } catch (JSONException e) {
                return null;
            }
        }
        return records;
    }
}
