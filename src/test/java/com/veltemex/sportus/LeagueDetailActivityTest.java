/*
 * Robolectric tests of the league detail screen, run against the local data server: each test
 * opens a league row on the home screen and compares the title, date label and list texts with
 * exact strings. Choosers finish on a click and write the pick into the Common singleton. reload()
 * then pauses and resumes the screen, which is expected to show that pick. Backing out must change
 * nothing and must set noLoad, so home skips its reload.
 */
package com.veltemex.sportus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.veltemex.sportus.Common.Common;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LeagueDetailActivityTest extends AppTestBase {

    /**
     * Gives the header expected for a day offset from today, as dd-MM-yyyy. The server stores game
     * days as the same offsets but serves them as dd/MM/yy, so the screen must reformat them.
     * Calendar.add rolls over, so offset 1 on 31-12 gives 01-01 of the next year.
     */
    private static String day(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());
    }

    /**
     * Pausing and resuming makes the screen load again after Common changed. Waiting for lnLoading
     * to be GONE keeps the assertions off a list that is still being built.
     */
    private static void reload(ActivityController<LeagueDetailActivity> league) throws Exception {
        league.pause().resume();
        waitUntil(() -> league.get().findViewById(R.id.lnLoading).getVisibility() == View.GONE);
    }

    @Test
    public void leagueRowShowsItsGamesOfTodayAndTomorrow() throws Exception {
        startServer();
        Activity league = openLeague(homeOn(R.id.lnSoccer), "PREMIER LEAGUE (2)").get();
        // Soccer titles end with a trailing space while the racing title below does not, so each
        // format is pinned on its own.
        assertEquals("ENGLAND - PREMIER LEAGUE ", ((TextView) league.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("TODAY AND TOMORROW", ((TextView) league.findViewById(R.id.txtDate)).getText().toString());
        // One header per day, today first, then each game's time and match line: two games on two
        // days give six texts, matching the (2) on the row.
        assertEquals(Arrays.asList(day(0), "20:00", "arsenal vs chelsea", day(1), "18:00", "liverpool vs everton"),
                texts(league.findViewById(R.id.lnContainer)));
        assertEquals(View.GONE, league.findViewById(R.id.lnNoGames).getVisibility());
    }

    @Test
    public void racingLeagueListsItsRacesSortedByTime() throws Exception {
        startServer();
        Activity league = openLeague(homeOn(R.id.lnHorseRacing), "ASCOT RACES (2)").get();
        assertEquals("UK - ASCOT RACES", ((TextView) league.findViewById(R.id.txtTitle)).getText().toString());
        // Race rows have no 'vs' line: each is the time, then the time again with the venue and a
        // trailing space.
        assertEquals(Arrays.asList(day(0), "13:05", "13:05 Ascot ", "18:40", "18:40 Ascot "), texts(league.findViewById(R.id.lnContainer)));
    }

    @Test
    public void esportsLeagueListsItsMatches() throws Exception {
        startServer();
        Activity league = openLeague(homeOn(R.id.lnEsports), "MASTERS (1)").get();
        assertEquals(Arrays.asList(day(0), "16:00", "Navi vs G2 "), texts(league.findViewById(R.id.lnContainer)));
    }

    @Test
    public void chooseLeagueMarksTheCurrentOneAndReloadsForThePick() throws Exception {
        startServer();
        ActivityController<LeagueDetailActivity> league = openLeague(homeOn(R.id.lnSoccer), "PREMIER LEAGUE (2)");
        league.get().findViewById(R.id.lnSelectLeagueName).performClick();
        Activity chooser = next(league.get(), ChooseLeagueActivity.class).get();
        View list = chooser.findViewById(R.id.lnContainer);
        // Leagues appear in the title's 'COUNTRY - LEAGUE ' form, and their order is asserted
        // exactly.
        assertEquals(Arrays.asList("GERMANY - BUNDESLIGA ", "ENGLAND - CHAMPIONSHIP ", "ENGLAND - PREMIER LEAGUE ", "SPAIN - LA LIGA "), texts(list));
        // The open league is marked by bold txtDay and a visible imgCheck; other rows keep the
        // check hidden.
        View current = row(list, "ENGLAND - PREMIER LEAGUE ");
        assertEquals(Typeface.BOLD, ((TextView) current.findViewById(R.id.txtDay)).getTypeface().getStyle());
        assertEquals(View.VISIBLE, current.findViewById(R.id.imgCheck).getVisibility());
        assertEquals(View.GONE, row(list, "SPAIN - LA LIGA ").findViewById(R.id.imgCheck).getVisibility());

        row(list, "SPAIN - LA LIGA ").performClick();
        assertTrue(chooser.isFinishing());
        reload(league);
        assertEquals("SPAIN - LA LIGA ", ((TextView) league.get().findViewById(R.id.txtTitle)).getText().toString());
        // The chooser only records the pick. After reload, La Liga's one game is tomorrow, so no
        // today header appears.
        assertEquals(Arrays.asList(day(1), "21:00", "barcelona vs sevilla"), texts(league.get().findViewById(R.id.lnContainer)));
    }

    @Test
    public void chooseDayShowsOnlyThatDay() throws Exception {
        startServer();
        ActivityController<LeagueDetailActivity> league = openLeague(homeOn(R.id.lnSoccer), "PREMIER LEAGUE (2)");
        league.get().findViewById(R.id.lnSelectDate).performClick();
        Activity chooser = next(league.get(), ChooseDayActivity.class).get();
        View list = chooser.findViewById(R.id.lnContainer);
        assertEquals(Arrays.asList("TODAY AND TOMORROW", "TODAY", "TOMORROW"), texts(list));
        assertEquals(View.VISIBLE, row(list, "TODAY AND TOMORROW").findViewById(R.id.imgCheck).getVisibility());
        assertEquals(View.GONE, row(list, "TOMORROW").findViewById(R.id.imgCheck).getVisibility());

        row(list, "TOMORROW").performClick();
        assertTrue(chooser.isFinishing());
        reload(league);
        assertEquals("TOMORROW", ((TextView) league.get().findViewById(R.id.txtDate)).getText().toString());
        assertEquals(Arrays.asList(day(1), "18:00", "liverpool vs everton"), texts(league.get().findViewById(R.id.lnContainer)));

        // Common is set directly, skipping the choosers. mLeagueName uses the lowercase form the
        // back test also asserts, and this league has no games for this day choice, so lnNoGames
        // must show over an empty list.
        Common.getInstance().mSelectDate = 1;
        Common.getInstance().mLeagueName = "england championship";
        reload(league);
        assertEquals(0, ((android.view.ViewGroup) league.get().findViewById(R.id.lnContainer)).getChildCount());
        assertEquals(View.VISIBLE, league.get().findViewById(R.id.lnNoGames).getVisibility());
    }

    @Test
    public void sportTabOnTheLeagueScreenBringsHomeBackOnThatSport() throws Exception {
        startServer();
        Activity league = openLeague(homeOn(R.id.lnSoccer), "PREMIER LEAGUE (2)").get();
        league.findViewById(R.id.lnCricket).performClick();
        // peekNextStartedActivity leaves the intent queued for next() below.
        // FLAG_ACTIVITY_CLEAR_TOP brings the existing home back instead of stacking another.
        Intent intent = shadowOf(league).peekNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Activity home = next(league, HomeActivity.class).get();
        waitUntil(() -> home.findViewById(R.id.lnLoading).getVisibility() == View.GONE);
        // Home now shows cricket's country row and league row, one game each, with txtCricket bold
        // as the picked tab.
        assertEquals(Arrays.asList("INDIA (1)", "PREMIER LEAGUE (1)"), texts(home.findViewById(R.id.lnContainer)));
        assertEquals(Typeface.BOLD, ((TextView) home.findViewById(R.id.txtCricket)).getTypeface().getStyle());
    }

    @Test
    public void backReturnsWithoutReloadOrChange() throws Exception {
        startServer();
        // Home is built here so the test keeps its controller and can resume it at the end.
        ActivityController<? extends Activity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        Activity home = homeController.get();
        waitUntil(() -> home.findViewById(R.id.lnLoading).getVisibility() == View.GONE);
        ActivityController<LeagueDetailActivity> league = openLeague(home, "PREMIER LEAGUE (2)");

        league.get().findViewById(R.id.lnSelectLeagueName).performClick();
        Activity chooser = next(league.get(), ChooseLeagueActivity.class).get();
        // Both the RnBack button and system back must close a chooser without touching Common.
        chooser.findViewById(R.id.RnBack).performClick();
        assertTrue(chooser.isFinishing());
        league.get().findViewById(R.id.lnSelectDate).performClick();
        Activity days = next(league.get(), ChooseDayActivity.class).get();
        days.onBackPressed();
        assertTrue(days.isFinishing());
        assertEquals("england premier league", Common.getInstance().mLeagueName);
        assertEquals(0, Common.getInstance().mSelectDate);

        // Leaving by RnBack sets noLoad to 1. Home is checked right after resume with no wait, so
        // a home that starts loading again fails the check.
        league.get().findViewById(R.id.RnBack).performClick();
        assertTrue(league.get().isFinishing());
        assertEquals(1, Common.getInstance().noLoad);
        homeController.pause().resume();
        assertEquals(View.GONE, home.findViewById(R.id.lnLoading).getVisibility());
    }
}
