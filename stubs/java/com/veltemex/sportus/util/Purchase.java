// Stand-in for the in-app billing helper (IabHelper and its classes) that the Play billing sample
// ships; the app never had its source. It answers unpaid from the one list of owned
// subscriptions, BillingClient.ownedSubscriptions, which only a test fills.
package com.veltemex.sportus.util;

/**
 * Nothing sets these fields, so every getter gives null; the sample parses them from JSON.
 */
public class Purchase {

    String mOrderId;
    String mSku;
    String mDeveloperPayload;
    String mOriginalJson;
    String mSignature;

    public String getOrderId() {
        return mOrderId;
    }

    public String getSku() {
        return mSku;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }
}
