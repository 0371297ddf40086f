/*
 * Every screen extends this class. Its onCreate initialises the shared universal image loader once
 * per process, and its options menu offers Favorites and Subscription on every screen. Subclasses
 * call initActionBar to set the title and to force the menu to be rebuilt.
 */
package com.veltemex.sportus.Common;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.veltemex.sportus.FavoritesActivity;
import com.veltemex.sportus.SubscriptionActivity;

/**
 * Base of every screen: sets up the image loader that the flag rows use, and the action bar with
 * its menu.
 */
public class BaseActivity extends Activity {

    /**
     * Menu item ids: onOptionsItemSelected matches on them, and the tests click menu items by
     * these constants.
     */
    public static final int MENU_FAVORITES = 1;
    public static final int MENU_SUBSCRIPTION = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is a process-wide singleton, so only the first screen created initialises it
        // and later screens skip init.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
    }

    /**
     * Sets the action bar's title, the app's label when title is empty, and rebuilds its menu.
     */
    public void initActionBar(String title) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title.isEmpty() ? getApplicationInfo().loadLabel(getPackageManager()) : title);
        }
        // Invalidating makes the system call onCreateOptionsMenu again, which adds both items
        // afresh.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_FAVORITES, Menu.NONE, "Favorites");
        menu.add(Menu.NONE, MENU_SUBSCRIPTION, Menu.NONE, "Subscription");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_FAVORITES) {
            startActivity(new Intent(this, FavoritesActivity.class));
            return true;
        } else if (item.getItemId() == MENU_SUBSCRIPTION) {
            startActivity(new Intent(this, SubscriptionActivity.class));
            return true;
        }
        // Any id other than the two menu items falls through to Activity's own handling.
        return super.onOptionsItemSelected(item);
    }
}
