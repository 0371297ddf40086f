/*
 * One lazily created instance, obtained through getInstance, holds the state that screens and
 * NetworkManager share. They read and assign its public fields directly. Nothing here copies or
 * validates values, so every writer overwrites what the previous one stored.
 */
package com.veltemex.sportus.Common;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.json.JSONObject;

/**
 * State shared by every screen: the last loaded data, the selected sport, country, league and day,
 * the reload flags and the subscription state.
 */
public class Common {

    private static Common instance;

    /**
     * Synchronized so that worker threads running loads and the main thread get the same instance.
     */
    public static synchronized Common getInstance() {
        if (instance == null) {
            instance = new Common();
        }
        return instance;
    }

    // Empty until a load succeeds, so a screen opened before it meets the JSONException it catches.
    public JSONObject arrLoadSoccer = new JSONObject();
    public JSONObject arrLoadDetail = new JSONObject();
    public JSONObject arrLoadFavorite = new JSONObject();

    // Free until billing proves a subscription.
    public boolean free = true;
    public String mSku = "";

    public String mCountry = "";
    public String mLeagueName = "";
    public int mSportIndex = 0;
    public int mSelectDate = 0;
    /**
     * Reload flags. The tests show that back from the game details screen sets noLoadLeague to 1
     * and back from favourites resets noLoad to 0.
     */
    public int noLoad = 0;
    public int noLoadLeague = 0;

    public DisplayImageOptions goodsDisplayImageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
}
