/*
 * Lists, for one event, a set of named markets whose outcomes each show a percentage with a
 * colored progress bar, above a horizontal strip of thirteen sport tabs. onCreate binds the tabs,
 * highlights the one matching Common.mSportIndex and calls loadData, which shows a loading panel
 * and runs mLoadRunnable on a new thread. That runnable picks a per-sport detail call on
 * NetworkManager by the same index and posts its int result to mLoadHandler, which on 1 runs
 * bindData, on 0 shows a toast and on any other code offers a reload dialog. bindData reads the
 * shared Common singleton, not the message, to fill tab counts and to add one collapsible card per
 * market through addMarket or addMarketList, each gated by displayMarket or displayMarketList. Tab
 * clicks rewrite the shared sport index through setSports and then start HomeActivity.
 */
package com.veltemex.sportus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.veltemex.sportus.Common.BaseActivity;
import com.veltemex.sportus.Common.Common;
import com.veltemex.sportus.net.NetworkManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The action bar comes from BaseActivity through the initActionBar call at the end of onCreate;
 * everything else on the screen is built here from the layout and from data in Common.
 */
public class GameDetailsActivity extends BaseActivity {

    /**
     * Receives one inflated card per market that passes its gate; bindData empties it before
     * filling, so a second successful load replaces the cards instead of stacking a second copy
     * below the first.
     */
    LinearLayout lnContainer;
    /**
     * Wraps lnContainer. loadData hides it while a request runs and mLoadHandler shows it again
     * for every result code, so it never stays hidden once a message arrives.
     */
    ScrollView scrollView;
    /**
     * Loading panel; it is hidden as soon as it is found in onCreate and then shown by loadData,
     * and mLoadHandler hides it again before looking at the result code.
     */
    LinearLayout lnLoading;

    /**
     * Shows the event name from the "event_name" extra with " v " turned into " vs "; bindData
     * sets it only after a successful load, so it stays empty while loading or after a failure.
     */
    TextView txtTitle;
    /**
     * Back control in the header; its click sets the same shared flag that onBackPressed sets and
     * then runs the normal back handling.
     */
    RelativeLayout RnBack;

    /**
     * Each sport tab is a clickable LinearLayout holding an icon and a label. setSports swaps the
     * icon, text color, weight and background of every tab, and bindData writes the event count
     * into each label.
     */
    LinearLayout lnSoccer, lnCricket, lnBasketball, lnTennis, lnHorseRacing;
    ImageView imgSoccer, imgCricket, imgBasketball, imgTennis, imgHorseRacing;
    TextView txtSoccer, txtCricket, txtBasketball, txtTennis, txtHorseRacing;

    /**
     * Second group of tabs, indexes 5 to 12 in the click handlers. The field name lnGreyHonds
     * matches its view id, while its icon and label fields use the GreyHounds spelling.
     */
    LinearLayout lnBaseball, lnAmericanFootball, lnIceHockey, lnEsports, lnAustralianRules, lnRugby, lnGreyHonds, lnRugbyUnion;
    ImageView imgBaseball, imgAmericanFootball, imgIceHockey, imgEsports, imgAustralianRules, imgRugby, imgGreyHounds, imgRugbyUnion;
    TextView txtBaseball, txtAmericanFootball, txtIceHockey, txtEsports, txtAustralianRules, txtRugby, txtGreyHounds, txtRugbyUnion;

    /**
     * The strip holding all sport tabs; bindData scrolls it sideways so the selected tab is
     * brought toward the left edge.
     */
    HorizontalScrollView horizontalScrollview;

    /**
     * Runs for the hardware back key and, through the RnBack click, for the header back control,
     * so both routes end with Common.noLoadLeague set to 1.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is written after the superclass has handled back; this screen only writes
        // noLoadLeague, with 1 on leaving by back and 0 on leaving through a sport tab.
        Common.getInstance().noLoadLeague = 1;

    }

    /**
     * Binds views and tab handlers, applies the stored sport selection and starts the first load.
     * The order matters: setSports touches all thirteen tab views, so it runs only after every one
     * has been found, and loadData uses scrollView, so that view is found before the call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All findViewById calls below look inside this layout, so it is set before any of them.
        setContentView(R.layout.activity_game_details);

        horizontalScrollview = (HorizontalScrollView) findViewById(R.id.horizontalScrollview);
        lnLoading = (LinearLayout) findViewById(R.id.lnLoading);
        // Hidden at once here; loadData shows it again a few lines later once the content views
        // are bound.
        lnLoading.setVisibility(View.GONE);

        RnBack = (RelativeLayout) findViewById(R.id.RnBack);
        // The click writes the flag itself and then calls onBackPressed, which writes the same
        // value again, so the result is 1 either way.
        RnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.getInstance().noLoadLeague = 1;
                GameDetailsActivity.this.onBackPressed();
            }
        });


        // Soccer tab, index 0. The handler shape below repeats for all thirteen tabs with only the
        // index changing, so a change to one tab's behavior has to be copied to the others.
        lnSoccer = (LinearLayout) findViewById(R.id.lnSoccer);
        imgSoccer = (ImageView) findViewById(R.id.imgSoccer);
        txtSoccer = (TextView) findViewById(R.id.txtSoccer);
        lnSoccer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSports stores the chosen index in Common.mSportIndex, which is how the next
                // screen sees the new sport; nothing is put in the Intent.
                setSports(0);
                // Both shared flags are reset to 0 before HomeActivity starts, unlike the back
                // paths, which set noLoadLeague to 1 and leave noLoad unchanged.
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing HomeActivity in the task is brought
                // forward and the activities above it, this one included, are finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Cricket tab, index 1; its click repeats the Soccer steps with that index.
        lnCricket = (LinearLayout) findViewById(R.id.lnCricket);
        imgCricket = (ImageView) findViewById(R.id.imgCricket);
        txtCricket = (TextView) findViewById(R.id.txtCricket);
        lnCricket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSports(1);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Basketball tab, index 2; the click stores 2, resets both flags and returns to
        // HomeActivity.
        lnBasketball = (LinearLayout) findViewById(R.id.lnBasketball);
        imgBasketball = (ImageView) findViewById(R.id.imgBasketball);
        txtBasketball = (TextView) findViewById(R.id.txtBasketball);
        lnBasketball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSports(2);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Tennis tab, index 3; same handler pattern as the other tabs.
        lnTennis = (LinearLayout) findViewById(R.id.lnTennis);
        imgTennis = (ImageView) findViewById(R.id.imgTennis);
        txtTennis = (TextView) findViewById(R.id.txtTennis);
        lnTennis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSports(3);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Horse racing tab, index 4; bindData for this index draws only list markets.
        lnHorseRacing = (LinearLayout) findViewById(R.id.lnHorseRacing);
        imgHorseRacing = (ImageView) findViewById(R.id.imgHorseRacing);
        txtHorseRacing = (TextView) findViewById(R.id.txtHorseRacing);
        lnHorseRacing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSports(4);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Baseball tab, index 5; same handler pattern as the other tabs.
        lnBaseball = (LinearLayout) findViewById(R.id.lnBaseball);
        imgBaseball = (ImageView) findViewById(R.id.imgBaseball);
        txtBaseball = (TextView) findViewById(R.id.txtBaseball);
        lnBaseball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSports(5);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // American football tab, index 6; same handler pattern as the other tabs.
        lnAmericanFootball = (LinearLayout) findViewById(R.id.lnAmericanFootball);
        imgAmericanFootball = (ImageView) findViewById(R.id.imgAmericanFootball);
        txtAmericanFootball = (TextView) findViewById(R.id.txtAmericanFootball);
        lnAmericanFootball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSports(6);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Ice hockey tab, index 7; same handler pattern as the other tabs.
        lnIceHockey = (LinearLayout) findViewById(R.id.lnIceHockey);
        imgIceHockey = (ImageView) findViewById(R.id.imgIceHockey);
        txtIceHockey = (TextView) findViewById(R.id.txtIceHockey);
        lnIceHockey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSports(7);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Esports tab, index 8; same handler pattern as the other tabs.
        lnEsports = (LinearLayout) findViewById(R.id.lnEsports);
        imgEsports = (ImageView) findViewById(R.id.imgEsports);
        txtEsports = (TextView) findViewById(R.id.txtEsports);
        lnEsports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSports(8);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Australian rules tab, index 9; same handler pattern as the other tabs.
        lnAustralianRules = (LinearLayout) findViewById(R.id.lnAustralianRules);
        imgAustralianRules = (ImageView) findViewById(R.id.imgAustralianRules);
        txtAustralianRules = (TextView) findViewById(R.id.txtAustralianRules);
        lnAustralianRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSports(9);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Rugby tab, index 10; its label in bindData reads "Rugby League".
        lnRugby = (LinearLayout) findViewById(R.id.lnRugby);
        imgRugby = (ImageView) findViewById(R.id.imgRugby);
        txtRugby = (TextView) findViewById(R.id.txtRugby);
        lnRugby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSports(10);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Greyhounds tab, index 11; bindData for this index draws a single list market.
        lnGreyHonds = (LinearLayout) findViewById(R.id.lnGreyHonds);
        imgGreyHounds = (ImageView) findViewById(R.id.imgGreyHounds);
        txtGreyHounds = (TextView) findViewById(R.id.txtGreyHounds);
        lnGreyHonds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSports(11);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Rugby union tab, index 12; the last index handled by setSports, the loader and bindData.
        lnRugbyUnion = (LinearLayout) findViewById(R.id.lnRugbyUnion);
        imgRugbyUnion = (ImageView) findViewById(R.id.imgRugbyUnion);
        txtRugbyUnion = (TextView) findViewById(R.id.txtRugbyUnion);
        lnRugbyUnion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSports(12);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Re-applies the sport already stored in Common so the strip shows the current selection;
        // the write inside setSports stores the same value back. An index outside 0 to 12 leaves
        // every tab gray.
        setSports(Common.getInstance().mSportIndex);

        txtTitle = (TextView) findViewById(R.id.txtTitle);
        lnContainer = (LinearLayout) findViewById(R.id.lnContainer);
        scrollView = (ScrollView) findViewById(R.id.scrollView);

        // Starts the background load; the UI shows the loading panel until mLoadHandler receives a
        // code.
        loadData();

        initActionBar("");


    }

    /**
     * Runs on the thread created by loadData, so it calls the blocking NetworkManager loads and
     * touches no view; it reports back only through mLoadHandler. The detail data itself is not
     * passed along: bindData later reads it from Common.
     */
    private Runnable mLoadRunnable = new Runnable() {
        public void run() {

            // Read on the worker thread from the Intent that started this screen; if the extra is
            // missing, null is passed on to the load call as it is.
            String eventId = getIntent().getStringExtra("event_id");

            // Index 0 is tested by its own if, while the chain below starts at 1, so an index from
            // 0 to 12 matches exactly one branch and sends exactly one message.
            if (Common.getInstance().mSportIndex == 0){
                int nResult = NetworkManager.getManager().loadSoccerDetail(eventId);
                // Only the int result travels in the message, as msg.what; an index outside 0 to
                // 12 matches no branch, so no message is sent and the loading panel stays up.
                mLoadHandler.sendEmptyMessage(nResult);
            }

            // The branches run in the order 1 to 8, 11, 12, 9, 10, which does not change the
            // result because each index equals at most one test.
            if (Common.getInstance().mSportIndex == 1){
                int nResult = NetworkManager.getManager().loadCricketDetail(eventId);
                mLoadHandler.sendEmptyMessage(nResult);
            }else  if (Common.getInstance().mSportIndex == 2){
                int nResult = NetworkManager.getManager().loadBasketballDetail(eventId);
                mLoadHandler.sendEmptyMessage(nResult);
            }else  if (Common.getInstance().mSportIndex == 3){
                int nResult = NetworkManager.getManager().loadTennisDetail(eventId);
                mLoadHandler.sendEmptyMessage(nResult);
            }else  if (Common.getInstance().mSportIndex == 4){
                int nResult = NetworkManager.getManager().loadHorseRacingDetail(eventId);
                mLoadHandler.sendEmptyMessage(nResult);
            }else  if (Common.getInstance().mSportIndex == 5){
                int nResult = NetworkManager.getManager().loadBaseballDetail(eventId);
                mLoadHandler.sendEmptyMessage(nResult);
            }else  if (Common.getInstance().mSportIndex == 6){
                int nResult = NetworkManager.getManager().loadAmericanFootballDetail(eventId);
                mLoadHandler.sendEmptyMessage(nResult);
            }else  if (Common.getInstance().mSportIndex == 7){
                int nResult = NetworkManager.getManager().loadIceHockeyDetail(eventId);
                mLoadHandler.sendEmptyMessage(nResult);
            }else  if (Common.getInstance().mSportIndex == 8){
                int nResult = NetworkManager.getManager().loadEsportsDetail(eventId);
                mLoadHandler.sendEmptyMessage(nResult);
            }else  if (Common.getInstance().mSportIndex == 11){
                int nResult = NetworkManager.getManager().loadGreyhoundDetail(eventId);
                mLoadHandler.sendEmptyMessage(nResult);
            }else  if (Common.getInstance().mSportIndex == 12){
                int nResult = NetworkManager.getManager().loadRugbyUnionDetail(eventId);
                mLoadHandler.sendEmptyMessage(nResult);
            }else if (Common.getInstance().mSportIndex == 9){
                int nResult = NetworkManager.getManager().loadAustralianRulesDetail(eventId);
                mLoadHandler.sendEmptyMessage(nResult);
            }else if (Common.getInstance().mSportIndex == 10){
                int nResult = NetworkManager.getManager().loadRugbyDetail(eventId);
                mLoadHandler.sendEmptyMessage(nResult);
            }



        }
    };

    /**
     * Built with no Looper argument while the activity is constructed, so it is tied to the main
     * thread and handleMessage may touch views even though the message comes from the worker
     * thread.
     */
    private Handler mLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Both visibility changes come before the code check, so every outcome, including
            // failure, leaves the loading panel hidden and the scroll view shown.
            lnLoading.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);

            // Code 1 means the load succeeded; bindData then reads the results from
            // Common.arrLoadDetail and Common.arrLoadSoccer.
            if (msg.what == 1){
                bindData();
            }else if (msg.what == 0){
                // Code 0 only shows a short toast; the scroll view keeps whatever lnContainer held
                // before, which is empty on the first load.
                Toast.makeText(GameDetailsActivity.this, "No data", Toast.LENGTH_SHORT).show();
            }else if (!isFinishing()) {
                // A screen already left has no window for the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(GameDetailsActivity.this);
                // Any code other than 0 or 1 is shown as a connection problem, with a Reload
                // button as the single way to retry from this dialog.
                builder.setTitle("Internet Warning");
                builder.setMessage("You're not connected to a Network.");
                // Cancelling the dialog by back or an outside tap just dismisses it and leaves the
                // scroll view shown without a new load.
                builder.setCancelable(true);
                builder.setNegativeButton("Reload", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reload runs the full load cycle again, showing the loading panel and
                        // starting a new worker thread.
                        loadData();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }

        }
    };

    /**
     * Starts one load; each call creates a new thread, so two quick calls run two loads, and since
     * bindData empties lnContainer first, the later successful result replaces the earlier one.
     */
    private void loadData(){
        // The views are switched before the thread starts, so the handler's reversal always comes
        // after this and cannot be overtaken by it.
        lnLoading.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        new Thread(mLoadRunnable).start();
    }

    /**
     * Fills the tab counts and adds the market cards for the current sport, reading
     * Common.arrLoadSoccer for counts and Common.arrLoadDetail for markets, then schedules the tab
     * strip scroll. It is called on the main thread by mLoadHandler after a load returns 1.
     */
    private void bindData(){

        // The Intent must carry "event_name"; calling replace on a null title would throw a
        // NullPointerException here.
        String title = getIntent().getStringExtra("event_name");
        // Only " v " is converted before the title is shown, so "Reds at Blues" is displayed as it
        // stands, while the " at " replacement below affects only the team split.
        title = title.replace(" v ", " vs ");
        txtTitle.setText(title);
        title = title.replace(" at ", " vs ");
        String teamHome = "";
        String teamAway = "";
        // Without " vs " both names stay empty, giving headings such as " - Exact Goals". With it,
        // "Reds v Blues" becomes "Reds vs Blues" and splits into home "Reds" and away "Blues"; any
        // parts past the second are ignored.
        if (title.contains(" vs ")){
            String str[] = title.split(" vs ");
            teamHome = str[0];
            teamAway = str[1];
        }

        // Clearing first keeps a repeated bind from adding a second copy of every card; scrolling
        // to the top shows the first market after a reload.
        lnContainer.removeAllViews();
        scrollView.scrollTo(0,0);

        // Any JSONException from a missing key or wrong type leaves this block at that point and
        // is swallowed, keeping the cards already added. Because the counts come first, a missing
        // count key means no card is added at all; the tab scroll after the block still runs.
        try {

            // Each label is rebuilt as name plus count in parentheses, so a soccer_game_count of 7
            // gives "Soccer (7)"; all thirteen counts are read from arrLoadSoccer whatever the
            // current sport is.
            txtSoccer.setText("Soccer (" + Common.getInstance().arrLoadSoccer.getInt("soccer_game_count") + ")");
            txtCricket.setText("Cricket (" + Common.getInstance().arrLoadSoccer.getInt("cricket_game_count") + ")");
            txtBasketball.setText("Basketball (" + Common.getInstance().arrLoadSoccer.getInt("basketball_game_count") + ")");
            txtTennis.setText("Tennis (" + Common.getInstance().arrLoadSoccer.getInt("tennis_game_count") + ")");
            txtHorseRacing.setText("Horce Racing (" + Common.getInstance().arrLoadSoccer.getInt("horseracing_game_count") + ")");
            txtBaseball.setText("Baseball (" + Common.getInstance().arrLoadSoccer.getInt("baseball_game_count") + ")");
            txtAmericanFootball.setText("American Football (" + Common.getInstance().arrLoadSoccer.getInt("americanfootball_game_count") + ")");
            txtIceHockey.setText("Ice Hockey (" + Common.getInstance().arrLoadSoccer.getInt("icehockey_game_count") + ")");
            txtEsports.setText("Esports (" + Common.getInstance().arrLoadSoccer.getInt("esports_game_count") + ")");
            txtAustralianRules.setText("Australian Rules (" + Common.getInstance().arrLoadSoccer.getInt("australianrules_game_count") + ")");
            txtRugby.setText("Rugby League (" + Common.getInstance().arrLoadSoccer.getInt("rugby_game_count") + ")");
            txtRugbyUnion.setText("Rugby Union (" + Common.getInstance().arrLoadSoccer.getInt("rugby_union_game_count") + ")");
            txtGreyHounds.setText("Greyhounds (" + Common.getInstance().arrLoadSoccer.getInt("greyhounds_game_count") + ")");

            // Cards appear in the order the checks run, and each market is added only when its
            // gate returns 1. Single-value markets read a result key and a percent key; list
            // markets read one array whose items carry "name" and "odd".
            switch (Common.getInstance().mSportIndex){
                case 0: // Soccer

                    // For a single market the gate tests the percent key, and the same key is
                    // passed as the percent to addMarket with a separate key for the result label.
                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("double_chance_value")) == 1) {
                        addMarket("Double Chance", Common.getInstance().arrLoadDetail.getString("double_chance"), Common.getInstance().arrLoadDetail.getString("double_chance_value"));
                    }

                    // Soccer's "Winner" market uses the keys "winner" and "winner_value", which
                    // differ from the "winner_result" and "winner_percent" keys used by basketball
                    // and rugby league.
                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("winner_value")) == 1) {
                        addMarket("Winner", Common.getInstance().arrLoadDetail.getString("winner"), Common.getInstance().arrLoadDetail.getString("winner_value"));
                    }

                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("half_time_percent")) == 1) {
                        addMarket("Half Time", Common.getInstance().arrLoadDetail.getString("half_time_team"), Common.getInstance().arrLoadDetail.getString("half_time_percent"));
                    }

                    // The heading "Half Time/Full Time" contains "Full Time", so addMarketList
                    // rewrites each outcome name into 1, X and 2 form using the event's team
                    // names.
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("array_half_full_time")) == 1) {
                        addMarketList("Half Time/Full Time", Common.getInstance().arrLoadDetail.getJSONArray("array_half_full_time"));
                    }

                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("btts_value")) == 1) {
                        addMarket("Both Teams To Score", Common.getInstance().arrLoadDetail.getString("btts_result"), Common.getInstance().arrLoadDetail.getString("btts_value"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("btts_array")) == 1) {
                        addMarketList("Both Teams to Score 1st Half - 2nd Half", Common.getInstance().arrLoadDetail.getJSONArray("btts_array"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("total_goal_array")) == 1) {
                        addMarketList("Total Goals", Common.getInstance().arrLoadDetail.getJSONArray("total_goal_array"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("array_exact_goals_home")) == 1) {
                        // The heading uses teamHome from the title split, so it is " - Exact
                        // Goals" with a leading space when the title had no separator.
                        addMarketList(teamHome + " - Exact Goals", Common.getInstance().arrLoadDetail.getJSONArray("array_exact_goals_home"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("array_exact_goals_away")) == 1) {
                        addMarketList(teamAway + " - Exact Goals", Common.getInstance().arrLoadDetail.getJSONArray("array_exact_goals_away"));
                    }

                    break;

                case 1: // Cricket

                    // Cricket reads its own key names, so the set of keys must match what the
                    // cricket detail load stores in arrLoadDetail.
                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("to_win_match_percent")) == 1) {
                        addMarket("To Win the Match", Common.getInstance().arrLoadDetail.getString("to_win_match_result"), Common.getInstance().arrLoadDetail.getString("to_win_match_percent"));
                    }

                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("to_win_toss_percent")) == 1) {
                        addMarket("To Win the Toss", Common.getInstance().arrLoadDetail.getString("to_win_toss_result"), Common.getInstance().arrLoadDetail.getString("to_win_toss_percent"));
                    }

                    // The "total_goal" key is read here for cricket runs and again under
                    // basketball for game totals.
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("total_goal")) == 1) {
                        addMarketList("Total Runs in Match", Common.getInstance().arrLoadDetail.getJSONArray("total_goal"));
                    }

                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("match_six_percent")) == 1) {
                        addMarket("Most Match Sixes", Common.getInstance().arrLoadDetail.getString("match_six"), Common.getInstance().arrLoadDetail.getString("match_six_percent"));
                    }

                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("most_run_percent")) == 1) {
                        addMarket("Most Runs Outs(Fielding)", Common.getInstance().arrLoadDetail.getString("most_run"), Common.getInstance().arrLoadDetail.getString("most_run_percent"));
                    }

                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("team_highest_value")) == 1) {
                        addMarket("Team to Make Highest 1st 6 Overs Score", Common.getInstance().arrLoadDetail.getString("team_highest_result"), Common.getInstance().arrLoadDetail.getString("team_highest_value"));
                    }

                    break;

                case 2: // Basketball

                    // Basketball draws at most three cards: one single market and two lists.
                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("winner_percent")) == 1) {
                        addMarket("Winner(Money Line)", Common.getInstance().arrLoadDetail.getString("winner_result"), Common.getInstance().arrLoadDetail.getString("winner_percent"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("total_goal")) == 1) {
                        addMarketList("Game Totals", Common.getInstance().arrLoadDetail.getJSONArray("total_goal"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("total_even")) == 1) {
                        addMarketList("Game Totals - Odd/Even", Common.getInstance().arrLoadDetail.getJSONArray("total_even"));
                    }

                    break;

                case 3: // Tennis

                    // Tennis draws at most four cards: one single market and three lists.
                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("winner_match_percent")) == 1) {
                        addMarket("To Win Match", Common.getInstance().arrLoadDetail.getString("winner_match"), Common.getInstance().arrLoadDetail.getString("winner_match_percent"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("number_set")) == 1) {
                        addMarketList("Number of Sets - 2-Way", Common.getInstance().arrLoadDetail.getJSONArray("number_set"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("tie_break")) == 1) {
                        addMarketList("Tie Break in Match", Common.getInstance().arrLoadDetail.getJSONArray("tie_break"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("set_game")) == 1) {
                        addMarketList("1st Set Game Score", Common.getInstance().arrLoadDetail.getJSONArray("set_game"));
                    }

                    break;

                case 4: // Horse Racing

                    // Horse racing has no single-value markets, so every card here goes through
                    // displayMarketList, and an "SP" odd in any item hides that whole list.
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("win_way")) == 1) {
                        addMarketList("Win and Each Way", Common.getInstance().arrLoadDetail.getJSONArray("win_way"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("array_placed")) == 1) {
                        addMarketList("To be Placed", Common.getInstance().arrLoadDetail.getJSONArray("array_placed"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("array_2_placed")) == 1) {
                        addMarketList("Cover Bet 2 Places", Common.getInstance().arrLoadDetail.getJSONArray("array_2_placed"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("array_3_placed")) == 1) {
                        addMarketList("Cover Bet 3 Places", Common.getInstance().arrLoadDetail.getJSONArray("array_3_placed"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("array_not_placed")) == 1) {
                        addMarketList("Not to Be Placed", Common.getInstance().arrLoadDetail.getJSONArray("array_not_placed"));
                    }

                    break;

                case 5: // Baseball

                    // Baseball, American football, ice hockey, esports and Australian rules all
                    // read winner_money_line_result and winner_money_line_percent, each under its
                    // own heading.
                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("winner_money_line_percent")) == 1) {
                        addMarket("Winner (Money Line)", Common.getInstance().arrLoadDetail.getString("winner_money_line_result"), Common.getInstance().arrLoadDetail.getString("winner_money_line_percent"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("game_total_array")) == 1) {
                        addMarketList("Game Total", Common.getInstance().arrLoadDetail.getJSONArray("game_total_array"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("game_total_even_array")) == 1) {
                        addMarketList("Game Total Odd/Even", Common.getInstance().arrLoadDetail.getJSONArray("game_total_even_array"));
                    }

                    // "Double Result" in the heading makes addMarketList replace team names with 1
                    // and 2 and "tie" with X.
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("double_result")) == 1) {
                        addMarketList("Double Result", Common.getInstance().arrLoadDetail.getJSONArray("double_result"));
                    }

                    break;

                case 6: // Am Football

                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("winner_money_line_percent")) == 1) {
                        addMarket("Winner (Money Line)", Common.getInstance().arrLoadDetail.getString("winner_money_line_result"), Common.getInstance().arrLoadDetail.getString("winner_money_line_percent"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("game_total_array")) == 1) {
                        addMarketList("Game Total", Common.getInstance().arrLoadDetail.getJSONArray("game_total_array"));
                    }

                    // The "winning_margin" key is also read by Australian rules and rugby union,
                    // under different headings.
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("winning_margin")) == 1) {
                        addMarketList("Winning Margin", Common.getInstance().arrLoadDetail.getJSONArray("winning_margin"));
                    }

                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("go_overtime_percent")) == 1) {
                        addMarket("Game to Go to Overtime", Common.getInstance().arrLoadDetail.getString("go_overtime_result"), Common.getInstance().arrLoadDetail.getString("go_overtime_percent"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("team_home_point_array")) == 1) {
                        // The heading appends teamHome, and the next card appends teamAway, from
                        // the split of the event title.
                        addMarketList("Team Points 2-Way " + teamHome, Common.getInstance().arrLoadDetail.getJSONArray("team_home_point_array"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("team_away_point_array")) == 1) {
                        addMarketList("Team Points 2-Way " + teamAway, Common.getInstance().arrLoadDetail.getJSONArray("team_away_point_array"));
                    }

                    break;

                case 7: // Ice Hockey

                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("winner_money_line_percent")) == 1) {
                        addMarket("Winner (Money Line)", Common.getInstance().arrLoadDetail.getString("winner_money_line_result"), Common.getInstance().arrLoadDetail.getString("winner_money_line_percent"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("game_total_array")) == 1) {
                        addMarketList("Game Total", Common.getInstance().arrLoadDetail.getJSONArray("game_total_array"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("game_total_even_array")) == 1) {
                        addMarketList("Game Total Odd/Even", Common.getInstance().arrLoadDetail.getJSONArray("game_total_even_array"));
                    }

                    // Ice hockey reads the same two game total arrays as baseball and then adds a
                    // highest scoring period list.
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("highest_score")) == 1) {
                        addMarketList("Highest Scoring Period", Common.getInstance().arrLoadDetail.getJSONArray("highest_score"));
                    }

                    break;

                case 8: // Esport

                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("winner_money_line_percent")) == 1) {
                        addMarket("Match Winner", Common.getInstance().arrLoadDetail.getString("winner_money_line_result"), Common.getInstance().arrLoadDetail.getString("winner_money_line_percent"));
                    }

                    // Esports reads "total_goal_array", the same key soccer uses for total goals,
                    // under a maps heading.
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("total_goal_array")) == 1) {
                        addMarketList("Total Maps Over/Under", Common.getInstance().arrLoadDetail.getJSONArray("total_goal_array"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("array_win_least")) == 1) {
                        addMarketList("To Win at Least 1 Map", Common.getInstance().arrLoadDetail.getJSONArray("array_win_least"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("array_correct_score")) == 1) {
                        addMarketList("Correct Map Score", Common.getInstance().arrLoadDetail.getJSONArray("array_correct_score"));
                    }

                    break;

                case 9: // Australian Rules

                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("winner_money_line_percent")) == 1) {
                        addMarket("Winner", Common.getInstance().arrLoadDetail.getString("winner_money_line_result"), Common.getInstance().arrLoadDetail.getString("winner_money_line_percent"));
                    }

                    // Australian rules draws a single market and two lists: handicap and winning
                    // margin.
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("handicap")) == 1) {
                        addMarketList("Handicap", Common.getInstance().arrLoadDetail.getJSONArray("handicap"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("winning_margin")) == 1) {
                        addMarketList("Winning Margin", Common.getInstance().arrLoadDetail.getJSONArray("winning_margin"));
                    }

                    break;

                case 10: // Rugby League

                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("winner_percent")) == 1) {
                        addMarket("Winner", Common.getInstance().arrLoadDetail.getString("winner_result"), Common.getInstance().arrLoadDetail.getString("winner_percent"));
                    }

                    // Rugby league draws one single market and one three-way handicap list.
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("handicap_3way")) == 1) {
                        addMarketList("Handicap 3-Way", Common.getInstance().arrLoadDetail.getJSONArray("handicap_3way"));
                    }

                    break;

                case 11: // Greyhounds

                    // Greyhounds has one list, read from the key "winner_easy".
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("winner_easy")) == 1) {
                        addMarketList("Win and Each Way", Common.getInstance().arrLoadDetail.getJSONArray("winner_easy"));
                    }

                    break;

                case 12: // Rugby Union

                    // Rugby union reads the plain "winner" key for the result label, with
                    // "winner_percent" as the gate and the percent.
                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("winner_percent")) == 1) {
                        addMarket("Winner (To Win)", Common.getInstance().arrLoadDetail.getString("winner"), Common.getInstance().arrLoadDetail.getString("winner_percent"));
                    }

                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("match_result_percent")) == 1) {
                        addMarket("Match Result (3-Way)", Common.getInstance().arrLoadDetail.getString("match_result"), Common.getInstance().arrLoadDetail.getString("match_result_percent"));
                    }

                    // This heading also contains "Double Result", so the same 1, X and 2 rewriting
                    // applies as for baseball.
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("double_result")) == 1) {
                        addMarketList("Double Result", Common.getInstance().arrLoadDetail.getJSONArray("double_result"));
                    }

                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("winning_margin")) == 1) {
                        addMarketList("Winning Margin 4-Way", Common.getInstance().arrLoadDetail.getJSONArray("winning_margin"));
                    }

                    break;

            }

        }catch (final JSONException e){}

        // getWidth returns 0 until a view has been laid out, so the scroll is posted with a 100 ms
        // delay to let the tab strip be measured first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Indexes 0 and 1, and any index without a case, leave x at 0, so the strip rests
                // at its start.
                int x = 0;
                switch (Common.getInstance().mSportIndex){
                    // Each case adds the widths of the tabs it lists, which the code takes as
                    // lying to the left of the selected one. With Soccer 120 and Cricket 110
                    // pixels wide, index 3 scrolls to 230.
                    case 2: x = lnSoccer.getWidth();
                        break;
                    case 3: x = lnSoccer.getWidth() + lnCricket.getWidth();
                        break;
                    case 4: x = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth();
                        break;
                    case 5: x = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth();
                        break;
                    case 6: x = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth();
                        break;
                    case 7: x = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth();
                        break;
                    case 8: x = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth();
                        break;
                    // Index 9 sums eleven tabs, including Esports, Greyhounds and Rugby Union; the
                    // sets here do not simply follow index order, so a change to the tab layout
                    // order has to be matched in these sums.
                    case 9: x = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth() + lnEsports.getWidth() + lnGreyHonds.getWidth() + lnRugbyUnion.getWidth();
                        break;
                    case 10: x = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth() + lnEsports.getWidth() + lnGreyHonds.getWidth();
                        break;
                    // Index 11 sums the eight tabs from Soccer through Ice Hockey and leaves out
                    // Esports.
                    case 11: x = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth();
                        break;
                    // Index 12 sums nine tabs, Soccer through Esports.
                    case 12: x = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth() + lnEsports.getWidth();
                        break;
                }

                // HorizontalScrollView keeps the position inside its scroll range, so a sum past
                // the last reachable offset stops at the end of the strip.
                horizontalScrollview.scrollTo(x, 0);

            }
        }, 100);
    }

    /**
     * Returns 1 only when the array is not empty and every item is an object with an "odd" string
     * that is not one of the placeholders; otherwise 0, and the list's card is not drawn.
     */
    private int displayMarketList(JSONArray arr){

        // An empty array hides the market, so a card is never drawn without rows.
        if (arr.length() == 0){
            return 0;
        }

        try {
            for (int i = 0; i < arr.length(); i++) {
                String oddStr = arr.getJSONObject(i).getString("odd");
                // The first matching item ends the scan, so one placeholder odd hides the whole
                // list even when other items carry numbers. Matching is exact and case-sensitive:
                // "Check back later" or "SP " passes.
                if (oddStr.equals("check back later")) {
                    return 0;
                } else if (oddStr.equals("no info available")) {
                    return 0;
                } else if (oddStr.equals("SP")) {
                    return 0;
                } else if (oddStr.equals("")){
                    return 0;
                }
            }
        } catch (final JSONException e) {
            // An item that is not an object, or that lacks "odd", also hides the list instead of
            // reaching addMarketList.
            return 0;
        }

        return 1;
    }

    /**
     * The same placeholders as displayMarketList ("check back later", "no info available", "SP"
     * or "") hide a single market, since addMarket parses any other text as a number.
     */
    private int displayMarket(String strValue){
        // Matching is exact and case-sensitive, so text differing only in case or spacing returns
        // 1 and reaches the number parse in addMarket.
        if (strValue.equals("check back later")){
            return 0;
        } else if (strValue.equals("no info available")){
            return 0;
        } else if (strValue.equals("SP")){
            return 0;
        } else if (strValue.equals("")){
            return 0;
        }else {
            return 1;
        }
    }

    /**
     * Builds one card with a single outcome row and appends it to lnContainer. strPercent must be
     * numeric unless it is one of the two placeholders checked below, because any other text goes
     * to Float.parseFloat.
     */
    private void addMarket(String strName, String strResult, String strPercent){

        // Stays 0 when the percent is a placeholder, which draws an empty bar in the lowest color.
        int progress = 0;
        // The double_chance layout is the card shell: a clickable header with name and icon, plus
        // a container for outcome rows.
        View vMarket = LayoutInflater.from(GameDetailsActivity.this).inflate(R.layout.double_chance, null);

        TextView txtMarketName = (TextView) vMarket.findViewById(R.id.txtMarketName);
        txtMarketName.setText(strName);
        LinearLayout lnMarket = (LinearLayout) vMarket.findViewById(R.id.lnMarket);
        final ImageView imgShow = (ImageView) vMarket.findViewById(R.id.imgShow);
        // The tag holds the expand state: "1" means expanded with the minus icon, "2" collapsed
        // with the plus icon; each card keeps its own state.
        imgShow.setTag("1");
        imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_minus));
        final LinearLayout lnMarketContainer = (LinearLayout) vMarket.findViewById(R.id.lnMarketContainer);

        // The market_item layout is one outcome row with a result label, a percent label and a
        // progress bar.
        View vDC = LayoutInflater.from(GameDetailsActivity.this).inflate(R.layout.market_item, null);
        TextView txtResult = (TextView) vDC.findViewById(R.id.txtResult);
        txtResult.setText(strResult);
        TextView txtPercent = (TextView) vDC.findViewById(R.id.txtPercent);
        // Only the exact text "100" is changed, so the label reads "99%" and the bar is set to 99.
        if (strPercent.equals("100")){
            strPercent = "99";
        }
        ProgressBar progressbar = (ProgressBar) vDC.findViewById(R.id.progressbar);
        // For either placeholder, both labels show the placeholder text and the bar stays at 0.
        if (strPercent.equals("check back later")){
            txtPercent.setText(strPercent);
            txtResult.setText(strPercent);
        } else if (strPercent.equals("no info available")){
            txtPercent.setText(strPercent);
            txtResult.setText(strPercent);
        } else {
            // The cast truncates toward zero: "62.5" shows "62.5%" and gives progress 62, and
            // "74.9" gives 74, landing in the band below 75.
            txtPercent.setText(strPercent + "%");
            progress = (int) Float.parseFloat(strPercent);
        }
        // Color bands by progress: 75 and up sixth color, 66 to 74 fifth, 56 to 65 fourth, 40 to
        // 55 third, 31 to 39 second, and everything lower, including 0 for placeholders, first.
        if (progress >= 75) {
            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_sixthcolor));
            progressbar.setProgress(progress);
        } else if (progress >= 66) {
            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_fifthcolor));
            progressbar.setProgress(progress);
        } else if (progress >= 56) {
            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_forthcolor));
            progressbar.setProgress(progress);
        } else if (progress >= 40) {
            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_thirdcolor));
            progressbar.setProgress(progress);
        } else if (progress >= 31) {
            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_secondcolor));
            progressbar.setProgress(progress);
        } else {
            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_firstcolor));
            progressbar.setProgress(progress);
        }

        lnMarketContainer.addView(vDC);

        // Tapping the header flips the tag and shows or hides the rows; the header itself stays
        // visible, so the card can always be expanded again.
        lnMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgShow.getTag().equals("1")){
                    lnMarketContainer.setVisibility(View.GONE);
                    imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus));
                    imgShow.setTag("2");
                } else {
                    imgShow.setTag("1");
                    lnMarketContainer.setVisibility(View.VISIBLE);
                    imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_minus));
                }
            }
        });

        // Appended at the end, so the card order on screen follows the call order in bindData.
        lnContainer.addView(vMarket);

    }

    /**
     * Builds one card with a row per item in arrList and appends it to lnContainer. Each item must
     * be an object with "name" and "odd"; a JSONException stops adding rows, keeps the ones
     * already added, and the card is still attached.
     */
    private void addMarketList(String strName, JSONArray arrList){
        View vMarket = LayoutInflater.from(GameDetailsActivity.this).inflate(R.layout.double_chance, null);

        TextView txtMarketName = (TextView) vMarket.findViewById(R.id.txtMarketName);
        txtMarketName.setText(strName);
        LinearLayout lnMarket = (LinearLayout) vMarket.findViewById(R.id.lnMarket);
        final ImageView imgShow = (ImageView) vMarket.findViewById(R.id.imgShow);
        imgShow.setTag("1");
        imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_minus));
        final LinearLayout lnMarketContainer = (LinearLayout) vMarket.findViewById(R.id.lnMarketContainer);

        try{
            for(int i = 0; i < arrList.length(); i++){

                // Reset per item so a placeholder row does not inherit the previous row's bar
                // length.
                int progress = 0;
                JSONObject jsonObj = arrList.getJSONObject(i);

                View vDC = LayoutInflater.from(GameDetailsActivity.this).inflate(R.layout.market_item, null);
                TextView txtResult = (TextView) vDC.findViewById(R.id.txtResult);

                // Example: event "Reds v Blues" and outcome "Reds - Draw" become "reds - draw",
                // then "1 - draw", then "1 - X", and finally "1/X". Parts of a name not replaced
                // stay lowercase.
                if (strName.contains("Full Time")) {
                    // This split handles " v " and " at ". Both sides are lowercased so that
                    // replace matches the lowercased outcome name. A name with neither separator
                    // gives one part, which then stands for both teams.
                    String str[] = getIntent().getStringExtra("event_name").replace(" v ", " vs ").toLowerCase().replace(" at ", " vs ").split(" vs ");
                    String homeTeamName = str[0];
                    String awayTeamName = str.length > 1 ? str[1] : homeTeamName;
                    String name = jsonObj.getString("name").toLowerCase();
                    // The home name is replaced before "draw" and the away name, so text that
                    // matches the home name is turned into 1 first.
                    name = name.replace(homeTeamName, "1");
                    name = name.replace("draw", "X");
                    name = name.replace(awayTeamName, "2");
                    name = name.replace(" - ", "/");
                    txtResult.setText(name);
                } else if (strName.contains("Double Result")) {
                    String str[] = getIntent().getStringExtra("event_name").replace(" v ", " vs ").toLowerCase().replace(" at ", " vs ").split(" vs ");

                    String homeTeamName = str[0];
                    String awayTeamName = str.length > 1 ? str[1] : homeTeamName;
                    String name = jsonObj.getString("name").toLowerCase();
                    name = name.replace(homeTeamName, "1");
                    name = name.replace("tie", "X");
                    name = name.replace(awayTeamName, "2");
                    name = name.replace(" - ", "/");
                    txtResult.setText(name);
                } else {
                    // Other headings show the outcome name unchanged, keeping its original case.
                    txtResult.setText(jsonObj.getString("name"));
                }

                TextView txtPercent = (TextView) vDC.findViewById(R.id.txtPercent);
                // The odd is taken as a percentage string and goes through the same checks as in
                // addMarket, with "SP" handled as an extra case.
                String strPercent = jsonObj.getString("odd");
                // Only the exact text "100" becomes "99".
                if (strPercent.equals("100")){
                    strPercent = "99";
                }
                ProgressBar progressbar = (ProgressBar) vDC.findViewById(R.id.progressbar);
                if (strPercent.equals("check back later")){
                    txtPercent.setText(strPercent);
                    txtResult.setText(strPercent);
                } else if (strPercent.equals("no info available")){
                    txtPercent.setText(strPercent);
                    txtResult.setText(strPercent);
                } else if (strPercent.equals("SP")){
                    txtPercent.setText(strPercent);
                }else {
                    txtPercent.setText(strPercent + "%");
                    // Any other odd must parse as a float; "41.7" shows "41.7%" and gives progress
                    // 41, which falls in the third color band.
                    progress = (int) Float.parseFloat(strPercent);
                }
                // Same band limits as in addMarket: 75, 66, 56, 40 and 31.
                if (progress >= 75) {
                    progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_sixthcolor));
                    progressbar.setProgress(progress);
                } else if (progress >= 66) {
                    progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_fifthcolor));
                    progressbar.setProgress(progress);
                } else if (progress >= 56) {
                    progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_forthcolor));
                    progressbar.setProgress(progress);
                } else if (progress >= 40) {
                    progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_thirdcolor));
                    progressbar.setProgress(progress);
                } else if (progress >= 31) {
                    progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_secondcolor));
                    progressbar.setProgress(progress);
                } else {
                    progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_firstcolor));
                    progressbar.setProgress(progress);
                }

                // Rows are added in array order, so the server's item order is the on-screen
                // order.
                lnMarketContainer.addView(vDC);
            }

        }catch (final JSONException e){}


        // Same tag-based toggle as in addMarket, starting expanded.
        lnMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgShow.getTag().equals("1")){
                    lnMarketContainer.setVisibility(View.GONE);
                    imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus));
                    imgShow.setTag("2");
                } else {
                    imgShow.setTag("1");
                    lnMarketContainer.setVisibility(View.VISIBLE);
                    imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_minus));
                }
            }
        });

        // The card is attached even when the loop stopped early on a JSONException, with the rows
        // added up to that point.
        lnContainer.addView(vMarket);

    }

    /**
     * Stores index as the shared sport and restyles every tab: all are reset to gray, normal
     * weight and no background, then the tab at index is made white, bold and given the selected
     * background. An index outside 0 to 12 leaves every tab in the reset style.
     */
    private void setSports(int index){

        // Written before any styling, so the loader and bindData, which read Common.mSportIndex
        // and take no sport parameter, follow this value.
        Common.getInstance().mSportIndex = index;
        // Resetting all thirteen tabs before the switch ensures that only one tab keeps the
        // highlighted style after a change of selection.
        imgSoccer.setImageDrawable(getResources().getDrawable(R.drawable.football_gray));
        imgCricket.setImageDrawable(getResources().getDrawable(R.drawable.cricket_gray));
        imgBasketball.setImageDrawable(getResources().getDrawable(R.drawable.basket_gray));
        imgTennis.setImageDrawable(getResources().getDrawable(R.drawable.tennis_gray));
        imgHorseRacing.setImageDrawable(getResources().getDrawable(R.drawable.horse_gray));
        imgBaseball.setImageDrawable(getResources().getDrawable(R.drawable.baseball_gray));
        imgAmericanFootball.setImageDrawable(getResources().getDrawable(R.drawable.american_football_gray));
        imgIceHockey.setImageDrawable(getResources().getDrawable(R.drawable.ice_hockey__gray));
        imgEsports.setImageDrawable(getResources().getDrawable(R.drawable.game_gray));
        imgAustralianRules.setImageDrawable(getResources().getDrawable(R.drawable.australian_rules_gray));
        imgRugby.setImageDrawable(getResources().getDrawable(R.drawable.rugby_gray));
        imgRugbyUnion.setImageDrawable(getResources().getDrawable(R.drawable.rugby_union_gray));
        imgGreyHounds.setImageDrawable(getResources().getDrawable(R.drawable.greyhound_gray));

        // Text color is reset for every label, matching the icon reset above.
        txtSoccer.setTextColor(getResources().getColor(R.color.clr_gray));
        txtCricket.setTextColor(getResources().getColor(R.color.clr_gray));
        txtBasketball.setTextColor(getResources().getColor(R.color.clr_gray));
        txtTennis.setTextColor(getResources().getColor(R.color.clr_gray));
        txtHorseRacing.setTextColor(getResources().getColor(R.color.clr_gray));
        txtBaseball.setTextColor(getResources().getColor(R.color.clr_gray));
        txtAmericanFootball.setTextColor(getResources().getColor(R.color.clr_gray));
        txtIceHockey.setTextColor(getResources().getColor(R.color.clr_gray));
        txtEsports.setTextColor(getResources().getColor(R.color.clr_gray));
        txtAustralianRules.setTextColor(getResources().getColor(R.color.clr_gray));
        txtRugby.setTextColor(getResources().getColor(R.color.clr_gray));
        txtRugbyUnion.setTextColor(getResources().getColor(R.color.clr_gray));
        txtGreyHounds.setTextColor(getResources().getColor(R.color.clr_gray));

        // A null background removes the selected background from whichever tab had it.
        txtSoccer.setBackground(null);
        txtCricket.setBackground(null);
        txtBasketball.setBackground(null);
        txtTennis.setBackground(null);
        txtHorseRacing.setBackground(null);
        txtBaseball.setBackground(null);
        txtAmericanFootball.setBackground(null);
        txtIceHockey.setBackground(null);
        txtEsports.setBackground(null);
        txtAustralianRules.setBackground(null);
        txtRugby.setBackground(null);
        txtRugbyUnion.setBackground(null);
        txtGreyHounds.setBackground(null);

        // Passing null with a style applies that style to a default typeface, so every label goes
        // back to normal weight.
        txtSoccer.setTypeface(null, Typeface.NORMAL);
        txtCricket.setTypeface(null, Typeface.NORMAL);
        txtBasketball.setTypeface(null, Typeface.NORMAL);
        txtTennis.setTypeface(null, Typeface.NORMAL);
        txtHorseRacing.setTypeface(null, Typeface.NORMAL);
        txtBaseball.setTypeface(null, Typeface.NORMAL);
        txtAmericanFootball.setTypeface(null, Typeface.NORMAL);
        txtIceHockey.setTypeface(null, Typeface.NORMAL);
        txtEsports.setTypeface(null, Typeface.NORMAL);
        txtAustralianRules.setTypeface(null, Typeface.NORMAL);
        txtRugby.setTypeface(null, Typeface.NORMAL);
        txtRugbyUnion.setTypeface(null, Typeface.NORMAL);
        txtGreyHounds.setTypeface(null, Typeface.NORMAL);

        // Exactly one case matches an index from 0 to 12 and reverses the resets for that tab
        // only.
        switch (index){

            // Soccer selected: white icon, white bold text and the selected background drawable.
            case 0:

                imgSoccer.setImageDrawable(getResources().getDrawable(R.drawable.football_white));
                txtSoccer.setTextColor(getResources().getColor(R.color.clr_white));
                txtSoccer.setTypeface(null, Typeface.BOLD);
                txtSoccer.setBackground(getResources().getDrawable(R.drawable.menu_sports_select_back));
                break;

            case 1:

                imgCricket.setImageDrawable(getResources().getDrawable(R.drawable.cricket_white));
                txtCricket.setTextColor(getResources().getColor(R.color.clr_white));
                txtCricket.setTypeface(null, Typeface.BOLD);
                txtCricket.setBackground(getResources().getDrawable(R.drawable.menu_sports_select_back));
                break;

            case 2:

                imgBasketball.setImageDrawable(getResources().getDrawable(R.drawable.basket_white));
                txtBasketball.setTextColor(getResources().getColor(R.color.clr_white));
                txtBasketball.setTypeface(null, Typeface.BOLD);
                txtBasketball.setBackground(getResources().getDrawable(R.drawable.menu_sports_select_back));
                break;

            case 3:

                imgTennis.setImageDrawable(getResources().getDrawable(R.drawable.tennis_white));
                txtTennis.setTextColor(getResources().getColor(R.color.clr_white));
                txtTennis.setTypeface(null, Typeface.BOLD);
                txtTennis.setBackground(getResources().getDrawable(R.drawable.menu_sports_select_back));
                break;

            case 4:

                imgHorseRacing.setImageDrawable(getResources().getDrawable(R.drawable.horse_white));
                txtHorseRacing.setTextColor(getResources().getColor(R.color.clr_white));
                txtHorseRacing.setTypeface(null, Typeface.BOLD);
                txtHorseRacing.setBackground(getResources().getDrawable(R.drawable.menu_sports_select_back));
                break;

            case 5:

                imgBaseball.setImageDrawable(getResources().getDrawable(R.drawable.baseball_white));
                txtBaseball.setTextColor(getResources().getColor(R.color.clr_white));
                txtBaseball.setTypeface(null, Typeface.BOLD);
                txtBaseball.setBackground(getResources().getDrawable(R.drawable.menu_sports_select_back));
                break;

            case 6:

                imgAmericanFootball.setImageDrawable(getResources().getDrawable(R.drawable.american_football_white));
                txtAmericanFootball.setTextColor(getResources().getColor(R.color.clr_white));
                txtAmericanFootball.setTypeface(null, Typeface.BOLD);
                txtAmericanFootball.setBackground(getResources().getDrawable(R.drawable.menu_sports_select_back));
                break;

            case 7:

                imgIceHockey.setImageDrawable(getResources().getDrawable(R.drawable.ice_hockey_white));
                txtIceHockey.setTextColor(getResources().getColor(R.color.clr_white));
                txtIceHockey.setTypeface(null, Typeface.BOLD);
                txtIceHockey.setBackground(getResources().getDrawable(R.drawable.menu_sports_select_back));
                break;

            case 8:

                imgEsports.setImageDrawable(getResources().getDrawable(R.drawable.game_white));
                txtEsports.setTextColor(getResources().getColor(R.color.clr_white));
                txtEsports.setTypeface(null, Typeface.BOLD);
                txtEsports.setBackground(getResources().getDrawable(R.drawable.menu_sports_select_back));
                break;

            case 9:

                imgAustralianRules.setImageDrawable(getResources().getDrawable(R.drawable.australian_rules_white));
                txtAustralianRules.setTextColor(getResources().getColor(R.color.clr_white));
                txtAustralianRules.setTypeface(null, Typeface.BOLD);
                txtAustralianRules.setBackground(getResources().getDrawable(R.drawable.menu_sports_select_back));
                break;

            case 10:

                imgRugby.setImageDrawable(getResources().getDrawable(R.drawable.rugby_white));
                txtRugby.setTextColor(getResources().getColor(R.color.clr_white));
                txtRugby.setTypeface(null, Typeface.BOLD);
                txtRugby.setBackground(getResources().getDrawable(R.drawable.menu_sports_select_back));
                break;

            // Greyhounds is index 11 here, as in its click handler and in the loader's branch.
            case 11:

                imgGreyHounds.setImageDrawable(getResources().getDrawable(R.drawable.greyhound_white));
                txtGreyHounds.setTextColor(getResources().getColor(R.color.clr_white));
                txtGreyHounds.setTypeface(null, Typeface.BOLD);
                txtGreyHounds.setBackground(getResources().getDrawable(R.drawable.menu_sports_select_back));
                break;

            // Rugby union selected, index 12; its white icon resource is named rugby_union_while,
            // and the other steps match the remaining cases.
            case 12:

                imgRugbyUnion.setImageDrawable(getResources().getDrawable(R.drawable.rugby_union_while));
                txtRugbyUnion.setTextColor(getResources().getColor(R.color.clr_white));
                txtRugbyUnion.setTypeface(null, Typeface.BOLD);
                txtRugbyUnion.setBackground(getResources().getDrawable(R.drawable.menu_sports_select_back));
                break;

        }
    }
}
