/*
 * Exercises Home, the launcher screen. It checks the tab titles with their per-sport counts, the
 * country and league list for the selected sport and the tab highlighting. It also covers
 * favouriting a country by tapping its header, the Internet Warning when the service cannot be
 * reached, and the absence of any dialog when a screen is finished before its load fails. Rows are
 * read as visible texts, and star icons through the drawable resource they were created from.
 */
package com.veltemex.sportus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeActivityTest extends AppTestBase {

    private static ViewGroup list(Activity home) {
        return home.findViewById(R.id.lnContainer);
    }

    /**
     * Resource id of the row's star drawable: ic_star_black when the country is not a favourite,
     * ic_star_on when it is.
     */
    private static int starOf(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.imgStar)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void browseSoccerAtStart() throws Exception {
        startServer();
        Activity home = launchApp();
        waitUntil(() -> list(home).getChildCount() > 0);

        // Every tab title carries that sport's game count, including sports with 0.
        assertEquals(Arrays.asList("Soccer (5)", "Cricket (1)", "Basketball (0)", "Tennis (0)", "Horce Racing (3)", "Baseball (0)",
                "American Football (0)", "Ice Hockey (0)", "Esports (1)", "Greyhounds (1)", "Rugby Union (0)", "Rugby League (0)",
                "Australian Rules (0)"), texts(home.findViewById(R.id.horizontalScrollview)));
        // The important country (listed as "Germany") first, then the rest; England's ordered league before its other one.
        assertEquals(Arrays.asList("GERMANY (1)", "BUNDESLIGA (1)", "ENGLAND (3)", "CHAMPIONSHIP (1)", "PREMIER LEAGUE (2)",
                "SPAIN (1)", "LA LIGA (1)"), texts(list(home)));
        // The selected tab is bold, the no-games panel is hidden and, for a free user, the lock
        // icon is shown.
        assertEquals(Typeface.BOLD, ((TextView) home.findViewById(R.id.txtSoccer)).getTypeface().getStyle());
        assertEquals(View.GONE, home.findViewById(R.id.lnNoGames).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.imgLock).getVisibility());
    }

    @Test
    public void switchSportHighlightsTheTabAndListsThatSport() throws Exception {
        startServer();
        Activity home = launchApp();
        waitUntil(() -> list(home).getChildCount() > 0);

        home.findViewById(R.id.lnTennis).performClick();
        // Tennis has no games, so the list empties and the no-games panel appears.
        waitUntil(() -> home.findViewById(R.id.lnNoGames).getVisibility() == View.VISIBLE);
        assertEquals(0, list(home).getChildCount());

        home.findViewById(R.id.lnHorseRacing).performClick();
        waitUntil(() -> list(home).getChildCount() > 0);
        assertEquals(Arrays.asList("UK (2)", "ASCOT RACES (2)", "IRELAND (1)", "LEOPARDSTOWN RACES (1)"), texts(list(home)));
        assertEquals(View.GONE, home.findViewById(R.id.lnNoGames).getVisibility());
        TextView horse = home.findViewById(R.id.txtHorseRacing);
        TextView soccer = home.findViewById(R.id.txtSoccer);
        assertEquals(Typeface.BOLD, horse.getTypeface().getStyle());
        // The selected tab gets white text, a background and the white icon; the other tabs are
        // gray with no background.
        assertEquals(home.getColor(R.color.clr_white), horse.getCurrentTextColor());
        assertTrue(horse.getBackground() != null);
        assertEquals(home.getColor(R.color.clr_gray), soccer.getCurrentTextColor());
        assertTrue(soccer.getBackground() == null);
        assertEquals(R.drawable.horse_white, shadowOf(((ImageView) home.findViewById(R.id.imgHorseRacing)).getDrawable()).getCreatedFromResId());

        home.findViewById(R.id.lnEsports).performClick();
        // Waits for Esports' own row, because the horse racing rows still fill the list and a
        // child-count wait would pass before the reload.
        waitUntil(() -> texts(list(home)).contains("EUROPE (1)"));
        assertEquals(Arrays.asList("EUROPE (1)", "MASTERS (1)"), texts(list(home)));
    }

    @Test
    public void countryHeaderTapsAddAndRemoveAFavourite() throws Exception {
        startServer();
        Activity home = launchApp();
        waitUntil(() -> list(home).getChildCount() > 0);
        // Index 5 is the SPAIN header, since Germany and England each take a header plus their
        // league rows before it.
        View spain = list(home).getChildAt(5);
        assertEquals(R.drawable.ic_star_black, starOf(spain));

        spain.findViewById(R.id.lnItem).performClick();
        // Favouriting stores ", spain" under the soccer key in userinfo and moves Spain's section
        // to the top with its star on.
        assertEquals(", spain", home.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("soccer", null));
        assertEquals(Arrays.asList("SPAIN (1)", "LA LIGA (1)", "GERMANY (1)", "BUNDESLIGA (1)", "ENGLAND (3)", "CHAMPIONSHIP (1)",
                "PREMIER LEAGUE (2)"), texts(list(home)));
        assertEquals(R.drawable.ic_star_on, starOf(list(home).getChildAt(0)));

        list(home).getChildAt(0).findViewById(R.id.lnItem).performClick();
        // Unfavouriting leaves an empty string rather than removing the key, and Spain returns to
        // its original place.
        assertEquals("", home.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("soccer", null));
        assertEquals("SPAIN (1)", texts(list(home)).get(5));
        assertEquals(R.drawable.ic_star_black, starOf(list(home).getChildAt(5)));
    }

    @Test
    public void serviceDownShowsInternetWarningWhoseReloadLoadsOnceItRuns() throws Exception {
        // No server runs yet, so the first load fails and the warning dialog appears over an empty
        // list.
        Activity home = launchApp();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet Warning", shadowOf(dialog).getTitle().toString());
        assertEquals(0, list(home).getChildCount());

        startServer();
        // The negative button is the reload; with the server now up, the list fills.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> list(home).getChildCount() > 0);
        assertEquals("GERMANY (1)", texts(list(home)).get(0));
    }

    @Test
    public void aScreenLeftBeforeItsLoadFailsShowsNoWarning() throws Exception {
        Intent game = new Intent().putExtra("event_id", "1").putExtra("event_name", "arsenal vs chelsea");
        List<Activity> left = new ArrayList<>();
        // The service takes each request and answers none; closing it then fails every load.
        try (ServerSocket stalled = new ServerSocket(8080)) {
            for (ActivityController<? extends Activity> screen : Arrays.asList(Robolectric.buildActivity(HomeActivity.class),
                    Robolectric.buildActivity(LeagueDetailActivity.class), Robolectric.buildActivity(GameDetailsActivity.class, game),
                    Robolectric.buildActivity(GameDetailsLockActivity.class, game), Robolectric.buildActivity(FavoritesActivity.class))) {
                // Each screen is set up, which starts its load, then finished at once, so its load
                // fails only after the screen is gone.
                left.add(screen.setup().get());
                left.get(left.size() - 1).finish();
            }
        }
        for (Activity activity : left) {
            // Waiting for every loading panel to hide shows that each failed load was handled
            // before the dialog check.
            waitUntil(() -> activity.findViewById(R.id.lnLoading).getVisibility() == View.GONE);
        }
        // A finished screen must not open the Internet Warning.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
