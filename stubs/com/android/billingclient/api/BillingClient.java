// Stand-in for Play Billing's BillingClient (the billing library is not served here): a store that
// knows one in-app product, the no-ads feature, by its id and type alone, and sells nothing. It
// connects, lists the product, holds no purchases for this device, and every purchase flow ends
// cancelled by the user. Only a test may complete a purchase, through completePurchaseForTest; no
// app code calls it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    /** The store's products: each SKU with its type, all the store tells of a product here. */
    private static final Map<String, String> CATALOGUE = Collections.singletonMap("features.noads", SkuType.INAPP);
    private static final List<BillingClient> CONNECTED = new CopyOnWriteArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        if (!CONNECTED.contains(this)) {
            CONNECTED.add(this);
        }
        // Setup always succeeds and never disconnects, unlike the real client, which can fail
        // setup or call onBillingServiceDisconnected.
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            SkuDetails product = product(sku);
            if (product != null && product.getType().equals(params.getSkuType())) {
                details.add(product);
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
    }

    /** The store holds no purchases for this device. */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(code), new ArrayList<>()));
    }

    /** Nothing is sold here: the flow ends as if the user cancelled it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        return result(BillingResponseCode.OK);
    }

    /**
     * Test only: tells the connected clients of a completed purchase of the product, as at the end
     * of a purchase flow the user finished. The store itself keeps no purchase.
     */
    public static void completePurchaseForTest(String sku) {
        if (product(sku) == null) {
            throw new IllegalArgumentException("Unknown product " + sku);
        }
        long now = System.currentTimeMillis();
        Purchase purchase;
        try {
            purchase = new Purchase("{\"orderId\":\"GPA.test-" + now + "\",\"productId\":\"" + sku + "\",\"purchaseTime\":"
                    + now + ",\"purchaseState\":0,\"purchaseToken\":\"test-" + now + "\",\"acknowledged\":false}", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        for (BillingClient client : CONNECTED) {
            client.mainHandler.post(() -> client.purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.OK), Collections.singletonList(purchase)));
        }
    }

    private static SkuDetails product(String sku) {
        String type = CATALOGUE.get(sku);
        if (type == null) {
            return null;
        }
        try {
            return new SkuDetails(new JSONObject().put("productId", sku).put("type", type).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult result(int responseCode) {
        return new BillingResult(responseCode, "");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // This builds without a listener or an enablePendingPurchases call; the real builder
            // throws IllegalArgumentException for either.
            return new BillingClient(listener);
        }
    }
}
