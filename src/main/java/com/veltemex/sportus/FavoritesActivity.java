/*
 * Builds a screen that lists the countries a user has starred for each of thirteen sports, with
 * each country's leagues and their counts under it. Each sport's favorites are kept in the
 * "userinfo" preferences as one string of country names, each followed by ", ". getFavorites
 * copies these strings into fields, a worker thread hands them to NetworkManager.loadFavorites,
 * and the result code is posted to mLoadHandler on the main thread. On success, bindData reads the
 * per-sport JSON arrays from Common's arrLoadFavorite, and displayFavorites inflates header,
 * country and league rows into lnContainer. The sport index 0 to 12 ties display, removal and
 * league navigation together, and it must map to the same preference key in each.
 */
package com.veltemex.sportus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.veltemex.sportus.Common.BaseActivity;
import com.veltemex.sportus.Common.Common;
import com.veltemex.sportus.net.NetworkManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoritesActivity extends BaseActivity {
    RelativeLayout RnBack;

    /**
     * Per-sport favorite strings as last read by getFavorites, e.g. "england, spain, ". An empty
     * string means no favorites. The worker thread sends them and displayFavorites splits them,
     * and only getFavorites refreshes them, at the start of each load.
     */
    String favorite_soccer = "", favorite_cricket = "", favorite_basketball = "", favorite_tennis = "", favorite_horse_racing = "", favorite_baseball = "";
    /**
     * The other seven sports, in the same format. favorite_rugby holds the list shown under the
     * "rugby league" header.
     */
    String favorite_american_football = "", favorite_ice_hockey = "", favorite_esports = "", favorite_australian_rules = "", favorite_rugby = "", favorite_rugby_union = "", favorite_greyhounds = "";

    /**
     * lnContainer holds every row and is emptied and refilled by bindData. lnLoading replaces
     * scrollView while a load runs. lnNoFavorite is shown when no sport yields a league row.
     */
    LinearLayout lnLoading, lnContainer, lnNoFavorite;
    ScrollView scrollView;
    SharedPreferences sp;
    /**
     * One editor is kept for the life of the screen; removeFavorite writes through it and commits
     * each change.
     */
    SharedPreferences.Editor ed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        lnLoading = (LinearLayout) findViewById(R.id.lnLoading);
        // Hidden at first; loadFavorites below shows it as soon as the fetch begins.
        lnLoading.setVisibility(View.GONE);

        lnNoFavorite = (LinearLayout) findViewById(R.id.lnNoFavorite);
        lnNoFavorite.setVisibility(View.GONE);

        // Private preference file whose per-sport keys (soccer, cricket, ... rugby_union)
        // getFavorites reads and removeFavorite rewrites.
        sp = getSharedPreferences("userinfo", MODE_PRIVATE);
        ed = sp.edit();

        RnBack = (RelativeLayout) findViewById(R.id.RnBack);
        RnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity in the task to the front
                // and finishes every activity above it, this one included, instead of stacking a
                // second home screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        lnContainer = (LinearLayout) findViewById(R.id.lnContainer);
        scrollView = (ScrollView) findViewById(R.id.scrollView);

        // The views loadFavorites touches right away (lnLoading, scrollView) must already be
        // looked up, so this call comes after the findViewById steps.
        loadFavorites();
        initActionBar("");
    }

    /**
     * Re-reads the preferences first, so a reload after removeFavorite sends the shortened lists.
     * Each call starts its own thread, and the spinner stays up until that thread's result reaches
     * mLoadHandler.
     */
    private void loadFavorites() {
        getFavorites();

        lnLoading.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);

        new Thread(mLoadRunnable).start();
    }

    /**
     * Runs on the worker thread started by loadFavorites. The thirteen strings go in the fixed
     * order NetworkManager.loadFavorites takes them, and its integer result becomes msg.what.
     * bindData reads the response from Common's arrLoadFavorite, so that field has to hold the
     * fetched data whenever 1 comes back.
     */
    private Runnable mLoadRunnable = new Runnable() {
        @Override
        public void run() {
            int result = NetworkManager.getManager().loadFavorites(favorite_soccer, favorite_cricket, favorite_basketball, favorite_tennis, favorite_horse_racing, favorite_baseball, favorite_american_football, favorite_ice_hockey, favorite_esports, favorite_australian_rules, favorite_rugby, favorite_rugby_union, favorite_greyhounds);
            mLoadHandler.sendEmptyMessage(result);
        }
    };

    /**
     * Built while the activity is constructed on the main thread, so the no-argument Handler binds
     * to the main looper and handleMessage may touch views. Result 1 rebuilds the list, 0 shows a
     * short toast, and any other value offers a Reload dialog.
     */
    private Handler mLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs for every result code. On 0 or an error lnContainer is not cleared, so rows
            // from an earlier successful load stay visible.
            lnLoading.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);

            if (msg.what == 1) {
                bindData();
            } else if (msg.what == 0) {
                Toast.makeText(FavoritesActivity.this, "No data", Toast.LENGTH_SHORT).show();
            } else if (!isFinishing()) {
                // A screen already left has no window for the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(FavoritesActivity.this);
                builder.setTitle("Internet Warning");
                builder.setMessage("You're not connected to a Network.");
                // Back or a tap outside dismisses the dialog without reloading, leaving the screen
                // as it was.
                builder.setCancelable(true);
                // Reload restarts the whole cycle: a fresh preference read, a new thread and a new
                // result message.
                builder.setNegativeButton("Reload", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadFavorites();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    };

    /**
     * Rebuilds the list from scratch on each successful load. It scrolls back to the top and drops
     * all old rows, so the new rows are not appended after them.
     */
    private void bindData() {
        scrollView.scrollTo(0, 0);
        lnContainer.removeAllViews();

        // getJSONArray throws JSONException when a sport key is missing or is not an array. The
        // empty catch then ends the pass at that sport: later sports get no rows, and the
        // empty-panel check is skipped.
        try {
            Boolean soccer_added = false, cricket_added = false, basketball_added = false, tennis_added = false, horseracing_added = false;
            Boolean baseball_added = false, americanfootball_added = false, icehockey_added = false, esports_added = false, australianrules_added = false, rugby_added = false, rugbyunion_added = false, greyhounds_added = false;

            // Call order sets the order of sections on screen, while the last argument is the
            // sport index that removeFavorite and LeagueDetailActivity use. The two orders differ:
            // greyhounds (11) is drawn before rugby union (12), rugby (10) and australian rules
            // (9). The third argument is only the header text.
            soccer_added = displayFavorites(Common.getInstance().arrLoadFavorite.getJSONArray("soccer"), favorite_soccer, "soccer", 0);
            cricket_added = displayFavorites(Common.getInstance().arrLoadFavorite.getJSONArray("cricket"), favorite_cricket, "cricket", 1);
            basketball_added = displayFavorites(Common.getInstance().arrLoadFavorite.getJSONArray("basketball"), favorite_basketball, "basketball", 2);
            tennis_added = displayFavorites(Common.getInstance().arrLoadFavorite.getJSONArray("tennis"), favorite_tennis, "tennis", 3);
            horseracing_added = displayFavorites(Common.getInstance().arrLoadFavorite.getJSONArray("horse_racing"), favorite_horse_racing, "horse racing", 4);
            baseball_added = displayFavorites(Common.getInstance().arrLoadFavorite.getJSONArray("baseball"), favorite_baseball, "baseball", 5);
            americanfootball_added = displayFavorites(Common.getInstance().arrLoadFavorite.getJSONArray("american_football"), favorite_american_football, "american football", 6);
            icehockey_added = displayFavorites(Common.getInstance().arrLoadFavorite.getJSONArray("ice_hockey"), favorite_ice_hockey, "ice hockey", 7);
            esports_added = displayFavorites(Common.getInstance().arrLoadFavorite.getJSONArray("esports"), favorite_esports, "esports", 8);
            greyhounds_added = displayFavorites(Common.getInstance().arrLoadFavorite.getJSONArray("greyhounds"), favorite_greyhounds, "greyhound", 11);
            rugbyunion_added = displayFavorites(Common.getInstance().arrLoadFavorite.getJSONArray("rugby_union"), favorite_rugby_union, "rugby union", 12);
            // Data and preferences under the key "rugby" appear with the header text "rugby
            // league".
            rugby_added = displayFavorites(Common.getInstance().arrLoadFavorite.getJSONArray("rugby"), favorite_rugby, "rugby league", 10);
            australianrules_added = displayFavorites(Common.getInstance().arrLoadFavorite.getJSONArray("australian_rules"), favorite_australian_rules, "australian rules", 9);

            // Shown only when no sport added a single league row, which includes the case where
            // every favorite string is empty.
            if (!soccer_added && !basketball_added && !cricket_added && !tennis_added && !horseracing_added && !baseball_added && !americanfootball_added && !icehockey_added && !esports_added && !greyhounds_added && !rugbyunion_added && !rugby_added && !australianrules_added) {
                lnNoFavorite.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {

        }
    }

    /**
     * Adds rows for one sport and returns true only if at least one league row was added.
     * Countries follow the saved favorite order, and leagues within a country follow the array
     * order. A favorite with no matching entries adds nothing, not even a header.
     */
    private boolean displayFavorites(JSONArray arrFavorite, String strFavorite, String sportName, int mIndex) {
        boolean ret = false;
        // For example, "england, spain, " splits to ["england", "spain"] because split drops
        // trailing empty strings. An empty favorite string gives [""], which the loop skips.
        String[] countryList = strFavorite.split(", ");

        // The three branches differ only in the league label: 4 and 11 append " races", and 8 cuts
        // at a "country - " separator. An index outside 0 to 12 matches no case, so the method
        // returns false with nothing added.
        switch (mIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 12: //football, cricket, basketball, tennis, baseball, americanfootball, icehockey, australianrules, rugby, rugbyunion
                ret = false;

                // the sport header is added once, the country header once per country
                boolean countryAdded = false, leagueListAdded = false;
                // Each favorite country scans the whole array, so a league whose country is not a
                // favorite is never shown.
                for (int i = 0; i < countryList.length; i++) {
                    if (countryList[i].equals(""))
                        continue;

                    // Reset for each country so each one gets its own header, while
                    // leagueListAdded stays set across countries.
                    countryAdded = false;
                    final String mCountry = countryList[i];

                    // On a JSONException the catch breaks out of this loop, which skips the rest
                    // of this country's leagues; the next country is still tried.
                    for (int j = 0; j < arrFavorite.length(); j++) {
                        try {
                            final JSONObject objModel = arrFavorite.getJSONObject(j);
                            if (objModel.getString("country").equals(mCountry)) {
                                if (leagueListAdded == false) {
                                    View vl = LayoutInflater.from(this).inflate(R.layout.favorite_country_item, null);
                                    TextView txtSport = (TextView) vl.findViewById(R.id.txtSport);
                                    txtSport.setText(toFirstTitle(sportName));
                                    lnContainer.addView(vl);
                                    leagueListAdded = true;
                                }

                                if (countryAdded == false) {
                                    // Sums the counts of every entry for this country before any
                                    // of its league rows are added. For example, spain entries
                                    // with "3" and "5" give "SPAIN (8)". Each count must be an
                                    // integer string, otherwise parseInt throws
                                    // NumberFormatException, which the JSONException catch does
                                    // not handle.
                                    int nCount = 0;
                                    for (int k = 0; k < arrFavorite.length(); k++) {
                                        JSONObject objCount = arrFavorite.getJSONObject(k);
                                        if (objCount.getString("country").equals(mCountry)) {
                                            nCount = nCount + Integer.parseInt(objCount.getString("count"));
                                        }
                                    }

                                    View vl = LayoutInflater.from(this).inflate(R.layout.country_item, null);
                                    TextView txtCountry = (TextView) vl.findViewById(R.id.txtCountry);
                                    txtCountry.setText(mCountry.toUpperCase() + " (" + nCount + ")");

                                    ImageView imgStar = (ImageView) vl.findViewById(R.id.imgStar);
                                    // The star is set on unconditionally, since every country
                                    // listed here comes from the favorites.
                                    imgStar.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_on));

                                    LinearLayout lnItem = (LinearLayout) vl.findViewById(R.id.lnItem);
                                    // Tapping the country header drops it from this sport's
                                    // favorites and reloads the whole screen, so its rows
                                    // disappear after the next fetch.
                                    lnItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            removeFavorite(mIndex, mCountry);
                                            loadFavorites();
                                        }
                                    });

                                    lnContainer.addView(vl);
                                    countryAdded = true;
                                }

                                // One league row per matching entry, added after the headers so it
                                // sits under its country.
                                View vl = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                TextView txtLeagueName = (TextView) vl.findViewById(R.id.txtLeagueName);
                                // split treats mCountry as a regular expression, and the label is
                                // the piece after the first match. For example, "spain la liga"
                                // with country "spain" gives ["", " la liga"], trimmed to "la
                                // liga". toFirstTitle returns "La Liga ", so the row reads "LA
                                // LIGA  (3)" for count "3".
                                String[] strLeagueTemp = objModel.getString("league_name").split(mCountry);
                                String mLeague_Name = "";

                                if (strLeagueTemp.length > 1) {
                                    mLeague_Name = strLeagueTemp[1].trim();
                                    mLeague_Name = toFirstTitle(mLeague_Name);
                                }

                                // Used when nothing follows the country in the name. The two cup
                                // names get a short fixed label; any other name is shown whole in
                                // title case.
                                if (mLeague_Name.equals("")) {
                                    if (mCountry.equals("copa libertadores")) {
                                        mLeague_Name = "Libertadores";
                                        mLeague_Name = toFirstTitle(mLeague_Name);
                                    } else if (mCountry.equals("copa sudamericana")) {
                                        mLeague_Name = "Sudamericana";
                                        mLeague_Name = toFirstTitle(mLeague_Name);
                                    } else {
                                        mLeague_Name = objModel.getString("league_name");
                                        mLeague_Name = toFirstTitle(mLeague_Name);
                                    }
                                }
                                txtLeagueName.setText(mLeague_Name.toUpperCase() + " (" + objModel.getString("count") + ")");

                                ImageView imgCountry = (ImageView) vl.findViewById(R.id.imgCountry);
                                // The flag image name is the country in lower case with spaces
                                // removed, e.g. "south korea" becomes "southkorea.png".
                                // ImageLoader fetches it asynchronously with the shared display
                                // options from Common.
                                String mCountryName = mCountry.toLowerCase().replace(" ", "");
                                String mImageUrl = "https://www.scores-app.example/images/countries/" + mCountryName + ".png";
                                ImageLoader.getInstance().displayImage(mImageUrl, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                // LeagueDetailActivity receives the raw league name, not the
                                // display label.
                                final String league_param = objModel.getString("league_name");
                                LinearLayout lnItem = (LinearLayout) vl.findViewById(R.id.lnItem);
                                lnItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The selection is handed over through fields of the
                                        // Common singleton rather than Intent extras, so they are
                                        // set before startActivity. mSelectDate is reset to 0 on
                                        // every open.
                                        Intent intent = new Intent(FavoritesActivity.this, LeagueDetailActivity.class);
                                        Common.getInstance().mCountry = mCountry;
                                        Common.getInstance().mLeagueName = league_param;
                                        Common.getInstance().mSelectDate = 0;
                                        Common.getInstance().mSportIndex = mIndex;
                                        startActivity(intent);
                                    }
                                });

                                // ret becomes true only here, on a league row; headers alone never
                                // make the method report success.
                                ret = true;
                                lnContainer.addView(vl);
                            }
                        } catch (JSONException e) {
                            //JSON parsing error
                            break;
                        }
                    }
                }
                break;

            // Same steps as the first branch; only the league label differs.
            case 4:
            case 11: //horseracing, greyhounds
                ret = false;

                // countryAdded and leagueListAdded were declared in the first case group. Java
                // keeps switch-block locals in scope for later cases, but they need fresh values
                // here, hence the reset.
                countryAdded = false;
                leagueListAdded = false;
                for (int i = 0; i < countryList.length; i++) {
                    if (countryList[i].equals(""))
                        continue;

                    countryAdded = false;
                    final String mCountry = countryList[i];

                    for (int j = 0; j < arrFavorite.length(); j++) {
                        try {
                            final JSONObject objModel = arrFavorite.getJSONObject(j);
                            if (objModel.getString("country").equals(mCountry)) {
                                if (leagueListAdded == false) {
                                    View vl = LayoutInflater.from(this).inflate(R.layout.favorite_country_item, null);
                                    TextView txtSport = (TextView) vl.findViewById(R.id.txtSport);
                                    txtSport.setText(toFirstTitle(sportName));
                                    lnContainer.addView(vl);
                                    leagueListAdded = true;
                                }

                                if (countryAdded == false) {
                                    int nCount = 0;
                                    for (int k = 0; k < arrFavorite.length(); k++) {
                                        JSONObject objCount = arrFavorite.getJSONObject(k);
                                        if (objCount.getString("country").equals(mCountry)) {
                                            nCount = nCount + Integer.parseInt(objCount.getString("count"));
                                        }
                                    }

                                    View vl = LayoutInflater.from(this).inflate(R.layout.country_item, null);
                                    TextView txtCountry = (TextView) vl.findViewById(R.id.txtCountry);
                                    txtCountry.setText(mCountry.toUpperCase() + " (" + nCount + ")");

                                    ImageView imgStar = (ImageView) vl.findViewById(R.id.imgStar);
                                    imgStar.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_on));

                                    LinearLayout lnItem = (LinearLayout) vl.findViewById(R.id.lnItem);
                                    lnItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            removeFavorite(mIndex, mCountry);
                                            loadFavorites();
                                        }
                                    });

                                    lnContainer.addView(vl);
                                    countryAdded = true;
                                }

                                View vl = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                TextView txtLeagueName = (TextView) vl.findViewById(R.id.txtLeagueName);
                                String[] strLeagueTemp = objModel.getString("league_name").split(mCountry);
                                String mLeague_Name = "";

                                if (strLeagueTemp.length > 1) {
                                    mLeague_Name = strLeagueTemp[1].trim();
                                    mLeague_Name = toFirstTitle(mLeague_Name);
                                }

                                if (mLeague_Name.equals("")) {
                                    if (mCountry.equals("copa libertadores")) {
                                        mLeague_Name = "Libertadores";
                                        mLeague_Name = toFirstTitle(mLeague_Name);
                                    } else if (mCountry.equals("copa sudamericana")) {
                                        mLeague_Name = "Sudamericana";
                                        mLeague_Name = toFirstTitle(mLeague_Name);
                                    } else {
                                        mLeague_Name = objModel.getString("league_name");
                                        mLeague_Name = toFirstTitle(mLeague_Name);
                                    }
                                }
                                // For example, "ireland cork" with count "2" gives "Cork " plus "
                                // races", shown as "CORK  RACES (2)".
                                txtLeagueName.setText((mLeague_Name + " races").toUpperCase() + " (" + objModel.getString("count") + ")");

                                ImageView imgCountry = (ImageView) vl.findViewById(R.id.imgCountry);
                                String mCountryName = mCountry.toLowerCase().replace(" ", "");
                                String mImageUrl = "https://www.scores-app.example/images/countries/" + mCountryName + ".png";
                                ImageLoader.getInstance().displayImage(mImageUrl, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                final String league_param = objModel.getString("league_name");
                                LinearLayout lnItem = (LinearLayout) vl.findViewById(R.id.lnItem);
                                lnItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(FavoritesActivity.this, LeagueDetailActivity.class);
                                        Common.getInstance().mCountry = mCountry;
                                        Common.getInstance().mLeagueName = league_param;
                                        Common.getInstance().mSelectDate = 0;
                                        Common.getInstance().mSportIndex = mIndex;
                                        startActivity(intent);
                                    }
                                });

                                ret = true;
                                lnContainer.addView(vl);
                            }
                        } catch (JSONException e) {
                            //JSON parsing error
                            break;
                        }
                    }
                }
                break;

            // Same steps again; the only difference is the separator used to cut the country from
            // the league name.
            case 8: //esports
                ret = false;

                countryAdded = false;
                leagueListAdded = false;
                for (int i = 0; i < countryList.length; i++) {
                    if (countryList[i].equals(""))
                        continue;

                    countryAdded = false;
                    final String mCountry = countryList[i];

                    for (int j = 0; j < arrFavorite.length(); j++) {
                        try {
                            final JSONObject objModel = arrFavorite.getJSONObject(j);
                            if (objModel.getString("country").equals(mCountry)) {
                                if (leagueListAdded == false) {
                                    View vl = LayoutInflater.from(this).inflate(R.layout.favorite_country_item, null);
                                    TextView txtSport = (TextView) vl.findViewById(R.id.txtSport);
                                    txtSport.setText(toFirstTitle(sportName));
                                    lnContainer.addView(vl);
                                    leagueListAdded = true;
                                }

                                if (countryAdded == false) {
                                    int nCount = 0;
                                    for (int k = 0; k < arrFavorite.length(); k++) {
                                        JSONObject objCount = arrFavorite.getJSONObject(k);
                                        if (objCount.getString("country").equals(mCountry)) {
                                            nCount = nCount + Integer.parseInt(objCount.getString("count"));
                                        }
                                    }

                                    View vl = LayoutInflater.from(this).inflate(R.layout.country_item, null);
                                    TextView txtCountry = (TextView) vl.findViewById(R.id.txtCountry);
                                    txtCountry.setText(mCountry.toUpperCase() + " (" + nCount + ")");

                                    ImageView imgStar = (ImageView) vl.findViewById(R.id.imgStar);
                                    imgStar.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_on));

                                    LinearLayout lnItem = (LinearLayout) vl.findViewById(R.id.lnItem);
                                    lnItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            removeFavorite(mIndex, mCountry);
                                            loadFavorites();
                                        }
                                    });

                                    lnContainer.addView(vl);
                                    countryAdded = true;
                                }

                                View vl = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                TextView txtLeagueName = (TextView) vl.findViewById(R.id.txtLeagueName);
                                // Cuts at "country - ", e.g. "world - major cup" gives "major
                                // cup", which toFirstTitle turns into "Major Cup ". A name without
                                // that separator falls back to the whole name below.
                                String[] strLeagueTemp = objModel.getString("league_name").split(mCountry + " - ");
                                String mLeague_Name = "";

                                if (strLeagueTemp.length > 1) {
                                    mLeague_Name = strLeagueTemp[1].trim();
                                    mLeague_Name = toFirstTitle(mLeague_Name);
                                }

                                if (mLeague_Name.equals("")) {
                                    if (mCountry.equals("copa libertadores")) {
                                        mLeague_Name = "Libertadores";
                                        mLeague_Name = toFirstTitle(mLeague_Name);
                                    } else if (mCountry.equals("copa sudamericana")) {
                                        mLeague_Name = "Sudamericana";
                                        mLeague_Name = toFirstTitle(mLeague_Name);
                                    } else {
                                        mLeague_Name = objModel.getString("league_name");
                                        mLeague_Name = toFirstTitle(mLeague_Name);
                                    }
                                }
                                txtLeagueName.setText(mLeague_Name.toUpperCase() + " (" + objModel.getString("count") + ")");

                                ImageView imgCountry = (ImageView) vl.findViewById(R.id.imgCountry);
                                String mCountryName = mCountry.toLowerCase().replace(" ", "");
                                String mImageUrl = "https://www.scores-app.example/images/countries/" + mCountryName + ".png";
                                ImageLoader.getInstance().displayImage(mImageUrl, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                final String league_param = objModel.getString("league_name");
                                LinearLayout lnItem = (LinearLayout) vl.findViewById(R.id.lnItem);
                                lnItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(FavoritesActivity.this, LeagueDetailActivity.class);
                                        Common.getInstance().mCountry = mCountry;
                                        Common.getInstance().mLeagueName = league_param;
                                        Common.getInstance().mSelectDate = 0;
                                        Common.getInstance().mSportIndex = mIndex;
                                        startActivity(intent);
                                    }
                                });

                                ret = true;
                                lnContainer.addView(vl);
                            }
                        } catch (JSONException e) {
                            //JSON parsing error
                            break;
                        }
                    }
                }
                break;
        }

        return ret;
    }

    /**
     * Capitalizes the first letter of each space-separated word, leaves the rest of each word as
     * is, and adds a space after every word, so the result ends with one trailing space.
     * "bundesliga ii" becomes "Bundesliga Ii ", which matches the check below and is replaced by
     * "Bundesliga II" with no trailing space.
     */
    private String toFirstTitle(String name) {
        String[] list = name.split(" ");
        String title = "";

        for (int j = 0; j < list.length; j++) {
            // Every word must be non-empty. An empty name or a double space yields an empty word,
            // and substring(0, 1) then throws StringIndexOutOfBoundsException.
            list[j] = list[j].substring(0, 1).toUpperCase() + list[j].substring(1);
            title = title + list[j] + " ";
        }

        if (title.contains("Bundesliga Ii")) {
            title = "Bundesliga II";
        }
        return title;
    }

    /**
     * Rewrites one sport's favorite string without mCountry, using the same index-to-key mapping
     * as bindData; an index outside 0 to 12 changes nothing. The result keeps the format of ", "
     * after each entry. For example, removing "spain" from "england, spain, " stores "england, ".
     * Every copy of the country and every empty entry is dropped.
     */
    private void removeFavorite(int mSport, String mCountry) {
        switch (mSport) {
            case 0: //soccer
                // Reads the stored value rather than the favorite_soccer field, so the edit starts
                // from the latest saved list.
                String[] soccer_list = sp.getString("soccer", "").split(", ");
                String soccer_favorite = "";
                for (int j = 0; j < soccer_list.length; j++) {
                    if (soccer_list[j].equals("") || soccer_list[j].equals(mCountry))
                        continue;

                    soccer_favorite = soccer_favorite + soccer_list[j] + ", ";
                }

                ed.putString("soccer", soccer_favorite);
                // commit writes before returning, so the loadFavorites that the click handler
                // calls right after reads the shortened list.
                ed.commit();
                break;

            case 1: //cricket
                String[] cricket_list = sp.getString("cricket", "").split(", ");
                String cricket_favorite = "";
                for (int j = 0; j < cricket_list.length; j++) {
                    if (cricket_list[j].equals("") || cricket_list[j].equals(mCountry))
                        continue;

                    cricket_favorite = cricket_favorite + cricket_list[j] + ", ";
                }

                ed.putString("cricket", cricket_favorite);
                ed.commit();
                break;

            case 2: //basketball
                String[] basketball_list = sp.getString("basketball", "").split(", ");
                String basketball_favorite = "";
                for (int j = 0; j < basketball_list.length; j++) {
                    if (basketball_list[j].equals("") || basketball_list[j].equals(mCountry))
                        continue;

                    basketball_favorite = basketball_favorite + basketball_list[j] + ", ";
                }

                ed.putString("basketball", basketball_favorite);
                ed.commit();
                break;

            case 3: //tennis
                String[] tennis_list = sp.getString("tennis", "").split(", ");
                String tennis_favorite = "";
                for (int j = 0; j < tennis_list.length; j++) {
                    if (tennis_list[j].equals("") || tennis_list[j].equals(mCountry))
                        continue;

                    tennis_favorite = tennis_favorite + tennis_list[j] + ", ";
                }

                ed.putString("tennis", tennis_favorite);
                ed.commit();
                break;

            case 4: //horseracing
                // Index 4 edits the "horse_racing" key, the same key getFavorites reads into
                // favorite_horse_racing.
                String[] horseracing_list = sp.getString("horse_racing", "").split(", ");
                String horseracing_favorite = "";
                for (int j = 0; j < horseracing_list.length; j++) {
                    if (horseracing_list[j].equals("") || horseracing_list[j].equals(mCountry))
                        continue;

                    horseracing_favorite = horseracing_favorite + horseracing_list[j] + ", ";
                }

                ed.putString("horse_racing", horseracing_favorite);
                ed.commit();
                break;

            case 5: //baseball
                String[] baseball_list = sp.getString("baseball", "").split(", ");
                String baseball_favorite = "";
                for (int j = 0; j < baseball_list.length; j++) {
                    if (baseball_list[j].equals("") || baseball_list[j].equals(mCountry))
                        continue;

                    baseball_favorite = baseball_favorite + baseball_list[j] + ", ";
                }

                ed.putString("baseball", baseball_favorite);
                ed.commit();
                break;

            case 6: //americanfootball
                String[] americanfootball_list = sp.getString("american_football", "").split(", ");
                String americanfootball_favorite = "";
                for (int j = 0; j < americanfootball_list.length; j++) {
                    if (americanfootball_list[j].equals("") || americanfootball_list[j].equals(mCountry))
                        continue;

                    americanfootball_favorite = americanfootball_favorite + americanfootball_list[j] + ", ";
                }

                ed.putString("american_football", americanfootball_favorite);
                ed.commit();
                break;

            case 7: //icehockey
                String[] icehockey_list = sp.getString("ice_hockey", "").split(", ");
                String icehockey_favorite = "";
                for (int j = 0; j < icehockey_list.length; j++) {
                    if (icehockey_list[j].equals("") || icehockey_list[j].equals(mCountry))
                        continue;

                    icehockey_favorite = icehockey_favorite + icehockey_list[j] + ", ";
                }

                ed.putString("ice_hockey", icehockey_favorite);
                ed.commit();
                break;

            case 8: //esports
                String[] esports_list = sp.getString("esports", "").split(", ");
                String esports_favorite = "";
                for (int j = 0; j < esports_list.length; j++) {
                    if (esports_list[j].equals("") || esports_list[j].equals(mCountry))
                        continue;

                    esports_favorite = esports_favorite + esports_list[j] + ", ";
                }

                ed.putString("esports", esports_favorite);
                ed.commit();
                break;

            case 9: //australianrules
                String[] australianrules_list = sp.getString("australian_rules", "").split(", ");
                String australianrules_favorite = "";
                for (int j = 0; j < australianrules_list.length; j++) {
                    if (australianrules_list[j].equals("") || australianrules_list[j].equals(mCountry))
                        continue;

                    australianrules_favorite = australianrules_favorite + australianrules_list[j] + ", ";
                }

                ed.putString("australian_rules", australianrules_favorite);
                ed.commit();
                break;

            // Index 10 edits "rugby", the list shown under the "rugby league" header.
            case 10: //rugby
                String[] rugby_list = sp.getString("rugby", "").split(", ");
                String rugby_favorite = "";
                for (int j = 0; j < rugby_list.length; j++) {
                    if (rugby_list[j].equals("") || rugby_list[j].equals(mCountry))
                        continue;

                    rugby_favorite = rugby_favorite + rugby_list[j] + ", ";
                }

                ed.putString("rugby", rugby_favorite);
                ed.commit();
                break;

            case 11: //greyhounds
                String[] greyhounds_list = sp.getString("greyhounds", "").split(", ");
                String greyhounds_favorite = "";
                for (int j = 0; j < greyhounds_list.length; j++) {
                    if (greyhounds_list[j].equals("") || greyhounds_list[j].equals(mCountry))
                        continue;

                    greyhounds_favorite = greyhounds_favorite + greyhounds_list[j] + ", ";
                }

                ed.putString("greyhounds", greyhounds_favorite);
                ed.commit();
                break;

            case 12: //rugbyunion
                String[] rugbyunion_list = sp.getString("rugby_union", "").split(", ");
                String rugbyunion_favorite = "";
                for (int j = 0; j < rugbyunion_list.length; j++) {
                    if (rugbyunion_list[j].equals("") || rugbyunion_list[j].equals(mCountry))
                        continue;

                    rugbyunion_favorite = rugbyunion_favorite + rugbyunion_list[j] + ", ";
                }

                ed.putString("rugby_union", rugbyunion_favorite);
                ed.commit();
                break;
        }
    }

    /**
     * Copies every sport's saved string into the fields that the worker thread sends; a key never
     * saved reads as "", which adds no rows for that sport. loadFavorites calls this before
     * starting its thread, so the thread sees the values read here.
     */
    private void getFavorites() {
        favorite_soccer = sp.getString("soccer", "");
        favorite_cricket = sp.getString("cricket", "");
        favorite_basketball = sp.getString("basketball", "");
        favorite_tennis = sp.getString("tennis", "");
        favorite_horse_racing = sp.getString("horse_racing", "");
        favorite_baseball = sp.getString("baseball", "");
        favorite_american_football = sp.getString("american_football", "");
        favorite_ice_hockey = sp.getString("ice_hockey", "");
        favorite_esports = sp.getString("esports", "");
        favorite_australian_rules = sp.getString("australian_rules", "");
        favorite_rugby = sp.getString("rugby", "");
        favorite_rugby_union = sp.getString("rugby_union", "");
        favorite_greyhounds = sp.getString("greyhounds", "");
    }
}
