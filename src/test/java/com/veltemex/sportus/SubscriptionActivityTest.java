/*
 * Robolectric tests of the subscription screen opened from the home screen's lock button, with
 * billing answering unpaid. Opening it must list each sport's game count and reset free to true
 * and mSku to empty. Its button opens the Play Store subscriptions page, and a canceled purchase
 * result returns to home with CLEAR_TOP.
 */
package com.veltemex.sportus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.veltemex.sportus.Common.Common;

import java.util.Arrays;

import org.junit.Test;

public class SubscriptionActivityTest extends AppTestBase {

    @Test
    public void subscriptionScreenShowsCountsOpensThePlayStoreAndPurchaseEndsUnpaid() throws Exception {
        startServer();
        Activity home = homeOn(R.id.lnSoccer);
        home.findViewById(R.id.RnLock).performClick();
        // These are set after the click but before next() yields the screen, so the asserts below
        // prove that creating it resets both.
        Common.getInstance().free = false;
        Common.getInstance().mSku = "stale";
        SubscriptionActivity subscription = next(home, SubscriptionActivity.class).get();
        // Labels are pinned exactly as shown, including 'Horce' and the missing space before the
        // count in the two rugby labels.
        assertEquals(Arrays.asList("Soccer (5)", "Cricket (1)", "Basketball (0)", "Tennis (0)", "Horce Racing (3)", "Baseball (0)",
                "American Football (0)", "Ice Hockey (0)", "Esports (1)", "Greyhounds (1)", "Rugby Union(0)", "Rugby League(0)",
                "Australian Rules (0)"), texts(subscription.findViewById(R.id.horizontalScrollview)));
        assertTrue(Common.getInstance().free);
        assertEquals("", Common.getInstance().mSku);

        subscription.findViewById(R.id.btnSubscription).performClick();
        Intent store = shadowOf(subscription).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // mSku was reset to empty, so the link carries an empty sku parameter.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=&package=com.veltemex.sportus", store.getDataString());

        subscription.InAppBuyItem_U("premium_monthly");
        assertTrue(Common.getInstance().free);
        subscription.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        Intent back = shadowOf(subscription).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void sportTabAndBackOnTheSubscriptionScreen() throws Exception {
        startServer();
        Activity home = homeOn(R.id.lnSoccer);
        home.findViewById(R.id.RnLock).performClick();
        Activity subscription = next(home, SubscriptionActivity.class).get();
        subscription.findViewById(R.id.lnGreyHonds).performClick();
        // The tab stores 11 as mSportIndex before home opens on greyhounds.
        assertEquals(11, Common.getInstance().mSportIndex);
        Activity greyhounds = next(subscription, HomeActivity.class).get();
        waitUntil(() -> greyhounds.findViewById(R.id.lnLoading).getVisibility() == View.GONE);
        assertEquals(Arrays.asList("UK (1)", "ROMFORD RACES (1)"), texts(greyhounds.findViewById(R.id.lnContainer)));

        // noLoad is preset to 1 so the test can see RnBack clear it, the opposite of leaving the
        // league screen.
        Common.getInstance().noLoad = 1;
        subscription.findViewById(R.id.RnBack).performClick();
        assertTrue(subscription.isFinishing());
        assertEquals(0, Common.getInstance().noLoad);
    }
}
