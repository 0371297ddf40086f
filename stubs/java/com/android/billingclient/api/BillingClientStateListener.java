// Stand-in for Google Play Billing Library (com.android.billingclient.api), which is not served by
// Maven Central. It answers unpaid: no subscription is owned unless a test fills
// BillingClient.ownedSubscriptions.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
