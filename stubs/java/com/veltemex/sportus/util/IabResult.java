// Stand-in for the in-app billing helper (IabHelper and its classes) that the Play billing sample
// ships; the app never had its source. It answers unpaid from the one list of owned
// subscriptions, BillingClient.ownedSubscriptions, which only a test fills.
package com.veltemex.sportus.util;

public class IabResult {

    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        // Kept as given; the sample appends a response description to the message.
        mMessage = message;
    }

    public int getResponse() {
        return mResponse;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public String toString() {
        return "IabResult: " + getMessage();
    }
}
