/*
 * Opens Favorites through the shared menu and checks the list it builds from the favourite strings
 * stored in the userinfo preferences. It also checks what a row tap puts into Common and how the
 * back button and the empty state behave.
 */
package com.veltemex.sportus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.veltemex.sportus.Common.BaseActivity;
import com.veltemex.sportus.Common.Common;

import java.util.Arrays;

import org.junit.Test;

public class FavoritesActivityTest extends AppTestBase {

    private Activity openFavorites(Activity from) throws Exception {
        shadowOf(from).clickMenuItem(BaseActivity.MENU_FAVORITES);
        Activity favorites = next(from, FavoritesActivity.class).get();
        waitUntil(() -> favorites.findViewById(R.id.lnLoading).getVisibility() == View.GONE);
        return favorites;
    }

    @Test
    public void favouritesListsEachSportsCountriesAndLeagues() throws Exception {
        startServer();
        Activity home = homeOn(R.id.lnSoccer);
        // Favourites are stored per sport as ", "-prefixed lists; commit writes synchronously, so
        // Favorites reads them on create.
        home.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putString("soccer", ", england").putString("horse_racing", ", uk").commit();
        Activity favorites = openFavorites(home);
        View list = favorites.findViewById(R.id.lnContainer);
        // Compared exactly, including the trailing space after sport names and the double space
        // before counts.
        assertEquals(Arrays.asList("Soccer ", "ENGLAND (3)", "PREMIER LEAGUE  (2)", "CHAMPIONSHIP  (1)",
                "Horse Racing ", "UK (2)", "ASCOT  RACES (2)"), texts(list));

        row(list, "ASCOT  RACES (2)").performClick();
        // A league row sets Common's sport index and league name before starting the league
        // screen; 4 is the Horse Racing tab's position.
        assertEquals(4, Common.getInstance().mSportIndex);
        assertEquals("uk ascot", Common.getInstance().mLeagueName);
        next(favorites, LeagueDetailActivity.class);

        // Tapping a country header removes that country. With England gone the soccer string is
        // empty, and the reloaded list drops the Soccer section.
        row(list, "ENGLAND (3)").performClick();
        waitUntil(() -> favorites.findViewById(R.id.lnLoading).getVisibility() == View.GONE);
        assertEquals("", favorites.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("soccer", null));
        assertEquals(Arrays.asList("Horse Racing ", "UK (2)", "ASCOT  RACES (2)"), texts(list));
    }

    @Test
    public void noFavouritesShowsTheEmptyPanelAndTheMenuAndBackLeave() throws Exception {
        startServer();
        Activity favorites = openFavorites(homeOn(R.id.lnSoccer));
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.lnNoFavorite).getVisibility());

        shadowOf(favorites).clickMenuItem(BaseActivity.MENU_SUBSCRIPTION);
        next(favorites, SubscriptionActivity.class);

        // Set beforehand so the assertion below shows that back resets it to 0 while returning to
        // Home with CLEAR_TOP.
        Common.getInstance().noLoad = 1;
        favorites.findViewById(R.id.RnBack).performClick();
        Intent intent = shadowOf(favorites).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(0, Common.getInstance().noLoad);
    }
}
