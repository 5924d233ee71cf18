/*
 * Wraps a billing connection for an Android app and keeps the purchase result in shared
 * preferences. getInstance hands out a single manager per application context. Listeners register
 * through addListener and receive onConnected when the manager is ready or notifies them, and
 * ManagerTask objects are posted to the main thread after listeners change. Purchases,
 * subscription queries and product detail queries go through billingClient, while setVerified
 * stores the outcome and runs pendingRunnables when the stored value flips.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONObject;

public final class PurchaseManager {
   public PurchaseRecord lastPurchase;
   public PurchaseRecord pendingPurchase;
   public BillingConnection billingClient;
   public final Context appContext;
   /**
    * Posts tasks onto the main looper for addListener and removeListener.
    */
   public final Handler mainHandler = new Handler(Looper.getMainLooper());
   public boolean connecting = false;
   public final BillingListener inAppListener = new BillingListener(this);
   public final BillingListener subscriptionListener = new BillingListener(this);
   public final BillingListener consumeListener = new BillingListener(this);
   /**
    * Guarded by synchronizing on this in add, remove and notify; addListener checks contains
    * first, so the list holds no duplicates.
    */
   public final LinkedList listeners = new LinkedList<>();
   public final LinkedList pendingRunnables = new LinkedList<>();
   public static PurchaseManager instance;
   /**
    * Static, so it is shared by all instances; setVerified(true) sets it to the current time in
    * milliseconds and also saves it to preferences.
    */
   public static long timeVerified;

   public PurchaseManager(Context context) {
      this.appContext = context.getApplicationContext();
   }

   public static PurchaseManager getInstance(Context context) {
      // A different application context discards the old instance: its client is disconnected with
      // any exception ignored, and the reference is cleared so a new manager is built below.
      if(instance != null && instance.appContext != context.getApplicationContext()) {
         if(instance.billingClient != null) {
            try {
               instance.billingClient.disconnect();
            } catch (Exception ignored) {
            }

            instance.billingClient = null;
         }

         instance = null;
      }

      if(instance == null) {
         instance = new PurchaseManager(context);
      }

      return instance;
   }

   public final boolean supportsSubscriptions() {
      return true;
   }

   public final void acknowledgePurchase(PurchaseRecord purchase) {
      // Only purchase state 1 is handled; a missing "acknowledged" key counts as true, so only a
      // purchase explicitly marked false is acknowledged.
      if(purchase.getPurchaseState() == 1) {
         JSONObject json = purchase.json;
         if(!json.optBoolean("acknowledged", true)) {
            // The token is read from "token" and falls back to "purchaseToken" when that key is
            // absent.
            String token = json.optString("token", json.optString("purchaseToken"));
            if(token != null) {
               Logger2 ack = new Logger2((byte)0);
               ack.value = token;
               this.billingClient.acknowledge(ack, this.subscriptionListener);
            } else {
               ErrorUtils.fail("Purchase token must be set");
            }

         }
      }
   }

   public final void disconnectIfIdle() {
      if(this.listeners.isEmpty() && this.supportsSubscriptions()) {
         this.billingClient.disconnect();
      }

   }

   public final boolean isReady() {
      // The cached ready flag is checked first, and checkReady is called only when that flag is
      // false.
      return this.billingClient != null && (this.billingClient.ready || this.billingClient.checkReady());
   }

   public final void launchPurchaseFlow(Activity activity, ProductInfo details) {
      if(this.isReady()) {
         BillingConnection client = this.billingClient;
         Logger2 req = new Logger2((byte)2);
         req.value = details.productType;
         // The purchase continues in PurchaseFlowCallback once the query for the product's type
         // returns; when not ready, the user only sees a long "Failed." toast.
         client.queryPurchases(req.build(), new PurchaseFlowCallback(this, details, activity, (byte)1));
      } else {
         Toast toast = Toast.makeText(activity, "Failed.", 1);
         toast.show();
      }
   }

   public final void querySubscriptions(Runnable callback) {
      BillingConnection client = this.billingClient;
      Logger2 req = new Logger2((byte)2);
      req.value = "subs";
      client.queryPurchases(req.build(), new PathData(this, callback, (byte)4));
   }

   public final void addListener(LifecycleListener listener) {
      synchronized (this) {
         if(!this.listeners.contains(listener)) {
            this.listeners.add(listener);
         }

         // A listener added while the client is ready is told at once, still under the lock; the
         // ManagerTask is posted either way.
         if(this.isReady()) {
            listener.onConnected(this);
         }

         this.mainHandler.post(new ManagerTask(this, (byte)0));
      }
   }

   public final void removeListener(LifecycleListener listener) {
      synchronized (this) {
         // The task is posted only when the listener had actually been registered.
         if(this.listeners.remove(listener)) {
            this.mainHandler.post(new ManagerTask(this, (byte)1));
         }

      }
   }

   // Stores the verification result and runs the pending callbacks when it changes.
   public final void setVerified(final boolean verified) {
      final SharedPreferences prefs = PreferenceManager.of(this.appContext);
      // The stored value is read before it is written: saved false with verified true runs each
      // runnable once, while saved true with verified true only rewrites the flag and refreshes
      // timeVerified.
      final boolean wasVerified = prefs.getBoolean("PurchaseManager.savedResult", false);
      final LinkedList runnables = this.pendingRunnables;
      if(verified) {
         timeVerified = System.currentTimeMillis();
         prefs.edit().putBoolean("PurchaseManager.savedResult", true).putLong("PurchaseManager.timeVerified", timeVerified).apply();
         if(!wasVerified) {
            Iterator iterator = runnables.iterator();

            while(iterator.hasNext()) {
               ((Runnable)iterator.next()).run();
            }
         }
      } else {
         prefs.edit().putBoolean("PurchaseManager.savedResult", false).apply();
         if(wasVerified) {
            Iterator iterator = runnables.iterator();

            while(iterator.hasNext()) {
               ((Runnable)iterator.next()).run();
            }
         }
      }

   }

   // The purchase gate: true only once the billing service has reported a purchased product and
   // setVerified(true) saved it. Default, errors and pending purchases leave it false.
   public final boolean isPurchased() {
      return PreferenceManager.of(this.appContext).getBoolean("PurchaseManager.savedResult", false);
   }

   // The same check as isPurchased.
   public final boolean isPremium() {
      return this.isPurchased();
   }

   // Tells every listener the connection and purchase state (they read isPurchased).
   public final void notifyListeners() {
      synchronized (this) {
         Iterator iterator = this.listeners.iterator();
         while(iterator.hasNext()) {
            ((LifecycleListener)iterator.next()).onConnected(this);
         }
      }
   }

   // Details of the yearly subscription (listener type 0) or the lifetime product (other types).
   public final void queryProductDetails(PurchaseListener2 listener) {
      if(this.isReady()) {
         if(listener.type == 0) {
            this.billingClient.queryProductDetails("yearly", "subs", listener);
         } else {
            this.billingClient.queryProductDetails("lifetime", "inapp", listener);
         }
      }
   }

}
