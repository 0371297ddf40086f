/*
 * Builds the league picker for the current sport from five JSON arrays held by the shared Common
 * singleton, ticks the row that matches the league already stored there, and on a tap writes that
 * row's country and league back to Common and closes. mSportIndex picks one of three
 * near-identical branches, which differ only in how labels are formatted. Each branch visits
 * country_important_list first and then the other countries of country_list. For each country it
 * lists that country's league_order_list leagues, then the rest of league_list that name the
 * country. Heights measured while rows are added feed a posted scroll to the ticked row.
 */
package com.veltemex.sportus;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.veltemex.sportus.Common.BaseActivity;
import com.veltemex.sportus.Common.Common;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that shows one row per league and reports the pick only by writing Common's mCountry and
 * mLeagueName just before onBackPressed. All fields below are filled during onCreate, and the
 * scroll Runnable posted at the end of onCreate reads them afterwards.
 */
public class ChooseLeagueActivity extends BaseActivity {

    /**
     * Header area whose tap leaves the screen without writing to Common, so whatever country and
     * league were stored before stay in place.
     */
    RelativeLayout RnBack;
    /**
     * Receives every row in the exact order the passes build them, so its child order is the
     * on-screen order. Its measured height right after the selected row is added becomes mHeight.
     */
    LinearLayout lnContainer;
    /**
     * Wraps lnContainer; the Runnable posted at the end of onCreate scrolls it so the selected row
     * comes into view.
     */
    ScrollView scrollView;
    /**
     * Bottom edge of the selected row, taken as lnContainer's measured height just after that row
     * was added. It stays 0 when no row matches Common.mLeagueName. When several rows match, for
     * example one league listed under two countries, the last one added wins.
     */
    int mHeight = 0;
    /**
     * Height of one row, measured only on rows from the ordered sub-step of the important-country
     * pass in each branch. It stays 0 when no such row is built, and then the scroll lands on the
     * selected row's bottom edge rather than its top.
     */
    int itemHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be in place before the findViewById calls below, which look their views
        // up inside it.
        setContentView(R.layout.activity_choose_league);

        RnBack = (RelativeLayout) findViewById(R.id.RnBack);
        // The back area only calls onBackPressed, so Common.mCountry and Common.mLeagueName keep
        // their previous values.
        RnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Both views are held in fields because the rows and the posted scroll Runnable need them
        // after this point.
        scrollView = (ScrollView)findViewById(R.id.scrollView);
        lnContainer = (LinearLayout)findViewById(R.id.lnContainer);

        try {
            // All five stay null until a branch loads them. With an index outside every case none
            // of them is read, and the method goes straight to the scroll post.
            JSONArray mImportantArray = null, mLeagueArray = null, mCountryArray = null, mLeagueOrderArray = null, mGameArray = null;
            // Labels depend on the group. Indexes 0-3, 5-7, 9, 10 and 12 give 'COUNTRY - LEAGUE'.
            // Indexes 4 and 11 add ' RACES'. Index 8 puts a space in place of ' - '. Any other
            // index matches no case, so the screen shows no rows and the scroll target works out
            // to 0.
            switch (Common.getInstance().mSportIndex){
                case 0:
                case 1:
                case 2:
                case 3:
                case 5:
                case 6:
                case 7:
                case 9:
                case 10:
                case 12:
                    // Each branch reads the same five keys of arrLoadSoccer, whatever the sport
                    // index. If any key is missing, getJSONArray throws JSONException before a
                    // single row is built, and the catch at the end leaves the list empty.
                    mLeagueArray = Common.getInstance().arrLoadSoccer.getJSONArray("league_list");
                    mImportantArray = Common.getInstance().arrLoadSoccer.getJSONArray("country_important_list");
                    mCountryArray = Common.getInstance().arrLoadSoccer.getJSONArray("country_list");
                    mLeagueOrderArray = Common.getInstance().arrLoadSoccer.getJSONArray("league_order_list");
                    mGameArray = Common.getInstance().arrLoadSoccer.getJSONArray("game_list");

                    // Lower-cased names of the important countries found in country_list. The
                    // rest-countries pass skips these, so each important country's rows are built
                    // only once. A country named in the important list but missing from
                    // country_list is never added here.
                    ArrayList<String> filterCountry = new ArrayList<>();

                    // Important countries are visited in country_important_list order, so their
                    // rows come before every other country's. A name listed twice in that array is
                    // processed twice and gets its rows twice.
                    for (int i = 0; i < mImportantArray.length(); i++) {
                        // Lower-cased once here. Every membership test and split below compares
                        // against this form, which makes them independent of the case used in the
                        // important list.
                        String mCompareCountry = mImportantArray.getString(i).toLowerCase();

                        // After the search this holds the matching country_list entry in that
                        // list's own case. With no match it holds the last entry scanned, but
                        // countryFound is then false and the value goes unused.
                        String mMatchCountry = "";
                        boolean countryFound = false;
                        // A linear, case-insensitive search where the first equal entry ends it.
                        // For example, important 'Spain' matches country_list 'spain', and
                        // filterCountry receives 'spain'.
                        for (int j = 0; j < mCountryArray.length(); j++) {
                            mMatchCountry = mCountryArray.getString(j);

                            if(mImportantArray.getString(i).toLowerCase().equals(mCountryArray.getString(j).toLowerCase())) {
                                countryFound = true;
                                filterCountry.add(mCountryArray.getString(j).toLowerCase());
                                break;
                            }
                        }

                        // An important country missing from country_list produces no rows here.
                        // The rest pass only walks country_list, so such a country does not appear
                        // on the screen at all.
                        if(countryFound == true){
                            boolean isOrdered = false;

                            // Only the first league_order_list row for this country is used,
                            // because the loop breaks after it. Later rows with the same country
                            // are ignored. With no row, isOrdered stays false and the fallback
                            // below lists every matching league_list entry in league_list order.
                            for (int j = 0; j < mLeagueOrderArray.length(); j++) {
                                JSONObject catObj = mLeagueOrderArray.getJSONObject(j);
                                // mCompareCountry and the row's country are both lower-cased,
                                // so an entry of country_important_list matches whatever its case.
                                if(catObj.getString("country").toLowerCase().equals(mCompareCountry) == false)
                                    continue;

                                //----------list in order--------------
                                ArrayList<String> listOrdered = new ArrayList<>();
                                // The order row has fixed slots league1 to league10, read in that
                                // order, so at most ten leagues get a stated position and the slot
                                // order becomes row order. A slot whose text is null is skipped. A
                                // missing slot key makes getString throw JSONException, which
                                // stops all remaining rows.
                                if(!catObj.getString("league1").equals("null")){
                                    listOrdered.add(catObj.getString("league1"));
                                }
                                if(!catObj.getString("league2").equals("null")){
                                    listOrdered.add(catObj.getString("league2"));
                                }
                                if(!catObj.getString("league3").equals("null")){
                                    listOrdered.add(catObj.getString("league3"));
                                }
                                if(!catObj.getString("league4").equals("null")){
                                    listOrdered.add(catObj.getString("league4"));
                                }
                                if(!catObj.getString("league5").equals("null")){
                                    listOrdered.add(catObj.getString("league5"));
                                }
                                if(!catObj.getString("league6").equals("null")){
                                    listOrdered.add(catObj.getString("league6"));
                                }
                                if(!catObj.getString("league7").equals("null")){
                                    listOrdered.add(catObj.getString("league7"));
                                }
                                if(!catObj.getString("league8").equals("null")){
                                    listOrdered.add(catObj.getString("league8"));
                                }
                                if(!catObj.getString("league9").equals("null")){
                                    listOrdered.add(catObj.getString("league9"));
                                }
                                if(!catObj.getString("league10").equals("null")){
                                    listOrdered.add(catObj.getString("league10"));
                                }

                                //--------------create leagues----------------
                                final ArrayList<String> createdLeagues = new ArrayList<>();

                                for (int k = 0; k < listOrdered.size(); k++) {
                                    // Lower-cased so that the membership test compares like with
                                    // like, and so that the name stored in Common on tap is lower
                                    // case.
                                    final String mLeague = listOrdered.get(k).toLowerCase();

                                    // A league belongs to the country when it equals the country
                                    // or contains the country followed by a space anywhere. With
                                    // country 'guinea', both 'guinea cup' and 'equatorial guinea
                                    // cup' pass, but 'guineas' fails. An ordered league that fails
                                    // this test gets no row.
                                    if(mLeague.toLowerCase().contains(mCompareCountry+" ") == false && mLeague.toLowerCase().equals(mCompareCountry) == false)
                                        continue;

                                    // The lower-cased ordered name must equal a league_list entry
                                    // exactly. A league_list entry written with capitals never
                                    // matches here and gets its row from local checking instead,
                                    // after the ordered rows. A name present twice in league_list
                                    // yields two rows; one absent from league_list yields none.
                                    for (int k2 = 0; k2 < mLeagueArray.length(); k2++) {
                                        if(mLeagueArray.getString(k2).equals(mLeague) == false)
                                            continue;

                                        for (int k3 = 0; k3 < mGameArray.length(); k3++) {
                                            JSONObject object_game = mGameArray.getJSONObject(k3);

                                            if(object_game.getString("league_name").toLowerCase().equals(mLeague.toLowerCase()));
                                        }

                                        String[] leagueParts = mLeague.split(mCompareCountry);
                                        String leagueTitle = leagueParts.length > 1 ? toFirstTitle(leagueParts[1].trim()) : "";

                                        if(leagueTitle.equals("")){
                                            if(mMatchCountry.equals("copa libertadores")){
                                                leagueTitle = "libertadores";
                                                leagueTitle = toFirstTitle(leagueTitle);
                                            }
                                            else if(mMatchCountry.equals("copa sudamericana")){
                                                leagueTitle = "sudamericana";
                                                leagueTitle = toFirstTitle(leagueTitle);
                                            }
                                            else{
                                                leagueTitle = mLeague;
                                                leagueTitle = toFirstTitle(leagueTitle);
                                            }
                                        }

                                        // Inflated without a parent, so the row has no layout
                                        // params until lnContainer.addView gives it defaults.
                                        View child = LayoutInflater.from(this).inflate(R.layout.choose_day_item, null);
                                        TextView txtDay = (TextView)child.findViewById(R.id.txtDay);
                                        // Measured before the label is set, so the result reflects
                                        // the row layout's default content. Every ordered row here
                                        // overwrites it, and all rows share the same layout.
                                        itemHeight = getItemHeight(child);

                                        // String.split treats the country as a regular expression.
                                        // Example: league 'england premier league' with country
                                        // 'england' splits into '' and ' premier league', giving
                                        // 'ENGLAND - PREMIER LEAGUE ' with the trailing space
                                        // toFirstTitle adds. A league equal to the country splits
                                        // into no parts and shows 'ENGLAND '.
                                        String[] titleParts = mLeague.toLowerCase().split(mMatchCountry.toLowerCase());
                                        if (titleParts.length > 1)
                                            txtDay.setText(mMatchCountry.toUpperCase() + " - " + toFirstTitle(titleParts[1].trim ()).toUpperCase());
                                        else
                                            txtDay.setText(toFirstTitle(mLeague.trim ()).toUpperCase());

                                        // Hidden by default. Only a row equal to the current
                                        // league shows it, together with a bold label.
                                        ImageView imgCheck = (ImageView)child.findViewById(R.id.imgCheck);
                                        imgCheck.setVisibility(View.GONE);

                                        // temp and mLeague are final per row, so each listener
                                        // keeps its own country and league. This pass stores
                                        // mMatchCountry (the country_list spelling). The other
                                        // passes store the lower-cased country.
                                        final String temp = mMatchCountry;
                                        LinearLayout lnItem = (LinearLayout)child.findViewById(R.id.lnItem);
                                        // Taps land on lnItem, the row body. The listener writes
                                        // both Common fields before calling onBackPressed, so the
                                        // screen closes with the new choice already stored.
                                        lnItem.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Common.getInstance().mCountry = temp;
                                                Common.getInstance().mLeagueName = mLeague;
                                                onBackPressed();
                                            }
                                        });

                                        // Compares case-insensitively with Common.mLeagueName,
                                        // which must not be null here: toLowerCase would throw a
                                        // NullPointerException, and the JSONException catch does
                                        // not handle it. The row is added before measuring, so
                                        // mHeight includes this row's own height.
                                        if(mLeague.toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                                            txtDay.setTypeface(null, Typeface.BOLD);
                                            imgCheck.setVisibility(View.VISIBLE);
                                            lnContainer.addView(child);
                                            mHeight = getViewHeight(lnContainer);
                                        }
                                        else
                                            lnContainer.addView(child);

                                        // Added once for each row built, so a league that got two
                                        // rows is listed twice here. Local checking only asks
                                        // whether a name is present.
                                        createdLeagues.add(mLeague);
                                    }
                                }

                                //-----------local checking-------------------
                                int k4 = 0;
                                // Walks league_list in its own order and adds a row for each of
                                // this country's leagues that the ordered loop did not build.
                                // Leagues absent from the order row, or spelled there differently
                                // from league_list, therefore still appear, after the ordered
                                // ones.
                                for (k4 = 0; k4 < mLeagueArray.length(); k4++) {
                                    // Lower-cased before the createdLeagues lookup, so a
                                    // league_list entry with capitals is still recognised as
                                    // already listed when its lower-case form was ordered.
                                    final String mLeague = mLeagueArray.getString(k4).toLowerCase();

                                    if(mLeague.toLowerCase().contains(mCompareCountry+" ") == false && mLeague.toLowerCase().equals(mCompareCountry) == false)
                                        continue;

                                    // createdLeagues is not updated inside this loop. A name that
                                    // occurs twice in league_list, both times outside the ordered
                                    // list, therefore gets two rows.
                                    if(!createdLeagues.contains(mLeague)) {
                                        for (int k2 = 0; k2 < mGameArray.length(); k2++) {
                                            JSONObject object_game = mGameArray.getJSONObject(k2);

                                            if(object_game.getString("league_name").toLowerCase().equals(mLeague.toLowerCase()));
                                        }

                                        String[] leagueParts = mLeague.split(mCompareCountry);
                                        String leagueTitle = leagueParts.length > 1 ? toFirstTitle(leagueParts[1].trim()) : "";

                                        if(leagueTitle.equals("")){
                                            if(mMatchCountry.equals("copa libertadores")){
                                                leagueTitle = "libertadores";
                                                leagueTitle = toFirstTitle(leagueTitle);
                                            }
                                            else if(mMatchCountry.equals("copa sudamericana")){
                                                leagueTitle = "sudamericana";
                                                leagueTitle = toFirstTitle(leagueTitle);
                                            }
                                            else{
                                                leagueTitle = mLeague;
                                                leagueTitle = toFirstTitle(leagueTitle);
                                            }
                                        }

                                        View child = LayoutInflater.from(this).inflate(R.layout.choose_day_item, null);
                                        TextView txtDay = (TextView)child.findViewById(R.id.txtDay);

                                        // The split here uses mCompareCountry, already lower case.
                                        // Example: 'new england cup' with country 'england' splits
                                        // into 'new ' and ' cup' and shows 'ENGLAND - CUP ',
                                        // dropping the text before the country. Only the part
                                        // after the first occurrence is shown.
                                        String[] titleParts = mLeague.toLowerCase().split(mCompareCountry.toLowerCase());
                                        if (titleParts.length > 1)
                                            txtDay.setText(mCompareCountry.toUpperCase() + " - " + toFirstTitle(titleParts[1].trim ()).toUpperCase());
                                        else
                                            txtDay.setText(toFirstTitle(mLeague.trim ()).toUpperCase());

                                        ImageView imgCheck = (ImageView)child.findViewById(R.id.imgCheck);
                                        imgCheck.setVisibility(View.GONE);

                                        final String temp = mCompareCountry;
                                        LinearLayout lnItem = (LinearLayout)child.findViewById(R.id.lnItem);
                                        lnItem.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Common.getInstance().mCountry = temp;
                                                Common.getInstance().mLeagueName = mLeague;
                                                onBackPressed();
                                            }
                                        });

                                        // Same selection test as the ordered rows. A league_list
                                        // spelling that differs only in case from
                                        // Common.mLeagueName still counts as selected.
                                        if(mLeague.toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                                            txtDay.setTypeface(null, Typeface.BOLD);
                                            imgCheck.setVisibility(View.VISIBLE);
                                            lnContainer.addView(child);
                                            mHeight = getViewHeight(lnContainer);
                                        }
                                        else
                                            lnContainer.addView(child);
                                    }
                                } //----for creating the missing rows for all the items-----
                                // isOrdered tells the code after this loop that the order row
                                // built this country's rows, so the fallback must not list the
                                // same leagues again.
                                isOrdered = true;
                                break;
                            }

                            //----for rest leagues-------
                            if(isOrdered != true){
                                for (int k = 0; k < mLeagueArray.length(); k++) {
                                    // Not lower-cased, unlike the ordered sub-steps, so the value
                                    // stored in Common.mLeagueName keeps league_list's case. The
                                    // membership test lower-cases its own copy.
                                    final String mLeague = mLeagueArray.getString(k);

                                    if(mLeague.toLowerCase().contains(mCompareCountry+" ") == false && mLeague.toLowerCase().equals(mCompareCountry) == false)
                                        continue;

                                    for (int k2 = 0; k2 < mGameArray.length(); k2++) {
                                        JSONObject object_game = mGameArray.getJSONObject(k2);

                                        if(object_game.getString("league_name").toLowerCase().equals(mLeague.toLowerCase()));
                                    }

                                    String[] leagueParts = mLeague.toLowerCase().split(mCompareCountry);
                                    String leagueTitle = leagueParts.length > 1 ? toFirstTitle(leagueParts[1].trim()) : "";

                                    if(leagueTitle.equals("")){
                                        if(mMatchCountry.equals("copa libertadores")){
                                            leagueTitle = "libertadores";
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                        else if(mMatchCountry.equals("copa sudamericana")){
                                            leagueTitle = "sudamericana";
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                        else{
                                            leagueTitle = mLeague.trim();
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                    }

                                    View child = LayoutInflater.from(this).inflate(R.layout.choose_day_item, null);
                                    TextView txtDay = (TextView)child.findViewById(R.id.txtDay);

                                    // The label comes from a lower-cased copy of the name, so
                                    // capitals in league_list do not change the split. The country
                                    // part of the label is the important-list name in upper case.
                                    String[] titleParts = mLeague.toLowerCase().split(mCompareCountry.toLowerCase());
                                    if (titleParts.length > 1)
                                        txtDay.setText(mCompareCountry.toUpperCase() + " - " + toFirstTitle(titleParts[1].trim ()).toUpperCase());
                                    else
                                        txtDay.setText(toFirstTitle(mLeague.trim ()).toUpperCase());

                                    ImageView imgCheck = (ImageView)child.findViewById(R.id.imgCheck);
                                    imgCheck.setVisibility(View.GONE);

                                    final String temp = mCompareCountry;
                                    LinearLayout lnItem = (LinearLayout)child.findViewById(R.id.lnItem);
                                    lnItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Common.getInstance().mCountry = temp;
                                            Common.getInstance().mLeagueName = mLeague;
                                            onBackPressed();
                                        }
                                    });

                                    // mHeight is recomputed for each selected row, so a league
                                    // listed under two countries leaves the bottom of whichever
                                    // row was added later.
                                    if(mLeague.toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                                        txtDay.setTypeface(null, Typeface.BOLD);
                                        imgCheck.setVisibility(View.VISIBLE);
                                        lnContainer.addView(child);
                                        mHeight = getViewHeight(lnContainer);
                                    }
                                    else
                                        lnContainer.addView(child);
                                } // ---for rest leagues---
                            }
                        }
                    } //--country important list checking---

                    //----for rest countries-------
                    for (int k1 = 0; k1 < mCountryArray.length(); k1++) {
                        // Lower-cased to match filterCountry, which holds lower-cased names, so
                        // 'Spain' and 'spain' count as the same country.
                        String mCompareCountry = mCountryArray.getString(k1).toLowerCase();
                        if(filterCountry.contains(mCompareCountry))
                            continue;

                        // Reset for every country, so one country's order row never suppresses
                        // another country's fallback.
                        boolean isOrdered = false;

                        for (int l = 0; l < mLeagueOrderArray.length(); l++) {
                            JSONObject cObj = mLeagueOrderArray.getJSONObject(l);
                            // mCompareCountry is already lower case, so this match does not depend on
                            // the case used in country_list.
                            if(cObj.getString("country").toLowerCase().equals(mCompareCountry) == false)
                                continue;

                            //----------list in order--------------
                            ArrayList<String> listOrdered2 = new ArrayList<>();
                            // The same ten fixed slots as in the important pass, with null text
                            // skipped. Their order decides the row order for this country.
                            if(!cObj.getString("league1").equals("null")){
                                listOrdered2.add(cObj.getString("league1"));
                            }
                            if(!cObj.getString("league2").equals("null")){
                                listOrdered2.add(cObj.getString("league2"));
                            }
                            if(!cObj.getString("league3").equals("null")){
                                listOrdered2.add(cObj.getString("league3"));
                            }
                            if(!cObj.getString("league4").equals("null")){
                                listOrdered2.add(cObj.getString("league4"));
                            }
                            if(!cObj.getString("league5").equals("null")){
                                listOrdered2.add(cObj.getString("league5"));
                            }
                            if(!cObj.getString("league6").equals("null")){
                                listOrdered2.add(cObj.getString("league6"));
                            }
                            if(!cObj.getString("league7").equals("null")){
                                listOrdered2.add(cObj.getString("league7"));
                            }
                            if(!cObj.getString("league8").equals("null")){
                                listOrdered2.add(cObj.getString("league8"));
                            }
                            if(!cObj.getString("league9").equals("null")){
                                listOrdered2.add(cObj.getString("league9"));
                            }
                            if(!cObj.getString("league10").equals("null")){
                                listOrdered2.add(cObj.getString("league10"));
                            }

                            //--------------create leagues----------------
                            final ArrayList<String> createdLeagues2 = new ArrayList<>();

                            for (int k = 0; k < listOrdered2.size(); k++) {
                                // Lower-cased, as in the important pass, so the tap stores a
                                // lower-case league name for ordered rows.
                                final String mLeague = listOrdered2.get(k).toLowerCase();

                                // Same membership rule. With both 'congo' and 'dr congo' in
                                // country_list, the league 'dr congo league' passes for each,
                                // because it contains 'congo ' and so is listed under both
                                // countries.
                                if(mLeague.toLowerCase().contains(mCompareCountry+" ") == false && mLeague.toLowerCase().equals(mCompareCountry) == false)
                                    continue;

                                for (int k2 = 0; k2 < mLeagueArray.length(); k2++) {
                                    // Case-sensitive equality again, so an ordered league only
                                    // gets a row here when league_list holds it in lower case. A
                                    // capitalised entry is picked up by local checking.
                                    if(mLeagueArray.getString(k2).equals(mLeague) == false)
                                        continue;

                                    for (int k3 = 0; k3 < mGameArray.length(); k3++) {
                                        JSONObject object_game = mGameArray.getJSONObject(k3);

                                        if(object_game.getString("league_name").toLowerCase().equals(mLeague.toLowerCase()));
                                    }

                                    String[] leagueParts = mLeague.split(mCompareCountry);
                                    String leagueTitle = leagueParts.length > 1 ? toFirstTitle(leagueParts[1].trim()) : "";

                                    if(leagueTitle.equals("")){
                                        if(mCompareCountry.equals("copa libertadores")){
                                            leagueTitle = "libertadores";
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                        else if(mCompareCountry.equals("copa sudamericana")){
                                            leagueTitle = "sudamericana";
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                        else{
                                            leagueTitle = mLeague;
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                    }

                                    View child = LayoutInflater.from(this).inflate(R.layout.choose_day_item, null);
                                    TextView txtDay = (TextView)child.findViewById(R.id.txtDay);

                                    // The country part of the label is the lower-cased
                                    // country_list spelling turned to upper case, so 'Spain' and
                                    // 'spain' in country_list give the same 'SPAIN - ...' label.
                                    String[] titleParts = mLeague.toLowerCase().split(mCompareCountry.toLowerCase());
                                    if (titleParts.length > 1)
                                        txtDay.setText(mCompareCountry.toUpperCase() + " - " + toFirstTitle(titleParts[1].trim ()).toUpperCase());
                                    else
                                        txtDay.setText(toFirstTitle(mLeague.trim ()).toUpperCase());

                                    ImageView imgCheck = (ImageView)child.findViewById(R.id.imgCheck);
                                    imgCheck.setVisibility(View.GONE);

                                    // Rows of the rest pass store the lower-cased country in
                                    // Common, even in the ordered sub-step. Only the important
                                    // pass's ordered rows store country_list's own spelling.
                                    final String temp = mCompareCountry;
                                    LinearLayout lnItem = (LinearLayout)child.findViewById(R.id.lnItem);
                                    lnItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Common.getInstance().mCountry = temp;
                                            Common.getInstance().mLeagueName = mLeague;
                                            onBackPressed();
                                        }
                                    });

                                    // A case-insensitive match with the stored league; mHeight
                                    // then measures the container with this row already in it.
                                    if(mLeague.toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                                        txtDay.setTypeface(null, Typeface.BOLD);
                                        imgCheck.setVisibility(View.VISIBLE);
                                        lnContainer.addView(child);
                                        mHeight = getViewHeight(lnContainer);
                                    }
                                    else
                                        lnContainer.addView(child);

                                    // Records the row so the local-checking loop below leaves this
                                    // league out.
                                    createdLeagues2.add(mLeague);
                                }
                            }

                            //-----------local checking-------------------
                            int k4 = 0;
                            // Lists this country's league_list entries that no ordered row
                            // covered, in league_list order, after the ordered rows.
                            for (k4 = 0; k4 < mLeagueArray.length(); k4++) {
                                final String mLeague = mLeagueArray.getString(k4).toLowerCase();

                                if(mLeague.toLowerCase().contains(mCompareCountry+" ") == false && mLeague.toLowerCase().equals(mCompareCountry) == false)
                                    continue;

                                // Lookup on lower-cased names. Since createdLeagues2 is not
                                // extended here, duplicates within league_list each produce a row.
                                if(!createdLeagues2.contains(mLeague)) {
                                    for (int k2 = 0; k2 < mGameArray.length(); k2++) {
                                        JSONObject object_game = mGameArray.getJSONObject(k2);

                                        if(object_game.getString("league_name").toLowerCase().equals(mLeague.toLowerCase()));
                                    }

                                    String[] leagueParts = mLeague.split(mCompareCountry);
                                    String leagueTitle = leagueParts.length > 1 ? toFirstTitle(leagueParts[1].trim()) : "";

                                    if(leagueTitle.equals("")){
                                        if(mCompareCountry.equals("copa libertadores")){
                                            leagueTitle = "libertadores";
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                        else if(mCompareCountry.equals("copa sudamericana")){
                                            leagueTitle = "sudamericana";
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                        else{
                                            leagueTitle = mLeague;
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                    }

                                    View child = LayoutInflater.from(this).inflate(R.layout.choose_day_item, null);
                                    TextView txtDay = (TextView)child.findViewById(R.id.txtDay);

                                    // Same label rule as the ordered rows: the upper-cased
                                    // country, then ' - ', then the words after the country's
                                    // first occurrence in the name.
                                    String[] titleParts = mLeague.toLowerCase().split(mCompareCountry.toLowerCase());
                                    if (titleParts.length > 1)
                                        txtDay.setText(mCompareCountry.toUpperCase() + " - " + toFirstTitle(titleParts[1].trim ()).toUpperCase());
                                    else
                                        txtDay.setText(toFirstTitle(mLeague.trim ()).toUpperCase());

                                    ImageView imgCheck = (ImageView)child.findViewById(R.id.imgCheck);
                                    imgCheck.setVisibility(View.GONE);

                                    final String temp = mCompareCountry;
                                    LinearLayout lnItem = (LinearLayout)child.findViewById(R.id.lnItem);
                                    lnItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Common.getInstance().mCountry = temp;
                                            Common.getInstance().mLeagueName = mLeague;
                                            onBackPressed();
                                        }
                                    });

                                    if(mLeague.toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                                        txtDay.setTypeface(null, Typeface.BOLD);
                                        imgCheck.setVisibility(View.VISIBLE);
                                        lnContainer.addView(child);
                                        mHeight = getViewHeight(lnContainer);
                                    }
                                    else
                                        lnContainer.addView(child);
                                }
                            } //----for creating the missing rows for all the items-----
                            // Set after both sub-steps have run for the first matching order row,
                            // so the fallback below is skipped for this country.
                            isOrdered = true;
                            break;
                        }

                        //----for rest leagues-------
                        if(isOrdered != true){
                            for (int k = 0; k < mLeagueArray.length(); k++) {
                                // Kept in league_list's case, so tapping this row stores the
                                // league exactly as league_list spells it.
                                final String mLeague = mLeagueArray.getString(k);

                                if(mLeague.toLowerCase().contains(mCompareCountry+" ") == false && mLeague.toLowerCase().equals(mCompareCountry) == false)
                                    continue;

                                for (int k2 = 0; k2 < mGameArray.length(); k2++) {
                                    JSONObject object_game = mGameArray.getJSONObject(k2);

                                    if(object_game.getString("league_name").toLowerCase().equals(mLeague.toLowerCase()));
                                }

                                String[] leagueParts = mLeague.toLowerCase().split(mCompareCountry);
                                String leagueTitle = leagueParts.length > 1 ? toFirstTitle(leagueParts[1].trim()) : "";

                                if(leagueTitle.equals("")){
                                    if(mCompareCountry.equals("copa libertadores")){
                                        leagueTitle = "libertadores";
                                        leagueTitle = toFirstTitle(leagueTitle);
                                    }
                                    else if(mCompareCountry.equals("copa sudamericana")){
                                        leagueTitle = "sudamericana";
                                        leagueTitle = toFirstTitle(leagueTitle);
                                    }
                                    else{
                                        leagueTitle = mLeague.trim();
                                        leagueTitle = toFirstTitle(leagueTitle);
                                    }
                                }

                                View child = LayoutInflater.from(this).inflate(R.layout.choose_day_item, null);
                                TextView txtDay = (TextView)child.findViewById(R.id.txtDay);

                                // Splits a lower-cased copy, so a capitalised league_list entry
                                // still divides at the lower-case country name.
                                String[] titleParts = mLeague.toLowerCase().split(mCompareCountry.toLowerCase());
                                if (titleParts.length > 1)
                                    txtDay.setText(mCompareCountry.toUpperCase() + " - " + toFirstTitle(titleParts[1].trim ()).toUpperCase());
                                else
                                    txtDay.setText(toFirstTitle(mLeague.trim ()).toUpperCase());

                                ImageView imgCheck = (ImageView)child.findViewById(R.id.imgCheck);
                                imgCheck.setVisibility(View.GONE);

                                final String temp = mCompareCountry;
                                LinearLayout lnItem = (LinearLayout)child.findViewById(R.id.lnItem);
                                lnItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Common.getInstance().mCountry = temp;
                                        Common.getInstance().mLeagueName = mLeague;
                                        onBackPressed();
                                    }
                                });

                                // Selected-row check. mHeight ends as the bottom of the last
                                // selected row over all passes, since each pass appends below the
                                // earlier ones.
                                if(mLeague.toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                                    txtDay.setTypeface(null, Typeface.BOLD);
                                    imgCheck.setVisibility(View.VISIBLE);
                                    lnContainer.addView(child);
                                    mHeight = getViewHeight(lnContainer);
                                }
                                else
                                    lnContainer.addView(child);
                            } // ---for rest leagues---
                        }
                    }
                    // Ends this branch; control goes on to the scroll post after the switch.
                    break;
                // Same passes, sub-steps and matching rules as the branch above. The visible
                // difference is the ' RACES' suffix on every label.
                case 4:
                case 11:
                    // Loads the same five arrLoadSoccer keys as the first branch, so this index
                    // group relies on the same data layout.
                    mLeagueArray = Common.getInstance().arrLoadSoccer.getJSONArray("league_list");
                    mImportantArray = Common.getInstance().arrLoadSoccer.getJSONArray("country_important_list");
                    mCountryArray = Common.getInstance().arrLoadSoccer.getJSONArray("country_list");
                    mLeagueOrderArray = Common.getInstance().arrLoadSoccer.getJSONArray("league_order_list");
                    mGameArray = Common.getInstance().arrLoadSoccer.getJSONArray("game_list");

                    // A separate list from the first branch's, with the same role: lower-cased
                    // important countries that the rest pass must skip.
                    ArrayList<String> filterCountry2 = new ArrayList<>();

                    for (int i = 0; i < mImportantArray.length(); i++) {
                        // Lower-cased once for all comparisons below in this branch's important
                        // pass.
                        String mCompareCountry = mImportantArray.getString(i).toLowerCase();

                        String mMatchCountry = "";
                        boolean countryFound = false;
                        for (int j = 0; j < mCountryArray.length(); j++) {
                            mMatchCountry = mCountryArray.getString(j);

                            // The first case-insensitive match ends the search and records the
                            // country for the rest pass to skip.
                            if(mImportantArray.getString(i).toLowerCase().equals(mCountryArray.getString(j).toLowerCase())) {
                                countryFound = true;
                                filterCountry2.add(mCountryArray.getString(j).toLowerCase());
                                break;
                            }
                        }

                        // As in the first branch, an important country without a country_list
                        // entry produces no rows anywhere.
                        if(countryFound == true){
                            boolean isOrdered = false;

                            for (int j = 0; j < mLeagueOrderArray.length(); j++) {
                                JSONObject catObj = mLeagueOrderArray.getJSONObject(j);
                                // The country in the order row is lower-cased, so its case does
                                // not matter, and only the first matching row is used.
                                if(catObj.getString("country").toLowerCase().equals(mCompareCountry) == false)
                                    continue;

                                //----------list in order--------------
                                ArrayList<String> listOrdered = new ArrayList<>();
                                // Up to ten ordered slots, league1 to league10, are read in order,
                                // and slots holding null text are skipped.
                                if(!catObj.getString("league1").equals("null")){
                                    listOrdered.add(catObj.getString("league1"));
                                }
                                if(!catObj.getString("league2").equals("null")){
                                    listOrdered.add(catObj.getString("league2"));
                                }
                                if(!catObj.getString("league3").equals("null")){
                                    listOrdered.add(catObj.getString("league3"));
                                }
                                if(!catObj.getString("league4").equals("null")){
                                    listOrdered.add(catObj.getString("league4"));
                                }
                                if(!catObj.getString("league5").equals("null")){
                                    listOrdered.add(catObj.getString("league5"));
                                }
                                if(!catObj.getString("league6").equals("null")){
                                    listOrdered.add(catObj.getString("league6"));
                                }
                                if(!catObj.getString("league7").equals("null")){
                                    listOrdered.add(catObj.getString("league7"));
                                }
                                if(!catObj.getString("league8").equals("null")){
                                    listOrdered.add(catObj.getString("league8"));
                                }
                                if(!catObj.getString("league9").equals("null")){
                                    listOrdered.add(catObj.getString("league9"));
                                }
                                if(!catObj.getString("league10").equals("null")){
                                    listOrdered.add(catObj.getString("league10"));
                                }

                                //--------------create leagues----------------
                                final ArrayList<String> createdLeagues = new ArrayList<>();

                                for (int k = 0; k < listOrdered.size(); k++) {
                                    final String mLeague = listOrdered.get(k).toLowerCase();

                                    // The membership rule is equality with the country or
                                    // containing the country plus a space, tested on lower-cased
                                    // text.
                                    if(mLeague.toLowerCase().contains(mCompareCountry+" ") == false && mLeague.toLowerCase().equals(mCompareCountry) == false)
                                        continue;

                                    // An exact match against league_list is required, so only
                                    // lower-case league_list entries produce ordered rows here.
                                    for (int k2 = 0; k2 < mLeagueArray.length(); k2++) {
                                        if(mLeagueArray.getString(k2).equals(mLeague) == false)
                                            continue;

                                        for (int k3 = 0; k3 < mGameArray.length(); k3++) {
                                            JSONObject object_game = mGameArray.getJSONObject(k3);

                                            if(object_game.getString("full_event_name").toLowerCase().contains(mLeague.toLowerCase()));
                                        }

                                        String[] leagueParts = mLeague.split(mCompareCountry);
                                        String leagueTitle = leagueParts.length > 1 ? toFirstTitle(leagueParts[1].trim()) : "";

                                        if(leagueTitle.equals("")){
                                            if(mMatchCountry.equals("copa libertadores")){
                                                leagueTitle = "libertadores";
                                                leagueTitle = toFirstTitle(leagueTitle);
                                            }
                                            else if(mMatchCountry.equals("copa sudamericana")){
                                                leagueTitle = "sudamericana";
                                                leagueTitle = toFirstTitle(leagueTitle);
                                            }
                                            else{
                                                leagueTitle = mLeague;
                                                leagueTitle = toFirstTitle(leagueTitle);
                                            }
                                        }

                                        View child = LayoutInflater.from(this).inflate(R.layout.choose_day_item, null);
                                        TextView txtDay = (TextView)child.findViewById(R.id.txtDay);
                                        // The only place in this branch where itemHeight is set,
                                        // as in the first branch: on ordered rows of important
                                        // countries.
                                        itemHeight = getItemHeight(child);

                                        // Example: league 'england ascot' with country 'england'
                                        // shows 'ENGLAND - ASCOT  RACES'. There are two spaces
                                        // because toFirstTitle ends with a space. A league equal
                                        // to 'england' shows 'ENGLAND  RACES'.
                                        String[] titleParts = mLeague.toLowerCase().split(mMatchCountry.toLowerCase());
                                        if (titleParts.length > 1)
                                            txtDay.setText(mMatchCountry.toUpperCase() + " - " + toFirstTitle(titleParts[1].trim ()).toUpperCase() + " RACES");
                                        else
                                            txtDay.setText(toFirstTitle(mLeague.trim ()).toUpperCase() + " RACES");

                                        ImageView imgCheck = (ImageView)child.findViewById(R.id.imgCheck);
                                        imgCheck.setVisibility(View.GONE);

                                        // The important pass's ordered rows store the country in
                                        // country_list's own spelling, not lower-cased.
                                        final String temp = mMatchCountry;
                                        LinearLayout lnItem = (LinearLayout)child.findViewById(R.id.lnItem);
                                        lnItem.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Common.getInstance().mCountry = temp;
                                                Common.getInstance().mLeagueName = mLeague;
                                                onBackPressed();
                                            }
                                        });

                                        // Marks and measures the selected row; the tick and bold
                                        // label are the only visual difference from other rows.
                                        if(mLeague.toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                                            txtDay.setTypeface(null, Typeface.BOLD);
                                            imgCheck.setVisibility(View.VISIBLE);
                                            lnContainer.addView(child);
                                            mHeight = getViewHeight(lnContainer);
                                        }
                                        else
                                            lnContainer.addView(child);

                                        // Recorded so that local checking does not add a second
                                        // row for this league.
                                        createdLeagues.add(mLeague);
                                    }
                                }

                                //-----------local checking-------------------
                                int k4 = 0;
                                // Adds rows for this country's league_list entries that the
                                // ordered loop skipped, keeping league_list order.
                                for (k4 = 0; k4 < mLeagueArray.length(); k4++) {
                                    final String mLeague = mLeagueArray.getString(k4).toLowerCase();

                                    if(mLeague.toLowerCase().contains(mCompareCountry+" ") == false && mLeague.toLowerCase().equals(mCompareCountry) == false)
                                        continue;

                                    // Case-insensitive with respect to league_list, because both
                                    // sides are lower case at this point.
                                    if(!createdLeagues.contains(mLeague)) {
                                        for (int k2 = 0; k2 < mGameArray.length(); k2++) {
                                            JSONObject object_game = mGameArray.getJSONObject(k2);

                                            if(object_game.getString("full_event_name").toLowerCase().contains(mLeague.toLowerCase()));
                                        }

                                        String[] leagueParts = mLeague.split(mCompareCountry);
                                        String leagueTitle = leagueParts.length > 1 ? toFirstTitle(leagueParts[1].trim()) : "";

                                        if(leagueTitle.equals("")){
                                            if(mMatchCountry.equals("copa libertadores")){
                                                leagueTitle = "libertadores";
                                                leagueTitle = toFirstTitle(leagueTitle);
                                            }
                                            else if(mMatchCountry.equals("copa sudamericana")){
                                                leagueTitle = "sudamericana";
                                                leagueTitle = toFirstTitle(leagueTitle);
                                            }
                                            else{
                                                leagueTitle = mLeague;
                                                leagueTitle = toFirstTitle(leagueTitle);
                                            }
                                        }

                                        View child = LayoutInflater.from(this).inflate(R.layout.choose_day_item, null);
                                        TextView txtDay = (TextView)child.findViewById(R.id.txtDay);

                                        // Labels here use the important-list name, lower-cased and
                                        // then upper-cased, followed by ' RACES'.
                                        String[] titleParts = mLeague.toLowerCase().split(mCompareCountry.toLowerCase());
                                        if (titleParts.length > 1)
                                            txtDay.setText(mCompareCountry.toUpperCase() + " - " + toFirstTitle(titleParts[1].trim ()).toUpperCase() + " RACES");
                                        else
                                            txtDay.setText(toFirstTitle(mLeague.trim ()).toUpperCase() + " RACES");

                                        ImageView imgCheck = (ImageView)child.findViewById(R.id.imgCheck);
                                        imgCheck.setVisibility(View.GONE);

                                        // The country stored on tap is the lower-cased important
                                        // name in this sub-step.
                                        final String temp = mCompareCountry;
                                        LinearLayout lnItem = (LinearLayout)child.findViewById(R.id.lnItem);
                                        lnItem.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Common.getInstance().mCountry = temp;
                                                Common.getInstance().mLeagueName = mLeague;
                                                onBackPressed();
                                            }
                                        });

                                        if(mLeague.toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                                            txtDay.setTypeface(null, Typeface.BOLD);
                                            imgCheck.setVisibility(View.VISIBLE);
                                            lnContainer.addView(child);
                                            mHeight = getViewHeight(lnContainer);
                                        }
                                        else
                                            lnContainer.addView(child);
                                    }
                                } //----for creating the missing rows for all the items-----
                                // Stops the order-row search; the fallback below is skipped for
                                // this country.
                                isOrdered = true;
                                break;
                            }

                            //----for rest leagues-------
                            if(isOrdered != true){
                                for (int k = 0; k < mLeagueArray.length(); k++) {
                                    // Original case kept, so Common.mLeagueName receives
                                    // league_list's spelling when such a row is tapped.
                                    final String mLeague = mLeagueArray.getString(k);

                                    if(mLeague.toLowerCase().contains(mCompareCountry+" ") == false && mLeague.toLowerCase().equals(mCompareCountry) == false)
                                        continue;

                                    for (int k2 = 0; k2 < mGameArray.length(); k2++) {
                                        JSONObject object_game = mGameArray.getJSONObject(k2);

                                        if(object_game.getString("full_event_name").toLowerCase().contains(mLeague.toLowerCase()));
                                    }

                                    String[] leagueParts = mLeague.toLowerCase().split(mCompareCountry);
                                    String leagueTitle = leagueParts.length > 1 ? toFirstTitle(leagueParts[1].trim()) : "";

                                    if(leagueTitle.equals("")){
                                        if(mMatchCountry.equals("copa libertadores")){
                                            leagueTitle = "libertadores";
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                        else if(mMatchCountry.equals("copa sudamericana")){
                                            leagueTitle = "sudamericana";
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                        else{
                                            leagueTitle = mLeague.trim();
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                    }

                                    View child = LayoutInflater.from(this).inflate(R.layout.choose_day_item, null);
                                    TextView txtDay = (TextView)child.findViewById(R.id.txtDay);

                                    // Split and label are built from lower-cased text, then
                                    // upper-cased with ' RACES' appended.
                                    String[] titleParts = mLeague.toLowerCase().split(mCompareCountry.toLowerCase());
                                    if (titleParts.length > 1)
                                        txtDay.setText(mCompareCountry.toUpperCase() + " - " + toFirstTitle(titleParts[1].trim ()).toUpperCase() + " RACES");
                                    else
                                        txtDay.setText(toFirstTitle(mLeague.trim ()).toUpperCase() + " RACES");

                                    ImageView imgCheck = (ImageView)child.findViewById(R.id.imgCheck);
                                    imgCheck.setVisibility(View.GONE);

                                    final String temp = mCompareCountry;
                                    LinearLayout lnItem = (LinearLayout)child.findViewById(R.id.lnItem);
                                    lnItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Common.getInstance().mCountry = temp;
                                            Common.getInstance().mLeagueName = mLeague;
                                            onBackPressed();
                                        }
                                    });

                                    // The selected-row check also applies to fallback rows;
                                    // mHeight reflects the last selected row added.
                                    if(mLeague.toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                                        txtDay.setTypeface(null, Typeface.BOLD);
                                        imgCheck.setVisibility(View.VISIBLE);
                                        lnContainer.addView(child);
                                        mHeight = getViewHeight(lnContainer);
                                    }
                                    else
                                        lnContainer.addView(child);
                                } // ---for rest leagues---
                            }
                        }
                    } //--country important list checking---

                    //----for rest countries-------
                    for (int k1 = 0; k1 < mCountryArray.length(); k1++) {
                        String mCompareCountry = mCountryArray.getString(k1).toLowerCase();
                        // Skips important countries by their lower-cased name, so they are not
                        // shown twice.
                        if(filterCountry2.contains(mCompareCountry))
                            continue;

                        // Per-country flag; it starts false for each country_list entry.
                        boolean isOrdered = false;

                        // Only the first order row whose country matches is used; the break after
                        // the sub-steps ends the search.
                        for (int l = 0; l < mLeagueOrderArray.length(); l++) {
                            JSONObject cObj = mLeagueOrderArray.getJSONObject(l);
                            if(cObj.getString("country").toLowerCase().equals(mCompareCountry) == false)
                                continue;

                            //----------list in order--------------
                            ArrayList<String> listOrdered2 = new ArrayList<>();
                            // Ten fixed slots are read in order, and null text is skipped.
                            if(!cObj.getString("league1").equals("null")){
                                listOrdered2.add(cObj.getString("league1"));
                            }
                            if(!cObj.getString("league2").equals("null")){
                                listOrdered2.add(cObj.getString("league2"));
                            }
                            if(!cObj.getString("league3").equals("null")){
                                listOrdered2.add(cObj.getString("league3"));
                            }
                            if(!cObj.getString("league4").equals("null")){
                                listOrdered2.add(cObj.getString("league4"));
                            }
                            if(!cObj.getString("league5").equals("null")){
                                listOrdered2.add(cObj.getString("league5"));
                            }
                            if(!cObj.getString("league6").equals("null")){
                                listOrdered2.add(cObj.getString("league6"));
                            }
                            if(!cObj.getString("league7").equals("null")){
                                listOrdered2.add(cObj.getString("league7"));
                            }
                            if(!cObj.getString("league8").equals("null")){
                                listOrdered2.add(cObj.getString("league8"));
                            }
                            if(!cObj.getString("league9").equals("null")){
                                listOrdered2.add(cObj.getString("league9"));
                            }
                            if(!cObj.getString("league10").equals("null")){
                                listOrdered2.add(cObj.getString("league10"));
                            }

                            //--------------create leagues----------------
                            final ArrayList<String> createdLeagues2 = new ArrayList<>();

                            for (int k = 0; k < listOrdered2.size(); k++) {
                                final String mLeague = listOrdered2.get(k).toLowerCase();

                                // Membership test on lower-cased text, the same as every other
                                // pass.
                                if(mLeague.toLowerCase().contains(mCompareCountry+" ") == false && mLeague.toLowerCase().equals(mCompareCountry) == false)
                                    continue;

                                // Exact match against league_list; a league missing from
                                // league_list gets no ordered row.
                                for (int k2 = 0; k2 < mLeagueArray.length(); k2++) {
                                    if(mLeagueArray.getString(k2).equals(mLeague) == false)
                                        continue;

                                    for (int k3 = 0; k3 < mGameArray.length(); k3++) {
                                        JSONObject object_game = mGameArray.getJSONObject(k3);

                                        if(object_game.getString("full_event_name").toLowerCase().contains(mLeague.toLowerCase()));
                                    }

                                    String[] leagueParts = mLeague.split(mCompareCountry);
                                    String leagueTitle = leagueParts.length > 1 ? toFirstTitle(leagueParts[1].trim()) : "";

                                    if(leagueTitle.equals("")){
                                        if(mCompareCountry.equals("copa libertadores")){
                                            leagueTitle = "libertadores";
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                        else if(mCompareCountry.equals("copa sudamericana")){
                                            leagueTitle = "sudamericana";
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                        else{
                                            leagueTitle = mLeague;
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                    }

                                    View child = LayoutInflater.from(this).inflate(R.layout.choose_day_item, null);
                                    TextView txtDay = (TextView)child.findViewById(R.id.txtDay);

                                    // Label is the upper-cased country, ' - ', then the league
                                    // part, then ' RACES'.
                                    String[] titleParts = mLeague.toLowerCase().split(mCompareCountry.toLowerCase());
                                    if (titleParts.length > 1)
                                        txtDay.setText(mCompareCountry.toUpperCase() + " - " + toFirstTitle(titleParts[1].trim ()).toUpperCase() + " RACES");
                                    else
                                        txtDay.setText(toFirstTitle(mLeague.trim ()).toUpperCase() + " RACES");

                                    ImageView imgCheck = (ImageView)child.findViewById(R.id.imgCheck);
                                    imgCheck.setVisibility(View.GONE);

                                    // Rest-pass rows store the lower-cased country on tap.
                                    final String temp = mCompareCountry;
                                    LinearLayout lnItem = (LinearLayout)child.findViewById(R.id.lnItem);
                                    lnItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Common.getInstance().mCountry = temp;
                                            Common.getInstance().mLeagueName = mLeague;
                                            onBackPressed();
                                        }
                                    });

                                    // A match with the stored league ticks the row, bolds it and
                                    // updates mHeight.
                                    if(mLeague.toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                                        txtDay.setTypeface(null, Typeface.BOLD);
                                        imgCheck.setVisibility(View.VISIBLE);
                                        lnContainer.addView(child);
                                        mHeight = getViewHeight(lnContainer);
                                    }
                                    else
                                        lnContainer.addView(child);

                                    // Prevents local checking from repeating this league.
                                    createdLeagues2.add(mLeague);
                                }
                            }

                            //-----------local checking-------------------
                            int k4 = 0;
                            // Adds this country's remaining league_list entries after the ordered
                            // ones.
                            for (k4 = 0; k4 < mLeagueArray.length(); k4++) {
                                final String mLeague = mLeagueArray.getString(k4).toLowerCase();

                                if(mLeague.toLowerCase().contains(mCompareCountry+" ") == false && mLeague.toLowerCase().equals(mCompareCountry) == false)
                                    continue;

                                // Only leagues not already built in the ordered loop get a row
                                // here.
                                if(!createdLeagues2.contains(mLeague)) {
                                    for (int k2 = 0; k2 < mGameArray.length(); k2++) {
                                        JSONObject object_game = mGameArray.getJSONObject(k2);

                                        if(object_game.getString("full_event_name").toLowerCase().contains(mLeague.toLowerCase()));
                                    }

                                    String[] leagueParts = mLeague.split(mCompareCountry);
                                    String leagueTitle = leagueParts.length > 1 ? toFirstTitle(leagueParts[1].trim()) : "";

                                    if(leagueTitle.equals("")){
                                        if(mCompareCountry.equals("copa libertadores")){
                                            leagueTitle = "libertadores";
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                        else if(mCompareCountry.equals("copa sudamericana")){
                                            leagueTitle = "sudamericana";
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                        else{
                                            leagueTitle = mLeague;
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                    }

                                    View child = LayoutInflater.from(this).inflate(R.layout.choose_day_item, null);
                                    TextView txtDay = (TextView)child.findViewById(R.id.txtDay);

                                    // Same ' RACES' label rule as the ordered rows.
                                    String[] titleParts = mLeague.toLowerCase().split(mCompareCountry.toLowerCase());
                                    if (titleParts.length > 1)
                                        txtDay.setText(mCompareCountry.toUpperCase() + " - " + toFirstTitle(titleParts[1].trim ()).toUpperCase() + " RACES");
                                    else
                                        txtDay.setText(toFirstTitle(mLeague.trim ()).toUpperCase() + " RACES");

                                    ImageView imgCheck = (ImageView)child.findViewById(R.id.imgCheck);
                                    imgCheck.setVisibility(View.GONE);

                                    final String temp = mCompareCountry;
                                    LinearLayout lnItem = (LinearLayout)child.findViewById(R.id.lnItem);
                                    lnItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Common.getInstance().mCountry = temp;
                                            Common.getInstance().mLeagueName = mLeague;
                                            onBackPressed();
                                        }
                                    });

                                    if(mLeague.toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                                        txtDay.setTypeface(null, Typeface.BOLD);
                                        imgCheck.setVisibility(View.VISIBLE);
                                        lnContainer.addView(child);
                                        mHeight = getViewHeight(lnContainer);
                                    }
                                    else
                                        lnContainer.addView(child);
                                }
                            } //----for creating the missing rows for all the items-----
                            // Marks the country as handled by its order row so the fallback is
                            // skipped.
                            isOrdered = true;
                            break;
                        }

                        //----for rest leagues-------
                        if(isOrdered != true){
                            for (int k = 0; k < mLeagueArray.length(); k++) {
                                // Original league_list case is kept for the value stored on tap.
                                final String mLeague = mLeagueArray.getString(k);

                                if(mLeague.toLowerCase().contains(mCompareCountry+" ") == false && mLeague.toLowerCase().equals(mCompareCountry) == false)
                                    continue;

                                for (int k2 = 0; k2 < mGameArray.length(); k2++) {
                                    JSONObject object_game = mGameArray.getJSONObject(k2);

                                    if(object_game.getString("full_event_name").toLowerCase().contains(mLeague.toLowerCase()));
                                }

                                String[] leagueParts = mLeague.toLowerCase().split(mCompareCountry);
                                String leagueTitle = leagueParts.length > 1 ? toFirstTitle(leagueParts[1].trim()) : "";

                                if(leagueTitle.equals("")){
                                    if(mCompareCountry.equals("copa libertadores")){
                                        leagueTitle = "libertadores";
                                        leagueTitle = toFirstTitle(leagueTitle);
                                    }
                                    else if(mCompareCountry.equals("copa sudamericana")){
                                        leagueTitle = "sudamericana";
                                        leagueTitle = toFirstTitle(leagueTitle);
                                    }
                                    else{
                                        leagueTitle = mLeague.trim();
                                        leagueTitle = toFirstTitle(leagueTitle);
                                    }
                                }

                                View child = LayoutInflater.from(this).inflate(R.layout.choose_day_item, null);
                                TextView txtDay = (TextView)child.findViewById(R.id.txtDay);

                                // Splits a lower-cased copy, so capitals in league_list do not
                                // affect the label.
                                String[] titleParts = mLeague.toLowerCase().split(mCompareCountry.toLowerCase());
                                if (titleParts.length > 1)
                                    txtDay.setText(mCompareCountry.toUpperCase() + " - " + toFirstTitle(titleParts[1].trim ()).toUpperCase() + " RACES");
                                else
                                    txtDay.setText(toFirstTitle(mLeague.trim ()).toUpperCase() + " RACES");

                                ImageView imgCheck = (ImageView)child.findViewById(R.id.imgCheck);
                                imgCheck.setVisibility(View.GONE);

                                final String temp = mCompareCountry;
                                LinearLayout lnItem = (LinearLayout)child.findViewById(R.id.lnItem);
                                lnItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Common.getInstance().mCountry = temp;
                                        Common.getInstance().mLeagueName = mLeague;
                                        onBackPressed();
                                    }
                                });

                                // Selected-row handling as everywhere else.
                                if(mLeague.toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                                    txtDay.setTypeface(null, Typeface.BOLD);
                                    imgCheck.setVisibility(View.VISIBLE);
                                    lnContainer.addView(child);
                                    mHeight = getViewHeight(lnContainer);
                                }
                                else
                                    lnContainer.addView(child);
                            } // ---for rest leagues---
                        }
                    }
                    // Ends the ' RACES' branch; control goes on to the scroll post.
                    break;
                // These are the same passes as the first group, and games are read by league_name.
                // In the titles, the upper-cased country is joined by a space to the league part,
                // which keeps the league's own " - ".
                case 8:
                    // Loads the same five keys as the other branches; a missing key aborts before
                    // any row is built.
                    mLeagueArray = Common.getInstance().arrLoadSoccer.getJSONArray("league_list");
                    mImportantArray = Common.getInstance().arrLoadSoccer.getJSONArray("country_important_list");
                    mCountryArray = Common.getInstance().arrLoadSoccer.getJSONArray("country_list");
                    mLeagueOrderArray = Common.getInstance().arrLoadSoccer.getJSONArray("league_order_list");
                    mGameArray = Common.getInstance().arrLoadSoccer.getJSONArray("game_list");

                    // Lower-cased important countries for this branch's rest pass to skip.
                    ArrayList<String> filterCountry3 = new ArrayList<>();

                    for (int i = 0; i < mImportantArray.length(); i++) {
                        // Lower-cased once; used by every match and split in this country's
                        // important pass.
                        String mCompareCountry = mImportantArray.getString(i).toLowerCase();

                        String mMatchCountry = "";
                        boolean countryFound = false;
                        for (int j = 0; j < mCountryArray.length(); j++) {
                            mMatchCountry = mCountryArray.getString(j);

                            // A case-insensitive equality search in which the first hit ends the
                            // loop and is recorded in filterCountry3.
                            if(mImportantArray.getString(i).toLowerCase().equals(mCountryArray.getString(j).toLowerCase())) {
                                countryFound = true;
                                filterCountry3.add(mCountryArray.getString(j).toLowerCase());
                                break;
                            }
                        }

                        // Important countries missing from country_list are not shown in this
                        // branch either.
                        if(countryFound == true){
                            boolean isOrdered = false;

                            for (int j = 0; j < mLeagueOrderArray.length(); j++) {
                                JSONObject catObj = mLeagueOrderArray.getJSONObject(j);
                                // Only the first order row for the country is used, and it is
                                // compared case-insensitively.
                                if(catObj.getString("country").toLowerCase().equals(mCompareCountry) == false)
                                    continue;

                                //----------list in order--------------
                                ArrayList<String> listOrdered = new ArrayList<>();
                                // Ten fixed slots are read in order, and null text is skipped.
                                if(!catObj.getString("league1").equals("null")){
                                    listOrdered.add(catObj.getString("league1"));
                                }
                                if(!catObj.getString("league2").equals("null")){
                                    listOrdered.add(catObj.getString("league2"));
                                }
                                if(!catObj.getString("league3").equals("null")){
                                    listOrdered.add(catObj.getString("league3"));
                                }
                                if(!catObj.getString("league4").equals("null")){
                                    listOrdered.add(catObj.getString("league4"));
                                }
                                if(!catObj.getString("league5").equals("null")){
                                    listOrdered.add(catObj.getString("league5"));
                                }
                                if(!catObj.getString("league6").equals("null")){
                                    listOrdered.add(catObj.getString("league6"));
                                }
                                if(!catObj.getString("league7").equals("null")){
                                    listOrdered.add(catObj.getString("league7"));
                                }
                                if(!catObj.getString("league8").equals("null")){
                                    listOrdered.add(catObj.getString("league8"));
                                }
                                if(!catObj.getString("league9").equals("null")){
                                    listOrdered.add(catObj.getString("league9"));
                                }
                                if(!catObj.getString("league10").equals("null")){
                                    listOrdered.add(catObj.getString("league10"));
                                }

                                //--------------create leagues----------------
                                final ArrayList<String> createdLeagues = new ArrayList<>();

                                for (int k = 0; k < listOrdered.size(); k++) {
                                    final String mLeague = listOrdered.get(k).toLowerCase();

                                    // Membership test: the name equals the country, or contains it
                                    // followed by a space.
                                    if(mLeague.toLowerCase().contains(mCompareCountry+" ") == false && mLeague.toLowerCase().equals(mCompareCountry) == false)
                                        continue;

                                    // Exact equality with a league_list entry is needed for an
                                    // ordered row.
                                    for (int k2 = 0; k2 < mLeagueArray.length(); k2++) {
                                        if(mLeagueArray.getString(k2).equals(mLeague) == false)
                                            continue;

                                        for (int k3 = 0; k3 < mGameArray.length(); k3++) {
                                            JSONObject object_game = mGameArray.getJSONObject(k3);

                                            if(object_game.getString("league_name").toLowerCase().equals(mLeague.toLowerCase()));
                                        }

                                        String[] leagueParts = mLeague.split(mCompareCountry);
                                        String leagueTitle = leagueParts.length > 1 ? toFirstTitle(leagueParts[1].trim()) : "";

                                        if(leagueTitle.equals("")){
                                            if(mMatchCountry.equals("copa libertadores")){
                                                leagueTitle = "libertadores";
                                                leagueTitle = toFirstTitle(leagueTitle);
                                            }
                                            else if(mMatchCountry.equals("copa sudamericana")){
                                                leagueTitle = "sudamericana";
                                                leagueTitle = toFirstTitle(leagueTitle);
                                            }
                                            else{
                                                leagueTitle = mLeague;
                                                leagueTitle = toFirstTitle(leagueTitle);
                                            }
                                        }

                                        View child = LayoutInflater.from(this).inflate(R.layout.choose_day_item, null);
                                        TextView txtDay = (TextView)child.findViewById(R.id.txtDay);
                                        // The only place in this branch where itemHeight is
                                        // measured.
                                        itemHeight = getItemHeight(child);

                                        // Example: 'england premier league' with country 'england'
                                        // gives 'ENGLAND PREMIER LEAGUE ', with the trailing space
                                        // from toFirstTitle. A name equal to the country shows
                                        // 'ENGLAND '.
                                        String[] titleParts = mLeague.toLowerCase().split(mMatchCountry.toLowerCase());
                                        if (titleParts.length > 1)
                                            txtDay.setText(mMatchCountry.toUpperCase() + " " + toFirstTitle(titleParts[1].trim ()).toUpperCase());
                                        else
                                            txtDay.setText(toFirstTitle(mLeague.trim ()).toUpperCase());

                                        ImageView imgCheck = (ImageView)child.findViewById(R.id.imgCheck);
                                        imgCheck.setVisibility(View.GONE);

                                        // Stores country_list's own spelling for the important
                                        // pass's ordered rows.
                                        final String temp = mMatchCountry;
                                        LinearLayout lnItem = (LinearLayout)child.findViewById(R.id.lnItem);
                                        lnItem.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Common.getInstance().mCountry = temp;
                                                Common.getInstance().mLeagueName = mLeague;
                                                onBackPressed();
                                            }
                                        });

                                        // Ticks, bolds and measures the selected row.
                                        if(mLeague.toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                                            txtDay.setTypeface(null, Typeface.BOLD);
                                            imgCheck.setVisibility(View.VISIBLE);
                                            lnContainer.addView(child);
                                            mHeight = getViewHeight(lnContainer);
                                        }
                                        else
                                            lnContainer.addView(child);

                                        // Recorded so local checking skips this league.
                                        createdLeagues.add(mLeague);
                                    }
                                }

                                //-----------local checking-------------------
                                int k4 = 0;
                                // Remaining league_list entries for this country, appended after
                                // the ordered rows in league_list order.
                                for (k4 = 0; k4 < mLeagueArray.length(); k4++) {
                                    final String mLeague = mLeagueArray.getString(k4).toLowerCase();

                                    if(mLeague.toLowerCase().contains(mCompareCountry+" ") == false && mLeague.toLowerCase().equals(mCompareCountry) == false)
                                        continue;

                                    // Lower-cased lookup, so a capitalised league_list entry whose
                                    // lower-case form was ordered is not repeated.
                                    if(!createdLeagues.contains(mLeague)) {
                                        for (int k2 = 0; k2 < mGameArray.length(); k2++) {
                                            JSONObject object_game = mGameArray.getJSONObject(k2);

                                            if(object_game.getString("league_name").toLowerCase().equals(mLeague.toLowerCase()));
                                        }

                                        String[] leagueParts = mLeague.split(mCompareCountry);
                                        String leagueTitle = leagueParts.length > 1 ? toFirstTitle(leagueParts[1].trim()) : "";

                                        if(leagueTitle.equals("")){
                                            if(mMatchCountry.equals("copa libertadores")){
                                                leagueTitle = "libertadores";
                                                leagueTitle = toFirstTitle(leagueTitle);
                                            }
                                            else if(mMatchCountry.equals("copa sudamericana")){
                                                leagueTitle = "sudamericana";
                                                leagueTitle = toFirstTitle(leagueTitle);
                                            }
                                            else{
                                                leagueTitle = mLeague;
                                                leagueTitle = toFirstTitle(leagueTitle);
                                            }
                                        }

                                        View child = LayoutInflater.from(this).inflate(R.layout.choose_day_item, null);
                                        TextView txtDay = (TextView)child.findViewById(R.id.txtDay);

                                        // The label joins the upper-cased important name and the
                                        // league part with a single space.
                                        String[] titleParts = mLeague.toLowerCase().split(mCompareCountry.toLowerCase());
                                        if (titleParts.length > 1)
                                            txtDay.setText(mCompareCountry.toUpperCase() + " " + toFirstTitle(titleParts[1].trim ()).toUpperCase());
                                        else
                                            txtDay.setText(toFirstTitle(mLeague.trim ()).toUpperCase());

                                        ImageView imgCheck = (ImageView)child.findViewById(R.id.imgCheck);
                                        imgCheck.setVisibility(View.GONE);

                                        // The lower-cased important name is stored on tap in this
                                        // sub-step.
                                        final String temp = mCompareCountry;
                                        LinearLayout lnItem = (LinearLayout)child.findViewById(R.id.lnItem);
                                        lnItem.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Common.getInstance().mCountry = temp;
                                                Common.getInstance().mLeagueName = mLeague;
                                                onBackPressed();
                                            }
                                        });

                                        if(mLeague.toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                                            txtDay.setTypeface(null, Typeface.BOLD);
                                            imgCheck.setVisibility(View.VISIBLE);
                                            lnContainer.addView(child);
                                            mHeight = getViewHeight(lnContainer);
                                        }
                                        else
                                            lnContainer.addView(child);
                                    }
                                } //----for creating the missing rows for all the items-----
                                // Ends the order-row search and suppresses the fallback for this
                                // country.
                                isOrdered = true;
                                break;
                            }

                            //----for rest leagues-------
                            if(isOrdered != true){
                                for (int k = 0; k < mLeagueArray.length(); k++) {
                                    // League name kept in league_list's case for the value stored
                                    // on tap.
                                    final String mLeague = mLeagueArray.getString(k);

                                    if(mLeague.toLowerCase().contains(mCompareCountry+" ") == false && mLeague.toLowerCase().equals(mCompareCountry) == false)
                                        continue;

                                    for (int k2 = 0; k2 < mGameArray.length(); k2++) {
                                        JSONObject object_game = mGameArray.getJSONObject(k2);

                                        if(object_game.getString("league_name").toLowerCase().equals(mLeague.toLowerCase()));
                                    }

                                    String[] leagueParts = mLeague.toLowerCase().split(mCompareCountry);
                                    String leagueTitle = leagueParts.length > 1 ? toFirstTitle(leagueParts[1].trim()) : "";

                                    if(leagueTitle.equals("")){
                                        if(mMatchCountry.equals("copa libertadores")){
                                            leagueTitle = "libertadores";
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                        else if(mMatchCountry.equals("copa sudamericana")){
                                            leagueTitle = "sudamericana";
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                        else{
                                            leagueTitle = mLeague.trim();
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                    }

                                    View child = LayoutInflater.from(this).inflate(R.layout.choose_day_item, null);
                                    TextView txtDay = (TextView)child.findViewById(R.id.txtDay);

                                    // Splits a lower-cased copy; the label uses the space-joined
                                    // format.
                                    String[] titleParts = mLeague.toLowerCase().split(mCompareCountry.toLowerCase());
                                    if (titleParts.length > 1)
                                        txtDay.setText(mCompareCountry.toUpperCase() + " " + toFirstTitle(titleParts[1].trim ()).toUpperCase());
                                    else
                                        txtDay.setText(toFirstTitle(mLeague.trim ()).toUpperCase());

                                    ImageView imgCheck = (ImageView)child.findViewById(R.id.imgCheck);
                                    imgCheck.setVisibility(View.GONE);

                                    final String temp = mCompareCountry;
                                    LinearLayout lnItem = (LinearLayout)child.findViewById(R.id.lnItem);
                                    lnItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Common.getInstance().mCountry = temp;
                                            Common.getInstance().mLeagueName = mLeague;
                                            onBackPressed();
                                        }
                                    });

                                    // Selected-row handling; mHeight keeps the last selected row's
                                    // bottom.
                                    if(mLeague.toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                                        txtDay.setTypeface(null, Typeface.BOLD);
                                        imgCheck.setVisibility(View.VISIBLE);
                                        lnContainer.addView(child);
                                        mHeight = getViewHeight(lnContainer);
                                    }
                                    else
                                        lnContainer.addView(child);
                                } // ---for rest leagues---
                            }
                        }
                    } //--country important list checking---

                    //----for rest countries-------
                    for (int k1 = 0; k1 < mCountryArray.length(); k1++) {
                        String mCompareCountry = mCountryArray.getString(k1).toLowerCase();
                        // Skips names already handled in the important pass.
                        if(filterCountry3.contains(mCompareCountry))
                            continue;

                        // Reset for each country.
                        boolean isOrdered = false;

                        for (int l = 0; l < mLeagueOrderArray.length(); l++) {
                            JSONObject cObj = mLeagueOrderArray.getJSONObject(l);
                            // First matching order row only, compared case-insensitively.
                            if(cObj.getString("country").toLowerCase().equals(mCompareCountry) == false)
                                continue;

                            //----------list in order--------------
                            ArrayList<String> listOrdered2 = new ArrayList<>();
                            // Ten ordered slots are read in order, and null text is skipped.
                            if(!cObj.getString("league1").equals("null")){
                                listOrdered2.add(cObj.getString("league1"));
                            }
                            if(!cObj.getString("league2").equals("null")){
                                listOrdered2.add(cObj.getString("league2"));
                            }
                            if(!cObj.getString("league3").equals("null")){
                                listOrdered2.add(cObj.getString("league3"));
                            }
                            if(!cObj.getString("league4").equals("null")){
                                listOrdered2.add(cObj.getString("league4"));
                            }
                            if(!cObj.getString("league5").equals("null")){
                                listOrdered2.add(cObj.getString("league5"));
                            }
                            if(!cObj.getString("league6").equals("null")){
                                listOrdered2.add(cObj.getString("league6"));
                            }
                            if(!cObj.getString("league7").equals("null")){
                                listOrdered2.add(cObj.getString("league7"));
                            }
                            if(!cObj.getString("league8").equals("null")){
                                listOrdered2.add(cObj.getString("league8"));
                            }
                            if(!cObj.getString("league9").equals("null")){
                                listOrdered2.add(cObj.getString("league9"));
                            }
                            if(!cObj.getString("league10").equals("null")){
                                listOrdered2.add(cObj.getString("league10"));
                            }

                            //--------------create leagues----------------
                            final ArrayList<String> createdLeagues2 = new ArrayList<>();

                            for (int k = 0; k < listOrdered2.size(); k++) {
                                final String mLeague = listOrdered2.get(k).toLowerCase();

                                // The same membership rule as all other passes.
                                if(mLeague.toLowerCase().contains(mCompareCountry+" ") == false && mLeague.toLowerCase().equals(mCompareCountry) == false)
                                    continue;

                                // An exact lower-case match against league_list is required.
                                for (int k2 = 0; k2 < mLeagueArray.length(); k2++) {
                                    if(mLeagueArray.getString(k2).equals(mLeague) == false)
                                        continue;

                                    for (int k3 = 0; k3 < mGameArray.length(); k3++) {
                                        JSONObject object_game = mGameArray.getJSONObject(k3);

                                        if(object_game.getString("league_name").toLowerCase().equals(mLeague.toLowerCase()));
                                    }

                                    String[] leagueParts = mLeague.split(mCompareCountry);
                                    String leagueTitle = leagueParts.length > 1 ? toFirstTitle(leagueParts[1].trim()) : "";

                                    if(leagueTitle.equals("")){
                                        if(mCompareCountry.equals("copa libertadores")){
                                            leagueTitle = "libertadores";
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                        else if(mCompareCountry.equals("copa sudamericana")){
                                            leagueTitle = "sudamericana";
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                        else{
                                            leagueTitle = mLeague;
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                    }

                                    View child = LayoutInflater.from(this).inflate(R.layout.choose_day_item, null);
                                    TextView txtDay = (TextView)child.findViewById(R.id.txtDay);

                                    // Upper-cased country, a space, then the league words after
                                    // the country.
                                    String[] titleParts = mLeague.toLowerCase().split(mCompareCountry.toLowerCase());
                                    if (titleParts.length > 1)
                                        txtDay.setText(mCompareCountry.toUpperCase() + " " + toFirstTitle(titleParts[1].trim ()).toUpperCase());
                                    else
                                        txtDay.setText(toFirstTitle(mLeague.trim ()).toUpperCase());

                                    ImageView imgCheck = (ImageView)child.findViewById(R.id.imgCheck);
                                    imgCheck.setVisibility(View.GONE);

                                    // Rest-pass rows store the lower-cased country on tap.
                                    final String temp = mCompareCountry;
                                    LinearLayout lnItem = (LinearLayout)child.findViewById(R.id.lnItem);
                                    lnItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Common.getInstance().mCountry = temp;
                                            Common.getInstance().mLeagueName = mLeague;
                                            onBackPressed();
                                        }
                                    });

                                    // Selected-row check and measurement.
                                    if(mLeague.toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                                        txtDay.setTypeface(null, Typeface.BOLD);
                                        imgCheck.setVisibility(View.VISIBLE);
                                        lnContainer.addView(child);
                                        mHeight = getViewHeight(lnContainer);
                                    }
                                    else
                                        lnContainer.addView(child);

                                    // Keeps local checking from adding this league again.
                                    createdLeagues2.add(mLeague);
                                }
                            }

                            //-----------local checking-------------------
                            int k4 = 0;
                            // Appends the country's remaining league_list entries after the
                            // ordered ones.
                            for (k4 = 0; k4 < mLeagueArray.length(); k4++) {
                                final String mLeague = mLeagueArray.getString(k4).toLowerCase();

                                if(mLeague.toLowerCase().contains(mCompareCountry+" ") == false && mLeague.toLowerCase().equals(mCompareCountry) == false)
                                    continue;

                                // A row is added only if the ordered loop did not already build
                                // one for this name.
                                if(!createdLeagues2.contains(mLeague)) {
                                    for (int k2 = 0; k2 < mGameArray.length(); k2++) {
                                        JSONObject object_game = mGameArray.getJSONObject(k2);

                                        if(object_game.getString("league_name").toLowerCase().equals(mLeague.toLowerCase()));
                                    }

                                    String[] leagueParts = mLeague.split(mCompareCountry);
                                    String leagueTitle = leagueParts.length > 1 ? toFirstTitle(leagueParts[1].trim()) : "";

                                    if(leagueTitle.equals("")){
                                        if(mCompareCountry.equals("copa libertadores")){
                                            leagueTitle = "libertadores";
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                        else if(mCompareCountry.equals("copa sudamericana")){
                                            leagueTitle = "sudamericana";
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                        else{
                                            leagueTitle = mLeague;
                                            leagueTitle = toFirstTitle(leagueTitle);
                                        }
                                    }

                                    View child = LayoutInflater.from(this).inflate(R.layout.choose_day_item, null);
                                    TextView txtDay = (TextView)child.findViewById(R.id.txtDay);

                                    // Space-joined label, as in the ordered rows.
                                    String[] titleParts = mLeague.toLowerCase().split(mCompareCountry.toLowerCase());
                                    if (titleParts.length > 1)
                                        txtDay.setText(mCompareCountry.toUpperCase() + " " + toFirstTitle(titleParts[1].trim ()).toUpperCase());
                                    else
                                        txtDay.setText(toFirstTitle(mLeague.trim ()).toUpperCase());

                                    ImageView imgCheck = (ImageView)child.findViewById(R.id.imgCheck);
                                    imgCheck.setVisibility(View.GONE);

                                    final String temp = mCompareCountry;
                                    LinearLayout lnItem = (LinearLayout)child.findViewById(R.id.lnItem);
                                    lnItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Common.getInstance().mCountry = temp;
                                            Common.getInstance().mLeagueName = mLeague;
                                            onBackPressed();
                                        }
                                    });

                                    if(mLeague.toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                                        txtDay.setTypeface(null, Typeface.BOLD);
                                        imgCheck.setVisibility(View.VISIBLE);
                                        lnContainer.addView(child);
                                        mHeight = getViewHeight(lnContainer);
                                    }
                                    else
                                        lnContainer.addView(child);
                                }
                            } //----for creating the missing rows for all the items-----
                            // Marks the country as handled and stops the order-row search.
                            isOrdered = true;
                            break;
                        }

                        //----for rest leagues-------
                        if(isOrdered != true){
                            for (int k = 0; k < mLeagueArray.length(); k++) {
                                // Original case kept for Common.mLeagueName.
                                final String mLeague = mLeagueArray.getString(k);

                                if(mLeague.toLowerCase().contains(mCompareCountry+" ") == false && mLeague.toLowerCase().equals(mCompareCountry) == false)
                                    continue;

                                for (int k2 = 0; k2 < mGameArray.length(); k2++) {
                                    JSONObject object_game = mGameArray.getJSONObject(k2);

                                    if(object_game.getString("league_name").toLowerCase().equals(mLeague.toLowerCase()));
                                }

                                String[] leagueParts = mLeague.toLowerCase().split(mCompareCountry);
                                String leagueTitle = leagueParts.length > 1 ? toFirstTitle(leagueParts[1].trim()) : "";

                                if(leagueTitle.equals("")){
                                    if(mCompareCountry.equals("copa libertadores")){
                                        leagueTitle = "libertadores";
                                        leagueTitle = toFirstTitle(leagueTitle);
                                    }
                                    else if(mCompareCountry.equals("copa sudamericana")){
                                        leagueTitle = "sudamericana";
                                        leagueTitle = toFirstTitle(leagueTitle);
                                    }
                                    else{
                                        leagueTitle = mLeague.trim();
                                        leagueTitle = toFirstTitle(leagueTitle);
                                    }
                                }

                                View child = LayoutInflater.from(this).inflate(R.layout.choose_day_item, null);
                                TextView txtDay = (TextView)child.findViewById(R.id.txtDay);

                                // Label from a lower-cased copy, space-joined.
                                String[] titleParts = mLeague.toLowerCase().split(mCompareCountry.toLowerCase());
                                if (titleParts.length > 1)
                                    txtDay.setText(mCompareCountry.toUpperCase() + " " + toFirstTitle(titleParts[1].trim ()).toUpperCase());
                                else
                                    txtDay.setText(toFirstTitle(mLeague.trim ()).toUpperCase());

                                ImageView imgCheck = (ImageView)child.findViewById(R.id.imgCheck);
                                imgCheck.setVisibility(View.GONE);

                                final String temp = mCompareCountry;
                                LinearLayout lnItem = (LinearLayout)child.findViewById(R.id.lnItem);
                                lnItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Common.getInstance().mCountry = temp;
                                        Common.getInstance().mLeagueName = mLeague;
                                        onBackPressed();
                                    }
                                });

                                // Selected-row check and measurement.
                                if(mLeague.toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                                    txtDay.setTypeface(null, Typeface.BOLD);
                                    imgCheck.setVisibility(View.VISIBLE);
                                    lnContainer.addView(child);
                                    mHeight = getViewHeight(lnContainer);
                                }
                                else
                                    lnContainer.addView(child);
                            } // ---for rest leagues---
                        }
                    }
                    // Ends the index-8 branch.
                    break;
            }

            // post queues the Runnable on the UI thread, so the scroll runs after onCreate returns
            // and not before the rows are attached to a laid-out scroll view.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // Example: with rows 120 px tall, no container padding and the selected row
                    // fifth, mHeight is 600 and itemHeight 120, so the view scrolls to 480 and the
                    // selected row sits at the top. With no selected row the target is
                    // -itemHeight, which ScrollView clamps to 0.
                    scrollView.scrollTo(0, mHeight - itemHeight);
                }
            });

            // Debug log of the scroll view's width and the target height. It is written before the
            // posted scroll has run.
            Log.d("scroll to", scrollView.getWidth() + ":" + mHeight);
        } catch (JSONException e) {
            // malformed data: keep the rows built so far and skip the scroll
        }

        // Called after the try, so it runs whether or not a JSONException cut the list short.
        // Exceptions of any other type leave onCreate before reaching it.
        initActionBar("");
    }

    /**
     * Returns the height the container needs for all rows added so far. Width is capped at the
     * display width and height is left unconstrained, so the result is the full stacked height,
     * not the visible height.
     */
    public static int getViewHeight(LinearLayout view) {
        // The display width comes from the window manager of the view's own context.
        WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        int deviceWidth;
        // HONEYCOMB_MR2 is API 13, where Display.getSize is available; older devices fall back to
        // Display.getWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
        {
            Point size = new Point();
            display.getSize(size);
            deviceWidth = size.x;
        }
        else
        {
            deviceWidth = display.getWidth();
        }

        // AT_MOST lets the view be narrower than the display. UNSPECIFIED with size 0 puts no
        // limit on height.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        // Measuring here only sets the view's measured size. The next layout pass measures it
        // again under the scroll view's own constraints.
        view.measure(widthMeasureSpec, heightMeasureSpec);
        return view.getMeasuredHeight();
    }

    /**
     * Performs the same measurement as getViewHeight, but on one view. onCreate calls it on a
     * freshly inflated row before the row is labelled or added.
     */
    public static int getItemHeight(View view) {
        WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        int deviceWidth;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
        {
            Point size = new Point();
            display.getSize(size);
            deviceWidth = size.x;
        }
        else
        {
            deviceWidth = display.getWidth();
        }

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        view.measure(widthMeasureSpec, heightMeasureSpec);
        return view.getMeasuredHeight();
    }

    /**
     * Capitalises the first letter of each space-separated word and appends a space after each
     * word, so 'premier league' becomes 'Premier League '. The input must be non-empty with single
     * spaces between words: an empty word makes substring(0, 1) throw
     * StringIndexOutOfBoundsException, which onCreate's catch does not handle.
     */
    private String toFirstTitle(String str) {
        // Splits on single spaces. String.split drops trailing empty pieces but keeps leading and
        // inner ones, so a leading or doubled space yields an empty word.
        String[] strArray = str.split(" ");
        String title = "";
        for(int i = 0; i < strArray.length; i++)
        {
            // Only the first character changes; substring(1) keeps the rest of the word exactly as
            // given, capitals included.
            String newStr = strArray[i].substring(0, 1).toUpperCase() + strArray[i].substring(1);
            // A space follows every word, including the last, so the result ends in a space unless
            // the special case below returns instead.
            title += newStr + " ";
        }

        // Any result containing 'Bundesliga Ii' is replaced whole by 'Bundesliga II', dropping the
        // other words: 'germany bundesliga ii' gives 'Bundesliga II' with no trailing space. Input
        // 'bundesliga iii' becomes 'Bundesliga Iii ', which also contains the pair, so it is
        // replaced too.
        if(title.contains("Bundesliga Ii") == true){
            return "Bundesliga II";
        }
        return title;
    }
}
