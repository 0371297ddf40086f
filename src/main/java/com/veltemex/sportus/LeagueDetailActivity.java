/*
 * Shows the matches of one league for today, tomorrow or both, under a horizontal strip of
 * thirteen sport tabs, taking the sport, league, country and day from the shared Common singleton.
 * onResume calls loadData when noLoadLeague is 0. loadData hides the list and starts a worker
 * thread running mLoadRunnable, which calls the NetworkManager loader for mSportIndex and sends
 * its int result to mLoadHandler on the main thread. A result of 1 leads to bindData, which reads
 * the JSON object Common holds in arrLoadSoccer, fills the tab counts, filters game_list by
 * league, sorts by start time and builds date headers and tappable rows in lnContainer. Tabs, the
 * league and day selectors, and back write Common's flags before moving to another screen, and a
 * tapped row opens a game details screen chosen by Common's free flag.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.veltemex.sportus.Common.BaseActivity;
import com.veltemex.sportus.Common.Common;
import com.veltemex.sportus.model.MatchInfo;
import com.veltemex.sportus.net.NetworkManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sport, league, country and day shown here are all read from Common rather than from intent
 * extras, so this screen reflects whatever the chooser screens and tabs last stored there. The
 * sport index links four places that must stay aligned: setSports, the loader chain in
 * mLoadRunnable, the cases in bindData and the cases in the tab scroll.
 */
public class LeagueDetailActivity extends BaseActivity {

    /**
     * Tab icons, one per sport. setSports swaps each between a gray and a white drawable, so
     * exactly one is white after any call with an index from 0 to 12.
     */
    ImageView imgSoccer, imgCricket, imgBasketball, imgTennis, imgHorseRacing, imgBaseball, imgAmericanFootball, imgIceHockey, imgEsports, imgAustralianRules, imgRugby, imgRugbyUnion, imgGreyHounds;
    /**
     * Tab labels. setSports restyles them and bindData rewrites their text with the game count for
     * each sport, for example "Tennis (7)".
     */
    TextView txtSoccer, txtCricket, txtBasketball, txtTennis, txtHorseRacing, txtBaseball, txtAmericanFootball, txtIceHockey, txtEsports, txtAustralianRules, txtRugby, txtRugbyUnion, txtGreyHounds;
    /**
     * Tab containers that take the clicks; their measured widths are also summed to find how far
     * to scroll the strip so the selected tab comes into view.
     */
    LinearLayout lnSoccer, lnCricket, lnBasketball, lnTennis, lnHorseRacing, lnBaseball, lnAmericanFootball, lnIceHockey, lnEsports, lnAustralianRules, lnRugby, lnRugbyUnion, lnGreyHonds;
    /**
     * Holds the tab strip; bindData scrolls it horizontally after a short delay so the selected
     * sport's tab is in view.
     */
    HorizontalScrollView horizontalScrollview;
    /**
     * lnLoading and the scroll view swap visibility around each load; lnContainer is emptied and
     * refilled by bindData; lnNoGames appears only when a bind adds no match row.
     */
    LinearLayout lnSelectLeagueName, lnLoading, lnContainer, lnSelectDate, lnNoGames;
    RelativeLayout RnBack;
    /**
     * txtTitle and txtLeagueName always receive the same heading in bindData; txtDate receives the
     * day-range label.
     */
    TextView txtLeagueName, txtTitle, txtDate;
    /**
     * Hidden while a load is running and scrolled back to the top each time the list is rebuilt.
     */
    ScrollView scrollView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Common.getInstance().noLoadLeague = 0;
        Common.getInstance().noLoad = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_details);

        horizontalScrollview = (HorizontalScrollView)findViewById(R.id.horizontalScrollView);
        lnLoading = (LinearLayout) findViewById(R.id.lnLoading);
        // Both status views start hidden; loadData shows the loading view and bindData decides
        // whether the empty-state view appears.
        lnLoading.setVisibility(View.GONE);
        lnNoGames = (LinearLayout) findViewById(R.id.lnNoGames);
        lnNoGames.setVisibility(View.GONE);
        // Opens the league chooser. Leaving noLoadLeague at 0 means onResume reloads the list on
        // return, so a newly picked league is shown.
        lnSelectLeagueName = (LinearLayout) findViewById(R.id.lnSelectLeagueName);
        lnSelectLeagueName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.getInstance().noLoadLeague = 0;
                Intent intent = new Intent(LeagueDetailActivity.this, ChooseLeagueActivity.class);
                startActivity(intent);
            }
        });

        // Opens the day chooser with the same reload-on-return flag, so a new mSelectDate is
        // applied by the next bindData.
        lnSelectDate = (LinearLayout) findViewById(R.id.lnSelectDate);
        lnSelectDate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Common.getInstance().noLoadLeague = 0;
                Intent intent = new Intent(LeagueDetailActivity.this, ChooseDayActivity.class);
                startActivity(intent);
            }
        });
        txtLeagueName = (TextView) findViewById(R.id.txtLeagueName);
        txtDate = (TextView) findViewById(R.id.txtDate);

        // The back control sets both flags and then calls onBackPressed, which sets the same two
        // values again after finishing.
        RnBack = (RelativeLayout) findViewById(R.id.RnBack);
        RnBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 1;
                onBackPressed();
            }
        });

        // Each of the thirteen tabs follows this pattern: setSports stores the tab's index in
        // Common and highlights it, both load flags are reset to 0, and HomeActivity is started
        // with FLAG_ACTIVITY_CLEAR_TOP. If HomeActivity is already in the task, that flag finishes
        // every activity above it, including this one.
        lnSoccer = (LinearLayout) findViewById(R.id.lnSoccer);
        imgSoccer = (ImageView) findViewById(R.id.imgSoccer);
        txtSoccer = (TextView) findViewById(R.id.txtSoccer);
        lnSoccer.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Index 0 is soccer; mLoadRunnable maps the same index to loadSoccer and bindData
                // reads soccer_game_count for this label.
                setSports(0);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        lnCricket = (LinearLayout) findViewById(R.id.lnCricket);
        imgCricket = (ImageView) findViewById(R.id.imgCricket);
        txtCricket = (TextView) findViewById(R.id.txtCricket);
        lnCricket.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Index 1, cricket; the matching loader is loadCricket.
                setSports(1);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        lnBasketball = (LinearLayout) findViewById(R.id.lnBasketball);
        imgBasketball = (ImageView) findViewById(R.id.imgBasketball);
        txtBasketball = (TextView) findViewById(R.id.txtBasketball);
        lnBasketball.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Index 2, basketball. From this index onward the tab scroll in bindData starts
                // summing the widths of the tabs before it.
                setSports(2);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        lnTennis = (LinearLayout) findViewById(R.id.lnTennis);
        imgTennis = (ImageView) findViewById(R.id.imgTennis);
        txtTennis = (TextView) findViewById(R.id.txtTennis);
        lnTennis.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Index 3, tennis.
                setSports(3);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        lnHorseRacing = (LinearLayout) findViewById(R.id.lnHorseRacing);
        imgHorseRacing = (ImageView) findViewById(R.id.imgHorseRacing);
        txtHorseRacing = (TextView) findViewById(R.id.txtHorseRacing);
        lnHorseRacing.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Index 4, horse racing, which bindData renders in the racing layout that filters
                // on full_event_name instead of league_name.
                setSports(4);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        lnBaseball = (LinearLayout) findViewById(R.id.lnBaseball);
        imgBaseball = (ImageView) findViewById(R.id.imgBaseball);
        txtBaseball = (TextView) findViewById(R.id.txtBaseball);
        lnBaseball.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Index 5, baseball, rendered with the team-sport layout.
                setSports(5);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        lnAmericanFootball = (LinearLayout) findViewById(R.id.lnAmericanFootball);
        imgAmericanFootball = (ImageView) findViewById(R.id.imgAmericanFootball);
        txtAmericanFootball = (TextView) findViewById(R.id.txtAmericanFootball);
        lnAmericanFootball.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Index 6, American football.
                setSports(6);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        lnIceHockey = (LinearLayout) findViewById(R.id.lnIceHockey);
        imgIceHockey = (ImageView) findViewById(R.id.imgIceHockey);
        txtIceHockey = (TextView) findViewById(R.id.txtIceHockey);
        lnIceHockey.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Index 7, ice hockey.
                setSports(7);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        lnEsports = (LinearLayout) findViewById(R.id.lnEsports);
        imgEsports = (ImageView) findViewById(R.id.imgEsports);
        txtEsports = (TextView) findViewById(R.id.txtEsports);
        lnEsports.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Index 8, esports, which bindData renders in its own layout that strips the
                // league suffix from event names.
                setSports(8);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        lnAustralianRules = (LinearLayout) findViewById(R.id.lnAustralianRules);
        imgAustralianRules = (ImageView) findViewById(R.id.imgAustralianRules);
        txtAustralianRules = (TextView) findViewById(R.id.txtAustralianRules);
        lnAustralianRules.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Index 9, Australian rules.
                setSports(9);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        lnRugby = (LinearLayout) findViewById(R.id.lnRugby);
        imgRugby = (ImageView) findViewById(R.id.imgRugby);
        txtRugby = (TextView) findViewById(R.id.txtRugby);
        lnRugby.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Index 10, rugby league.
                setSports(10);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        // Greyhounds take index 11 and rugby union index 12 even though the rugby union tab is
        // bound after this one; the index, not the order of these blocks, ties each tab to its
        // loader, label key and highlight.
        lnGreyHonds = (LinearLayout) findViewById(R.id.lnGreyHonds);
        imgGreyHounds = (ImageView) findViewById(R.id.imgGreyHounds);
        txtGreyHounds = (TextView) findViewById(R.id.txtGreyHounds);
        lnGreyHonds.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Index 11 goes to the racing layout in bindData, together with index 4.
                setSports(11);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        lnRugbyUnion = (LinearLayout) findViewById(R.id.lnRugbyUnion);
        imgRugbyUnion = (ImageView) findViewById(R.id.imgRugbyUnion);
        txtRugbyUnion = (TextView) findViewById(R.id.txtRugbyUnion);
        lnRugbyUnion.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Index 12, rugby union, uses the loadRugbyUnion loader and the
                // rugby_union_game_count key.
                setSports(12);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Highlights the tab for the sport already chosen elsewhere. It must run after all
        // thirteen tab trios above are bound, because setSports touches every one of them.
        setSports(Common.getInstance().mSportIndex);

        txtTitle = (TextView) findViewById(R.id.txtTitle);
        lnContainer = (LinearLayout) findViewById(R.id.lnContainer);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // The action bar title is left empty; the heading text goes into txtTitle later, once
        // bindData has a league to show.
        initActionBar("");
    }

    /**
     * Capitalizes the first letter of each space-separated word while leaving the rest of each
     * word as it is, keeps the word "vs" lowercase, and adds a space after every word. For example
     * "premier league" gives "Premier League " with a trailing space, and "nba finals" gives "Nba
     * Finals ".
     */
    private String toFirstTitle(String str){
        String title = "";
        // The split is on one space, so two adjacent spaces yield an empty token. Callers trim the
        // input first, which removes only leading and trailing empty tokens.
        String[] arr = str.split(" ");
        for(int i=0;i<arr.length;i++){
            // Only the exact lowercase token "vs" is kept as is; "VS" or "Vs" go through the
            // capitalizing branch below.
            if(arr[i].equals("vs")){
                title+= "vs ";
            }
            else {
                // Every token must be at least one character long, because substring(0, 1) throws
                // StringIndexOutOfBoundsException on an empty string.
                String first = arr[i].substring(0, 1).toUpperCase();
                String rest = arr[i].substring(1);

                // The space is appended after every word, including the last one. Callers that add
                // text later, such as "RACES", rely on it as the separator.
                title += (first + rest + " ");
            }
        }
        // A second word of "ii" comes out as "Ii" from the loop above, so this match replaces the
        // whole title. For example "bundesliga ii" gives "Bundesliga II", with no trailing space
        // and no other words.
        if(title.contains("Bundesliga Ii"))
            return "Bundesliga II";
        return title;
    }

    /**
     * Runs after onCreate as well as on each return to this screen, so the first load happens here
     * whenever noLoadLeague is 0 at that moment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Common.getInstance().noLoadLeague == 0) {
            loadData();
        }
    }

    /**
     * Runs on the worker thread started by loadData, because each NetworkManager loader is a
     * blocking call. Index 0 is tested by its own if and the else-if chain that follows tests 1 to
     * 12, so any one run calls at most one loader. An index outside 0 to 12 sends no message, and
     * the loading view then stays up.
     */
    private Runnable mLoadRunnable = new Runnable() {
        public void run() {
            if (Common.getInstance().mSportIndex == 0) {
                // The loader's int result is the only thing passed on. The data itself reaches
                // bindData through Common's arrLoadSoccer, which bindData reads.
                int rtn = NetworkManager.getManager().loadSoccer();
                // sendEmptyMessage carries the value as msg.what, which mLoadHandler turns into
                // bind, toast or dialog.
                mLoadHandler.sendEmptyMessage(rtn);
            }
            if (Common.getInstance().mSportIndex == 1) {
                int rtn = NetworkManager.getManager().loadCricket();
                mLoadHandler.sendEmptyMessage(rtn);
            } else if
            (Common.getInstance().mSportIndex == 2) {
                int rtn = NetworkManager.getManager().loadBasketball();
                mLoadHandler.sendEmptyMessage(rtn);
            } else if (Common.getInstance().mSportIndex == 3) {
                int rtn = NetworkManager.getManager().loadTennis();
                mLoadHandler.sendEmptyMessage(rtn);
            } else if (Common.getInstance().mSportIndex == 4) {
                int rtn = NetworkManager.getManager().loadHorse();
                mLoadHandler.sendEmptyMessage(rtn);
            } else if (Common.getInstance().mSportIndex == 5) {
                int rtn = NetworkManager.getManager().loadBaseball();
                mLoadHandler.sendEmptyMessage(rtn);
            } else if (Common.getInstance().mSportIndex == 6) {
                int rtn = NetworkManager.getManager().loadAmericanFootball();
                mLoadHandler.sendEmptyMessage(rtn);
            } else if (Common.getInstance().mSportIndex == 7) {
                int rtn = NetworkManager.getManager().loadIceHockey();
                mLoadHandler.sendEmptyMessage(rtn);
            } else if (Common.getInstance().mSportIndex == 8) {
                int rtn = NetworkManager.getManager().loadEsports();
                mLoadHandler.sendEmptyMessage(rtn);
            } else if (Common.getInstance().mSportIndex == 9) {
                int rtn = NetworkManager.getManager().loadAustralian();
                mLoadHandler.sendEmptyMessage(rtn);
            } else if (Common.getInstance().mSportIndex == 10) {
                int rtn = NetworkManager.getManager().loadRugby();
                mLoadHandler.sendEmptyMessage(rtn);
            } else if (Common.getInstance().mSportIndex == 11) {
                int rtn = NetworkManager.getManager().loadGreyHound();
                mLoadHandler.sendEmptyMessage(rtn);
            } else if (Common.getInstance().mSportIndex == 12) {
                int rtn = NetworkManager.getManager().loadRugbyUnion();
                mLoadHandler.sendEmptyMessage(rtn);
            }
        }
    };

    /**
     * Created in a field initializer while the activity is constructed on the main thread, so this
     * Handler is bound to the main Looper. Its handleMessage therefore runs where the views may be
     * touched, even though the message comes from the worker thread.
     */
    private Handler mLoadHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Every result code restores the list's visibility first, so a failed load still
            // removes the spinner.
            lnLoading.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            // Code 1 binds the data, code 0 shows a short "No data" toast, and any other value is
            // treated as a connection failure and gets the dialog below.
            if (msg.what == 1) {
                bindData();
            } else if (msg.what == 0) {
                Toast.makeText(LeagueDetailActivity.this, "No data", Toast.LENGTH_SHORT).show();
            }
            else if (!isFinishing()) {
                // A screen already left has no window for the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(LeagueDetailActivity.this);
                builder.setTitle("Internet Warning");
                builder.setMessage("You're not connected to a Network.");
                builder.setCancelable(true);
                // The Reload button calls loadData again, which starts a fresh worker thread and
                // shows the loading view until the next result arrives.
                builder.setNegativeButton("Reload", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadData();
                    }
                });
                builder.create().show();
            }
        }
    };

    /**
     * Called from onResume and from the dialog's Reload button. Each call hides the list, shows
     * the loading view and starts a new thread, and mLoadHandler reverses the visibility when the
     * thread reports back.
     */
    private void loadData() {
        lnLoading.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);

        new Thread(mLoadRunnable).start();
    }

    /**
     * Runs on the main thread only after a load reported 1. It rebuilds the whole list from
     * Common's arrLoadSoccer and the current mSportIndex, mSelectDate, mLeagueName and mCountry,
     * then schedules the tab strip scroll.
     */
    private void bindData(){

        // mSelectDate 0 means both days, 1 today only and 2 tomorrow only. The same values decide
        // below which day sections are built. Any other value keeps the previous label and builds
        // neither section, so no-games is shown.
        switch (Common.getInstance().mSelectDate) {
            case 0:
                txtDate.setText("TODAY AND TOMORROW");
                break;
            case 1:
                txtDate.setText("TODAY");
                break;
            case 2:
                txtDate.setText("TOMORROW");
                break;
            default:
                break;
        }

        // Clearing before rebuilding keeps repeated binds, for example after each resume, from
        // stacking duplicate rows. scrollTo(0,0) puts the new list back at its top.
        lnContainer.removeAllViews();
        scrollView.scrollTo(0,0);
        // A JSONException anywhere in this block, such as a missing count key or field, abandons
        // the rest of the binding silently. The tab strip scroll after the block is still
        // scheduled.
        try {
            // All thirteen count keys are read from the same response whatever sport is selected,
            // so the response must carry every one of them as an int or getInt throws and no rows
            // are built.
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

            // Set to false again in each sport branch before that branch's day sections run.
            boolean rowAdded;
            // Three row layouts follow. The team sports (0-3, 5-7, 9, 10, 12) match on league_name
            // and need " vs " or " at " in the event name. The racing sports (4, 11) match on
            // full_event_name and take every match. Esports (8) matches on league_name and trims a
            // league suffix from the event name.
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
                    // String.split treats mCountry as a regular expression. With mLeagueName
                    // "england premier league" and mCountry "england", the result is ["", "
                    // premier league"], so the heading becomes "ENGLAND - PREMIER LEAGUE " (the
                    // trailing space comes from toFirstTitle). Text before the first occurrence of
                    // the country is dropped, and text after a second occurrence is cut off.
                    String[] arr = Common.getInstance().mLeagueName.split(Common.getInstance().mCountry);
                    if (arr.length > 1) {
                        String title = Common.getInstance().mCountry.toUpperCase() + " - " + toFirstTitle(arr[1].trim()).toUpperCase();
                        txtTitle.setText(title);
                        txtLeagueName.setText(title);
                    } else {
                        // Reached when the country does not split the league name into two or more
                        // parts, for example when it does not occur in it. The full league name is
                        // then title-cased and upper-cased.
                        String title = toFirstTitle(Common.getInstance().mLeagueName.trim()).toUpperCase();
                        txtTitle.setText(title);
                        txtLeagueName.setText(title);
                    }

                    // Each entry of game_list must carry league_name, date, time, event_name and
                    // event_id as strings. A missing one throws JSONException and ends the
                    // binding.
                    JSONArray arrGame = Common.getInstance().arrLoadSoccer.getJSONArray("game_list");
                    List<MatchInfo> arrInfo = new ArrayList<>();
                    for (int i = 0; i < arrGame.length(); i++) {
                        JSONObject object = arrGame.getJSONObject(i);
                        // The league test is exact apart from letter case, so "Premier League" and
                        // "premier league" match but "Premier League 2" does not.
                        if (object.getString("league_name").toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                            // The date field is taken as day/month/two-digit year and rebuilt as a
                            // four-digit ISO-style date. For example "05/03/24" gives
                            // "2024-03-05". A value without three slash-separated parts throws
                            // ArrayIndexOutOfBoundsException, which the JSONException catch does
                            // not handle.
                            String[] arrDay = object.getString("date").split("/");
                            String date = "20" + arrDay[2] + "-" + arrDay[1] + "-" + arrDay[0];
                            String datetime;
                            Date dateTemp;
                            long timestamp = 0;
                            try {
                                datetime = date + " " + object.getString("time");
                                // Parsed in the device's default time zone with a new formatter
                                // for each match. A time that does not fit HH:mm makes parse
                                // throw, and that match is left out of the list while the rest
                                // continue.
                                dateTemp = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(datetime);
                                timestamp = dateTemp.getTime();


                                // The timestamp is used only for sorting. The date string is what
                                // decides whether a match counts as today or tomorrow.
                                MatchInfo info = new MatchInfo(object.getString("league_name"), object.getString("event_name"), object.getString("event_id"), date, object.getString("time"), timestamp);
                                arrInfo.add(info);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Today and tomorrow are built in the same yyyy-MM-dd form as the converted
                    // match dates, so the two can be compared as plain strings, both in the
                    // device's default time zone.
                    Date currDate = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String currentDate = formatter.format(currDate);
                    Calendar cal = new GregorianCalendar();
                    // Calendar.add rolls over months and years, so on 31 December tomorrow becomes
                    // 1 January of the next year.
                    cal.add(Calendar.DAY_OF_MONTH, 1);
                    // Calendar.MONTH counts from 0, hence the +1. formatDate pads to two digits,
                    // so March 5 gives "2024-03-05", the same form as the converted match dates.
                    String tomorrow = cal.get(Calendar.YEAR) + "-" + formatDate(cal.get(Calendar.MONTH) + 1) + "-" + formatDate(cal.get(Calendar.DAY_OF_MONTH));

                    // Orders matches by start time, earliest first. Collections.sort is stable, so
                    // matches with the same start keep their order from game_list.
                    Collections.sort(arrInfo, new Comparator<MatchInfo>() {
                        @Override
                        public int compare(MatchInfo o1, MatchInfo o2) {
                            if (o1.datetime < o2.datetime) {
                                return -1;
                            } else if (o1.datetime == o2.datetime) {
                                return 0;
                            } else {
                                return 1;
                            }
                        }
                    });

                    // rowAdded records whether at least one row was added across both day sections;
                    // it decides whether the no-games view is shown.
                    lnNoGames.setVisibility(View.GONE);
                    rowAdded = false;
                    // The today section is built when both days or only today are selected. It
                    // always comes before the tomorrow section in lnContainer.
                    if (Common.getInstance().mSelectDate == 0 || Common.getInstance().mSelectDate == 1) {
                        //for today
                        int todayCount = 0;
                        for (int i = 0; i < arrInfo.size(); i++) {
                            // Plain string equality, so the feed's day and month must already be
                            // two digits. A date like "5/3/24" gives "2024-3-5" and never matches.
                            if (arrInfo.get(i).date.equals(currentDate)) {
                                // The date header is added once, before the first match of the
                                // day. Because todayCount rises even for a match whose row is
                                // dropped below, a header can remain with no rows under it.
                                if (todayCount == 0) {
                                    String date = currentDate;
                                    String[] arrDate = date.split("-");
                                    View vtempItem = LayoutInflater.from(LeagueDetailActivity.this).inflate(R.layout.date_item, null);
                                    TextView txtDate = (TextView) vtempItem.findViewById(R.id.txtDate);
                                    // The header shows the date as day-month-year: "2024-03-05" is
                                    // displayed as "05-03-2024".
                                    txtDate.setText(arrDate[2] + "-" + arrDate[1] + "-" + arrDate[0]);
                                    lnContainer.addView(vtempItem);
                                }
                                todayCount++;
                                // Held in a final local so the click listener can capture this
                                // match's id and name after the loop moves on.
                                final MatchInfo info = arrInfo.get(i);
                                View vItemView = LayoutInflater.from(LeagueDetailActivity.this).inflate(R.layout.game_item, null);
                                TextView txtTime = (TextView) vItemView.findViewById(R.id.txtTime);
                                txtTime.setText(arrInfo.get(i).time);

                                // Event names written with " v " are normalized to " vs " for
                                // display and for the test below. The click still sends the
                                // original event_name.
                                String eventName = arrInfo.get(i).event_name.replace(" v ", " vs ");

                                // Only names with " vs " or " at " get a row. A row inflated for
                                // any other name is never added and leaves rowAdded unchanged.
                                if (eventName.contains(" vs ")) {
                                    TextView txtHome = (TextView) vItemView.findViewById(R.id.txtHome);
                                    txtHome.setText(eventName);
                                    LinearLayout lnItem = (LinearLayout) vItemView.findViewById(R.id.lnItem);
                                    lnItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent;
                                            // Common's free flag picks between the locked and the
                                            // full details screen; both receive the same two
                                            // extras.
                                            if (Common.getInstance().free == true) {
                                                intent = new Intent(LeagueDetailActivity.this, GameDetailsLockActivity.class);
                                            } else {
                                                intent = new Intent(LeagueDetailActivity.this, GameDetailsActivity.class);
                                            }
                                            // event_id and the unmodified event_name are the only
                                            // data passed to the details screen.
                                            intent.putExtra("event_id", info.event_id);
                                            intent.putExtra("event_name", info.event_name);
                                            startActivity(intent);
                                        }
                                    });
                                    lnContainer.addView(vItemView);
                                    rowAdded = true;
                                } else if (eventName.contains(" at ")) {
                                    TextView txtHome = (TextView) vItemView.findViewById(R.id.txtHome);
                                    txtHome.setText(eventName);
                                    LinearLayout lnItem = (LinearLayout) vItemView.findViewById(R.id.lnItem);
                                    lnItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent;
                                            if (Common.getInstance().free == true) {
                                                intent = new Intent(LeagueDetailActivity.this, GameDetailsLockActivity.class);
                                            } else {
                                                intent = new Intent(LeagueDetailActivity.this, GameDetailsActivity.class);
                                            }
                                            intent.putExtra("event_id", info.event_id);
                                            intent.putExtra("event_name", info.event_name);
                                            startActivity(intent);
                                        }
                                    });
                                    lnContainer.addView(vItemView);
                                    rowAdded = true;
                                }
                            }
                        }
                    }
                    // The tomorrow section is built when both days or only tomorrow are selected,
                    // with the same header, filter and row rules as the today section.
                    if (Common.getInstance().mSelectDate == 0 || Common.getInstance().mSelectDate == 2) {
                        //for tomorrow
                        int tomorrowCount = 0;
                        for (int i = 0; i < arrInfo.size(); i++) {
                            // Compares against the padded tomorrow string, with the same two-digit
                            // requirement on the feed's dates as for today.
                            if (arrInfo.get(i).date.equals(tomorrow)) {
                                if (tomorrowCount == 0) {
                                    String date = tomorrow;
                                    String[] arrDate = date.split("-");
                                    View vtempItem = LayoutInflater.from(LeagueDetailActivity.this).inflate(R.layout.date_item, null);
                                    TextView txtDate = (TextView) vtempItem.findViewById(R.id.txtDate);
                                    txtDate.setText(arrDate[2] + "-" + arrDate[1] + "-" + arrDate[0]);
                                    lnContainer.addView(vtempItem);
                                }
                                tomorrowCount++;
                                final MatchInfo info = arrInfo.get(i);
                                View vItemView = LayoutInflater.from(LeagueDetailActivity.this).inflate(R.layout.game_item, null);
                                TextView txtTime = (TextView) vItemView.findViewById(R.id.txtTime);
                                txtTime.setText(arrInfo.get(i).time);

                                String eventName = arrInfo.get(i).event_name.replace(" v ", " vs ");

                                // Same rule as today: only names with " vs " or " at " after
                                // normalizing produce a row.
                                if (eventName.contains(" vs ")) {
                                    TextView txtHome = (TextView) vItemView.findViewById(R.id.txtHome);
                                    txtHome.setText(eventName);
                                    LinearLayout lnItem = (LinearLayout) vItemView.findViewById(R.id.lnItem);
                                    lnItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent;
                                            if (Common.getInstance().free == true) {
                                                intent = new Intent(LeagueDetailActivity.this, GameDetailsLockActivity.class);
                                            } else {
                                                intent = new Intent(LeagueDetailActivity.this, GameDetailsActivity.class);
                                            }
                                            intent.putExtra("event_id", info.event_id);
                                            intent.putExtra("event_name", info.event_name);
                                            startActivity(intent);
                                        }
                                    });
                                    lnContainer.addView(vItemView);
                                    rowAdded = true;
                                } else if (eventName.contains(" at ")) {
                                    TextView txtHome = (TextView) vItemView.findViewById(R.id.txtHome);
                                    txtHome.setText(eventName);
                                    LinearLayout lnItem = (LinearLayout) vItemView.findViewById(R.id.lnItem);
                                    lnItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent;
                                            if (Common.getInstance().free == true) {
                                                intent = new Intent(LeagueDetailActivity.this, GameDetailsLockActivity.class);
                                            } else {
                                                intent = new Intent(LeagueDetailActivity.this, GameDetailsActivity.class);
                                            }
                                            intent.putExtra("event_id", info.event_id);
                                            intent.putExtra("event_name", info.event_name);
                                            startActivity(intent);
                                        }
                                    });
                                    lnContainer.addView(vItemView);
                                    rowAdded = true;
                                }
                            }
                        }
                    }
                    // Shown only when neither day section added a row, including when mSelectDate
                    // was outside 0 to 2 and no section ran.
                    if (rowAdded == false) {
                        lnNoGames.setVisibility(View.VISIBLE);
                    }
                    break;
                // Racing sports: matches are found by league name inside full_event_name, and
                // every match found gets a row.
                case 4:
                case 11:
                    // Reuses the arr variable declared in the first case of this switch, with the
                    // same regex split by country and the same heading rules.
                    arr = Common.getInstance().mLeagueName.split(Common.getInstance().mCountry);
                    if (arr.length > 1) {
                        String title = Common.getInstance().mCountry.toUpperCase() + " - " + toFirstTitle(arr[1].trim()).toUpperCase();
                        // toFirstTitle leaves a trailing space, so "RACES" is separated. For
                        // example "england ascot" with country "england" gives "ENGLAND - ASCOT
                        // RACES".
                        txtTitle.setText(title + "RACES");
                        txtLeagueName.setText(title + "RACES");
                    } else {
                        String title = toFirstTitle(Common.getInstance().mLeagueName.trim()).toUpperCase();
                        txtTitle.setText(title + "RACES");
                        txtLeagueName.setText(title + "RACES");
                    }

                    arrGame = Common.getInstance().arrLoadSoccer.getJSONArray("game_list");
                    arrInfo = new ArrayList<>();
                    for (int i = 0; i < arrGame.length(); i++){
                        JSONObject object = arrGame.getJSONObject(i);
                        // A substring test rather than equality, so a league name found anywhere
                        // in full_event_name selects the race. Letter case is ignored.
                        if(object.getString("full_event_name").toLowerCase().contains(Common.getInstance().mLeagueName.toLowerCase())){
                            String[] arrDay = object.getString("date").split("/");
                            String date = "20" + arrDay[2] + "-" + arrDay[1] + "-" + arrDay[0];
                            String datetime;
                            Date dateTemp;
                            long timestamp = 0;
                            try {
                                datetime = date + " " + object.getString("time");
                                dateTemp = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(datetime);
                                timestamp = dateTemp.getTime();


                                // full_event_name is stored in MatchInfo's league slot here, while
                                // event_name is what the row shows.
                                MatchInfo info = new MatchInfo(object.getString("full_event_name"), object.getString("event_name"), object.getString("event_id"), date, object.getString("time"), timestamp);
                                arrInfo.add(info);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    currDate = new Date();
                    formatter = new SimpleDateFormat("yyyy-MM-dd");
                    currentDate = formatter.format(currDate);
                    cal = new GregorianCalendar();
                    cal.add(Calendar.DAY_OF_MONTH, 1);
                    tomorrow = cal.get(Calendar.YEAR) + "-" + formatDate(cal.get(Calendar.MONTH) + 1) + "-" + formatDate(cal.get(Calendar.DAY_OF_MONTH));

                    Collections.sort(arrInfo,new Comparator<MatchInfo>() {
                        @Override
                        public int compare(MatchInfo o1, MatchInfo o2) {
                            if (o1.datetime < o2.datetime) {
                                return -1;
                            } else if (o1.datetime == o2.datetime) {
                                return 0;
                            } else {
                                return 1;
                            }
                        }
                    });

                    // Both status values are reset before the day sections run, so an earlier
                    // bind's no-games state does not carry over.
                    lnNoGames.setVisibility(View.GONE);
                    rowAdded = false;
                    if (Common.getInstance().mSelectDate == 0 || Common.getInstance().mSelectDate == 1) {
                        //for today
                        int todayCount = 0;
                        for (int i = 0; i < arrInfo.size(); i++) {
                            // Same string comparison of dates as in the team-sport branch.
                            if (arrInfo.get(i).date.equals(currentDate)) {
                                if (todayCount == 0) {
                                    String date = currentDate;
                                    String[] arrDate = date.split("-");
                                    View vtempItem = LayoutInflater.from(LeagueDetailActivity.this).inflate(R.layout.date_item, null);
                                    TextView txtDate = (TextView) vtempItem.findViewById(R.id.txtDate);
                                    txtDate.setText(arrDate[2] + "-" + arrDate[1] + "-" + arrDate[0]);
                                    lnContainer.addView(vtempItem);
                                }
                                todayCount++;
                                final MatchInfo info = arrInfo.get(i);
                                View vItemView = LayoutInflater.from(LeagueDetailActivity.this).inflate(R.layout.game_item, null);
                                TextView txtTime = (TextView) vItemView.findViewById(R.id.txtTime);
                                txtTime.setText(arrInfo.get(i).time);

                                // Every matched race gets a row, with no " vs " or " at " test.
                                // The name is title-cased, and the separate versus label is
                                // cleared because a race has no opposing side.
                                TextView txtHome = (TextView) vItemView.findViewById(R.id.txtHome);
                                txtHome.setText(toFirstTitle(arrInfo.get(i).event_name.trim()));
                                TextView txtVs = (TextView) vItemView.findViewById(R.id.txtVs);
                                txtVs.setText("");
                                LinearLayout lnItem = (LinearLayout) vItemView.findViewById(R.id.lnItem);
                                lnItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent;
                                        if (Common.getInstance().free == true) {
                                            intent = new Intent(LeagueDetailActivity.this, GameDetailsLockActivity.class);
                                        } else {
                                            intent = new Intent(LeagueDetailActivity.this, GameDetailsActivity.class);
                                        }
                                        intent.putExtra("event_id", info.event_id);
                                        intent.putExtra("event_name", info.event_name);
                                        startActivity(intent);
                                    }
                                });
                                lnContainer.addView(vItemView);
                                // Set for every race on the selected day, so no-games is shown
                                // only when the day has no matching race at all.
                                rowAdded = true;
                            }
                        }
                    }
                    if (Common.getInstance().mSelectDate == 0 || Common.getInstance().mSelectDate == 2) {
                        //for tomorrow
                        int tomorrowCount = 0;
                        for (int i = 0; i < arrInfo.size(); i++) {
                            // Tomorrow's races use the same rules as today's: one header, then one
                            // row per race in start order.
                            if (arrInfo.get(i).date.equals(tomorrow)) {
                                if (tomorrowCount == 0) {
                                    String date = tomorrow;
                                    String[] arrDate = date.split("-");
                                    View vtempItem = LayoutInflater.from(LeagueDetailActivity.this).inflate(R.layout.date_item, null);
                                    TextView txtDate = (TextView) vtempItem.findViewById(R.id.txtDate);
                                    txtDate.setText(arrDate[2] + "-" + arrDate[1] + "-" + arrDate[0]);
                                    lnContainer.addView(vtempItem);
                                }
                                tomorrowCount++;
                                final MatchInfo info = arrInfo.get(i);
                                View vItemView = LayoutInflater.from(LeagueDetailActivity.this).inflate(R.layout.game_item, null);
                                TextView txtTime = (TextView) vItemView.findViewById(R.id.txtTime);
                                txtTime.setText(arrInfo.get(i).time);

                                TextView txtHome = (TextView) vItemView.findViewById(R.id.txtHome);
                                // Title-cased after trimming, so an event name with two adjacent
                                // inner spaces would reach toFirstTitle with an empty word.
                                txtHome.setText(toFirstTitle(arrInfo.get(i).event_name.trim()));
                                TextView txtVs = (TextView) vItemView.findViewById(R.id.txtVs);
                                txtVs.setText("");
                                LinearLayout lnItem = (LinearLayout) vItemView.findViewById(R.id.lnItem);
                                lnItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent;
                                        if (Common.getInstance().free == true) {
                                            intent = new Intent(LeagueDetailActivity.this, GameDetailsLockActivity.class);
                                        } else {
                                            intent = new Intent(LeagueDetailActivity.this, GameDetailsActivity.class);
                                        }
                                        intent.putExtra("event_id", info.event_id);
                                        intent.putExtra("event_name", info.event_name);
                                        startActivity(intent);
                                    }
                                });
                                lnContainer.addView(vItemView);
                                rowAdded = true;
                            }
                        }
                    }
                    // Same empty-state rule as the other layouts.
                    if (rowAdded == false) {
                        lnNoGames.setVisibility(View.VISIBLE);
                    }
                    break;
                // Esports: league_name must match exactly apart from case, as for team sports, but
                // every matched event gets a row and its name is shortened before display.
                case 8:
                    arr = Common.getInstance().mLeagueName.split(Common.getInstance().mCountry);
                    if (arr.length > 1) {
                        // The remainder keeps the league's own " - " ("europe - masters" gives
                        // "- masters" once trimmed), so a space joins it to the country.
                        String title = Common.getInstance().mCountry.toUpperCase() + " " + toFirstTitle(arr[1].trim()).toUpperCase();
                        txtTitle.setText(title);
                        txtLeagueName.setText(title);
                    } else {
                        String title = toFirstTitle(Common.getInstance().mLeagueName.trim()).toUpperCase();
                        txtTitle.setText(title);
                        txtLeagueName.setText(title);
                    }

                    arrGame = Common.getInstance().arrLoadSoccer.getJSONArray("game_list");
                    arrInfo = new ArrayList<>();
                    for (int i = 0; i < arrGame.length(); i++) {
                        JSONObject object = arrGame.getJSONObject(i);
                        // Same exact, case-insensitive league test as the team sports.
                        if (object.getString("league_name").toLowerCase().equals(Common.getInstance().mLeagueName.toLowerCase())) {
                            String[] arrDay = object.getString("date").split("/");
                            String date = "20" + arrDay[2] + "-" + arrDay[1] + "-" + arrDay[0];
                            String datetime;
                            Date dateTemp;
                            long timestamp = 0;
                            try {
                                datetime = date + " " + object.getString("time");
                                dateTemp = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(datetime);
                                timestamp = dateTemp.getTime();


                                // league_name is kept here because the display step below splits
                                // the event name on it.
                                MatchInfo info = new MatchInfo(object.getString("league_name"), object.getString("event_name"), object.getString("event_id"), date, object.getString("time"), timestamp);
                                arrInfo.add(info);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    currDate = new Date();
                    formatter = new SimpleDateFormat("yyyy-MM-dd");
                    currentDate = formatter.format(currDate);
                    cal = new GregorianCalendar();
                    cal.add(Calendar.DAY_OF_MONTH, 1);
                    tomorrow = cal.get(Calendar.YEAR) + "-" + formatDate(cal.get(Calendar.MONTH) + 1) + "-" + formatDate(cal.get(Calendar.DAY_OF_MONTH));

                    Collections.sort(arrInfo, new Comparator<MatchInfo>() {
                        @Override
                        public int compare(MatchInfo o1, MatchInfo o2) {
                            if (o1.datetime < o2.datetime) {
                                return -1;
                            } else if (o1.datetime == o2.datetime) {
                                return 0;
                            } else {
                                return 1;
                            }
                        }
                    });

                    // Reset for this branch's two day sections.
                    lnNoGames.setVisibility(View.GONE);
                    rowAdded = false;
                    if (Common.getInstance().mSelectDate == 0 || Common.getInstance().mSelectDate == 1) {
                        //for today
                        int todayCount = 0;
                        for (int i = 0; i < arrInfo.size(); i++) {
                            // Same string comparison of dates as in the other branches.
                            if (arrInfo.get(i).date.equals(currentDate)) {
                                if (todayCount == 0) {
                                    String date = currentDate;
                                    String[] arrDate = date.split("-");
                                    View vtempItem = LayoutInflater.from(LeagueDetailActivity.this).inflate(R.layout.date_item, null);
                                    TextView txtDate = (TextView) vtempItem.findViewById(R.id.txtDate);
                                    txtDate.setText(arrDate[2] + "-" + arrDate[1] + "-" + arrDate[0]);
                                    lnContainer.addView(vtempItem);
                                }
                                todayCount++;
                                final MatchInfo info = arrInfo.get(i);
                                View vItemView = LayoutInflater.from(LeagueDetailActivity.this).inflate(R.layout.game_item, null);
                                TextView txtTime = (TextView) vItemView.findViewById(R.id.txtTime);
                                txtTime.setText(arrInfo.get(i).time);

                                // " v " is normalized to " vs " before the league suffix is looked
                                // for.
                                String eventName = arrInfo.get(i).event_name.replace(" v ", " vs ");

                                // The league name is used as a regular expression. For "Team A v
                                // Team B - Europe Masters" with league "europe masters", the
                                // lowercased name splits into "team a vs team b" and a trailing
                                // empty string, which split drops, leaving one part.
                                String[] arr1 = eventName.toLowerCase().split(" - " + info.league_name.toLowerCase());
                                // One part covers both a name without the suffix and a name that
                                // ends with it. The lowercased text is then title-cased word by
                                // word, giving "Team A vs Team B ".
                                if (arr1.length == 1) {
                                    String teamName = arr1[0];
                                    if (teamName.contains(" vs ")) {
                                        TextView txtHome = (TextView) vItemView.findViewById(R.id.txtHome);
                                        txtHome.setText(toFirstTitle(teamName));
                                    } else if (teamName.contains(" at ")) {
                                        TextView txtHome = (TextView) vItemView.findViewById(R.id.txtHome);
                                        txtHome.setText(toFirstTitle(teamName));
                                    }
                                } else {
                                    // Reached only when text follows the suffix. The full
                                    // normalized name is shown in its original case, with only
                                    // each word's first letter raised.
                                    if (eventName.contains(" vs ")) {
                                        TextView txtHome = (TextView) vItemView.findViewById(R.id.txtHome);
                                        txtHome.setText(toFirstTitle(eventName));
                                    } else if (eventName.contains(" at ")) {
                                        TextView txtHome = (TextView) vItemView.findViewById(R.id.txtHome);
                                        txtHome.setText(toFirstTitle(eventName));
                                    }
                                }
                                // The row is added whatever the name test found. When neither " vs
                                // " nor " at " was present, txtHome keeps the text from the
                                // game_item layout.
                                LinearLayout lnItem = (LinearLayout) vItemView.findViewById(R.id.lnItem);
                                lnItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent;
                                        if (Common.getInstance().free == true) {
                                            intent = new Intent(LeagueDetailActivity.this, GameDetailsLockActivity.class);
                                        } else {
                                            intent = new Intent(LeagueDetailActivity.this, GameDetailsActivity.class);
                                        }
                                        intent.putExtra("event_id", info.event_id);
                                        intent.putExtra("event_name", info.event_name);
                                        startActivity(intent);
                                    }
                                });
                                // Every esports event on the day counts, so rowAdded here depends
                                // only on the date match.
                                lnContainer.addView(vItemView);
                                rowAdded = true;
                            }
                        }
                    }
                    if (Common.getInstance().mSelectDate == 0 || Common.getInstance().mSelectDate == 2) {
                        //for tomorrow
                        int tomorrowCount = 0;
                        for (int i = 0; i < arrInfo.size(); i++) {
                            // Tomorrow's esports events go through the same suffix trimming and
                            // row rules as today's.
                            if (arrInfo.get(i).date.equals(tomorrow)) {
                                if (tomorrowCount == 0) {
                                    String date = tomorrow;
                                    String[] arrDate = date.split("-");
                                    View vtempItem = LayoutInflater.from(LeagueDetailActivity.this).inflate(R.layout.date_item, null);
                                    TextView txtDate = (TextView) vtempItem.findViewById(R.id.txtDate);
                                    txtDate.setText(arrDate[2] + "-" + arrDate[1] + "-" + arrDate[0]);
                                    lnContainer.addView(vtempItem);
                                }
                                tomorrowCount++;
                                final MatchInfo info = arrInfo.get(i);
                                View vItemView = LayoutInflater.from(LeagueDetailActivity.this).inflate(R.layout.game_item, null);
                                TextView txtTime = (TextView) vItemView.findViewById(R.id.txtTime);
                                txtTime.setText(arrInfo.get(i).time);

                                String eventName = arrInfo.get(i).event_name.replace(" v ", " vs ");

                                // Same suffix split as in the today section, using this event's
                                // own league name.
                                String[] arr1 = eventName.toLowerCase().split(" - " + info.league_name.toLowerCase());
                                if (arr1.length == 1) {
                                    String teamName = arr1[0];
                                    if (teamName.contains(" vs ")) {
                                        TextView txtHome = (TextView) vItemView.findViewById(R.id.txtHome);
                                        txtHome.setText(toFirstTitle(teamName));
                                    } else if (teamName.contains(" at ")) {
                                        TextView txtHome = (TextView) vItemView.findViewById(R.id.txtHome);
                                        txtHome.setText(toFirstTitle(teamName));
                                    }
                                } else {
                                    if (eventName.contains(" vs ")) {
                                        TextView txtHome = (TextView) vItemView.findViewById(R.id.txtHome);
                                        txtHome.setText(toFirstTitle(eventName));
                                    } else if (eventName.contains(" at ")) {
                                        TextView txtHome = (TextView) vItemView.findViewById(R.id.txtHome);
                                        txtHome.setText(toFirstTitle(eventName));
                                    }
                                }
                                LinearLayout lnItem = (LinearLayout) vItemView.findViewById(R.id.lnItem);
                                lnItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent;
                                        if (Common.getInstance().free == true) {
                                            intent = new Intent(LeagueDetailActivity.this, GameDetailsLockActivity.class);
                                        } else {
                                            intent = new Intent(LeagueDetailActivity.this, GameDetailsActivity.class);
                                        }
                                        intent.putExtra("event_id", info.event_id);
                                        intent.putExtra("event_name", info.event_name);
                                        startActivity(intent);
                                    }
                                });
                                lnContainer.addView(vItemView);
                                rowAdded = true;
                            }
                        }
                    }
                    // Same empty-state rule as the other layouts.
                    if (rowAdded == false) {
                        lnNoGames.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        } catch (JSONException e) {
        }

        // getWidth returns 0 until a view has been laid out, and the label texts above have just
        // changed, so the widths are read 100 ms later on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // x is the sum of the widths of certain tabs, counted in pixels. Index 0, index 1
                // and any index without a case leave x at 0, which keeps the strip at its start.
                int x=0;
                switch (Common.getInstance().mSportIndex){
                    // From index 2 to 8, x is the total width of every tab with a lower index, so
                    // the selected tab's left edge lines up with the start of the strip.
                    case 2:
                        x = lnSoccer.getWidth();
                        break;
                    case 3:
                        x = lnSoccer.getWidth() + lnCricket.getWidth();
                        break;
                    case 4:
                        x = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth();
                        break;
                    case 5:
                        x = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth();
                        break;
                    case 6:
                        x = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth();
                        break;
                    case 7:
                        x = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth();
                        break;
                    case 8:
                        x = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth();
                        break;
                    case 9:
                        // For index 9, x sums eleven widths: the first eight tabs plus esports,
                        // greyhounds and rugby union. Australian rules and rugby league are not
                        // included.
                        x = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth() + lnEsports.getWidth() + lnGreyHonds.getWidth() + lnRugbyUnion.getWidth();
                        break;
                    case 10:
                        // For index 10, x sums ten widths: the first eight tabs plus esports and
                        // greyhounds.
                        x = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth() + lnEsports.getWidth() + lnGreyHonds.getWidth();
                        break;
                    case 11:
                        // For index 11, x sums the widths of the first eight tabs, through ice
                        // hockey.
                        x = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth();
                        break;
                    case 12:
                        // For index 12, x sums nine widths: the first eight tabs plus esports.
                        x = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth() + lnEsports.getWidth();
                        break;
                }

                // Only the horizontal position changes; the vertical offset stays 0.
                horizontalScrollview.scrollTo(x, 0);
            }
        }, 100);
    }

    /**
     * Pads a value below 10 with a leading zero so calendar fields match the two-digit form of the
     * converted match dates. For example 3 gives "03" and 12 gives "12".
     */
    private String formatDate(int num){
        if(num < 10){
            return "0" + String.valueOf(num);
        }
        else {
            return String.valueOf(num);
        }
    }

    /**
     * Stores the index in Common, which the next load and bind read, then repaints the tab strip.
     * All thirteen tabs are reset to gray, normal weight and no background, and the selected one
     * is then made white, bold and backed.
     */
    private void setSports(int index){
        Common.getInstance().mSportIndex = index;

        // The reset runs before the switch, so a tab highlighted earlier is cleared even when the
        // new index has no case.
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

        // Label colors are reset together with the icons, keeping each tab's icon and text in the
        // same state.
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

        // A null background removes the selection backing from every label; only the selected one
        // gets it back below.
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

        // Passing null with a style applies that style to the default typeface family.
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

        // An index outside 0 to 12 matches no case, so every tab stays gray, while Common still
        // records that index for mLoadRunnable and bindData.
        switch (index){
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
            // Index 11 highlights greyhounds and index 12 rugby union, the same mapping used by
            // the loaders and count labels.
            case 11:
                imgGreyHounds.setImageDrawable(getResources().getDrawable(R.drawable.greyhound_white));
                txtGreyHounds.setTextColor(getResources().getColor(R.color.clr_white));
                txtGreyHounds.setTypeface(null, Typeface.BOLD);
                txtGreyHounds.setBackground(getResources().getDrawable(R.drawable.menu_sports_select_back));
                break;
            case 12:
                imgRugbyUnion.setImageDrawable(getResources().getDrawable(R.drawable.rugby_union_while));
                txtRugbyUnion.setTextColor(getResources().getColor(R.color.clr_white));
                txtRugbyUnion.setTypeface(null, Typeface.BOLD);
                txtRugbyUnion.setBackground(getResources().getDrawable(R.drawable.menu_sports_select_back));
                break;
        }
    }
}
