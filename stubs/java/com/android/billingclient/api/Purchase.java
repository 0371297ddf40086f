// Stand-in for Google Play Billing Library (com.android.billingclient.api), which is not served by
// Maven Central. It answers unpaid: no subscription is owned unless a test fills
// BillingClient.ownedSubscriptions.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public int getPurchaseState() {
        // Always PURCHASED here; the library reads the state from the purchase data and can also
        // report PENDING.
        return PurchaseState.PURCHASED;
    }

    public String getSku() {
        return sku;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchases;

        PurchasesResult(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
