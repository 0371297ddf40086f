// Stand-in for Google Play Billing Library (com.android.billingclient.api), which is not served by
// Maven Central. It answers unpaid: no subscription is owned unless a test fills
// BillingClient.ownedSubscriptions.
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {

    /**
     * The one place that holds the owned subscription SKUs, for this client and for IabHelper.
     * Empty: the user has paid for nothing. Only a test fills it.
     */
    public static final List<String> ownedSubscriptions = new CopyOnWriteArrayList<>();

    public static final class BillingResponseCode {
        public static final int OK = 0;
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        /**
         * The listener is dropped here; the library's builder keeps it to report purchase updates.
         */
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    // Callbacks run at once on the caller's thread.
    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        if (SkuType.SUBS.equals(skuType)) {
            for (String sku : ownedSubscriptions) purchases.add(new Purchase(sku));
        }
        return new Purchase.PurchasesResult(purchases);
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        if (SkuType.SUBS.equals(skuType)) {
            // Records are empty here, while the library's carry each purchase's token and time.
            for (String sku : ownedSubscriptions) records.add(new PurchaseHistoryRecord());
        }
        listener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK), records);
    }
}
