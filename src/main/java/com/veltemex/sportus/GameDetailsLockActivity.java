/*
 * Fetches one event's betting markets for the sport held in the shared Common instance and lays
 * them out as expandable cards. onCreate wires the sports bar and calls loadData, which starts a
 * worker thread running mLoadRunnable. That thread picks a NetworkManager loader by
 * Common.mSportIndex and sends the loader's integer result to mLoadHandler on the main thread. A
 * result of 1 leads to bindData, which reads arrLoadSoccer for the tab counts and arrLoadDetail
 * for the markets, passing each market through displayMarket or displayMarketList before one of
 * four card builders adds it. Tapping a sport tab stores its index through setSports and leaves
 * for HomeActivity instead of reloading here.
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
 * Shows the betting markets of one event for the sport held in Common.mSportIndex. Some markets
 * show their figures, and the rest show a lock row that opens SubscriptionActivity. Sport indices run
 * from 0 to 12 in the order the tab listeners in onCreate assign them. Index 11 is greyhounds and
 * 12 is rugby union, so the field lists above are not in index order. The same index numbers must
 * agree across setSports, mLoadRunnable, bindData and the scroll offsets.
 */
public class GameDetailsLockActivity extends BaseActivity {
    /**
     * Header back control. Its listener in onCreate sets noLoadLeague to 1 before calling
     * onBackPressed, which sets the same flag again after the back step has run.
     */
    RelativeLayout         RnBack;
    /**
     * lnContainer receives one card view per displayed market and is emptied at the start of every
     * bindData. lnLoading is shown by loadData and hidden again when mLoadHandler receives any
     * result code.
     */
    LinearLayout           lnContainer, lnLoading;
    TextView               txtTitle;
    /**
     * Hidden for as long as a load runs, made visible by handleMessage whatever code arrives, and
     * returned to the top by bindData.
     */
    ScrollView                  scrollView;

    /**
     * The sports bar. bindData scrolls it sideways by the summed width of a fixed set of tabs, so
     * that the selected sport is brought into view.
     */
    HorizontalScrollView        horizontalScrollview;
    /**
     * Tab containers, one per sport index. Each is clickable, and bindData also reads their widths
     * to work out the bar's scroll offset.
     */
    LinearLayout                lnSoccer, lnCricket, lnBasketball, lnTennis, lnHorseRacing, lnBaseball;
    LinearLayout                lnAmericanFootball, lnIceHockey, lnEsports, lnAustralianRules, lnRugby;
    LinearLayout                lnGreyHonds, lnRugbyUnion;
    /**
     * Tab icons. setSports gives every icon its gray drawable and then swaps the selected one to
     * its white drawable.
     */
    ImageView                   imgSoccer, imgCricket, imgBasketball, imgTennis, imgHorseRacing, imgBaseball;
    ImageView                   imgAmericanFootball, imgIceHockey, imgEsports, imgAustralianRules, imgRugby;
    ImageView                   imgGreyHounds, imgRugbyUnion;
    /**
     * Tab labels. bindData rewrites each one with the event count read from arrLoadSoccer, and
     * setSports restyles their colour, weight and background.
     */
    TextView                    txtSoccer, txtCricket, txtBasketball, txtTennis, txtHorseRacing, txtBaseball;
    TextView                    txtAmericanFootball, txtIceHockey, txtEsports, txtAustralianRules, txtRugby;
    TextView                    txtGreyHounds, txtRugbyUnion;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Written after super.onBackPressed has run the back step. The flag lives on the shared
        // Common instance, so it keeps its value after this screen is gone.
        Common.getInstance().noLoadLeague = 1;
    }

    /**
     * Looks up every view, wires the thirteen sport tabs, restyles the bar for the current
     * Common.mSportIndex and starts the first load. All tab icons and labels must be found before
     * setSports runs, because setSports touches all of them. txtTitle, lnContainer and scrollView
     * are looked up before loadData, which hides scrollView at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_details);

        lnLoading = (LinearLayout) findViewById(R.id.lnLoading);
        // Hidden at first. loadData, called near the end of onCreate, shows it again before the
        // fetch starts.
        lnLoading.setVisibility(View.GONE);

        horizontalScrollview = (HorizontalScrollView) findViewById(R.id.horizontalScrollview);

        RnBack = (RelativeLayout) findViewById(R.id.RnBack);
        // Sets noLoadLeague itself and then calls onBackPressed, which writes the same value once
        // more after the back step.
        RnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.getInstance().noLoadLeague = 1;
                onBackPressed();
            }
        });

        // Every tab repeats one pattern with its own index from 0 to 12: store and highlight the
        // index with setSports, clear noLoadLeague and noLoad in Common, then bring HomeActivity
        // forward.
        lnSoccer            = (LinearLayout)    findViewById(R.id.lnSoccer);
        imgSoccer           = (ImageView)       findViewById(R.id.imgSoccer);
        txtSoccer           = (TextView)        findViewById(R.id.txtSoccer);
        lnSoccer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSports runs before navigation, so the bar shows the new selection at once and
                // Common already holds the new index when HomeActivity starts.
                setSports(0);
                // A tab tap clears both flags in Common. The back paths set only noLoadLeague, to
                // 1, and leave noLoad unchanged.
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if a HomeActivity is already in the task, the
                // activities above it are removed, this one included, instead of a new
                // HomeActivity being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        lnCricket           = (LinearLayout)    findViewById(R.id.lnCricket);
        imgCricket          = (ImageView)       findViewById(R.id.imgCricket);
        txtCricket          = (TextView)        findViewById(R.id.txtCricket);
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
        lnBasketball        = (LinearLayout)    findViewById(R.id.lnBasketball);
        imgBasketball       = (ImageView)       findViewById(R.id.imgBasketball);
        txtBasketball       = (TextView)        findViewById(R.id.txtBasketball);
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
        lnTennis            = (LinearLayout)    findViewById(R.id.lnTennis);
        imgTennis           = (ImageView)       findViewById(R.id.imgTennis);
        txtTennis           = (TextView)        findViewById(R.id.txtTennis);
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
        lnHorseRacing       = (LinearLayout)    findViewById(R.id.lnHorseRacing);
        imgHorseRacing      = (ImageView)       findViewById(R.id.imgHorseRacing);
        txtHorseRacing      = (TextView)        findViewById(R.id.txtHorseRacing);
        lnHorseRacing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 4 sends mLoadRunnable to loadHorseRacingDetail. It is one of two sports
                // whose first card mixes rows with figures and locked rows, built by
                // addMarketListAndLock from win_way.
                setSports(4);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        lnBaseball          = (LinearLayout)    findViewById(R.id.lnBaseball);
        imgBaseball         = (ImageView)       findViewById(R.id.imgBaseball);
        txtBaseball         = (TextView)        findViewById(R.id.txtBaseball);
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
        lnAmericanFootball  = (LinearLayout)    findViewById(R.id.lnAmericanFootball);
        imgAmericanFootball = (ImageView)       findViewById(R.id.imgAmericanFootball);
        txtAmericanFootball = (TextView)        findViewById(R.id.txtAmericanFootball);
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
        lnIceHockey         = (LinearLayout)    findViewById(R.id.lnIceHockey);
        imgIceHockey        = (ImageView)       findViewById(R.id.imgIceHockey);
        txtIceHockey        = (TextView)        findViewById(R.id.txtIceHockey);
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
        lnEsports           = (LinearLayout)    findViewById(R.id.lnEsports);
        imgEsports          = (ImageView)       findViewById(R.id.imgEsports);
        txtEsports          = (TextView)        findViewById(R.id.txtEsports);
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
        lnAustralianRules   = (LinearLayout)    findViewById(R.id.lnAustralianRules);
        imgAustralianRules  = (ImageView)       findViewById(R.id.imgAustralianRules);
        txtAustralianRules  = (TextView)        findViewById(R.id.txtAustralianRules);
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
        lnRugby             = (LinearLayout)    findViewById(R.id.lnRugby);
        imgRugby            = (ImageView)       findViewById(R.id.imgRugby);
        txtRugby            = (TextView)        findViewById(R.id.txtRugby);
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
        lnGreyHonds         = (LinearLayout)    findViewById(R.id.lnGreyHonds);
        imgGreyHounds       = (ImageView)       findViewById(R.id.imgGreyHounds);
        txtGreyHounds       = (TextView)        findViewById(R.id.txtGreyHounds);
        lnGreyHonds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 11 sends mLoadRunnable to loadGreyhoundDetail. bindData then builds a
                // single Win and Each Way card from the winner_easy array.
                setSports(11);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        lnRugbyUnion        = (LinearLayout)    findViewById(R.id.lnRugbyUnion);
        imgRugbyUnion       = (ImageView)       findViewById(R.id.imgRugbyUnion);
        txtRugbyUnion       = (TextView)        findViewById(R.id.txtRugbyUnion);
        lnRugbyUnion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 12 sends mLoadRunnable to loadRugbyUnionDetail. bindData then checks
                // winner_percent, match_result_percent, double_result and winning_margin.
                setSports(12);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Re-applies the highlight for whatever index the shared Common instance already holds,
        // and writes that same value back to mSportIndex. An index outside 0 to 12 leaves every
        // tab gray.
        setSports(Common.getInstance().mSportIndex);

        txtTitle            = (TextView)        findViewById(R.id.txtTitle);
        lnContainer         = (LinearLayout)    findViewById(R.id.lnContainer);
        scrollView          = (ScrollView)      findViewById(R.id.scrollView);
        // Starts the fetch. The market cards arrive later through mLoadHandler, so nothing that
        // follows in onCreate depends on them.
        loadData();

        initActionBar("");
    }

    /**
     * Switches to the loading view and runs mLoadRunnable on a new thread on every call. The
     * Reload button in the error dialog calls this again, so each retry starts another thread.
     */
    private void loadData(){
        lnLoading.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);

        // The loader call runs on this thread, not the UI thread. Its result reaches the views
        // only through mLoadHandler.
        new Thread(mLoadRunnable).start();
    }

    /**
     * Runs on the worker thread. It passes the event_id extra to the loader that matches
     * Common.mSportIndex and posts the loader's integer return code as the message's what.
     * handleMessage treats 1 as data ready, 0 as no data and any other value as a connection
     * problem.
     */
    private Runnable mLoadRunnable = new Runnable() {

        @Override
        public void run() {
            String event_id;
            // getStringExtra returns null when the extra is absent. The value goes to the loader
            // unchanged.
            event_id = getIntent().getStringExtra("event_id");
            // Index 0 has its own if and does not head the else-if chain. For a given index the
            // later tests cannot match 0, so one loader is still chosen.
            if (Common.getInstance().mSportIndex == 0) {
                int ret;
                ret = NetworkManager.getManager().loadSoccerDetail(event_id);
                mLoadHandler.sendEmptyMessage(ret);
            }
            if (Common.getInstance().mSportIndex == 1) {
                int ret;
                ret = NetworkManager.getManager().loadCricketDetail(event_id);
                mLoadHandler.sendEmptyMessage(ret);
            } else if (Common.getInstance().mSportIndex == 2) {
                int ret;
                ret = NetworkManager.getManager().loadBasketballDetail(event_id);
                mLoadHandler.sendEmptyMessage(ret);
            } else if (Common.getInstance().mSportIndex == 3) {
                int ret;
                ret = NetworkManager.getManager().loadTennisDetail(event_id);
                mLoadHandler.sendEmptyMessage(ret);
            } else if (Common.getInstance().mSportIndex == 4) {
                int ret;
                ret = NetworkManager.getManager().loadHorseRacingDetail(event_id);
                mLoadHandler.sendEmptyMessage(ret);
            } else if (Common.getInstance().mSportIndex == 5) {
                int ret;
                ret = NetworkManager.getManager().loadBaseballDetail(event_id);
                mLoadHandler.sendEmptyMessage(ret);
            } else if (Common.getInstance().mSportIndex == 6) {
                int ret;
                ret = NetworkManager.getManager().loadAmericanFootballDetail(event_id);
                mLoadHandler.sendEmptyMessage(ret);
            } else if (Common.getInstance().mSportIndex == 7) {
                int ret;
                ret = NetworkManager.getManager().loadIceHockeyDetail(event_id);
                mLoadHandler.sendEmptyMessage(ret);
            } else if (Common.getInstance().mSportIndex == 8) {
                int ret;
                ret = NetworkManager.getManager().loadEsportsDetail(event_id);
                mLoadHandler.sendEmptyMessage(ret);
            } else if (Common.getInstance().mSportIndex == 11) {
                int ret;
                ret = NetworkManager.getManager().loadGreyhoundDetail(event_id);
                mLoadHandler.sendEmptyMessage(ret);
            } else if (Common.getInstance().mSportIndex == 12) {
                int ret;
                ret = NetworkManager.getManager().loadRugbyUnionDetail(event_id);
                mLoadHandler.sendEmptyMessage(ret);
            } else if (Common.getInstance().mSportIndex == 9) {
                int ret;
                ret = NetworkManager.getManager().loadAustralianRulesDetail(event_id);
                mLoadHandler.sendEmptyMessage(ret);
            } else if (Common.getInstance().mSportIndex == 10) {
                int ret;
                ret = NetworkManager.getManager().loadRugbyDetail(event_id);
                mLoadHandler.sendEmptyMessage(ret);
            }
        }
    };

    /**
     * Built in a field initializer with the no-argument Handler constructor, so it is bound to the
     * looper of the thread that constructs the activity, the main thread. handleMessage therefore
     * runs where views may be changed. The loading view is hidden and the scroll view shown before
     * the code is checked, so every outcome ends the loading state.
     */
    private Handler mLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            lnLoading.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);

            // Code 1 is the only result that rebuilds the cards.
            if (msg.what == 1) {
                bindData();
            } else if (msg.what == 0){
                // Code 0 gives a short toast only. The scroll view keeps the cards from an earlier
                // bind, or stays empty on the first load.
                Toast.makeText(GameDetailsLockActivity.this, "No data", Toast.LENGTH_SHORT).show();
            } else if (!isFinishing()) {
                // Every code other than 0 and 1 lands here, unless the screen has already been
                // left and has no window for the dialog. The dialog can be cancelled;
                // dismissing it without Reload leaves the scroll view showing whatever it held
                // before.
                AlertDialog.Builder builder = new AlertDialog.Builder(GameDetailsLockActivity.this);
                builder.setTitle("Internet Warning");
                builder.setMessage("You're not connected to a Network.");
                builder.setCancelable(true);
                builder.setNegativeButton(
                        "Reload",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Starts the whole load again, with the same event_id extra and
                                // whatever sport index Common holds at that moment.
                                loadData();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }

        }
    };

    /**
     * Fills the screen from the shared Common data after a load has returned 1. It sets the title
     * and home/away names from the event_name extra, the tab counts from arrLoadSoccer, and one
     * card per displayable market from arrLoadDetail, then schedules the bar scroll. Cards are
     * added in the order of the checks in the switch, so reordering those checks reorders the
     * screen.
     */
    private void bindData(){

        String title_name;
        title_name = getIntent().getStringExtra("event_name");
        // Only the displayed title has " v " turned into " vs ". For example, "Arsenal v Chelsea"
        // is shown as "Arsenal vs Chelsea".
        title_name = title_name.replace(" v ", " vs ");

        txtTitle.setText(title_name);

        String home = "";
        String away = "";
        // " at " is also mapped to " vs ", but after setText, so it affects only the home/away
        // split. "Lakers at Celtics" is shown unchanged yet gives home "Lakers" and away
        // "Celtics".
        title_name = title_name.replace(" at ", " vs ");
        String[] separated = title_name.split(" vs ");
        // Without a separator both names stay empty, so lock titles that embed them read like " -
        // Exact Goals". With several separators only the first two pieces are used: "A vs B vs C"
        // gives home A and away B.
        if (title_name.contains(" vs ") == true && separated.length > 1) {
            home = separated[0];
            away = separated[1];
        }

        // Emptied first so that a second bind, after Reload, does not stack a new set of cards
        // under the old ones.
        lnContainer.removeAllViews();

        // Returns to the top, since the new cards replace whatever the user had scrolled through.
        scrollView.scrollTo(0, 0);

        // Every lookup below shares this one try block, so the first missing or mistyped key, in
        // the counts or in any market, jumps to the empty catch. Counts after that key and all
        // later cards are skipped, while cards added before it stay on screen; the bar scroll
        // still runs.
        try {
            // Each count is read from arrLoadSoccer with getInt, which also accepts a numeric
            // string, so "12" becomes "Soccer (12)".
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

            // The case values are the sport indices from onCreate. Each market follows one
            // pattern: a displayMarket or displayMarketList check on a key, then addMarket for a
            // single row with figures, addMarketList, addMarketListAndLock, or addMarketLock for a
            // title-only card. For addMarket, the checked key is also the value shown as the
            // percentage.
            switch (Common.getInstance().mSportIndex) {
                case 0:
                    // The result text comes from a separate key. Here double_chance gives the row
                    // label and double_chance_value gives the percentage.
                    if (displayMarket(Common.getInstance().arrLoadDetail.getString("double_chance_value")) == 1) {
                        addMarket("Double Chance", Common.getInstance().arrLoadDetail.getString("double_chance"), Common.getInstance().arrLoadDetail.getString("double_chance_value"));
                    }
                    if (displayMarket(Common.getInstance().arrLoadDetail.getString("winner_value")) == 1) {
                        addMarket("Winner", Common.getInstance().arrLoadDetail.getString("winner"), Common.getInstance().arrLoadDetail.getString("winner_value"));
                    }
                    // Locked markets still depend on their data. The Half Time card appears only
                    // when half_time_percent is a usable value, even though that value is never
                    // shown.
                    if (displayMarket(Common.getInstance().arrLoadDetail.getString("half_time_percent")) == 1) {
                        addMarketLock("Half Time");
                    }
                    // Array markets are checked on every entry's odd even when the card is a lock,
                    // so one pending entry also hides the lock card.
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("array_half_full_time")) == 1) {
                        addMarketLock("Half Time/Full Time");
                    }
                    if (displayMarket(Common.getInstance().arrLoadDetail.getString("btts_value")) == 1) {
                        addMarket("Both Teams To Score", Common.getInstance().arrLoadDetail.getString("btts_result"), Common.getInstance().arrLoadDetail.getString("btts_value"));
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("btts_array")) == 1) {
                        addMarketLock("Both Teams to Score 1st Half - 2nd Half");
                    }
                    if (displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("total_goal_array")) == 1) {
                        // Soccer passes the exact title "Total Goals". That title makes
                        // addMarketList show figures only for the 1.5 lines and lock all the other
                        // lines.
                        addMarketList("Total Goals", Common.getInstance().arrLoadDetail.getJSONArray("total_goal_array"));
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("array_exact_goals_home")) == 1) {
                        // The home name from the title split starts this lock title, for example
                        // "Arsenal - Exact Goals".
                        addMarketLock(home + " - Exact Goals");
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("array_exact_goals_away")) == 1) {
                        addMarketLock(away + " - Exact Goals");
                    }
                    break;
                case 1:
                    if (displayMarket(Common.getInstance().arrLoadDetail.getString("to_win_match_percent")) == 1) {
                        addMarket("To Win the Match", Common.getInstance().arrLoadDetail.getString("to_win_match_result"), Common.getInstance().arrLoadDetail.getString("to_win_match_percent"));
                    }
                    if (displayMarket(Common.getInstance().arrLoadDetail.getString("to_win_toss_percent")) == 1) {
                        addMarket("To Win the Toss", Common.getInstance().arrLoadDetail.getString("to_win_toss_result"), Common.getInstance().arrLoadDetail.getString("to_win_toss_percent"));
                    }
                    // Key names are chosen per sport. Cricket's run totals and basketball's game
                    // totals both arrive under total_goal.
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("total_goal")) == 1) {
                        addMarketLock("Total Runs in Match");
                    }
                    if (displayMarket(Common.getInstance().arrLoadDetail.getString("match_six_percent")) == 1) {
                        addMarketLock("Most Match Sixes");
                    }
                    if (displayMarket(Common.getInstance().arrLoadDetail.getString("most_run_percent")) == 1) {
                        addMarketLock("Most Runs Outs(Fielding)");
                    }
                    if (displayMarket(Common.getInstance().arrLoadDetail.getString("team_highest_value")) == 1) {
                        addMarketLock("Team to Make Highest 1st 6 Overs Score");
                    }
                    break;
                case 2:
                    if (displayMarket(Common.getInstance().arrLoadDetail.getString("winner_percent")) == 1) {
                        addMarket("Winner(Money Line)", Common.getInstance().arrLoadDetail.getString("winner_result"), Common.getInstance().arrLoadDetail.getString("winner_percent"));
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("total_goal")) == 1) {
                        addMarketLock("Game Totals");
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("total_even")) == 1) {
                        addMarketLock("Game Totals - Odd/Even");
                    }
                    break;
                case 3:
                    if (displayMarket(Common.getInstance().arrLoadDetail.getString("winner_match_percent")) == 1) {
                        addMarket("To Win Match", Common.getInstance().arrLoadDetail.getString("winner_match"), Common.getInstance().arrLoadDetail.getString("winner_match_percent"));
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("number_set")) == 1) {
                        addMarketLock("Number of Sets - 2-Way");
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("tie_break")) == 1) {
                        addMarketLock("Tie Break in Match");
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("set_game")) == 1) {
                        addMarketLock("1st Set Game Score");
                    }
                    break;
                case 4:
                    if (displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("win_way")) == 1) {
                        // Horse racing's Win and Each Way card shows figures for roughly the first
                        // half of its runners and locks the rest. addMarketListAndLock decides the
                        // split from the array length.
                        addMarketListAndLock("Win and Each Way", Common.getInstance().arrLoadDetail.getJSONArray("win_way"));
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("array_placed")) == 1) {
                        addMarketLock("To be Placed");
                    }
                    if (displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("array_2_placed")) == 1) {
                        addMarketLock("Cover Bet 2 Places");
                    }
                    if (displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("array_3_placed")) == 1) {
                        addMarketLock("Cover Bet 3 Places");
                    }
                    if (displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("array_not_placed")) == 1) {
                        addMarketLock("Not to Be Placed");
                    }
                    break;
                case 5:
                    if (displayMarket(Common.getInstance().arrLoadDetail.getString("winner_money_line_percent")) == 1) {
                        addMarket("Winner (Money Line)", Common.getInstance().arrLoadDetail.getString("winner_money_line_result"), Common.getInstance().arrLoadDetail.getString("winner_money_line_percent"));
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("game_total_array")) == 1) {
                        // Baseball and American football show every Game Total line with figures,
                        // since only the exact title "Total Goals" turns on the 1.5 filter in
                        // addMarketList.
                        addMarketList("Game Total", Common.getInstance().arrLoadDetail.getJSONArray("game_total_array"));
                    }
                    if (displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("game_total_even_array")) == 1) {
                        addMarketLock("Game Total Odd/Even");
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("double_result")) == 1) {
                        addMarketLock("Double Result");
                    }
                    break;
                case 6:
                    if (displayMarket(Common.getInstance().arrLoadDetail.getString("winner_money_line_percent")) == 1) {
                        addMarket("Winner (Money Line)", Common.getInstance().arrLoadDetail.getString("winner_money_line_result"), Common.getInstance().arrLoadDetail.getString("winner_money_line_percent"));
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("game_total_array")) == 1) {
                        addMarketList("Game Total", Common.getInstance().arrLoadDetail.getJSONArray("game_total_array"));
                    }
                    if (displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("winning_margin")) == 1) {
                        addMarketLock("Winning Margin");
                    }
                    // A single-value check among array checks: go_overtime_percent goes through
                    // displayMarket, not displayMarketList.
                    if(displayMarket(Common.getInstance().arrLoadDetail.getString("go_overtime_percent")) == 1) {
                        addMarketLock("Game to Go to Overtime");
                    }
                    // The two team-points lock titles end with the home and away names from the
                    // title split. Both end with an empty name when the event name had no
                    // separator.
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("team_home_point_array")) == 1) {
                        addMarketLock("Team Points 2-Way " + home);
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("team_away_point_array")) == 1) {
                        addMarketLock("Team Points 2-Way " + away);
                    }
                    break;
                case 7:
                    if (displayMarket(Common.getInstance().arrLoadDetail.getString("winner_money_line_percent")) == 1) {
                        addMarket("Winner (Money Line)", Common.getInstance().arrLoadDetail.getString("winner_money_line_result"), Common.getInstance().arrLoadDetail.getString("winner_money_line_percent"));
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("game_total_array")) == 1) {
                        // Ice hockey reads the same game_total_array key as baseball but shows it
                        // only as a lock.
                        addMarketLock("Game Totals");
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("game_total_even_array")) == 1) {
                        addMarketLock("Game Total Odd/Even");
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("highest_score")) == 1) {
                        addMarketLock("Highest Scoring Period");
                    }
                    break;
                case 8:
                    if (displayMarket(Common.getInstance().arrLoadDetail.getString("winner_money_line_percent")) == 1) {
                        addMarket("Match Winner", Common.getInstance().arrLoadDetail.getString("winner_money_line_result"), Common.getInstance().arrLoadDetail.getString("winner_money_line_percent"));
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("total_goal_array")) == 1) {
                        // This title is not "Total Goals", so every esports map total line gets
                        // figures.
                        addMarketList("Total Maps Over/Under", Common.getInstance().arrLoadDetail.getJSONArray("total_goal_array"));
                    }
                    if (displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("array_win_least")) == 1) {
                        addMarketLock("To Win at Least 1 Map");
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("array_correct_score")) == 1) {
                        addMarketLock("Correct Map Score");
                    }
                    break;
                case 9:
                    if (displayMarket(Common.getInstance().arrLoadDetail.getString("winner_money_line_percent")) == 1) {
                        // Index 9 reads the money-line keys also used by indices 5 to 8, but
                        // labels its card plain "Winner".
                        addMarket("Winner", Common.getInstance().arrLoadDetail.getString("winner_money_line_result"), Common.getInstance().arrLoadDetail.getString("winner_money_line_percent"));
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("handicap")) == 1) {
                        addMarketLock("Handicap");
                    }
                    if (displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("winning_margin")) == 1) {
                        addMarketLock("Winning Margin");
                    }
                    break;
                case 10:
                    // Rugby league reads winner_percent with winner_result for its label, as
                    // basketball does.
                    if (displayMarket(Common.getInstance().arrLoadDetail.getString("winner_percent")) == 1) {
                        addMarket("Winner", Common.getInstance().arrLoadDetail.getString("winner_result"), Common.getInstance().arrLoadDetail.getString("winner_percent"));
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("handicap_3way")) == 1) {
                        addMarketLock("Handicap 3-Way");
                    }
                    break;
                case  11:
                    if (displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("winner_easy")) == 1) {
                        // The only card for greyhounds. If winner_easy is empty or has any
                        // unusable odd, the greyhound screen shows no cards at all.
                        addMarketListAndLock("Win and Each Way", Common.getInstance().arrLoadDetail.getJSONArray("winner_easy"));
                    }
                    break;
                case  12:
                    if (displayMarket(Common.getInstance().arrLoadDetail.getString("winner_percent")) == 1) {
                        // Rugby union pairs winner_percent with the winner key for its result
                        // text, whereas basketball and rugby league use winner_result.
                        addMarket("Winner (To Win)", Common.getInstance().arrLoadDetail.getString("winner"), Common.getInstance().arrLoadDetail.getString("winner_percent"));
                    }
                    if (displayMarket(Common.getInstance().arrLoadDetail.getString("match_result_percent")) == 1) {
                        addMarket("Match Result (3-Way)", Common.getInstance().arrLoadDetail.getString("match_result"), Common.getInstance().arrLoadDetail.getString("match_result_percent"));
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("double_result")) == 1) {
                        addMarketLock("Double Result");
                    }
                    if(displayMarketList(Common.getInstance().arrLoadDetail.getJSONArray("winning_margin")) == 1) {
                        addMarketLock("Winning Margin 4-Way");
                    }
                    break;

            }
        } catch (JSONException e){

        }

        // Scroll the sports bar towards the selected sport once the tabs are laid out
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms after bindData. Before layout, getWidth returns 0, so a scroll
                // attempted too early would add up to 0.
                int scrollPos = 0;

                // Indices 0 and 1 keep the offset at 0. For 2 to 8, the offset is the total width
                // of the tabs for indices 0 to n-2, which leaves the tab before the selected one
                // at the left edge: for index 3, with soccer 200 px and cricket 180 px wide, the
                // bar scrolls to 380. Indices 9 to 12 each add their own fixed set of tabs.
                switch (Common.getInstance().mSportIndex){
                    case 2:
                        scrollPos = lnSoccer.getWidth();
                        break;
                    case 3:
                        scrollPos = lnSoccer.getWidth() + lnCricket.getWidth();
                        break;
                    case 4:
                        scrollPos = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth();
                        break;
                    case 5:
                        scrollPos = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth();
                        break;
                    case 6:
                        scrollPos = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth();
                        break;
                    case 7:
                        scrollPos = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth();
                        break;
                    case 8:
                        scrollPos = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth();
                        break;
                    case 9:
                        scrollPos = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth() + lnEsports.getWidth() + lnGreyHonds.getWidth() + lnRugbyUnion.getWidth();
                        break;
                    case 10:
                        scrollPos = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth() + lnEsports.getWidth() + lnGreyHonds.getWidth();
                        break;
                    case 11:
                        scrollPos = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth();
                        break;
                    case 12:
                        scrollPos = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth() + lnEsports.getWidth();
                        break;

                }

                // HorizontalScrollView clamps scrollTo to its scrollable range, so an offset past
                // the end shows the last tabs.
                horizontalScrollview.scrollTo(scrollPos, 0);
            }
        }, 100);
    }

    /**
     * Returns 1 only when the array is non-empty and every entry is an object whose odd string is
     * none of "check back later", "no info available", "SP" or the empty string. One unusable
     * entry hides the whole market: [{odd:"45"},{odd:"SP"}] gives 0. A missing odd key or an entry
     * that is not an object raises JSONException, which also gives 0.
     */
    private int displayMarketList(JSONArray arrayMarket){

        // Checked before the loop, because an empty array would otherwise run straight through to
        // 1.
        if (arrayMarket.length() == 0) {
            return 0;
        }

        try{
            // Stops at the first unusable entry, so later entries are never read.
            for(int  i = 0; i < arrayMarket.length(); i++) {
                JSONObject object = arrayMarket.getJSONObject(i);

                String odd = object.getString("odd");
                if (odd.equals("check back later")){
                    return 0;
                } else if (odd.equals("no info available")){
                    return 0;
                } else if (odd.equals("SP")) {
                    return 0;
                } else if(odd.equals("")){
                    return 0;
                }
            }
        } catch (JSONException e){
            return 0;
        }

        return 1;
    }

    /**
     * Filters the same strings as displayMarketList: "check back later", "no info available", "SP"
     * and the empty string. When the value then goes to addMarket, anything that passes here must
     * parse as a float there.
     */
    private int displayMarket(String percent){

        // Matches are exact and case-sensitive, and a value such as "45" or "72.5" passes through
        // to 1.
        if (percent.equals("check back later")){
            return 0;
        } else if (percent.equals("no info available")){
            return 0;
        } else if (percent.equals("SP")) {
            return 0;
        } else if (percent.equals("")){
            return 0;
        }

        return 1;
    }

    /**
     * Builds one expandable card holding a single row with figures: the result text, the percent
     * followed by "%", and a progress bar coloured by band. bindData calls it only after
     * displayMarket has returned 1 for the same percent string.
     */
    private void addMarket(String market, String result, String percent){

        // "100" is capped to "99" before both the label and the bar, so such a market shows "99%"
        // with progress 99. "100.0" does not match and stays 100.
        if (percent.equals("100")){
            percent = "99";
        }

        View view;
        view = LayoutInflater.from(this).inflate(R.layout.double_chance, null);

        TextView txtMarket;
        txtMarket = (TextView) view.findViewById(R.id.txtMarketName);
        txtMarket.setText(market);

        LinearLayout lnMarket;
        lnMarket = (LinearLayout)   view.findViewById(R.id.lnMarket);

        final ImageView imgShow;
        imgShow  = (ImageView)      view.findViewById(R.id.imgShow);
        // The tag stores the expanded state as a string: "1" means expanded with the minus icon,
        // "2" means collapsed with the plus icon. The header listener below compares against "1",
        // so the tag and the icon must be changed together.
        imgShow.setTag("1");
        imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_minus));

        final LinearLayout lnMarketContainer;
        lnMarketContainer = (LinearLayout) view.findViewById(R.id.lnMarketContainer);

        View viewItem;
        viewItem = LayoutInflater.from(this).inflate(R.layout.market_item, null);

        TextView txtResult;
        txtResult = (TextView) viewItem.findViewById(R.id.txtResult);
        txtResult.setText(result);

        TextView txtPercent;
        txtPercent = (TextView) viewItem.findViewById(R.id.txtPercent);


        int percentage = 0;
        ProgressBar progressbar;
        progressbar = (ProgressBar) viewItem.findViewById(R.id.progressbar);

        // Either of these two strings is written into both the result and percent views, and
        // percentage stays 0, so the bar uses the lowest band. Any other value is parsed.
        if (percent.equals("check back later")) {
            txtPercent.setText(percent);
            txtResult.setText(percent);
        } else if (percent.equals("no info available")) {
            txtPercent.setText(percent);
            txtResult.setText(percent);
        } else {
            txtPercent.setText(percent + "%");
            // The cast truncates toward zero, so "72.9" gives 72. A value that is not numeric
            // throws NumberFormatException, which this method does not catch.
            percentage = (int) Float.parseFloat(percent);
        }

        // Bands: 75 and above takes the sixth colour, 66 to 74 the fifth, 56 to 65 the fourth, 40
        // to 55 the third, 31 to 39 the second, and 30 or below, including 0, the first. For
        // example, 58 takes the fourth colour with progress 58.
        if (percentage >= 75) {
            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_sixthcolor));
            progressbar.setProgress(percentage);
        } else if (percentage >= 66) {
            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_fifthcolor));
            progressbar.setProgress(percentage);
        } else if (percentage >= 56){
            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_forthcolor));
            progressbar.setProgress(percentage);
        } else if (percentage >= 40) {
            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_thirdcolor));
            progressbar.setProgress(percentage);
        } else if (percentage >= 31) {
            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_secondcolor));
            progressbar.setProgress(percentage);
        } else {
            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_firstcolor));
            progressbar.setProgress(percentage);
        }

        // The row is added before the card goes into lnContainer, so the card is complete when it
        // appears.
        lnMarketContainer.addView(viewItem);

        // Tapping the header toggles only the rows container. The header and the market title stay
        // visible.
        lnMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgShow.getTag().equals("1")) {
                    lnMarketContainer.setVisibility(View.GONE);
                    imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus));
                    imgShow.setTag("2");
                } else{
                    imgShow.setTag("1");
                    lnMarketContainer.setVisibility(View.VISIBLE);
                    imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_minus));
                }
            }
        });

        // Cards are appended below the earlier ones, so their order on screen is the order of the
        // calls in bindData.
        lnContainer.addView(view);
    }

    /**
     * Adds a card whose only row is a lock. Only the market title is shown, and tapping the lock
     * opens SubscriptionActivity.
     */
    private void addMarketLock(String market){

        View view;
        view = LayoutInflater.from(this).inflate(R.layout.double_chance, null);

        TextView txtMarket;
        txtMarket = (TextView) view.findViewById(R.id.txtMarketName);
        txtMarket.setText(market);

        LinearLayout lnMarket;
        lnMarket = (LinearLayout)   view.findViewById(R.id.lnMarket);

        final ImageView imgShow;
        imgShow  = (ImageView)      view.findViewById(R.id.imgShow);
        imgShow.setTag("1");
        imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_minus));

        final LinearLayout lnMarketContainer;
        lnMarketContainer = (LinearLayout) view.findViewById(R.id.lnMarketContainer);

        View viewItem;
        // Uses lock_market_no_item, not the lock_market_item layout that the list builders use for
        // locked rows with a name.
        viewItem = LayoutInflater.from(this).inflate(R.layout.lock_market_no_item, null);

        TextView txtResult;
        txtResult = (TextView) viewItem.findViewById(R.id.txtResult);
        // Cleared, so the lock row has no text of its own and the card title is the only label.
        txtResult.setText("");

        RelativeLayout RnLock;
        RnLock = (RelativeLayout)   viewItem.findViewById(R.id.RnLock);
        RnLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GameDetailsLockActivity.this, SubscriptionActivity.class);
                // With FLAG_ACTIVITY_SINGLE_TOP, a SubscriptionActivity already at the top of the task
                // receives the intent in onNewIntent instead of a second copy starting. Quick
                // repeated taps on a lock rely on this.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        lnMarketContainer.addView(viewItem);

        lnMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgShow.getTag().equals("1")) {
                    lnMarketContainer.setVisibility(View.GONE);
                    imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus));
                    imgShow.setTag("2");
                } else{
                    imgShow.setTag("1");
                    lnMarketContainer.setVisibility(View.VISIBLE);
                    imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_minus));
                }
            }
        });

        lnContainer.addView(view);
    }

    /**
     * Builds one card with a row per array entry, in array order. For each row it chooses between
     * figures (market_item) and a lock (lock_market_item) that opens SubscriptionActivity. Both
     * kinds of row show the entry's name.
     */
    private void addMarketListAndLock(String market, JSONArray arrListStr){

        View view;
        view = LayoutInflater.from(this).inflate(R.layout.double_chance, null);

        TextView txtMarket;
        txtMarket = (TextView) view.findViewById(R.id.txtMarketName);
        txtMarket.setText(market);

        LinearLayout lnMarket;
        lnMarket = (LinearLayout)   view.findViewById(R.id.lnMarket);

        final ImageView imgShow;
        imgShow  = (ImageView)      view.findViewById(R.id.imgShow);
        imgShow.setTag("1");
        imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_minus));

        final LinearLayout lnMarketContainer;
        lnMarketContainer = (LinearLayout) view.findViewById(R.id.lnMarketContainer);

        try {
            // Entries up to this index are shown, the rest are locked
            int avg_length;
            // With 7 entries, 7 / 2 - 1 = 2, so rows 0 to 2 show figures and rows 3 to 6 are
            // locked. With 2 entries only row 0 shows figures, and with 1 entry the value is -1,
            // so the only row is locked.
            avg_length = arrListStr.length() / 2 - 1;
            for (int i = 0; i < arrListStr.length(); i++){
                JSONObject jsonData = arrListStr.getJSONObject(i);
                // The title chooses the rule. For exactly "Total Goals", a test on whether the
                // name contains "1.5" replaces the index split.
                if (market.equals("Total Goals")) {
                    if (jsonData.getString("name").contains("1.5") == true) {
                        View viewItem;
                        viewItem = LayoutInflater.from(this).inflate(R.layout.market_item, null);

                        TextView txtResult;
                        txtResult = (TextView) viewItem.findViewById(R.id.txtResult);
                        txtResult.setText(jsonData.getString("name"));

                        TextView txtPercent;
                        txtPercent = (TextView) viewItem.findViewById(R.id.txtPercent);

                        String percent;
                        percent = jsonData.getString("odd");
                        // "100" becomes "99" here as well, so list rows behave like addMarket.
                        if (percent.equals("100")){
                            percent = "99";
                        }

                        int percentage = 0;
                        ProgressBar progressbar;
                        progressbar = (ProgressBar) viewItem.findViewById(R.id.progressbar);

                        if (percent.equals("check back later")) {
                            txtPercent.setText(percent);
                            txtResult.setText(percent);
                        } else if (percent.equals("no info available")) {
                            txtPercent.setText(percent);
                            txtResult.setText(percent);
                        } else if (percent.equals("SP")) {
                            txtPercent.setText(percent);
                        } else {
                            txtPercent.setText(percent + "%");
                            percentage = (int) Float.parseFloat(percent);
                        }

                        if (percentage >= 75) {
                            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_sixthcolor));
                            progressbar.setProgress(percentage);
                        } else if (percentage >= 66) {
                            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_fifthcolor));
                            progressbar.setProgress(percentage);
                        } else if (percentage >= 56){
                            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_forthcolor));
                            progressbar.setProgress(percentage);
                        } else if (percentage >= 40) {
                            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_thirdcolor));
                            progressbar.setProgress(percentage);
                        } else if (percentage >= 31) {
                            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_secondcolor));
                            progressbar.setProgress(percentage);
                        } else {
                            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_firstcolor));
                            progressbar.setProgress(percentage);
                        }

                        lnMarketContainer.addView(viewItem);
                    } else {
                        View viewItem;
                        viewItem = LayoutInflater.from(this).inflate(R.layout.lock_market_item, null);

                        TextView txtResult;
                        txtResult = (TextView) viewItem.findViewById(R.id.txtResult);
                        txtResult.setText(jsonData.getString("name"));

                        RelativeLayout RnLock;
                        RnLock = (RelativeLayout)   viewItem.findViewById(R.id.RnLock);
                        RnLock.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Locked list rows open the same screen as the lock in
                                // addMarketLock, with the same single-top flag.
                                Intent intent = new Intent(GameDetailsLockActivity.this, SubscriptionActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            }
                        });

                        lnMarketContainer.addView(viewItem);
                    }
                } else {
                    // The comparison includes avg_length itself, so the row at that index still
                    // shows figures.
                    if (i <= avg_length) {
                        View viewItem;
                        viewItem = LayoutInflater.from(this).inflate(R.layout.market_item, null);

                        TextView txtResult;
                        txtResult = (TextView) viewItem.findViewById(R.id.txtResult);
                        txtResult.setText(jsonData.getString("name"));

                        TextView txtPercent;
                        txtPercent = (TextView) viewItem.findViewById(R.id.txtPercent);

                        String percent;
                        percent = jsonData.getString("odd");
                        if (percent.equals("100")){
                            percent = "99";
                        }

                        int percentage = 0;
                        ProgressBar progressbar;
                        progressbar = (ProgressBar) viewItem.findViewById(R.id.progressbar);

                        if (percent.equals("check back later")) {
                            txtPercent.setText(percent);
                            txtResult.setText(percent);
                        } else if (percent.equals("no info available")) {
                            txtPercent.setText(percent);
                            txtResult.setText(percent);
                        } else if (percent.equals("SP")) {
                            txtPercent.setText(percent);
                        } else {
                            txtPercent.setText(percent + "%");
                            percentage = (int) Float.parseFloat(percent);
                        }

                        if (percentage >= 75) {
                            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_sixthcolor));
                            progressbar.setProgress(percentage);
                        } else if (percentage >= 66) {
                            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_fifthcolor));
                            progressbar.setProgress(percentage);
                        } else if (percentage >= 56){
                            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_forthcolor));
                            progressbar.setProgress(percentage);
                        } else if (percentage >= 40) {
                            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_thirdcolor));
                            progressbar.setProgress(percentage);
                        } else if (percentage >= 31) {
                            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_secondcolor));
                            progressbar.setProgress(percentage);
                        } else {
                            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_firstcolor));
                            progressbar.setProgress(percentage);
                        }

                        lnMarketContainer.addView(viewItem);
                    } else {
                        // Rows past avg_length are locked but keep their name visible, unlike the
                        // nameless row in addMarketLock.
                        View viewItem;
                        viewItem = LayoutInflater.from(this).inflate(R.layout.lock_market_item, null);

                        TextView txtResult;
                        txtResult = (TextView) viewItem.findViewById(R.id.txtResult);
                        txtResult.setText(jsonData.getString("name"));

                        RelativeLayout RnLock;
                        RnLock = (RelativeLayout)   viewItem.findViewById(R.id.RnLock);
                        RnLock.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(GameDetailsLockActivity.this, SubscriptionActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            }
                        });

                        lnMarketContainer.addView(viewItem);
                    }
                }
            }
        } catch (JSONException e) {

        }

        // Reached even when the loop stopped on a JSONException, so the card is still added with
        // the rows built so far.
        lnMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgShow.getTag().equals("1")) {
                    lnMarketContainer.setVisibility(View.GONE);
                    imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus));
                    imgShow.setTag("2");
                } else{
                    imgShow.setTag("1");
                    lnMarketContainer.setVisibility(View.VISIBLE);
                    imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_minus));
                }
            }
        });

        lnContainer.addView(view);
    }

    /**
     * Builds one card listing every entry of arrList with figures, in array order. Only for the
     * exact title "Total Goals" does it filter: entries whose name contains "1.5" get figures and
     * all others get a lock row. With names "Over 1.5", "Under 1.5" and "Over 2.5", the first two
     * show percentages and the third is locked.
     */
    private void addMarketList(String market, JSONArray arrList){

        View view;
        view = LayoutInflater.from(this).inflate(R.layout.double_chance, null);

        TextView txtMarket;
        txtMarket = (TextView) view.findViewById(R.id.txtMarketName);
        txtMarket.setText(market);

        LinearLayout lnMarket;
        lnMarket = (LinearLayout)   view.findViewById(R.id.lnMarket);

        final ImageView imgShow;
        imgShow  = (ImageView)      view.findViewById(R.id.imgShow);
        imgShow.setTag("1");
        imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_minus));

        final LinearLayout lnMarketContainer;
        lnMarketContainer = (LinearLayout) view.findViewById(R.id.lnMarketContainer);

        try {
            for (int i = 0; i < arrList.length(); i++) {
                // Declared once per entry and assigned in whichever branch runs.
                View viewItem;

                JSONObject jsonData = arrList.getJSONObject(i);

                if (market.equals("Total Goals")) {
                    if (jsonData.getString("name").contains("1.5")) {
                        viewItem = LayoutInflater.from(this).inflate(R.layout.market_item, null);

                        TextView txtResult;
                        txtResult = (TextView) viewItem.findViewById(R.id.txtResult);
                        txtResult.setText(jsonData.getString("name"));

                        TextView txtPercent;
                        txtPercent = (TextView) viewItem.findViewById(R.id.txtPercent);

                        String percent;
                        percent = jsonData.getString("odd");
                        if (percent.equals("100")) {
                            percent = "99";
                        }

                        int percentage = 0;
                        ProgressBar progressbar;
                        progressbar = (ProgressBar) viewItem.findViewById(R.id.progressbar);

                        if (percent.equals("check back later")) {
                            txtPercent.setText(percent);
                            txtResult.setText(percent);
                        } else if (percent.equals("no info available")) {
                            txtPercent.setText(percent);
                            txtResult.setText(percent);
                        } else if (percent.equals("SP")) {
                            txtPercent.setText(percent);
                        } else {
                            txtPercent.setText(percent + "%");
                            // Same parsing rule as in addMarket: "33.3" truncates to 33, which
                            // falls in the second colour band.
                            percentage = (int) Float.parseFloat(percent);
                        }

                        if (percentage >= 75) {
                            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_sixthcolor));
                            progressbar.setProgress(percentage);
                        } else if (percentage >= 66) {
                            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_fifthcolor));
                            progressbar.setProgress(percentage);
                        } else if (percentage >= 56){
                            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_forthcolor));
                            progressbar.setProgress(percentage);
                        } else if (percentage >= 40) {
                            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_thirdcolor));
                            progressbar.setProgress(percentage);
                        } else if (percentage >= 31) {
                            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_secondcolor));
                            progressbar.setProgress(percentage);
                        } else {
                            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_firstcolor));
                            progressbar.setProgress(percentage);
                        }

                        lnMarketContainer.addView(viewItem);
                    } else {
                        viewItem = LayoutInflater.from(this).inflate(R.layout.lock_market_item, null);

                        TextView txtResult;
                        txtResult = (TextView) viewItem.findViewById(R.id.txtResult);
                        txtResult.setText(jsonData.getString("name"));

                        RelativeLayout RnLock;
                        RnLock = (RelativeLayout)   viewItem.findViewById(R.id.RnLock);
                        RnLock.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(GameDetailsLockActivity.this, SubscriptionActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            }
                        });

                        lnMarketContainer.addView(viewItem);
                    }
                } else {
                    // Any other title gives every row figures, whatever its name.
                    viewItem = LayoutInflater.from(this).inflate(R.layout.market_item, null);

                    TextView txtResult;
                    txtResult = (TextView) viewItem.findViewById(R.id.txtResult);
                    txtResult.setText(jsonData.getString("name"));

                    TextView txtPercent;
                    txtPercent = (TextView) viewItem.findViewById(R.id.txtPercent);

                    String percent;
                    percent = jsonData.getString("odd");
                    if (percent.equals("100")) {
                        percent = "99";
                    }


                    int percentage = 0;
                    ProgressBar progressbar;
                    progressbar = (ProgressBar) viewItem.findViewById(R.id.progressbar);

                    if (percent.equals("check back later")) {
                        txtPercent.setText(percent);
                        txtResult.setText(percent);
                    } else if (percent.equals("no info available")) {
                        txtPercent.setText(percent);
                        txtResult.setText(percent);
                    } else if (percent.equals("SP")) {
                        txtPercent.setText(percent);
                    } else {
                        txtPercent.setText(percent + "%");
                        percentage = (int) Float.parseFloat(percent);
                    }

                    if (percentage >= 75) {
                        progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_sixthcolor));
                        progressbar.setProgress(percentage);
                    } else if (percentage >= 66) {
                        progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_fifthcolor));
                        progressbar.setProgress(percentage);
                    } else if (percentage >= 56){
                        progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_forthcolor));
                        progressbar.setProgress(percentage);
                    } else if (percentage >= 40) {
                        progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_thirdcolor));
                        progressbar.setProgress(percentage);
                    } else if (percentage >= 31) {
                        progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_secondcolor));
                        progressbar.setProgress(percentage);
                    } else {
                        progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_firstcolor));
                        progressbar.setProgress(percentage);
                    }

                    lnMarketContainer.addView(viewItem);
                }
            }
        } catch (JSONException e) {

        }

        // As in addMarketListAndLock, this runs after a JSONException too, so a card with only
        // some of its rows is still added.
        lnMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgShow.getTag().equals("1")) {
                    lnMarketContainer.setVisibility(View.GONE);
                    imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus));
                    imgShow.setTag("2");
                } else{
                    imgShow.setTag("1");
                    lnMarketContainer.setVisibility(View.VISIBLE);
                    imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_minus));
                }
            }
        });

        lnContainer.addView(view);
    }


    /**
     * Stores the index in Common.mSportIndex and resets every tab to a gray icon, gray normal text
     * and no background. It then highlights the tab for that index with a white icon, white bold
     * text and the selection background. Resetting all thirteen first is what clears the previous
     * highlight. An index outside 0 to 12 leaves every tab gray.
     */
    private void setSports(int index){

        // Written to the shared Common instance, which is where mLoadRunnable, bindData and the
        // scroll step read the sport index.
        Common.getInstance().mSportIndex = index;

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

        // Passing null removes the selection drawable that the switch below gives to one label.
        txtSoccer           .setBackground(null);
        txtCricket          .setBackground(null);
        txtBasketball       .setBackground(null);
        txtTennis           .setBackground(null);
        txtHorseRacing      .setBackground(null);
        txtBaseball         .setBackground(null);
        txtAmericanFootball .setBackground(null);
        txtIceHockey        .setBackground(null);
        txtEsports          .setBackground(null);
        txtAustralianRules  .setBackground(null);
        txtRugby            .setBackground(null);
        txtRugbyUnion       .setBackground(null);
        txtGreyHounds       .setBackground(null);

        // A null typeface with a style picks the default family in that style, so the reset here
        // and the BOLD highlight below change only the weight.
        txtSoccer           .setTypeface(null, Typeface.NORMAL);
        txtCricket          .setTypeface(null, Typeface.NORMAL);
        txtBasketball       .setTypeface(null, Typeface.NORMAL);
        txtTennis           .setTypeface(null, Typeface.NORMAL);
        txtHorseRacing      .setTypeface(null, Typeface.NORMAL);
        txtBaseball         .setTypeface(null, Typeface.NORMAL);
        txtAmericanFootball .setTypeface(null, Typeface.NORMAL);
        txtIceHockey        .setTypeface(null, Typeface.NORMAL);
        txtEsports          .setTypeface(null, Typeface.NORMAL);
        txtAustralianRules  .setTypeface(null, Typeface.NORMAL);
        txtRugby            .setTypeface(null, Typeface.NORMAL);
        txtRugbyUnion       .setTypeface(null, Typeface.NORMAL);
        txtGreyHounds       .setTypeface(null, Typeface.NORMAL);

        // The case values match the indices passed by the tab listeners: 11 is greyhounds and 12
        // is rugby union, the same as in mLoadRunnable and the bindData switch.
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
