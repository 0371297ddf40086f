/*
 * Drives the game details screens, either from a league screen or straight from an intent. It
 * checks which markets appear, the outcome texts and percentages, the colour band each percentage
 * gets and what free users see locked. The same row tap leads subscribers to GameDetailsActivity
 * and free users to GameDetailsLockActivity, according to the billing state Home reads at launch.
 * Cards are read through marketNames and texts, and bands through the drawable resource each
 * progress bar was built from.
 */
package com.veltemex.sportus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.veltemex.sportus.Common.Common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GameDetailsTest extends AppTestBase {

    /**
     * Waits for the details load to finish so that the cards exist before the caller inspects
     * them.
     */
    private <T extends Activity> T openGame(Activity league, String game, Class<T> screen) throws Exception {
        row(league.findViewById(R.id.lnContainer), game).performClick();
        T details = next(league, screen).get();
        waitUntil(() -> details.findViewById(R.id.lnLoading).getVisibility() == View.GONE);
        return details;
    }

    private static List<String> marketNames(Activity details) {
        ViewGroup cards = details.findViewById(R.id.lnContainer);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            names.add(((TextView) cards.getChildAt(i).findViewById(R.id.txtMarketName)).getText().toString());
        }
        return names;
    }

    private static View card(Activity details, int index) {
        return ((ViewGroup) details.findViewById(R.id.lnContainer)).getChildAt(index);
    }

    /**
     * Returns the resource id of the progress bar's drawable, which tells which colour band the
     * screen picked for an outcome's percentage.
     */
    private static int band(View outcome) {
        return shadowOf(((ProgressBar) outcome.findViewById(R.id.progressbar)).getProgressDrawable()).getCreatedFromResId();
    }

    @Test
    public void subscriberSeesEveryOpenMarketAsCollapsibleCards() throws Exception {
        // Added before Home starts, so its billing check finds the subscription and sets free to
        // false and mSku.
        BillingClient.ownedSubscriptions.add("premium_monthly");
        startServer();
        Activity home = homeOn(R.id.lnSoccer);
        assertFalse(Common.getInstance().free);
        assertEquals("premium_monthly", Common.getInstance().mSku);
        assertEquals(View.GONE, home.findViewById(R.id.imgLock).getVisibility());
        home.findViewById(R.id.RnLock).performClick();
        // With a subscription, tapping the lock area starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());

        Activity league = openLeague(home, "PREMIER LEAGUE (2)").get();
        Activity details = openGame(league, "20:00", GameDetailsActivity.class);
        assertEquals("arsenal vs chelsea", ((TextView) details.findViewById(R.id.txtTitle)).getText().toString());
        // Half Time and the first/second-half market hold placeholder odds and are hidden.
        assertEquals(Arrays.asList("Double Chance", "Winner", "Half Time/Full Time", "Both Teams To Score", "Total Goals",
                "arsenal - Exact Goals", "chelsea - Exact Goals"), marketNames(details));
        // Worked bands: 72% gets custom_fifthcolor, 99% gets custom_sixthcolor and the second
        // Total Goals outcome gets custom_firstcolor.
        assertEquals(Arrays.asList("Double Chance", "arsenal or draw", "72%"), texts(card(details, 0)));
        assertEquals(R.drawable.custom_fifthcolor, band(card(details, 0)));
        assertEquals(72, ((ProgressBar) card(details, 0).findViewById(R.id.progressbar)).getProgress());
        assertEquals(Arrays.asList("Half Time/Full Time", "1/1", "35%", "X/X", "20%"), texts(card(details, 2)));
        assertEquals(Arrays.asList("Both Teams To Score", "yes", "99%"), texts(card(details, 3)));
        assertEquals(R.drawable.custom_sixthcolor, band(card(details, 3)));
        assertEquals(R.drawable.custom_firstcolor, band(((ViewGroup) card(details, 4).findViewById(R.id.lnMarketContainer)).getChildAt(1)));

        // Tapping the card header toggles its outcome container between GONE and VISIBLE.
        View container = card(details, 0).findViewById(R.id.lnMarketContainer);
        card(details, 0).findViewById(R.id.lnMarket).performClick();
        assertEquals(View.GONE, container.getVisibility());
        card(details, 0).findViewById(R.id.lnMarket).performClick();
        assertEquals(View.VISIBLE, container.getVisibility());

        details.findViewById(R.id.RnBack).performClick();
        assertTrue(details.isFinishing());
        // Back finishes the screen and leaves noLoadLeague at 1.
        assertEquals(1, Common.getInstance().noLoadLeague);
    }

    @Test
    public void freeUserSeesOpenFiguresAndLockRowsThatOpenSubscription() throws Exception {
        startServer();
        Activity league = openLeague(homeOn(R.id.lnHorseRacing), "ASCOT RACES (2)").get();
        Activity details = openGame(league, "13:05", GameDetailsLockActivity.class);
        // Cover Bet 2 Places has only starting prices and is hidden.
        assertEquals(Arrays.asList("Win and Each Way", "To be Placed", "Cover Bet 3 Places", "Not to Be Placed"), marketNames(details));
        // The first half of the runners is open, the rest locked.
        assertEquals(Arrays.asList("Win and Each Way", "silver arrow", "41%", "night rider", "30%", "blue moon", "red rum"),
                texts(card(details, 0)));
        // Row 0 is open and gets custom_thirdcolor for 41%. Row 1 is also open, so it has no
        // RnLock. Rows from index 2 on carry a lock.
        ViewGroup rows = card(details, 0).findViewById(R.id.lnMarketContainer);
        assertEquals(R.drawable.custom_thirdcolor, band(rows.getChildAt(0)));
        assertNull(rows.getChildAt(1).findViewById(R.id.RnLock));
        // Every To be Placed outcome is locked, so only the card title shows.
        assertEquals(Arrays.asList("To be Placed"), texts(card(details, 1)));

        rows.getChildAt(2).findViewById(R.id.RnLock).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), intent.getComponent().getClassName());
        // SINGLE_TOP keeps repeated lock taps from stacking subscription screens.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The sport tabs on the details screen set mSportIndex (3 for tennis) and return to Home
        // with CLEAR_TOP.
        details.findViewById(R.id.lnTennis).performClick();
        assertEquals(3, Common.getInstance().mSportIndex);
        Intent home = shadowOf(details).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void freeUserSeesOnlyTheOneAndAHalfGoalLineOfTotalGoals() throws Exception {
        startServer();
        Activity league = openLeague(homeOn(R.id.lnSoccer), "PREMIER LEAGUE (2)").get();
        Activity details = openGame(league, "20:00", GameDetailsLockActivity.class);
        assertEquals(Arrays.asList("Double Chance", "Winner", "Half Time/Full Time", "Both Teams To Score", "Total Goals",
                "arsenal - Exact Goals", "chelsea - Exact Goals"), marketNames(details));
        // Free users get figures only for the 1.5 line. Over 2.5 shows its name without a
        // percentage, and Half Time/Full Time shows only its title.
        assertEquals(Arrays.asList("Total Goals", "over 1.5", "80%", "under 1.5", "20%", "over 2.5"), texts(card(details, 4)));
        assertEquals(Arrays.asList("Half Time/Full Time"), texts(card(details, 2)));
    }

    @Test
    public void blankAndStartingPriceFiguresAreHiddenAndHalfTimeFullTimeTakesAnyEventName() throws Exception {
        startServer();
        // Opened first so Common holds soccer as the sport before the details screens are built
        // directly from intents.
        homeOn(R.id.lnSoccer);
        // Event 2 has a blank Winner figure and a starting-price Double Chance figure.
        String[][] cases = {{"liverpool at everton", "1/X", "2/2"}, {"liverpool - everton", "liverpool/X", "everton/everton"}};
        for (String[] c : cases) {
            // The same event under two name formats: the "at" form gives 1/X and 2/2, while the
            // "-" form gives team names. Both keep the 40% and 25% figures.
            Intent intent = new Intent().putExtra("event_id", "2").putExtra("event_name", c[0]);
            Activity details = Robolectric.buildActivity(GameDetailsActivity.class, intent).setup().get();
            waitUntil(() -> details.findViewById(R.id.lnLoading).getVisibility() == View.GONE);
            assertEquals(Arrays.asList("Half Time/Full Time", "Both Teams To Score"), marketNames(details));
            assertEquals(Arrays.asList("Half Time/Full Time", c[1], "40%", c[2], "25%"), texts(card(details, 0)));
        }
        Intent intent = new Intent().putExtra("event_id", "2").putExtra("event_name", cases[0][0]);
        // The locked screen hides the same blank and starting-price markets and still shows Both
        // Teams To Score open.
        Activity locked = Robolectric.buildActivity(GameDetailsLockActivity.class, intent).setup().get();
        waitUntil(() -> locked.findViewById(R.id.lnLoading).getVisibility() == View.GONE);
        assertEquals(Arrays.asList("Half Time/Full Time", "Both Teams To Score"), marketNames(locked));
        assertEquals(Arrays.asList("Both Teams To Score", "no", "61%"), texts(card(locked, 1)));
    }

    @Test
    public void detailOfAnEventTheServiceDoesNotHoldShowsNoData() throws Exception {
        startServer();
        // Set directly because no Home screen ran. Event 999 is absent, so the service answers
        // without data and the screen toasts No data.
        Common.getInstance().mSportIndex = 0;
        Intent intent = new Intent().putExtra("event_id", "999").putExtra("event_name", "nobody vs nowhere");
        Robolectric.buildActivity(GameDetailsActivity.class, intent).setup();
        waitUntil(() -> "No data".equals(ShadowToast.getTextOfLatestToast()));
    }
}
