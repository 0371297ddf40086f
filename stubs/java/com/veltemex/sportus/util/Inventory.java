// Stand-in for the in-app billing helper (IabHelper and its classes) that the Play billing sample
// ships; the app never had its source. It answers unpaid from the one list of owned
// subscriptions, BillingClient.ownedSubscriptions, which only a test fills.
package com.veltemex.sportus.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only owned SKUs; the sample's Inventory also keeps purchases and SKU details.
 */
public class Inventory {

    private final List<String> mOwnedSubscriptions;

    Inventory(List<String> ownedSubscriptions) {
        mOwnedSubscriptions = ownedSubscriptions;
    }

    /**
     * Only subscriptions ("subs") can be owned here.
     */
    public List<String> getAllOwnedSkus(String itemType) {
        return "subs".equals(itemType) ? mOwnedSubscriptions : new ArrayList<String>();
    }
}
