package com.veltemex.sportus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.veltemex.sportus.Common.BaseActivity;
import com.veltemex.sportus.Common.Common;
import com.veltemex.sportus.net.NetworkManager;
import com.veltemex.sportus.util.IabHelper;
import com.veltemex.sportus.util.IabResult;
import com.veltemex.sportus.util.Inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields below are assigned once in onCreate, after setContentView, and read by every
 * later method. setSports, loadData and bindData therefore must not run before onCreate has looked
 * them up. The selected sport is mirrored into Common, so a new instance of the screen opens on
 * the tab chosen last.
 */
public class HomeActivity extends BaseActivity {

    // Google Play licensing public key of the app
    String mPublic_key = "YOUR_PLAY_LICENSE_PUBLIC_KEY";

    /**
     * The selected sport, 0..12, numbered as in the case comments of bindData and in the order
     * of the branches in mLoadRunnable: 0 soccer, 1 cricket, 2 basketball, 3 tennis, 4 horse
     * racing, 5 baseball, 6 american football, 7 ice hockey, 8 esports, 9 australian rules, 10
     * rugby league, 11 greyhounds, 12 rugby union. It chooses the favorites key, the build branch
     * and the tab scroll offset, and is copied to Common when a league is opened. It defaults to
     * 0, soccer, and is overwritten on every setSports call.
     */
    int mSportIndex = 0;

    /**
     * Tab icons, one per sport. setSports turns every one gray and then gives only the selected
     * tab its white drawable.
     */
    ImageView imgSoccer;
    ImageView imgCricket;
    ImageView imgBasketball;
    ImageView imgTennis;
    ImageView imgHorseRacing;
    ImageView imgBaseball;
    ImageView imgAmericanFootball;
    ImageView imgIceHockey;
    ImageView imgEsports;
    ImageView imgAustralianRules;
    ImageView imgRugby;
    ImageView imgGreyHounds;
    ImageView imgRugbyUnion;
    /**
     * Tab labels. bindData rewrites each text as the sport name plus its game count from
     * arrLoadSoccer, and setSports sets their color, weight and background.
     */
    TextView txtSoccer;
    TextView txtCricket;
    TextView txtBasketball;
    TextView txtTennis;
    TextView txtHorseRacing;
    TextView txtBaseball;
    TextView txtAmericanFootball;
    TextView txtIceHockey;
    TextView txtEsports;
    TextView txtAustralianRules;
    TextView txtRugby;
    TextView txtGreyHounds;
    TextView txtRugbyUnion;
    /**
     * The tab row. The delayed task at the end of bindData scrolls it so the selected tab comes
     * into view.
     */
    HorizontalScrollView horizontalScrollview;
    /**
     * Made visible by loadData while the load thread runs, and hidden again by mLoadHandler
     * whatever result arrives.
     */
    LinearLayout lnLoading;
    /**
     * bindData shows this panel when the loaded country_list or league_list is empty and hides it
     * otherwise.
     */
    LinearLayout lnNoGames;


    //This is an object which helps communicate with Google Play for in App purchases
    private BillingClient billingClient;

    /**
     * Registered on each BillingClient that isUserHasSubscription builds; purchase updates from
     * that client are delivered here.
     */
    private PurchasesUpdatedListener purchaseUpdateListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                }
            } else {
                billingResult.getResponseCode();
            }
        }
    };

    /**
     * Built in InAppInit_U, called once from onCreate. Its setup is followed by the inventory
     * query whose result reaches mGotInventoryListener.
     */
    IabHelper mHelper;

    /**
     * Receives the inventory query started after a successful IabHelper setup. On success, owning
     * any subscription SKU counts as subscribed: with owned SKUs ["monthly", "yearly"], free
     * becomes false and mSku becomes "monthly", the first in the list. With none owned, free is
     * true and mSku is "".
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            // A failed query only logs and returns, so Common.free, Common.mSku and the lock icon
            // keep whatever the other billing path or onCreate left.
            if (result.isFailure()) {
                Log.d("myLog", "Failed to query inventory: " + result);
                return;
            }
            // The "subs" type restricts the list to subscription SKUs, and the size test below
            // turns that list into the free flag.
            List<String> oSkus2 = inventory.getAllOwnedSkus("subs");
            if (oSkus2.size() > 0) {
                Common.getInstance().free = false;
                Common.getInstance().mSku = oSkus2.get(0);
                // Hiding the lock here matches the RnLock handler, which opens
                // SubscriptionActivity only while free is true.
                imgLock.setVisibility(View.GONE);
            } else {
                Common.getInstance().free = true;
                Common.getInstance().mSku = "";
                imgLock.setVisibility(View.VISIBLE);
            }
            // initActionBar is called again after the flag may have changed, with the same empty
            // string onResume passes.
            initActionBar("");
        }
    };

    /**
     * Runs on the thread that loadData starts, which keeps the network call off the main thread.
     * mSportIndex is read when run begins, so a later tap that changes the sport before then loads
     * the new sport. For an index in 0..12 exactly one message reaches mLoadHandler. An index
     * outside 0..12 matches no branch and sends nothing, so the loading panel stays visible.
     */
    private Runnable mLoadRunnable = new Runnable() {

        @Override
        public void run() {

            // This value becomes msg.what. mLoadHandler reads 1 as success, 0 as no data and any
            // other value as no connection.
            int result = 0;
            if (mSportIndex == 0) {
                result = NetworkManager.getManager().loadSoccer();
                mLoadHandler.sendEmptyMessage(result);
            }

            // This chain begins a fresh if, separate from the soccer test above. For index 0 every
            // condition here is false, so soccer still sends a single message.
            if (mSportIndex == 1) {
                result = NetworkManager.getManager().loadCricket();
                mLoadHandler.sendEmptyMessage(result);
            } else if (mSportIndex == 2) {
                result = NetworkManager.getManager().loadBasketball();
                mLoadHandler.sendEmptyMessage(result);
            } else if (mSportIndex == 3) {
                result = NetworkManager.getManager().loadTennis();
                mLoadHandler.sendEmptyMessage(result);
            } else if (mSportIndex == 4) {
                // Horse racing (4) and greyhounds (11) are drawn by the racing branch of bindData,
                // which counts events by full_event_name instead of league_name.
                result = NetworkManager.getManager().loadHorse();
                mLoadHandler.sendEmptyMessage(result);
            } else if (mSportIndex == 5) {
                result = NetworkManager.getManager().loadBaseball();
                mLoadHandler.sendEmptyMessage(result);
            } else if (mSportIndex == 6) {
                result = NetworkManager.getManager().loadAmericanFootball();
                mLoadHandler.sendEmptyMessage(result);
            } else if (mSportIndex == 7) {
                result = NetworkManager.getManager().loadIceHockey();
                mLoadHandler.sendEmptyMessage(result);
            } else if (mSportIndex == 8) {
                // Esports (8) has its own bindData branch, which cuts league labels at "<country>
                // - ".
                result = NetworkManager.getManager().loadEsports();
                mLoadHandler.sendEmptyMessage(result);
            } else if (mSportIndex == 9) {
                result = NetworkManager.getManager().loadAustralian();
                mLoadHandler.sendEmptyMessage(result);
            } else if (mSportIndex == 10) {
                result = NetworkManager.getManager().loadRugby();
                mLoadHandler.sendEmptyMessage(result);
            } else if (mSportIndex == 11) {
                result = NetworkManager.getManager().loadGreyHound();
                mLoadHandler.sendEmptyMessage(result);
            } else if (mSportIndex == 12) {
                // Rugby union is index 12 here, in setFavorite and in bindData, though its tab is
                // wired before the greyhound tab in onCreate.
                result = NetworkManager.getManager().loadRugbyUnion();
                mLoadHandler.sendEmptyMessage(result);
            }
        }
    };
    /**
     * Created as a field while the activity is built on the main thread; the no-argument Handler
     * constructor binds it to that thread's Looper. handleMessage can therefore touch views even
     * though the message is sent from the load thread, and that message carries only the result
     * code in msg.what.
     */
    private Handler mLoadHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Both panels are reset before the branch, so the list area comes back on every
            // result; on failure it shows whatever rows the previous bindData left.
            lnLoading.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            // Only a result of 1 redraws. bindData rebuilds every row from Common.arrLoadSoccer
            // for the current mSportIndex.
            if (msg.what == 1) {
                //success
                bindData();
            } else if (msg.what == 0) {
                // Nothing is redrawn on 0, so the previous list stays visible under the toast.
                Toast.makeText(HomeActivity.this, "No data", Toast.LENGTH_SHORT).show();
            } else if (!isFinishing()) {
                // no internet; a screen already left has no window for the dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                // Every code other than 0 and 1 reaches this dialog, for example a load that
                // returns -1 or 2.
                builder.setTitle("Internet Warning");
                builder.setMessage("You're not connected to a Network.");
                builder.setCancelable(true);
                // Reload calls loadData, which shows the loading panel and starts a new thread for
                // the current mSportIndex. Because setCancelable is true, a back press or a tap
                // outside just closes the dialog without reloading.
                builder.setNegativeButton("Reload", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadData();
                    }
                });
                // A builder configured as above; the dialog shows at once over the list that was
                // just made visible.
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    };


    /**
     * Holds lnContainer. It is hidden while loading and scrolled back to the top each time
     * bindData redraws.
     */
    ScrollView scrollView;
    /**
     * Receives every country_item and league_item row that bindData inflates. It is emptied at the
     * start of each bindData call, so rows never pile up across redraws.
     */
    LinearLayout lnContainer;
    /**
     * Tab containers. Their clicks select a sport, and their measured widths are summed to scroll
     * the tab row after bindData.
     */
    LinearLayout lnSoccer;
    LinearLayout lnCricket;
    LinearLayout lnBasketball;
    LinearLayout lnTennis;
    LinearLayout lnHorseRacing;
    LinearLayout lnBaseball;
    LinearLayout lnAmericanFootball;
    LinearLayout lnIceHockey;
    LinearLayout lnEsports;
    LinearLayout lnAustralianRules;
    LinearLayout lnRugby;
    LinearLayout lnGreyHonds;
    LinearLayout lnRugbyUnion;

    /**
     * The userinfo preferences file, with one favorites string per sport under the keys soccer,
     * cricket, basketball, tennis, horse_racing, baseball, american_football, ice_hockey, esports,
     * australian_rules, rugby, greyhounds and rugby_union.
     */
    SharedPreferences sp;
    /**
     * One editor kept for the life of the activity. setFavorite and removeFavorite each put one
     * key and then commit through it.
     */
    SharedPreferences.Editor ed;
    /**
     * Visible from onCreate onward. Either subscription check hides it when it finds a purchase
     * and shows it again when it finds none.
     */
    ImageView imgLock;
    /**
     * Tap target for the lock. It opens the subscription screen only while Common.free is true;
     * otherwise a tap does nothing.
     */
    RelativeLayout RnLock;

    /**
     * Looks up every view, wires the thirteen tab listeners, restores the sport from Common and
     * starts the IabHelper setup. It loads no data itself: onResume, which always follows
     * onCreate, starts the first load when Common.noLoad is 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        imgLock = (ImageView) findViewById(R.id.imgLock);
        // The lock starts shown; it only becomes GONE once a subscription check finds a purchase.
        imgLock.setVisibility(View.VISIBLE);
        RnLock = (RelativeLayout) findViewById(R.id.RnLock);
        RnLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the shared flag when tapped, so it reflects whichever billing callback
                // wrote it last.
                if (Common.getInstance().free == true) {
                    Intent main = new Intent(getApplicationContext(), SubscriptionActivity.class);
                    // CLEAR_TOP reuses a SubscriptionActivity already in the task and drops any
                    // activities above it, so repeated taps do not stack copies.
                    main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(main);
                }
            }
        });
        // MODE_PRIVATE keeps the file to this app. bindData reads the same file name and keys, and
        // setFavorite and removeFavorite write them.
        sp = getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
        ed = sp.edit();
        lnLoading = (LinearLayout) findViewById(R.id.lnLoading);
        // Both status panels start hidden; loadData, mLoadHandler and bindData toggle them from
        // here on.
        lnLoading.setVisibility(View.GONE);
        lnNoGames = (LinearLayout) findViewById(R.id.lnNoGames);
        lnNoGames.setVisibility(View.GONE);
        horizontalScrollview = (HorizontalScrollView) findViewById(R.id.horizontalScrollview);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // This runs before the first layout pass; bindData scrolls to the top again after every
        // redraw.
        scrollView.scrollTo(0, 0);
        lnContainer = (LinearLayout) findViewById(R.id.lnContainer);
        // Drops anything declared inside lnContainer in the layout, so only rows built by bindData
        // are ever shown.
        lnContainer.removeAllViews();

        lnSoccer = (LinearLayout) findViewById(R.id.lnSoccer);
        imgSoccer = (ImageView) findViewById(R.id.imgSoccer);
        txtSoccer = (TextView) findViewById(R.id.txtSoccer);
        // Each tab listener takes the same two steps. setSports restyles the tabs and stores the
        // index, then loadData fetches that sport. setSports must come first, because the load
        // thread reads mSportIndex.
        lnSoccer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSports(0);
                loadData();
            }
        });

        lnCricket = (LinearLayout) findViewById(R.id.lnCricket);
        imgCricket = (ImageView) findViewById(R.id.imgCricket);
        txtCricket = (TextView) findViewById(R.id.txtCricket);
        lnCricket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSports(1);
                loadData();
            }
        });

        lnBasketball = (LinearLayout) findViewById(R.id.lnBasketball);
        imgBasketball = (ImageView) findViewById(R.id.imgBasketball);
        txtBasketball = (TextView) findViewById(R.id.txtBasketball);
        lnBasketball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSports(2);
                loadData();
            }
        });

        lnTennis = (LinearLayout) findViewById(R.id.lnTennis);
        imgTennis = (ImageView) findViewById(R.id.imgTennis);
        txtTennis = (TextView) findViewById(R.id.txtTennis);
        lnTennis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSports(3);
                loadData();
            }
        });

        lnHorseRacing = (LinearLayout) findViewById(R.id.lnHorseRacing);
        imgHorseRacing = (ImageView) findViewById(R.id.imgHorseRacing);
        txtHorseRacing = (TextView) findViewById(R.id.txtHorseRacing);
        lnHorseRacing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSports(4);
                loadData();
            }
        });

        lnBaseball = (LinearLayout) findViewById(R.id.lnBaseball);
        imgBaseball = (ImageView) findViewById(R.id.imgBaseball);
        txtBaseball = (TextView) findViewById(R.id.txtBaseball);
        lnBaseball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSports(5);
                loadData();
            }
        });

        lnAmericanFootball = (LinearLayout) findViewById(R.id.lnAmericanFootball);
        imgAmericanFootball = (ImageView) findViewById(R.id.imgAmericanFootball);
        txtAmericanFootball = (TextView) findViewById(R.id.txtAmericanFootball);
        lnAmericanFootball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSports(6);
                loadData();
            }
        });

        lnIceHockey = (LinearLayout) findViewById(R.id.lnIceHockey);
        imgIceHockey = (ImageView) findViewById(R.id.imgIceHockey);
        txtIceHockey = (TextView) findViewById(R.id.txtIceHockey);
        lnIceHockey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSports(7);
                loadData();
            }
        });

        lnEsports = (LinearLayout) findViewById(R.id.lnEsports);
        imgEsports = (ImageView) findViewById(R.id.imgEsports);
        txtEsports = (TextView) findViewById(R.id.txtEsports);
        lnEsports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSports(8);
                loadData();
            }
        });

        lnAustralianRules = (LinearLayout) findViewById(R.id.lnAustralianRules);
        imgAustralianRules = (ImageView) findViewById(R.id.imgAustralianRules);
        txtAustralianRules = (TextView) findViewById(R.id.txtAustralianRules);
        lnAustralianRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSports(9);
                loadData();
            }
        });

        lnRugby = (LinearLayout) findViewById(R.id.lnRugby);
        imgRugby = (ImageView) findViewById(R.id.imgRugby);
        txtRugby = (TextView) findViewById(R.id.txtRugby);
        lnRugby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSports(10);
                loadData();
            }
        });

        lnRugbyUnion = (LinearLayout) findViewById(R.id.lnRugbyUnion);
        imgRugbyUnion = (ImageView) findViewById(R.id.imgRugbyUnion);
        txtRugbyUnion = (TextView) findViewById(R.id.txtRugbyUnion);
        // The rugby union tab maps to 12 and the greyhound tab below maps to 11. These indices
        // match setFavorite's keys and mLoadRunnable's branches, not the order in which the tabs
        // are wired here.
        lnRugbyUnion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSports(12);
                loadData();
            }
        });

        lnGreyHonds = (LinearLayout) findViewById(R.id.lnGreyHonds);
        imgGreyHounds = (ImageView) findViewById(R.id.imgGreyHounds);
        txtGreyHounds = (TextView) findViewById(R.id.txtGreyHounds);
        lnGreyHonds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSports(11);
                loadData();
            }
        });

        // Restores the sport last chosen anywhere in the app from the Common singleton, so
        // returning to this screen keeps the earlier tab.
        mSportIndex = Common.getInstance().mSportIndex;
        // setSports writes the same index back to Common and highlights its tab before any data
        // arrives. A value outside 0..12 leaves every tab gray.
        setSports(mSportIndex);

        // The IabHelper path runs once per creation of the activity, while the BillingClient path
        // in onResume runs on every resume.
        InAppInit_U(mPublic_key, true);
    }

    /**
     * Each return to the screen re-checks the subscription through BillingClient and reloads the
     * selected sport unless Common.noLoad is non-zero. It then calls initActionBar with an empty
     * string.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Builds a new BillingClient and starts its connection; the result arrives later through
        // callbacks and does not hold up the load below.
        isUserHasSubscription(HomeActivity.this);
        // With noLoad at 1 no thread starts and the rows from the last bindData remain; with 0
        // every resume reloads the current sport.
        if (Common.getInstance().noLoad == 0) {
            loadData();
        }

        initActionBar("");
    }

    /**
     * Builds a fresh BillingClient on each call, and once setup reports back reads the current
     * subscription purchases and then queries subscription history. State is written only when the
     * history response arrives. If that response is OK and a purchase in the list read earlier is
     * in the PURCHASED state, free is false and mSku is its SKU. In every other case, including a
     * non-OK history response or only pending purchases, free is true and mSku is "".
     */
    private void isUserHasSubscription(final Context context) {
        // The builder registers purchaseUpdateListener for purchase updates and enables pending
        // purchases before build.
        billingClient = BillingClient.newBuilder(HomeActivity.this).setListener(purchaseUpdateListener)
                .enablePendingPurchases().build();
        // startConnection is asynchronous; everything that follows happens inside these callbacks.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // queryPurchases returns its result directly rather than through a listener, and
                // the history callback below reads this captured result.
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                // The asynchronous history query's response code decides whether the captured
                // purchases are checked at all.
                billingClient.queryPurchaseHistoryAsync(
                        BillingClient.SkuType.SUBS,
                        new PurchaseHistoryResponseListener() {
                            @Override
                            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchasesList) {

                                Log.d("billingprocess", "purchasesResult.getPurchasesList():" + purchasesResult.getPurchasesList());
                                // An active subscription unlocks the app; otherwise it stays in free mode
                                Purchase activePurchase = null;
                                // When the history response is not OK the loop is skipped,
                                // activePurchase stays null, and the user is treated as free.
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    for (Purchase purchase : Objects.requireNonNull(purchasesResult.getPurchasesList())) {
                                        // Only the PURCHASED state counts, and the first such
                                        // entry wins: for [pending A, purchased B, purchased C]
                                        // the result is B, and a list holding only pending A
                                        // leaves the user free.
                                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                            activePurchase = purchase;
                                            break;
                                        }
                                    }
                                }
                                // Mirrors the inventory listener: a found purchase clears free and
                                // records its SKU, and no purchase resets both.
                                if (activePurchase != null) {

                                    Common.getInstance().free = false;
                                    Common.getInstance().mSku = activePurchase.getSku();
                                } else {
                                    Common.getInstance().free = true;
                                    Common.getInstance().mSku = "";
                                }
                                // The lock visibility follows the flag that was just written, so
                                // it agrees with the RnLock tap handler.
                                if (Common.getInstance().free) {
                                    imgLock.setVisibility(View.VISIBLE);
                                } else {
                                    imgLock.setVisibility(View.GONE);
                                }


                            }
                        });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only logs. The next onResume builds a new client and connects again.
                Log.d("billingprocess", "onBillingServiceDisconnected");
            }
        });

    }

    /**
     * Builds the IabHelper with the given key, turns on its debug logging under the IAB tag when
     * asked, and starts setup. On a successful setup it queries inventory, and
     * mGotInventoryListener then sets the subscription state. A failed setup only logs, so the
     * state stays as onCreate or the BillingClient path left it.
     */
    public void InAppInit_U(String base64EncodedPublicKey, boolean mDebugLog) {
        Log.d("myLog", "Creating IAB helper." + mDebugLog);
        mHelper = new IabHelper(HomeActivity.this, base64EncodedPublicKey);
        if (mDebugLog)
            mHelper.enableDebugLogging(true, "IAB");
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                // The setup result decides whether an inventory query is made; the status and
                // message are logged in either case.
                boolean mStatus = result.isSuccess();
                Log.d("myLog", "IAB Init " + mStatus + result.getMessage());
                if (mStatus) {
                    try {
                        Log.d("myLog", "Querying inventory.");
                        // The query is asynchronous, and its result is handled by
                        // mGotInventoryListener, not here.
                        mHelper.queryInventoryAsync(mGotInventoryListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {

                    }
                }
            }
        });
    }

    /**
     * Swaps the list for the loading panel and starts a new Thread running mLoadRunnable. Each
     * call starts its own thread, and each thread posts its own result message to mLoadHandler.
     */
    private void loadData() {
        lnLoading.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);


        // The thread only calls NetworkManager and posts the result; every view change happens
        // back on the main thread in mLoadHandler.
        new Thread(mLoadRunnable).start();
    }

    /**
     * Appends ", " and the country to the current sport's favorites string, then commits. Starting
     * from an empty value, adding "spain" and then "italy" gives ", spain, italy". The leading
     * separator produces an empty part on split, which bindData and removeFavorite skip. No check
     * is made for an existing entry, and an index outside 0..12 writes nothing.
     */
    private void setFavorite(String country) {
        // The switch picks the preference key from mSportIndex, so the index must already be set
        // for the sport whose row was tapped.
        switch (mSportIndex) {
            case 0:
                // The "" default means a sport without favorites starts from an empty string
                // rather than null.
                String soccer = sp.getString("soccer", "");
                // With an existing value ", brazil" and country "argentina", the new value is ",
                // brazil, argentina".
                soccer = soccer + ", " + country;
                ed.putString("soccer", soccer);
                // commit updates the in-memory values and writes the file before returning, so the
                // bindData call that follows the click reads the new entry.
                ed.commit();

                break;
            case 1:
                String cricket = sp.getString("cricket", "");
                cricket = cricket + ", " + country;
                ed.putString("cricket", cricket);
                ed.commit();

                break;
            case 2:
                String basketball = sp.getString("basketball", "");
                basketball = basketball + ", " + country;
                ed.putString("basketball", basketball);
                ed.commit();

                break;
            case 3:
                String tennis = sp.getString("tennis", "");
                tennis = tennis + ", " + country;
                ed.putString("tennis", tennis);
                ed.commit();

                break;
            case 4:
                // Horse racing favorites live under horse_racing, the same key bindData reads for
                // index 4.
                String horse_racing = sp.getString("horse_racing", "");
                horse_racing = horse_racing + ", " + country;
                ed.putString("horse_racing", horse_racing);
                ed.commit();

                break;
            case 5:
                String baseball = sp.getString("baseball", "");
                baseball = baseball + ", " + country;
                ed.putString("baseball", baseball);
                ed.commit();

                break;
            case 6:
                String american_football = sp.getString("american_football", "");
                american_football = american_football + ", " + country;
                ed.putString("american_football", american_football);
                ed.commit();

                break;
            case 7:
                String ice_hockey = sp.getString("ice_hockey", "");
                ice_hockey = ice_hockey + ", " + country;
                ed.putString("ice_hockey", ice_hockey);
                ed.commit();

                break;
            case 8:
                // Esports favorites live under esports, the key bindData reads for index 8.
                String esports = sp.getString("esports", "");
                esports = esports + ", " + country;
                ed.putString("esports", esports);
                ed.commit();

                break;
            case 9:
                String australian_rules = sp.getString("australian_rules", "");
                australian_rules = australian_rules + ", " + country;
                ed.putString("australian_rules", australian_rules);
                ed.commit();

                break;
            case 10:
                String rugby = sp.getString("rugby", "");
                rugby = rugby + ", " + country;
                ed.putString("rugby", rugby);
                ed.commit();

                break;
            case 11:
                String greyhounds = sp.getString("greyhounds", "");
                greyhounds = greyhounds + ", " + country;
                ed.putString("greyhounds", greyhounds);
                ed.commit();

                break;
            case 12:
                // Index 12 uses rugby_union, while index 10 uses the plain rugby key.
                String rugby_union = sp.getString("rugby_union", "");
                rugby_union = rugby_union + ", " + country;
                ed.putString("rugby_union", rugby_union);
                ed.commit();

                break;
        }
    }

    /**
     * Rebuilds the current sport's favorites string without any entry equal to country, drops
     * empty parts, and commits. Every match is removed, so a country stored twice disappears in
     * one call. Each kept entry is followed by ", ": removing "spain" from ", spain, italy" splits
     * it into ["", "spain", "italy"] and stores "italy, ".
     */
    private void removeFavorite(String country) {
        switch (mSportIndex) {
            case 0:
                // The value is split on the exact two-character separator. An empty stored value
                // splits to [""], which the loop skips, so the stored result is "".
                String[] soccers = sp.getString("soccer", "").split(", ");
                String soccer = "";
                for (int i = 0; i < soccers.length; i++) {
                    // The comparison is case-sensitive. bindData passes the lowercased country
                    // entry, the same form setFavorite is given, so a name stored from a star tap
                    // matches.
                    if (!soccers[i].equals("") && !soccers[i].equals(country)) {
                        soccer += soccers[i] + ", ";
                    }
                }
                    // The new value keeps a trailing separator. A later setFavorite of "france"
                    // then gives "italy, , france", and the empty middle part is skipped on read.
                    ed.putString("soccer", soccer);
                    ed.commit();

                break;
            case 1:
                // Cricket follows the same rebuild, using the cricket key.
                String[] cricket = sp.getString("cricket", "").split(", ");
                String cricket_send = "";
                for (int i = 0; i < cricket.length; i++) {
                    if (!cricket[i].equals("") && !cricket[i].equals(country)) {
                        cricket_send += cricket[i] + ", ";
                    }
                }

                ed.putString("cricket", cricket_send);
                ed.commit();
                break;
            case 2:
                String[] basketball = sp.getString("basketball", "").split(", ");
                String basketball_send = "";
                for (int i = 0; i < basketball.length; i++) {
                    if (!basketball[i].equals("") && !basketball[i].equals(country)) {
                        basketball_send += basketball[i] + ", ";
                    }
                }
                ed.putString("basketball", basketball_send);
                ed.commit();
                break;
            case 3:
                String[] tennis = sp.getString("tennis", "").split(", ");
                String tennis_send = "";
                for (int i = 0; i < tennis.length; i++) {
                    if (!tennis[i].equals("") && !tennis[i].equals(country)) {
                        tennis_send += tennis[i] + ", ";
                    }
                }
                ed.putString("tennis", tennis_send);
                ed.commit();
                break;
            case 4:
                // Horse racing rebuilds the horse_racing key, the one setFavorite writes for index
                // 4.
                String[] horse_racing = sp.getString("horse_racing", "").split(", ");
                String horse_racing_send = "";
                for (int i = 0; i < horse_racing.length; i++) {
                    if (!horse_racing[i].equals("") && !horse_racing[i].equals(country)) {
                        horse_racing_send += horse_racing[i] + ", ";
                    }
                }
                ed.putString("horse_racing", horse_racing_send);
                ed.commit();
                break;
            case 5:
                String[] baseball = sp.getString("baseball", "").split(", ");
                String baseball_send = "";
                for (int i = 0; i < baseball.length; i++) {
                    if (!baseball[i].equals("") && !baseball[i].equals(country)) {
                        baseball_send += baseball[i] + ", ";
                    }
                }
                ed.putString("baseball", baseball_send);
                ed.commit();
                break;
            case 6:
                String[] american_football = sp.getString("american_football", "").split(", ");
                String american_football_send = "";
                for (int i = 0; i < american_football.length; i++) {
                    if (!american_football[i].equals("") && !american_football[i].equals(country)) {
                        american_football_send += american_football[i] + ", ";
                    }
                }
                ed.putString("american_football", american_football_send);
                ed.commit();
                break;
            case 7:
                String[] ice_hockey = sp.getString("ice_hockey", "").split(", ");
                String ice_hockey_send = "";
                for (int i = 0; i < ice_hockey.length; i++) {
                    if (!ice_hockey[i].equals("") && !ice_hockey[i].equals(country)) {
                        ice_hockey_send += ice_hockey[i] + ", ";
                    }
                }
                ed.putString("ice_hockey", ice_hockey_send);
                ed.commit();
                break;
            case 8:
                // Esports rebuilds the esports key, the one bindData reads for index 8.
                String[] esports = sp.getString("esports", "").split(", ");
                String esports_send = "";
                for (int i = 0; i < esports.length; i++) {
                    if (!esports[i].equals("") && !esports[i].equals(country)) {
                        esports_send += esports[i] + ", ";
                    }
                }
                ed.putString("esports", esports_send);
                ed.commit();
                break;
            case 9:
                String[] australian_rules = sp.getString("australian_rules", "").split(", ");
                String australian_rules_send = "";
                for (int i = 0; i < australian_rules.length; i++) {
                    if (!australian_rules[i].equals("") && !australian_rules[i].equals(country)) {
                        australian_rules_send += australian_rules[i] + ", ";
                    }
                }
                ed.putString("australian_rules", australian_rules_send);
                ed.commit();
                break;
            case 10:
                String[] rugby = sp.getString("rugby", "").split(", ");
                String rugby_send = "";
                for (int i = 0; i < rugby.length; i++) {
                    if (!rugby[i].equals("") && !rugby[i].equals(country)) {
                        rugby_send += rugby[i] + ", ";
                    }
                }
                ed.putString("rugby", rugby_send);
                ed.commit();
                break;
            case 11:
                String[] greyhounds = sp.getString("greyhounds", "").split(", ");
                String greyhounds_send = "";
                for (int i = 0; i < greyhounds.length; i++) {
                    if (!greyhounds[i].equals("") && !greyhounds[i].equals(country)) {
                        greyhounds_send += greyhounds[i] + ", ";
                    }
                }
                ed.putString("greyhounds", greyhounds_send);
                ed.commit();
                break;
            case 12:
                // Rugby union rebuilds the rugby_union key for index 12.
                String[] rugby_union = sp.getString("rugby_union", "").split(", ");
                String rugby_union_send = "";
                for (int i = 0; i < rugby_union.length; i++) {
                    if (!rugby_union[i].equals("") && !rugby_union[i].equals(country)) {
                        rugby_union_send += rugby_union[i] + ", ";
                    }
                }
                ed.putString("rugby_union", rugby_union_send);
                ed.commit();
                break;
        }
    }

    /**
     * Rebuilds the whole list for the current sport from Common.arrLoadSoccer. It reads the
     * sport's favorites, clears lnContainer and refreshes every tab label with its game count. It
     * then draws country headers with their league rows in three passes and finally schedules a
     * tab-row scroll. It runs on the main thread, from mLoadHandler on success and directly from
     * each star tap after the favorites change. Sports 4 and 11 share one branch, sport 8 has its
     * own, and the rest share the first.
     */
    private void bindData() {
        // Stays "" for an index outside 0..12, in which case no favorite rows are drawn.
        String saved_favorites = "";

        // Each case reads the key that setFavorite and removeFavorite write for the same index.
        switch (mSportIndex) {
            case 0:
                saved_favorites = sp.getString("soccer", "");
                break;
            case 1:
                saved_favorites = sp.getString("cricket", "");
                break;
            case 2:
                saved_favorites = sp.getString("basketball", "");
                break;
            case 3:
                saved_favorites = sp.getString("tennis", "");
                break;
            case 4:
                saved_favorites = sp.getString("horse_racing", "");
                break;
            case 5:
                saved_favorites = sp.getString("baseball", "");
                break;
            case 6:
                saved_favorites = sp.getString("american_football", "");
                break;
            case 7:
                saved_favorites = sp.getString("ice_hockey", "");
                break;
            case 8:
                saved_favorites = sp.getString("esports", "");
                break;
            case 9:
                saved_favorites = sp.getString("australian_rules", "");
                break;
            case 10:
                saved_favorites = sp.getString("rugby", "");
                break;
            case 11:
                saved_favorites = sp.getString("greyhounds", "");
                break;
            case 12:
                saved_favorites = sp.getString("rugby_union", "");
                break;
        }

        // A stored ", spain, italy" splits to ["", "spain", "italy"], and each favorites pass
        // skips the leading empty part.
        String[] favorite_countries = saved_favorites.split(", ");

        // Each branch replaces this list with a fresh one before its first pass.
        ArrayList<String> drawn_countries = new ArrayList<>();

        // The counters are shared by the passes. After the country search breaks, j still holds
        // the index of the match, and the header code then reads the country through it.
        int i, j, k;

        // Returns to the top and drops the old rows before new ones are added. Without
        // removeAllViews, a redraw after a star tap would append a second copy of the list.
        scrollView.scrollTo(0, 0);
        lnContainer.removeAllViews();

        // Game counts of all sports, then favorite, important and other countries with their leagues
        switch (mSportIndex) {
            // Ten sports share this branch. League rows come from league_list and counts from each
            // game's league_name, and a league belongs to a country when its name is that country
            // or starts with the country followed by a space.
            case 0:     //Soccer
            case 1:     //Cricket
            case 2:     //Basketball
            case 3:     //Tennis
            case 5:     //Baseball
            case 6:     //American Football
            case 7:     //Ice Hockey
            case 9:     //Australian Rules
            case 10:    //Rugby League
            case 12:    //Rugby Union
                try {
                    // All thirteen tab labels are refreshed from the same JSON whatever sport is
                    // loaded. A missing count key throws JSONException, which jumps to the catch
                    // at the end of the branch, so no rows are drawn.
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

                    // getJSONArray throws for a missing key, so all five arrays must be present
                    // before any row is drawn.
                    JSONArray important_countries = Common.getInstance().arrLoadSoccer.getJSONArray("country_important_list");
                    JSONArray countries = Common.getInstance().arrLoadSoccer.getJSONArray("country_list");
                    JSONArray order_league_list = Common.getInstance().arrLoadSoccer.getJSONArray("league_order_list");
                    JSONArray game_list = Common.getInstance().arrLoadSoccer.getJSONArray("game_list");
                    JSONArray league_list = Common.getInstance().arrLoadSoccer.getJSONArray("league_list");

                    // The empty-state panel only looks at these two lists. Drawing continues
                    // either way and simply adds no rows when they are empty.
                    if (countries.length() == 0 || league_list.length() == 0) {
                        lnNoGames.setVisibility(View.VISIBLE);
                    } else {
                        lnNoGames.setVisibility(View.GONE);
                    }

                    // drawn_countries collects the lowercased names of countries already drawn. The important
                    // and other-country passes skip names found here, so each country appears
                    // once.
                    drawn_countries = new ArrayList<>();

                    //favorite countries
                    for (i = 0; i < favorite_countries.length; i++) {
                        // Empty parts come from the separators in the stored string. Entries are
                        // not checked against drawn_countries in this pass, so a name stored twice
                        // is drawn twice.
                        if (favorite_countries[i].equals("")) continue;

                        // favorite is the lowercased stored name and is used for every league
                        // match below. Names stored from a star tap are already lowercase.
                        String favorite = favorite_countries[i].toLowerCase();
                        // After the search this holds the matched country entry in its stored
                        // case. It feeds the game count and the copa checks of the league labels.
                        String league_name = "";

                        boolean isPossibleLeague = false;

                        // Kept for the star tap, which re-reads the country by this index when
                        // tapped.
                        int found_country_index = 0;

                        for (j = 0; j < countries.length(); j++) {
                            league_name = countries.getString(j);

                            // Equality ignores case on both sides, so a stored "spain" finds a
                            // country_list entry "Spain".
                            if (favorite_countries[i].toLowerCase().equals(countries.getString(j).toLowerCase())) {

                                boolean exist = false;
                                for (k = 0; k < league_list.length(); k++) {
                                    // A favorite is drawn only if some league name is it or
                                    // contains it followed by a space, the rule the league rows
                                    // below start from, so "niger" is not found in "nigeria
                                    // premier league".
                                    if (league_list.getString(k).toLowerCase().contains(countries.getString(j).toLowerCase() + " ") || league_list.getString(k).toLowerCase().equals(countries.getString(j).toLowerCase())) {
                                        exist = true;
                                        break;
                                    }
                                }

                                // A name match with no league keeps the scan going, so a later
                                // duplicate entry of the same country can still be picked. If none
                                // qualifies, the favorite is not drawn and not added to drawn_countries; the
                                // other-country pass skips it as well.
                                if (!exist) {
                                    continue;
                                }

                                // Set only after both the name and a league match, so a header is
                                // never drawn for a country without leagues.
                                isPossibleLeague = true;

                                // Stored lowercased, the form every later drawn_countries lookup uses.
                                drawn_countries.add(countries.getString(j).toLowerCase());
                                // The index is recorded before break, and j also stays at it for
                                // the header code below.
                                found_country_index = j;
                                break;
                            }
                        }

                        // A favorite with no matching country, or with no leagues, gets no header
                        // and is left out without any notice.
                        if (isPossibleLeague) {
                            final String country_name = league_name;
                            // Only the exact entry "republic of ireland" is shown and imaged as
                            // "ireland". The test is case-sensitive, so "Republic of Ireland"
                            // keeps its own name.
                            String flag_name = countries.getString(j).equals("republic of ireland") ? "ireland" : countries.getString(j);
                            // The image file name is flag_name lowercased with spaces removed plus
                            // .png: "south korea" gives southkorea.png, and "republic of ireland"
                            // gives ireland.png.
                            String img_url = "https://www.scoreboard.example/images/countries/" + flag_name.toLowerCase().replace(" ", "") + ".png";

                            //country item
                            View v = LayoutInflater.from(this).inflate(R.layout.country_item, null);

                            //txtCountry
                            TextView txtCountry = v.findViewById(R.id.txtCountry);
                            // Counts games of the leagues this country owns, using the same prefix
                            // rule as the league rows. For "spain", games in "spain la liga" and
                            // in "spain" count. "uefa spain cup" contains "spain " but splits into
                            // ["uefa ", " cup"], so its games do not.
                            int country_count = 0;
                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                JSONObject obj = game_list.getJSONObject(game_index);
                                if ((obj.getString("league_name").toLowerCase().contains(league_name.toLowerCase() + " "))
                                        || obj.getString("league_name").toLowerCase().equals(league_name.toLowerCase())) {
                                    String[] name_parts = obj.getString("league_name").toLowerCase().split(league_name.toLowerCase());
                                    // The split runs on the lowercased league_name, so the prefix
                                    // test passes when the name begins with the country in any
                                    // case: "Spain La Liga" counts for "Spain". The exact-match
                                    // test comes first because a name equal to the pattern
                                    // splits to an empty array.
                                    if (obj.getString("league_name").toLowerCase().equals(league_name.toLowerCase()) || name_parts[0].equals("") || !obj.getString("league_name").contains(" ")) {
                                        country_count++;
                                    }
                                }
                            }
                            // The header shows the flag name uppercased with its count, for
                            // example "IRELAND (4)" for a republic of ireland entry with four
                            // games.
                            txtCountry.setText(flag_name.toUpperCase() + " (" + country_count + ")");

                            //imgStar
                            ImageView imgStar = v.findViewById(R.id.imgStar);
                            // A filled star marks the row as a favorite, and tapping the header
                            // removes it.
                            imgStar.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_on));

                            //Remove favorite button
                            LinearLayout lnItem = v.findViewById(R.id.lnItem);
                            // Copied into an effectively final local so that the listener can
                            // capture it.
                            int index_country = found_country_index;
                            lnItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // Removes the lowercased country entry, the same form
                                        // setFavorite stored, then redraws. The country then moves
                                        // to the important or other pass with an outline star.
                                        removeFavorite(countries.getString(index_country).toLowerCase());
                                        bindData();
                                    } catch (JSONException e) {
                                    }
                                }
                            });

                            // The header is added before its league rows, so the rows follow their
                            // country in the list.
                            lnContainer.addView(v);

                            //display leagues
                            ArrayList<String> saved_leagues = new ArrayList<>();
                            // Stays false when no league_order_list entry names this country,
                            // which sends drawing to the unordered fallback.
                            boolean isOrdered = false;

                            // Only the first order entry whose country matches is used; the break
                            // after its two loops ends the scan.
                            for (int l = 0; l < order_league_list.length(); l++) {
                                JSONObject obj = order_league_list.getJSONObject(l);
                                // The order entry's country is lowercased before comparison with
                                // the lowercased favorite, so "Spain" in league_order_list matches
                                // a stored "spain".
                                if (!obj.getString("country").toLowerCase().equals(favorite)) continue;

                                ArrayList<String> arr_league = new ArrayList<>();
                                // A JSON null slot reads as the text "null" through getString and
                                // is skipped, while an absent league key throws instead. Slots
                                // keep their order, so league1 is drawn first.
                                if (!obj.getString("league1").equals("null")) {
                                    arr_league.add(obj.getString("league1"));
                                }
                                if (!obj.getString("league2").equals("null")) {
                                    arr_league.add(obj.getString("league2"));
                                }
                                if (!obj.getString("league3").equals("null")) {
                                    arr_league.add(obj.getString("league3"));
                                }
                                if (!obj.getString("league4").equals("null")) {
                                    arr_league.add(obj.getString("league4"));
                                }
                                if (!obj.getString("league5").equals("null")) {
                                    arr_league.add(obj.getString("league5"));
                                }
                                if (!obj.getString("league6").equals("null")) {
                                    arr_league.add(obj.getString("league6"));
                                }
                                if (!obj.getString("league7").equals("null")) {
                                    arr_league.add(obj.getString("league7"));
                                }
                                if (!obj.getString("league8").equals("null")) {
                                    arr_league.add(obj.getString("league8"));
                                }
                                if (!obj.getString("league9").equals("null")) {
                                    arr_league.add(obj.getString("league9"));
                                }
                                if (!obj.getString("league10").equals("null")) {
                                    arr_league.add(obj.getString("league10"));
                                }

                                //leagues in the saved order
                                for (int slot = 0; slot < arr_league.size(); slot++) {
                                    // Slots are lowercased before matching, and a slot naming
                                    // another country's league fails the test below and is
                                    // skipped.
                                    String saved_league = arr_league.get(slot).toLowerCase();
                                    if (saved_league.contains(favorite + " ") || saved_league.equals(favorite)) {
                                        for (int league_index = 0; league_index < league_list.length(); league_index++) {
                                            // saved_league is lowercased and equals is case-sensitive, so a
                                            // saved league is drawn only if its league_list entry
                                            // is stored in lowercase. A league that appears twice
                                            // in league_list is drawn twice.
                                            if (league_list.getString(league_index).equals(saved_league)) {
                                                String[] name_parts = saved_league.split(favorite);
                                                // String.split drops trailing empty strings, so a
                                                // name equal to the country, such as
                                                // "england".split("england"), gives an empty array.
                                                // The equals test comes before name_parts[0] so that index
                                                // is never read in that case. A row is skipped when
                                                // text comes before the country. With favorite
                                                // "england", "new england league" contains "england
                                                // " but splits to ["new ", " league"], so it is not
                                                // drawn.
                                                if (saved_league.contains(" ") && !saved_league.equals(favorite) && !name_parts[0].equals("")) {
                                                    continue;
                                                }

                                                // Counts games whose league_name equals this league,
                                                // ignoring case; three games in "spain la liga" show
                                                // as (3).
                                                int cnt = 0;
                                                for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                    if (game_list.getJSONObject(game_index).getString("league_name").toLowerCase().equals(saved_league.toLowerCase())) {
                                                        cnt++;
                                                    }
                                                }

                                                // The text after the country becomes the label:
                                                // "spain la liga" splits into ["", " la liga"],
                                                // giving "LA LIGA". An exact match gives an empty
                                                // array, and the checks below supply the label.
                                                String league_s = name_parts.length > 1 ? toFirstTitle(name_parts[1].trim()) : "";
                                                if (league_s.equals("")) {
                                                    // league_name is the country entry as stored. For an
                                                    // entry "copa libertadores" with a league of the
                                                    // same name, the label becomes "LIBERTADORES"; any
                                                    // other exact match shows the whole league name.
                                                    if (league_name.equals("copa libertadores")) {
                                                        league_s = toFirstTitle("libertadores");
                                                    } else if (league_name.equals("copa sudamericana")) {
                                                        league_s = toFirstTitle("sudamericana");
                                                    } else {
                                                        league_s = toFirstTitle(saved_league);
                                                    }
                                                }

                                                //league_item
                                                View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                                TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                                // The label is uppercased again and given its count,
                                                // for example "LA LIGA (3)".
                                                txtLeagueName.setText(league_s.toUpperCase() + " (" + cnt + ")");
                                                ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                                // Every league row shows the country image, loaded
                                                // with the shared display options from Common.
                                                ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                                LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                                lnItem1.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // The target screen takes its inputs from Common, so
                                                        // all four fields are set before startActivity, and
                                                        // mSelectDate goes back to 0 on each open.
                                                        Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                        // mCountry gets the entry in its country_list case,
                                                        // while rows from the next pass hand over the
                                                        // lowercased favorite.
                                                        Common.getInstance().mCountry = country_name;
                                                        Common.getInstance().mLeagueName = saved_league;
                                                        Common.getInstance().mSelectDate = 0;
                                                        Common.getInstance().mSportIndex = mSportIndex;
                                                        startActivity(intent);
                                                    }
                                                });

                                                lnContainer.addView(v1);
                                                // Recorded so that the next pass does not draw this
                                                // league a second time.
                                                saved_leagues.add(saved_league);
                                            }
                                        }
                                    }
                                }

                                //other leagues of the country
                                for (k = 0; k < league_list.length(); k++) {
                                    // Leagues of this country missing from the saved order follow
                                    // it, in league_list order.
                                    String f = league_list.getString(k).toLowerCase();

                                    // Both f and the saved names are lowercased, so the
                                    // saved_leagues test does not depend on case.
                                    if ((f.contains(favorite + " ") || f.equals(favorite)) && !saved_leagues.contains(f)) {
                                        // For "spain copa del rey", the split gives ["", " copa
                                        // del rey"], so the row is kept and labelled "COPA DEL
                                        // REY".
                                        String[] name_parts = f.split(favorite);
                                        // A row is kept when it has no space, equals the country,
                                        // or starts with it. The equals test comes before name_parts[0]
                                        // because an exact match splits to an empty array.
                                        if (!f.contains(" ") || f.equals(favorite) || name_parts[0].equals("")) {
                                            int cnt = 0;
                                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                if (game_list.getJSONObject(game_index).getString("league_name").toLowerCase().equals(f.toLowerCase())) {
                                                    cnt++;
                                                }
                                            }

                                            String league_s = name_parts.length > 1 ? toFirstTitle(name_parts[1].trim()) : "";
                                            if (league_s.equals("")) {
                                                if (league_name.equals("copa libertadores")) {
                                                    league_s = toFirstTitle("libertadores");
                                                } else if (league_name.equals("copa sudamericana")) {
                                                    league_s = toFirstTitle("sudamericana");
                                                } else {
                                                    league_s = toFirstTitle(f);
                                                }
                                            }

                                            //league_item
                                            View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                            TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                            txtLeagueName.setText(league_s.toUpperCase() + " (" + cnt + ")");
                                            ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                            ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                            LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                            lnItem1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                    Common.getInstance().mCountry = favorite;
                                                    Common.getInstance().mLeagueName = f;
                                                    Common.getInstance().mSelectDate = 0;
                                                    Common.getInstance().mSportIndex = mSportIndex;
                                                    startActivity(intent);
                                                }
                                            });

                                            lnContainer.addView(v1);
                                        }
                                    }
                                }
                                // Marks the country as handled, so the unordered fallback below is
                                // skipped.
                                isOrdered = true;
                                break;
                            }

                            //no saved order for the country
                            if (!isOrdered) {
                                for (k = 0; k < league_list.length(); k++) {
                                    // f keeps its league_list case here. Labels and the value
                                    // handed to LeagueDetailActivity use it as stored.
                                    String f = league_list.getString(k);

                                    // The membership test and the filter below ignore case, so
                                    // a capitalised entry such as "England Cup" is listed too.
                                    if (f.toLowerCase().contains(favorite + " ") || f.toLowerCase().equals(favorite)) {
                                        String[] name_parts = f.toLowerCase().split(favorite);
                                        if (!f.contains(" ") || f.toLowerCase().equals(favorite) || name_parts[0].equals("")) {
                                            int cnt = 0;
                                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                if (game_list.getJSONObject(game_index).getString("league_name").toLowerCase().equals(f.toLowerCase())) {
                                                    cnt++;
                                                }
                                            }

                                            String league_s = "";
                                            // Split the same way as name_parts: "England Premier
                                            // League" lowercases and splits into ["", " premier
                                            // league"], giving "PREMIER LEAGUE".
                                            String[] label_parts = f.toLowerCase().split(favorite);
                                            if (label_parts.length > 1) {
                                                league_s = toFirstTitle(label_parts[1].trim());
                                            }
                                            if (league_s.equals("")) {
                                                if (league_name.equals("copa libertadores")) {
                                                    league_s = toFirstTitle("libertadores");
                                                } else if (league_name.equals("copa sudamericana")) {
                                                    league_s = toFirstTitle("sudamericana");
                                                } else {
                                                    // f is in its stored case, so a capitalised
                                                    // "England" entry shows as "ENGLAND" after
                                                    // uppercasing.
                                                    league_s = toFirstTitle(f.trim());
                                                }
                                            }

                                            //league_item
                                            View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                            TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                            txtLeagueName.setText(league_s.toUpperCase() + " (" + cnt + ")");
                                            ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                            ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                            LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                            lnItem1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                    Common.getInstance().mCountry = favorite;
                                                    // mLeagueName is f as stored, not lowercased as in
                                                    // the ordered passes.
                                                    Common.getInstance().mLeagueName = f;
                                                    Common.getInstance().mSelectDate = 0;
                                                    Common.getInstance().mSportIndex = mSportIndex;
                                                    startActivity(intent);
                                                }
                                            });

                                            lnContainer.addView(v1);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    //important countries
                    for (i = 0; i < important_countries.length(); i++) {
                        // Important countries come after favorites, in country_important_list
                        // order.
                        // Lowercased like the favorites, the form every later lookup uses.
                        String important_name = important_countries.getString(i).toLowerCase();
                        // Skips countries already drawn as favorites. The list holds lowercased
                        // names, so the comparison ignores case.
                        if (drawn_countries.contains(important_name.toLowerCase())) continue;

                        String league_name = "";

                        boolean isPossibleLeague = false;

                        int found_country_index = 0;

                        for (j = 0; j < countries.length(); j++) {
                            league_name = countries.getString(j);

                            // Both sides are lowercased, so an important entry finds its country
                            // whatever its case.
                            if (important_countries.getString(i).toLowerCase().equals(countries.getString(j).toLowerCase())) {

                                boolean exist = false;
                                for (k = 0; k < league_list.length(); k++) {
                                    if (league_list.getString(k).toLowerCase().contains(countries.getString(j).toLowerCase() + " ") || league_list.getString(k).toLowerCase().equals(countries.getString(j).toLowerCase())) {
                                        exist = true;
                                        break;
                                    }
                                }

                                // Here too a name without leagues is not recorded, so a later
                                // duplicate in country_important_list gets another try.
                                if (!exist) {
                                    continue;
                                }

                                // From here the important country is in drawn_countries, so the
                                // other-country pass will not draw it again.
                                isPossibleLeague = true;

                                drawn_countries.add(countries.getString(j).toLowerCase());
                                found_country_index = j;
                                break;
                            }
                        }

                        if (isPossibleLeague) {
                            final String country_name = league_name;
                            // The same case-sensitive ireland mapping as the favorites pass.
                            String flag_name = countries.getString(j).equals("republic of ireland") ? "ireland" : countries.getString(j);
                            String img_url = "https://www.scoreboard.example/images/countries/" + flag_name.toLowerCase().replace(" ", "") + ".png";

                            //country item
                            View v = LayoutInflater.from(this).inflate(R.layout.country_item, null);

                            //txtCountry
                            TextView txtCountry = v.findViewById(R.id.txtCountry);
                            // Counted by the same prefix rule as the favorites header. For
                            // "england", games in "england fa cup" count and games in "new england
                            // league" do not.
                            int country_count = 0;
                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                JSONObject obj = game_list.getJSONObject(game_index);
                                if ((obj.getString("league_name").toLowerCase().contains(league_name.toLowerCase() + " "))
                                        || obj.getString("league_name").toLowerCase().equals(league_name.toLowerCase())) {
                                    String[] name_parts = obj.getString("league_name").toLowerCase().split(league_name.toLowerCase());
                                    if (obj.getString("league_name").toLowerCase().equals(league_name.toLowerCase()) || name_parts[0].equals("") || !obj.getString("league_name").contains(" ")) {
                                        country_count++;
                                    }
                                }
                            }
                            // For example "ENGLAND (12)" when twelve games belong to england
                            // leagues.
                            txtCountry.setText(flag_name.toUpperCase() + " (" + country_count + ")");

                            //imgStar
                            ImageView imgStar = v.findViewById(R.id.imgStar);
                            // An outline star shows that this country is not a favorite yet;
                            // tapping the header adds it.
                            imgStar.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_black));

                            //Add favorite button
                            LinearLayout lnItem = v.findViewById(R.id.lnItem);
                            int index_country = found_country_index;
                            lnItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // setFavorite appends the lowercased entry. The bindData
                                        // that follows then draws the country in the favorites
                                        // pass with a filled star; tapping "Brazil" stores ",
                                        // brazil".
                                        setFavorite(countries.getString(index_country).toLowerCase());
                                        bindData();
                                    } catch (JSONException e) {
                                    }
                                }
                            });

                            lnContainer.addView(v);

                            //display leagues
                            ArrayList<String> saved_leagues = new ArrayList<>();
                            // Stays false without an order entry for this country, in which case
                            // every matching league is drawn in list order.
                            boolean isOrdered = false;

                            for (int l = 0; l < order_league_list.length(); l++) {
                                JSONObject obj = order_league_list.getJSONObject(l);
                                // The lowercased important_name is compared with the lowercased
                                // country field; without an order row the fallback below lists
                                // the leagues.
                                if (!obj.getString("country").toLowerCase().equals(important_name)) continue;

                                // The same slot reading as in the favorites pass: null slots are
                                // skipped and the order of league1..league10 is kept.
                                ArrayList<String> arr_league = new ArrayList<>();
                                if (!obj.getString("league1").equals("null")) {
                                    arr_league.add(obj.getString("league1"));
                                }
                                if (!obj.getString("league2").equals("null")) {
                                    arr_league.add(obj.getString("league2"));
                                }
                                if (!obj.getString("league3").equals("null")) {
                                    arr_league.add(obj.getString("league3"));
                                }
                                if (!obj.getString("league4").equals("null")) {
                                    arr_league.add(obj.getString("league4"));
                                }
                                if (!obj.getString("league5").equals("null")) {
                                    arr_league.add(obj.getString("league5"));
                                }
                                if (!obj.getString("league6").equals("null")) {
                                    arr_league.add(obj.getString("league6"));
                                }
                                if (!obj.getString("league7").equals("null")) {
                                    arr_league.add(obj.getString("league7"));
                                }
                                if (!obj.getString("league8").equals("null")) {
                                    arr_league.add(obj.getString("league8"));
                                }
                                if (!obj.getString("league9").equals("null")) {
                                    arr_league.add(obj.getString("league9"));
                                }
                                if (!obj.getString("league10").equals("null")) {
                                    arr_league.add(obj.getString("league10"));
                                }

                                //leagues in the saved order
                                for (int slot = 0; slot < arr_league.size(); slot++) {
                                    String saved_league = arr_league.get(slot).toLowerCase();
                                    // Matching uses the lowercased important_name.
                                    if (saved_league.contains(important_name + " ") || saved_league.equals(important_name)) {
                                        for (int league_index = 0; league_index < league_list.length(); league_index++) {
                                            if (league_list.getString(league_index).equals(saved_league)) {
                                                // The same prefix rule as the favorites: the equals
                                                // test short-circuits before name_parts[0] for an exact
                                                // match.
                                                String[] name_parts = saved_league.split(important_name);
                                                if (saved_league.contains(" ") && !saved_league.equals(important_name) && !name_parts[0].equals("")) {
                                                    continue;
                                                }

                                                // With two "brazil serie a" games, the row reads
                                                // "SERIE A (2)".
                                                int cnt = 0;
                                                for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                    if (game_list.getJSONObject(game_index).getString("league_name").toLowerCase().equals(saved_league.toLowerCase())) {
                                                        cnt++;
                                                    }
                                                }

                                                // For "brazil serie a" the split gives ["", " serie
                                                // a"], so the label is "SERIE A".
                                                String league_s = name_parts.length > 1 ? toFirstTitle(name_parts[1].trim()) : "";
                                                if (league_s.equals("")) {
                                                    if (league_name.equals("copa libertadores")) {
                                                        league_s = toFirstTitle("libertadores");
                                                    } else if (league_name.equals("copa sudamericana")) {
                                                        league_s = toFirstTitle("sudamericana");
                                                    } else {
                                                        league_s = toFirstTitle(saved_league);
                                                    }
                                                }

                                                //league_item
                                                View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                                TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                                txtLeagueName.setText(league_s.toUpperCase() + " (" + cnt + ")");
                                                ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                                ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                                LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                                lnItem1.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                        // mCountry is the stored country entry here. The
                                                        // passes below hand over the lowercased important_name.
                                                        Common.getInstance().mCountry = country_name;
                                                        Common.getInstance().mLeagueName = saved_league;
                                                        Common.getInstance().mSelectDate = 0;
                                                        Common.getInstance().mSportIndex = mSportIndex;
                                                        startActivity(intent);
                                                    }
                                                });

                                                lnContainer.addView(v1);
                                                // Keeps the league out of the following pass for
                                                // this country.
                                                saved_leagues.add(saved_league);
                                            }
                                        }
                                    }
                                }

                                //other leagues of the country
                                for (k = 0; k < league_list.length(); k++) {
                                    // Lowercased so that it compares with the saved names and with
                                    // important_name.
                                    String f = league_list.getString(k).toLowerCase();

                                    if ((f.contains(important_name + " ") || f.equals(important_name)) && !saved_leagues.contains(f)) {
                                        String[] name_parts = f.split(important_name);
                                        if (!f.contains(" ") || f.equals(important_name) || name_parts[0].equals("")) {
                                            int cnt = 0;
                                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                if (game_list.getJSONObject(game_index).getString("league_name").toLowerCase().equals(f.toLowerCase())) {
                                                    cnt++;
                                                }
                                            }

                                            // For "italy coppa italia" split by "italy", the parts
                                            // are ["", " coppa ", ...] only if "italy" appears
                                            // again; here the split gives ["", " coppa "] and then
                                            // "a"? — no: "italy coppa italia" splits into ["", "
                                            // coppa ", "a"], so name_parts[1] trimmed gives
                                            // "COPPA".
                                            String league_s = name_parts.length > 1 ? toFirstTitle(name_parts[1].trim()) : "";
                                            if (league_s.equals("")) {
                                                if (league_name.equals("copa libertadores")) {
                                                    league_s = toFirstTitle("libertadores");
                                                } else if (league_name.equals("copa sudamericana")) {
                                                    league_s = toFirstTitle("sudamericana");
                                                } else {
                                                    league_s = toFirstTitle(f);
                                                }
                                            }

                                            //league_item
                                            View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                            TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                            txtLeagueName.setText(league_s.toUpperCase() + " (" + cnt + ")");
                                            ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                            ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                            LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                            lnItem1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                    // Passes the lowercased important_name.
                                                    Common.getInstance().mCountry = important_name;
                                                    Common.getInstance().mLeagueName = f;
                                                    Common.getInstance().mSelectDate = 0;
                                                    Common.getInstance().mSportIndex = mSportIndex;
                                                    startActivity(intent);
                                                }
                                            });

                                            lnContainer.addView(v1);
                                        }
                                    }
                                }
                                // Marks the country as handled by its order entry, so the fallback
                                // is skipped.
                                isOrdered = true;
                                break;
                            }

                            //no saved order for the country
                            if (!isOrdered) {
                                // Without an order entry, every league that is the country or
                                // starts with it is drawn in league_list order.
                                for (k = 0; k < league_list.length(); k++) {
                                    String f = league_list.getString(k);

                                    // This test ignores case; important_name is already lowercase.
                                    if (f.toLowerCase().contains(important_name + " ") || f.toLowerCase().equals(important_name)) {
                                        String[] name_parts = f.toLowerCase().split(important_name);
                                        if (!f.contains(" ") || f.toLowerCase().equals(important_name) || name_parts[0].equals("")) {
                                            int cnt = 0;
                                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                if (game_list.getJSONObject(game_index).getString("league_name").toLowerCase().equals(f.toLowerCase())) {
                                                    cnt++;
                                                }
                                            }

                                            // Stays "" when the name is exactly the country, and
                                            // the checks below then fill it in.
                                            String league_s = "";
                                            String[] label_parts = f.toLowerCase().split(important_name);
                                            if (label_parts.length > 1) {
                                                league_s = toFirstTitle(label_parts[1].trim());
                                            }
                                            if (league_s.equals("")) {
                                                if (league_name.equals("copa libertadores")) {
                                                    league_s = toFirstTitle("libertadores");
                                                } else if (league_name.equals("copa sudamericana")) {
                                                    league_s = toFirstTitle("sudamericana");
                                                } else {
                                                    league_s = toFirstTitle(f.trim());
                                                }
                                            }

                                            //league_item
                                            View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                            TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                            txtLeagueName.setText(league_s.toUpperCase() + " (" + cnt + ")");
                                            ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                            ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                            LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                            lnItem1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                    // Hands over the lowercased important_name and f as
                                                    // stored in league_list.
                                                    Common.getInstance().mCountry = important_name;
                                                    Common.getInstance().mLeagueName = f;
                                                    Common.getInstance().mSelectDate = 0;
                                                    Common.getInstance().mSportIndex = mSportIndex;
                                                    startActivity(intent);
                                                }
                                            });

                                            lnContainer.addView(v1);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    //other countries
                    for (i = 0; i < countries.length(); i++) {
                        // Lowercased once, and used for the header, the image name, the star key
                        // and the value handed to LeagueDetailActivity.
                        String country_name = countries.getString(i).toLowerCase();
                        // Skips every country drawn in the favorites or important pass.
                        if (drawn_countries.contains(country_name)) continue;

                        // Only a country with at least one league gets a header, the same test the
                        // first two passes apply.
                        boolean exist = false;
                        for (k = 0; k < league_list.length(); k++) {
                            if (league_list.getString(k).toLowerCase().contains(countries.getString(i).toLowerCase() + " ") || league_list.getString(k).toLowerCase().equals(countries.getString(i).toLowerCase())) {
                                exist = true;
                                break;
                            }
                        }

                        // Same rule as above: a header is drawn if any league is the name or
                        // contains it followed by a space.
                        if (!exist) continue;

                        // The mapping runs on the lowercased name here, so "Republic of Ireland"
                        // in any case is shown as "ireland".
                        String flag_name = country_name.equals("republic of ireland") ? "ireland" : country_name;
                        // The image name for "czech republic" is czechrepublic.png; the mapped
                        // ireland entry gives ireland.png.
                        String img_url = "https://www.scoreboard.example/images/countries/" + flag_name.toLowerCase().replace(" ", "") + ".png";

                        //country item
                        View v = LayoutInflater.from(this).inflate(R.layout.country_item, null);

                        //txtCountry
                        TextView txtCountry = v.findViewById(R.id.txtCountry);
                        // For "germany", games in "germany bundesliga" count, while a game in
                        // "east germany cup" splits into ["east ", " cup"] and does not.
                        int country_count = 0;
                        for (int game_index = 0; game_index < game_list.length(); game_index++) {
                            JSONObject obj = game_list.getJSONObject(game_index);
                            if ((obj.getString("league_name").toLowerCase().contains(country_name.toLowerCase() + " "))
                                    || obj.getString("league_name").toLowerCase().equals(country_name.toLowerCase())) {
                                // The split runs on the lowercased league_name too.
                                String[] name_parts = obj.getString("league_name").toLowerCase().split(country_name.toLowerCase());
                                if (obj.getString("league_name").toLowerCase().equals(country_name.toLowerCase()) || name_parts[0].equals("") || !obj.getString("league_name").contains(" ")) {
                                    country_count++;
                                }
                            }
                        }
                        // The header shows the mapped name uppercased, for example "GERMANY (9)".
                        txtCountry.setText(flag_name.toUpperCase() + " (" + country_count + ")");

                        //imgStar
                        ImageView imgStar = v.findViewById(R.id.imgStar);
                        // Countries in this pass are never favorites, so the star is an outline.
                        imgStar.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_black));

                        //Add favorite button
                        LinearLayout lnItem = v.findViewById(R.id.lnItem);
                        // final so that the click listener can capture the loop index.
                        final int index_country = i;
                        lnItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // Re-reads the entry by index and stores it lowercased, moving
                                    // the country into the favorites pass on the redraw that
                                    // follows.
                                    setFavorite(countries.getString(index_country).toLowerCase());
                                    bindData();
                                } catch (JSONException e) {
                                }
                            }
                        });

                        lnContainer.addView(v);

                        //display leagues
                        ArrayList<String> saved_leagues = new ArrayList<>();
                        // Turns true only when an order entry for this country is found.
                        boolean isOrdered = false;

                        for (int l = 0; l < order_league_list.length(); l++) {
                            JSONObject obj = order_league_list.getJSONObject(l);
                            // The entry's country is lowercased to compare with country_name.
                            if (!obj.getString("country").toLowerCase().equals(country_name)) continue;

                            // Up to ten slots, in order, with JSON null slots skipped.
                            ArrayList<String> arr_league = new ArrayList<>();
                            if (!obj.getString("league1").equals("null")) {
                                arr_league.add(obj.getString("league1"));
                            }
                            if (!obj.getString("league2").equals("null")) {
                                arr_league.add(obj.getString("league2"));
                            }
                            if (!obj.getString("league3").equals("null")) {
                                arr_league.add(obj.getString("league3"));
                            }
                            if (!obj.getString("league4").equals("null")) {
                                arr_league.add(obj.getString("league4"));
                            }
                            if (!obj.getString("league5").equals("null")) {
                                arr_league.add(obj.getString("league5"));
                            }
                            if (!obj.getString("league6").equals("null")) {
                                arr_league.add(obj.getString("league6"));
                            }
                            if (!obj.getString("league7").equals("null")) {
                                arr_league.add(obj.getString("league7"));
                            }
                            if (!obj.getString("league8").equals("null")) {
                                arr_league.add(obj.getString("league8"));
                            }
                            if (!obj.getString("league9").equals("null")) {
                                arr_league.add(obj.getString("league9"));
                            }
                            if (!obj.getString("league10").equals("null")) {
                                arr_league.add(obj.getString("league10"));
                            }

                            //leagues in the saved order
                            for (int slot = 0; slot < arr_league.size(); slot++) {
                                String saved_league = arr_league.get(slot).toLowerCase();
                                // saved_league and country_name are both lowercase, so this test is
                                // case-consistent.
                                if (saved_league.contains(country_name + " ") || saved_league.equals(country_name)) {
                                    for (int league_index = 0; league_index < league_list.length(); league_index++) {
                                        if (league_list.getString(league_index).equals(saved_league)) {
                                            // An exact match splits to an empty array; the equals
                                            // test below keeps name_parts[0] from being read then.
                                            String[] name_parts = saved_league.split(country_name);
                                            if (saved_league.contains(" ") && !saved_league.equals(country_name) && !name_parts[0].equals("")) {
                                                continue;
                                            }

                                            // Counts games whose league_name equals the saved
                                            // league, ignoring case.
                                            int cnt = 0;
                                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                if (game_list.getJSONObject(game_index).getString("league_name").toLowerCase().equals(saved_league.toLowerCase())) {
                                                    cnt++;
                                                }
                                            }

                                            // For "germany bundesliga" split by "germany", the
                                            // label is "BUNDESLIGA".
                                            String league_s = name_parts.length > 1 ? toFirstTitle(name_parts[1].trim()) : "";
                                            if (league_s.equals("")) {
                                                // country_name is lowercase here, so a "Copa
                                                // Libertadores" entry in any case maps to
                                                // "LIBERTADORES".
                                                if (country_name.equals("copa libertadores")) {
                                                    league_s = toFirstTitle("libertadores");
                                                } else if (country_name.equals("copa sudamericana")) {
                                                    league_s = toFirstTitle("sudamericana");
                                                } else {
                                                    league_s = toFirstTitle(saved_league);
                                                }
                                            }

                                            //league_item
                                            View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                            TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                            txtLeagueName.setText(league_s.toUpperCase() + " (" + cnt + ")");
                                            ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                            ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                            LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                            lnItem1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                    // mCountry is the lowercased name in this pass.
                                                    Common.getInstance().mCountry = country_name;
                                                    Common.getInstance().mLeagueName = saved_league;
                                                    Common.getInstance().mSelectDate = 0;
                                                    Common.getInstance().mSportIndex = mSportIndex;
                                                    startActivity(intent);
                                                }
                                            });

                                            lnContainer.addView(v1);
                                            // Keeps this league out of the remainder pass below.
                                            saved_leagues.add(saved_league);
                                        }
                                    }
                                }
                            }

                            //other leagues of the country
                            for (k = 0; k < league_list.length(); k++) {
                                // Lowercased to compare with country_name and with the saved
                                // names.
                                String f = league_list.getString(k).toLowerCase();

                                if ((f.contains(country_name + " ") || f.equals(country_name)) && !saved_leagues.contains(f)) {
                                    String[] name_parts = f.split(country_name);
                                    if (!f.contains(" ") || f.equals(country_name) || name_parts[0].equals("")) {
                                        int cnt = 0;
                                        for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                            if (game_list.getJSONObject(game_index).getString("league_name").toLowerCase().equals(f.toLowerCase())) {
                                                cnt++;
                                            }
                                        }

                                        // For "germany dfb pokal" the label is "DFB POKAL"; an
                                        // exact "germany" league falls back to the full name.
                                        String league_s = name_parts.length > 1 ? toFirstTitle(name_parts[1].trim()) : "";
                                        if (league_s.equals("")) {
                                            if (country_name.equals("copa libertadores")) {
                                                league_s = toFirstTitle("libertadores");
                                            } else if (country_name.equals("copa sudamericana")) {
                                                league_s = toFirstTitle("sudamericana");
                                            } else {
                                                league_s = toFirstTitle(f);
                                            }
                                        }

                                        //league_item
                                        View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                        TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                        txtLeagueName.setText(league_s.toUpperCase() + " (" + cnt + ")");
                                        ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                        ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                        LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                        lnItem1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                // Hands over the lowercased country and league.
                                                Common.getInstance().mCountry = country_name;
                                                Common.getInstance().mLeagueName = f;
                                                Common.getInstance().mSelectDate = 0;
                                                Common.getInstance().mSportIndex = mSportIndex;
                                                startActivity(intent);
                                            }
                                        });

                                        lnContainer.addView(v1);
                                    }
                                }
                            }
                            // The order entry has been handled, so the fallback is skipped.
                            isOrdered = true;
                            break;
                        }

                        //no saved order for the country
                        if (!isOrdered) {
                            // Without an order entry, every league the country owns is drawn in
                            // list order.
                            for (k = 0; k < league_list.length(); k++) {
                                String f = league_list.getString(k);

                                // The filter below lowercases f as well, so any case is listed.
                                if (f.toLowerCase().contains(country_name + " ") || f.toLowerCase().equals(country_name)) {
                                    String[] name_parts = f.toLowerCase().split(country_name);
                                    if (!f.contains(" ") || f.toLowerCase().equals(country_name) || name_parts[0].equals("")) {
                                        int cnt = 0;
                                        for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                            if (game_list.getJSONObject(game_index).getString("league_name").toLowerCase().equals(f.toLowerCase())) {
                                                cnt++;
                                            }
                                        }

                                        // Stays "" for an exact match; the copa checks or the full
                                        // name then fill it.
                                        String league_s = "";
                                        String[] label_parts = f.toLowerCase().split(country_name);
                                        if (label_parts.length > 1) {
                                            league_s = toFirstTitle(label_parts[1].trim());
                                        }
                                        if (league_s.equals("")) {
                                            if (country_name.equals("copa libertadores")) {
                                                league_s = toFirstTitle("libertadores");
                                            } else if (country_name.equals("copa sudamericana")) {
                                                league_s = toFirstTitle("sudamericana");
                                            } else {
                                                // trim on the stored-case name, for example
                                                // "Germany" becomes "GERMANY".
                                                league_s = toFirstTitle(f.trim());
                                            }
                                        }

                                        //league_item
                                        View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                        TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                        txtLeagueName.setText(league_s.toUpperCase() + " (" + cnt + ")");
                                        ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                        ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                        LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                        lnItem1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                // Hands over the lowercased country and f in its
                                                // stored case.
                                                Common.getInstance().mCountry = country_name;
                                                Common.getInstance().mLeagueName = f;
                                                Common.getInstance().mSelectDate = 0;
                                                Common.getInstance().mSportIndex = mSportIndex;
                                                startActivity(intent);
                                            }
                                        });

                                        lnContainer.addView(v1);
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                }
                // A JSONException anywhere in the branch lands in the empty catch, so any rows
                // added before the failure stay on screen.
                break;
            // Horse racing and greyhounds use full_event_name for counts, add " races" to each
            // label, and do not check that the country comes first in a league name. The ireland
            // image and name mapping of the other sports is not applied here.
            case 4:     //Horse Racing
            case 11:    //Greyhounds
                try {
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

                    JSONArray important_countries = Common.getInstance().arrLoadSoccer.getJSONArray("country_important_list");
                    JSONArray countries = Common.getInstance().arrLoadSoccer.getJSONArray("country_list");
                    JSONArray order_league_list = Common.getInstance().arrLoadSoccer.getJSONArray("league_order_list");
                    JSONArray game_list = Common.getInstance().arrLoadSoccer.getJSONArray("game_list");
                    JSONArray league_list = Common.getInstance().arrLoadSoccer.getJSONArray("league_list");

                    if (countries.length() == 0 || league_list.length() == 0) {
                        lnNoGames.setVisibility(View.VISIBLE);
                    } else {
                        lnNoGames.setVisibility(View.GONE);
                    }

                    // A fresh list for this call, filled with lowercased names as countries are
                    // drawn.
                    drawn_countries = new ArrayList<String>();

                    //favorite countries
                    for (i = 0; i < favorite_countries.length; i++) {
                        // Empty parts come from the separators of the stored favorites string.
                        if (favorite_countries[i].equals("")) continue;

                        String favorite = favorite_countries[i].toLowerCase();
                        String league_name = "";

                        boolean isPossibleLeague = false;

                        int found_country_index = 0;

                        for (j = 0; j < countries.length(); j++) {
                            league_name = countries.getString(j);

                            // Equality ignores case, so a stored "australia" finds "Australia".
                            if (favorite_countries[i].toLowerCase().equals(countries.getString(j).toLowerCase())) {
                                boolean exist = false;
                                for (k = 0; k < league_list.length(); k++) {
                                    if (league_list.getString(k).toLowerCase().contains(countries.getString(j).toLowerCase() + " ") || league_list.getString(k).toLowerCase().equals(countries.getString(j).toLowerCase())) {
                                        exist = true;
                                        break;
                                    }
                                }

                                if (!exist) {
                                    continue;
                                }

                                isPossibleLeague = true;

                                // Recorded in lowercase, the form the later passes look up.
                                drawn_countries.add(countries.getString(j).toLowerCase());
                                found_country_index = j;
                                break;
                            }
                        }

                        // A header is drawn only for a country that has at least one league.
                        if (isPossibleLeague) {
                            final String country_name = league_name;
                            // The image name is the stored entry lowercased with spaces removed:
                            // "Republic of Ireland" gives republicofireland.png, with no ireland
                            // mapping here.
                            String img_url = "https://www.scoreboard.example/images/countries/" + countries.getString(j).toLowerCase().replace(" ", "") + ".png";

                            //country item
                            View v = LayoutInflater.from(this).inflate(R.layout.country_item, null);

                            //txtCountry
                            TextView txtCountry = v.findViewById(R.id.txtCountry);
                            // Counts events whose full_event_name contains the country plus a
                            // space or equals it, wherever it appears. For "australia", both
                            // "australia flemington r3" and "south australia morphettville r1"
                            // count.
                            int country_count = 0;
                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                JSONObject obj = game_list.getJSONObject(game_index);
                                if ((obj.getString("full_event_name").toLowerCase().contains(league_name.toLowerCase() + " "))
                                        || obj.getString("full_event_name").toLowerCase().equals(league_name.toLowerCase())) {
                                    country_count++;
                                }
                            }
                            // The header uses the stored entry uppercased, for example "AUSTRALIA
                            // (14)".
                            txtCountry.setText(countries.getString(j).toUpperCase() + " (" + country_count + ")");

                            //imgStar
                            ImageView imgStar = v.findViewById(R.id.imgStar);
                            // A filled star marks the row as a favorite; tapping the header
                            // removes it.
                            imgStar.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_on));

                            //Remove favorite button
                            LinearLayout lnItem = v.findViewById(R.id.lnItem);
                            int index_country = found_country_index;
                            lnItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // Removes the lowercased entry and redraws, which moves
                                        // the country down to a later pass.
                                        removeFavorite(countries.getString(index_country).toLowerCase());
                                        bindData();
                                    } catch (JSONException e) {
                                    }
                                }
                            });

                            lnContainer.addView(v);

                            //display leagues
                            ArrayList<String> saved_leagues = new ArrayList<>();
                            // Stays false without a matching order entry, which leads to the
                            // fallback below.
                            boolean isOrdered = false;

                            for (int l = 0; l < order_league_list.length(); l++) {
                                JSONObject obj = order_league_list.getJSONObject(l);
                                // The entry's country is lowercased to compare with the lowercased
                                // favorite.
                                if (!obj.getString("country").toLowerCase().equals(favorite)) continue;

                                ArrayList<String> arr_league = new ArrayList<>();
                                if (!obj.getString("league1").equals("null")) {
                                    arr_league.add(obj.getString("league1"));
                                }
                                if (!obj.getString("league2").equals("null")) {
                                    arr_league.add(obj.getString("league2"));
                                }
                                if (!obj.getString("league3").equals("null")) {
                                    arr_league.add(obj.getString("league3"));
                                }
                                if (!obj.getString("league4").equals("null")) {
                                    arr_league.add(obj.getString("league4"));
                                }
                                if (!obj.getString("league5").equals("null")) {
                                    arr_league.add(obj.getString("league5"));
                                }
                                if (!obj.getString("league6").equals("null")) {
                                    arr_league.add(obj.getString("league6"));
                                }
                                if (!obj.getString("league7").equals("null")) {
                                    arr_league.add(obj.getString("league7"));
                                }
                                if (!obj.getString("league8").equals("null")) {
                                    arr_league.add(obj.getString("league8"));
                                }
                                if (!obj.getString("league9").equals("null")) {
                                    arr_league.add(obj.getString("league9"));
                                }
                                if (!obj.getString("league10").equals("null")) {
                                    arr_league.add(obj.getString("league10"));
                                }

                                //leagues in the saved order
                                for (int slot = 0; slot < arr_league.size(); slot++) {
                                    // Slots are lowercased; a slot belonging to another country
                                    // fails the next test.
                                    String saved_league = arr_league.get(slot).toLowerCase();
                                    if (saved_league.contains(favorite + " ") || saved_league.equals(favorite)) {
                                        for (int league_index = 0; league_index < league_list.length(); league_index++) {
                                            // saved_league is lowercased and equals is case-sensitive, so an
                                            // ordered racing league is drawn only when league_list
                                            // stores it in lowercase.
                                            if (league_list.getString(league_index).equals(saved_league)) {
                                                int cnt = 0;
                                                // saved_league must equal the country name or start with it
                                                // plus a space, so this branch is reached only when
                                                // the country entry itself is "race". Only events
                                                // whose first word is "race" are counted then. "race
                                                // 4 ascot" counts. "grand race" contains "race" but
                                                // does not count.
                                                if (league_list.getString(league_index).toLowerCase().equals("race")) {
                                                    // only events whose name starts with "race"
                                                    for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                        String event_name = game_list.getJSONObject(game_index).getString("full_event_name");
                                                        String[] words = event_name.toLowerCase().split(" ");
                                                        if (event_name.toLowerCase().contains(saved_league.toLowerCase()) && words[0].equals("race")) {
                                                            cnt++;
                                                        }
                                                    }
                                                } else {
                                                    // An event counts when its full_event_name contains
                                                    // the league name anywhere, not only at the start.
                                                    // With saved_league "ireland", both "ireland leopardstown r1"
                                                    // and "northern ireland downpatrick r2" are counted.
                                                    for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                        if (game_list.getJSONObject(game_index).getString("full_event_name").toLowerCase().contains(saved_league.toLowerCase())) {
                                                            cnt++;
                                                        }
                                                    }
                                                }

                                                // With favorite "australia", "australia flemington"
                                                // splits into ["", " flemington"], giving
                                                // "FLEMINGTON".
                                                String[] name_parts = saved_league.split(favorite);
                                                String league_s = name_parts.length > 1 ? toFirstTitle(name_parts[1].trim()) : "";
                                                if (league_s.equals("")) {
                                                    if (league_name.equals("copa libertadores")) {
                                                        league_s = toFirstTitle("libertadores");
                                                    } else if (league_name.equals("copa sudamericana")) {
                                                        league_s = toFirstTitle("sudamericana");
                                                    } else {
                                                        league_s = toFirstTitle(saved_league);
                                                    }
                                                }

                                                //league_item
                                                View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                                TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                                // " races" is added before uppercasing, so the row
                                                // reads "FLEMINGTON RACES (3)"; an exact "australia"
                                                // league reads "AUSTRALIA RACES (n)".
                                                txtLeagueName.setText((league_s + " races").toUpperCase() + " (" + cnt + ")");
                                                ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                                ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                                LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                                lnItem1.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                        // mCountry is the stored-case entry, while the
                                                        // remainder pass below hands over the lowercased
                                                        // favorite.
                                                        Common.getInstance().mCountry = country_name;
                                                        Common.getInstance().mLeagueName = saved_league;
                                                        Common.getInstance().mSelectDate = 0;
                                                        Common.getInstance().mSportIndex = mSportIndex;
                                                        startActivity(intent);
                                                    }
                                                });

                                                lnContainer.addView(v1);
                                                // Keeps the league out of the remainder pass below.
                                                saved_leagues.add(saved_league);
                                            }
                                        }
                                    }
                                }

                                //other leagues of the country
                                for (k = 0; k < league_list.length(); k++) {
                                    // Lowercased to compare with the favorite and the saved names.
                                    String f = league_list.getString(k).toLowerCase();

                                    // No prefix filter follows in this branch. A league "south
                                    // australia cup" contains "australia " and is drawn under
                                    // australia.
                                    if ((f.contains(favorite + " ") || f.equals(favorite)) && !saved_leagues.contains(f)) {
                                        int cnt = 0;
                                        // The first-word "race" rule applies only when the league
                                        // name is exactly "race".
                                        if (f.toLowerCase().equals("race")) {
                                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                String event_name = game_list.getJSONObject(game_index).getString("full_event_name");
                                                String[] words = event_name.toLowerCase().split(" ");
                                                if (event_name.toLowerCase().contains(f.toLowerCase()) && words[0].equals("race")) {
                                                    cnt++;
                                                }
                                            }
                                        } else {
                                            // A league counts every event whose full_event_name
                                            // contains its name: for "australia flemington", an
                                            // event "australia flemington r7" counts.
                                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                if (game_list.getJSONObject(game_index).getString("full_event_name").toLowerCase().contains(f.toLowerCase())) {
                                                    cnt++;
                                                }
                                            }
                                        }

                                        // An exact match gives an empty array; name_parts.length guards
                                        // the index.
                                        String[] name_parts = f.split(favorite);
                                        // For "south australia cup" the split gives ["south ", "
                                        // cup"], so the label is "CUP".
                                        String league_s = name_parts.length > 1 ? toFirstTitle(name_parts[1].trim()) : "";
                                        if (league_s.equals("")) {
                                            if (league_name.equals("copa libertadores")) {
                                                league_s = toFirstTitle("libertadores");
                                            } else if (league_name.equals("copa sudamericana")) {
                                                league_s = toFirstTitle("sudamericana");
                                            } else {
                                                league_s = toFirstTitle(f);
                                            }
                                        }

                                        //league_item
                                        View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                        TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                        // The label reads, for example, "CUP RACES (2)".
                                        txtLeagueName.setText((league_s + " races").toUpperCase() + " (" + cnt + ")");
                                        ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                        ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                        LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                        lnItem1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                // Hands over the lowercased favorite and league.
                                                Common.getInstance().mCountry = favorite;
                                                Common.getInstance().mLeagueName = f;
                                                Common.getInstance().mSelectDate = 0;
                                                Common.getInstance().mSportIndex = mSportIndex;
                                                startActivity(intent);
                                            }
                                        });

                                        lnContainer.addView(v1);
                                    }
                                }
                                // The order entry has been handled, so the fallback is skipped.
                                isOrdered = true;
                                break;
                            }

                            //no saved order for the country
                            if (!isOrdered) {
                                // Without an order entry, every league naming the country followed
                                // by a space, or equal to it, is drawn in list order.
                                for (k = 0; k < league_list.length(); k++) {
                                    String f = league_list.getString(k);

                                    // Membership ignores case, and no prefix test follows.
                                    if (f.toLowerCase().contains(favorite + " ") || f.toLowerCase().equals(favorite)) {
                                        int cnt = 0;
                                        if (f.toLowerCase().equals("race")) {
                                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                String event_name = game_list.getJSONObject(game_index).getString("full_event_name");
                                                String[] words = event_name.toLowerCase().split(" ");
                                                if (event_name.toLowerCase().contains(f.toLowerCase()) && words[0].equals("race")) {
                                                    cnt++;
                                                }
                                            }
                                        } else {
                                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                if (game_list.getJSONObject(game_index).getString("full_event_name").toLowerCase().contains(f.toLowerCase())) {
                                                    cnt++;
                                                }
                                            }
                                        }

                                        String league_s = "";
                                        // For "Australia Flemington" the lowercased split gives
                                        // "FLEMINGTON".
                                        String[] label_parts = f.toLowerCase().split(favorite);
                                        if (label_parts.length > 1) {
                                            league_s = toFirstTitle(label_parts[1].trim());
                                        }
                                        if (league_s.equals("")) {
                                            if (league_name.equals("copa libertadores")) {
                                                league_s = toFirstTitle("libertadores");
                                            } else if (league_name.equals("copa sudamericana")) {
                                                league_s = toFirstTitle("sudamericana");
                                            } else {
                                                league_s = toFirstTitle(f.trim());
                                            }
                                        }

                                        //league_item
                                        View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                        TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                        // Shows the meeting name plus " RACES" and its event
                                        // count.
                                        txtLeagueName.setText((league_s + " races").toUpperCase() + " (" + cnt + ")");
                                        ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                        ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                        LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                        lnItem1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                // Hands over the lowercased favorite and f in its
                                                // stored case.
                                                Common.getInstance().mCountry = favorite;
                                                Common.getInstance().mLeagueName = f;
                                                Common.getInstance().mSelectDate = 0;
                                                Common.getInstance().mSportIndex = mSportIndex;
                                                startActivity(intent);
                                            }
                                        });

                                        lnContainer.addView(v1);
                                    }
                                }
                            }
                        }
                    }

                    //important countries
                    for (i = 0; i < important_countries.length(); i++) {
                        // Lowercased so that drawn_countries and the order entries compare without
                        // regard to case.
                        String important_name = important_countries.getString(i).toLowerCase();
                        // Skips countries already drawn as favorites in this branch.
                        if (drawn_countries.contains(important_name.toLowerCase())) continue;

                        String league_name = "";

                        boolean isPossibleLeague = false;

                        int found_country_index = 0;

                        for (j = 0; j < countries.length(); j++) {
                            league_name = countries.getString(j);

                            // Equality ignores case on both sides.
                            if (important_countries.getString(i).toLowerCase().equals(countries.getString(j).toLowerCase())) {
                                boolean exist = false;
                                for (k = 0; k < league_list.length(); k++) {
                                    if (league_list.getString(k).toLowerCase().contains(countries.getString(j).toLowerCase() + " ") || league_list.getString(k).toLowerCase().equals(countries.getString(j).toLowerCase())) {
                                        exist = true;
                                        break;
                                    }
                                }

                                if (!exist) {
                                    continue;
                                }

                                isPossibleLeague = true;

                                // From here the other-country pass skips this country.
                                drawn_countries.add(countries.getString(j).toLowerCase());
                                found_country_index = j;
                                break;
                            }
                        }

                        // Only a country with at least one league is drawn.
                        if (isPossibleLeague) {
                            final String country_name = league_name;
                            // Uses the stored entry with spaces removed and lowercased, with no
                            // ireland mapping.
                            String img_url = "https://www.scoreboard.example/images/countries/" + countries.getString(j).toLowerCase().replace(" ", "") + ".png";

                            //country item
                            View v = LayoutInflater.from(this).inflate(R.layout.country_item, null);

                            //txtCountry
                            TextView txtCountry = v.findViewById(R.id.txtCountry);
                            // The same contains-anywhere rule as the favorites header: for
                            // "france", "france longchamp r2" counts.
                            int country_count = 0;
                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                JSONObject obj = game_list.getJSONObject(game_index);
                                if ((obj.getString("full_event_name").toLowerCase().contains(league_name.toLowerCase() + " "))
                                        || obj.getString("full_event_name").toLowerCase().equals(league_name.toLowerCase())) {
                                    country_count++;
                                }
                            }
                            // The header is the stored entry uppercased with its count.
                            txtCountry.setText(countries.getString(j).toUpperCase() + " (" + country_count + ")");

                            //imgStar
                            ImageView imgStar = v.findViewById(R.id.imgStar);
                            // An outline star shows the country is not a favorite; tapping adds
                            // it.
                            imgStar.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_black));

                            //Add favorite button
                            LinearLayout lnItem = v.findViewById(R.id.lnItem);
                            int index_country = found_country_index;
                            lnItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // Stores the lowercased entry and redraws, so the country
                                        // moves to the favorites pass.
                                        setFavorite(countries.getString(index_country).toLowerCase());
                                        bindData();
                                    } catch (JSONException e) {
                                    }
                                }
                            });

                            // The header comes before its league rows.
                            lnContainer.addView(v);

                            //display leagues
                            ArrayList<String> saved_leagues = new ArrayList<>();
                            boolean isOrdered = false;

                            for (int l = 0; l < order_league_list.length(); l++) {
                                JSONObject obj = order_league_list.getJSONObject(l);
                                // The lowercased important_name must equal the lowercased country
                                // field to use this entry.
                                if (!obj.getString("country").toLowerCase().equals(important_name)) continue;

                                // Up to ten slots in order, with JSON null slots skipped.
                                ArrayList<String> arr_league = new ArrayList<>();
                                if (!obj.getString("league1").equals("null")) {
                                    arr_league.add(obj.getString("league1"));
                                }
                                if (!obj.getString("league2").equals("null")) {
                                    arr_league.add(obj.getString("league2"));
                                }
                                if (!obj.getString("league3").equals("null")) {
                                    arr_league.add(obj.getString("league3"));
                                }
                                if (!obj.getString("league4").equals("null")) {
                                    arr_league.add(obj.getString("league4"));
                                }
                                if (!obj.getString("league5").equals("null")) {
                                    arr_league.add(obj.getString("league5"));
                                }
                                if (!obj.getString("league6").equals("null")) {
                                    arr_league.add(obj.getString("league6"));
                                }
                                if (!obj.getString("league7").equals("null")) {
                                    arr_league.add(obj.getString("league7"));
                                }
                                if (!obj.getString("league8").equals("null")) {
                                    arr_league.add(obj.getString("league8"));
                                }
                                if (!obj.getString("league9").equals("null")) {
                                    arr_league.add(obj.getString("league9"));
                                }
                                if (!obj.getString("league10").equals("null")) {
                                    arr_league.add(obj.getString("league10"));
                                }

                                //leagues in the saved order
                                for (int slot = 0; slot < arr_league.size(); slot++) {
                                    // Lowercased to compare with important_name.
                                    String saved_league = arr_league.get(slot).toLowerCase();
                                    if (saved_league.contains(important_name + " ") || saved_league.equals(important_name)) {
                                        for (int league_index = 0; league_index < league_list.length(); league_index++) {
                                            // Case-sensitive, so a league_list entry must already
                                            // be lowercase to be drawn from the saved order.
                                            if (league_list.getString(league_index).equals(saved_league)) {
                                                // The count starts at zero and takes the branch
                                                // below that fits the league name.
                                                int cnt = 0;
                                                if (league_list.getString(league_index).toLowerCase().equals("race")) {
                                                    for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                        String event_name = game_list.getJSONObject(game_index).getString("full_event_name");
                                                        String[] words = event_name.toLowerCase().split(" ");
                                                        if (event_name.toLowerCase().contains(saved_league.toLowerCase()) && words[0].equals("race")) {
                                                            cnt++;
                                                        }
                                                    }
                                                } else {
                                                    for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                        if (game_list.getJSONObject(game_index).getString("full_event_name").toLowerCase().contains(saved_league.toLowerCase())) {
                                                            cnt++;
                                                        }
                                                    }
                                                }

                                                // For "france longchamp" split by "france", the
                                                // label is "LONGCHAMP".
                                                String[] name_parts = saved_league.split(important_name);
                                                String league_s = name_parts.length > 1 ? toFirstTitle(name_parts[1].trim()) : "";
                                                if (league_s.equals("")) {
                                                    if (league_name.equals("copa libertadores")) {
                                                        league_s = toFirstTitle("libertadores");
                                                    } else if (league_name.equals("copa sudamericana")) {
                                                        league_s = toFirstTitle("sudamericana");
                                                    } else {
                                                        league_s = toFirstTitle(saved_league);
                                                    }
                                                }

                                                //league_item
                                                View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                                TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                                // Shows, for example, "LONGCHAMP RACES (6)".
                                                txtLeagueName.setText((league_s + " races").toUpperCase() + " (" + cnt + ")");
                                                ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                                ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                                LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                                lnItem1.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                        // mCountry is the stored-case entry in this
                                                        // saved-order pass.
                                                        Common.getInstance().mCountry = country_name;
                                                        Common.getInstance().mLeagueName = saved_league;
                                                        Common.getInstance().mSelectDate = 0;
                                                        Common.getInstance().mSportIndex = mSportIndex;
                                                        startActivity(intent);
                                                    }
                                                });

                                                lnContainer.addView(v1);
                                                // Keeps this league out of the remainder pass.
                                                saved_leagues.add(saved_league);
                                            }
                                        }
                                    }
                                }

                                //other leagues of the country
                                for (k = 0; k < league_list.length(); k++) {
                                    // Lowercased to compare with important_name and with the saved
                                    // names.
                                    String f = league_list.getString(k).toLowerCase();

                                    // No prefix filter follows, so any league containing the
                                    // country plus a space is drawn here.
                                    if ((f.contains(important_name + " ") || f.equals(important_name)) && !saved_leagues.contains(f)) {
                                        int cnt = 0;
                                        if (f.toLowerCase().equals("race")) {
                                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                String event_name = game_list.getJSONObject(game_index).getString("full_event_name");
                                                String[] words = event_name.toLowerCase().split(" ");
                                                if (event_name.toLowerCase().contains(f.toLowerCase()) && words[0].equals("race")) {
                                                    cnt++;
                                                }
                                            }
                                        } else {
                                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                if (game_list.getJSONObject(game_index).getString("full_event_name").toLowerCase().contains(f.toLowerCase())) {
                                                    cnt++;
                                                }
                                            }
                                        }

                                        // An exact match gives an empty array, and the checks
                                        // below then supply the label.
                                        String[] name_parts = f.split(important_name);
                                        String league_s = name_parts.length > 1 ? toFirstTitle(name_parts[1].trim()) : "";
                                        if (league_s.equals("")) {
                                            if (league_name.equals("copa libertadores")) {
                                                league_s = toFirstTitle("libertadores");
                                            } else if (league_name.equals("copa sudamericana")) {
                                                league_s = toFirstTitle("sudamericana");
                                            } else {
                                                league_s = toFirstTitle(f);
                                            }
                                        }

                                        //league_item
                                        View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                        TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                        // Shows the meeting label with " RACES" and its count.
                                        txtLeagueName.setText((league_s + " races").toUpperCase() + " (" + cnt + ")");
                                        ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                        ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                        LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                        lnItem1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                // The lowercased important_name is handed over.
                                                Common.getInstance().mCountry = important_name;
                                                // mLeagueName is the lowercased league.
                                                Common.getInstance().mLeagueName = f;
                                                Common.getInstance().mSelectDate = 0;
                                                Common.getInstance().mSportIndex = mSportIndex;
                                                startActivity(intent);
                                            }
                                        });

                                        lnContainer.addView(v1);
                                    }
                                }
                                // The order entry has been handled, so the fallback is skipped.
                                isOrdered = true;
                                break;
                            }

                            //no saved order for the country
                            if (!isOrdered) {
                                // The fallback draws every matching league in league_list order.
                                for (k = 0; k < league_list.length(); k++) {
                                    String f = league_list.getString(k);

                                    // Membership ignores case; the label split below uses the
                                    // lowercased important_name.
                                    if (f.toLowerCase().contains(important_name + " ") || f.toLowerCase().equals(important_name)) {
                                        // The count starts at zero and takes one of the two
                                        // branches below.
                                        int cnt = 0;
                                        if (f.toLowerCase().equals("race")) {
                                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                String event_name = game_list.getJSONObject(game_index).getString("full_event_name");
                                                String[] words = event_name.toLowerCase().split(" ");
                                                if (event_name.toLowerCase().contains(f.toLowerCase()) && words[0].equals("race")) {
                                                    cnt++;
                                                }
                                            }
                                        } else {
                                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                if (game_list.getJSONObject(game_index).getString("full_event_name").toLowerCase().contains(f.toLowerCase())) {
                                                    cnt++;
                                                }
                                            }
                                        }

                                        String league_s = "";
                                        // For "France Chantilly" the lowercased split gives
                                        // "CHANTILLY".
                                        String[] label_parts = f.toLowerCase().split(important_name);
                                        if (label_parts.length > 1) {
                                            league_s = toFirstTitle(label_parts[1].trim());
                                        }
                                        if (league_s.equals("")) {
                                            if (league_name.equals("copa libertadores")) {
                                                league_s = toFirstTitle("libertadores");
                                            } else if (league_name.equals("copa sudamericana")) {
                                                league_s = toFirstTitle("sudamericana");
                                            } else {
                                                league_s = toFirstTitle(f.trim());
                                            }
                                        }

                                        //league_item
                                        View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                        TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                        // Shows, for example, "CHANTILLY RACES (4)".
                                        txtLeagueName.setText((league_s + " races").toUpperCase() + " (" + cnt + ")");
                                        ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                        ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                        LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                        lnItem1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                // Hands over the lowercased important_name and f in
                                                // its stored case.
                                                Common.getInstance().mCountry = important_name;
                                                Common.getInstance().mLeagueName = f;
                                                Common.getInstance().mSelectDate = 0;
                                                Common.getInstance().mSportIndex = mSportIndex;
                                                startActivity(intent);
                                            }
                                        });

                                        lnContainer.addView(v1);
                                    }
                                }
                            }
                        }
                    }

                    //other countries
                    for (i = 0; i < countries.length(); i++) {
                        // Lowercased once and used for the header, the image, the star and the
                        // values handed over.
                        String country_name = countries.getString(i).toLowerCase();
                        // Skips every country already drawn in the favorites or important pass.
                        if (drawn_countries.contains(country_name)) continue;

                        boolean exist = false;
                        // A league that is the name or contains it plus a space draws the header.
                        for (k = 0; k < league_list.length(); k++) {
                            if (league_list.getString(k).toLowerCase().contains(countries.getString(i).toLowerCase() + " ") || league_list.getString(k).toLowerCase().equals(countries.getString(i).toLowerCase())) {
                                exist = true;
                                break;
                            }
                        }

                        // A country with no matching league gets no header.
                        if (!exist) continue;

                        // The image name is the lowercased name with spaces removed: "new zealand"
                        // gives newzealand.png.
                        String img_url = "https://www.scoreboard.example/images/countries/" + country_name.toLowerCase().replace(" ", "") + ".png";

                        //country item
                        View v = LayoutInflater.from(this).inflate(R.layout.country_item, null);

                        //txtCountry
                        TextView txtCountry = v.findViewById(R.id.txtCountry);
                        // For "new zealand", an event "new zealand trentham r4" counts.
                        int country_count = 0;
                        for (int game_index = 0; game_index < game_list.length(); game_index++) {
                            JSONObject obj = game_list.getJSONObject(game_index);
                            if ((obj.getString("full_event_name").toLowerCase().contains(country_name.toLowerCase() + " "))
                                    || obj.getString("full_event_name").toLowerCase().equals(country_name.toLowerCase())) {
                                country_count++;
                            }
                        }
                        // The lowercased name is uppercased for the header, for example "NEW
                        // ZEALAND (5)".
                        txtCountry.setText(country_name.toUpperCase() + " (" + country_count + ")");

                        //imgStar
                        ImageView imgStar = v.findViewById(R.id.imgStar);
                        // Countries in this pass are not favorites, so the star is an outline.
                        imgStar.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_black));

                        //Add favorite button
                        LinearLayout lnItem = v.findViewById(R.id.lnItem);
                        // final so that the listener can capture the loop index.
                        final int index_country = i;
                        lnItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // Stores the lowercased entry and redraws, moving the country
                                    // into the favorites pass.
                                    setFavorite(countries.getString(index_country).toLowerCase());
                                    bindData();
                                } catch (JSONException e) {
                                }
                            }
                        });

                        lnContainer.addView(v);

                        //display leagues
                        ArrayList<String> saved_leagues = new ArrayList<>();
                        // Turns true only when an order entry for this country is found.
                        boolean isOrdered = false;

                        for (int l = 0; l < order_league_list.length(); l++) {
                            JSONObject obj = order_league_list.getJSONObject(l);
                            // The entry's country is lowercased to compare with country_name.
                            if (!obj.getString("country").toLowerCase().equals(country_name)) continue;

                            ArrayList<String> arr_league = new ArrayList<>();
                            if (!obj.getString("league1").equals("null")) {
                                arr_league.add(obj.getString("league1"));
                            }
                            if (!obj.getString("league2").equals("null")) {
                                arr_league.add(obj.getString("league2"));
                            }
                            if (!obj.getString("league3").equals("null")) {
                                arr_league.add(obj.getString("league3"));
                            }
                            if (!obj.getString("league4").equals("null")) {
                                arr_league.add(obj.getString("league4"));
                            }
                            if (!obj.getString("league5").equals("null")) {
                                arr_league.add(obj.getString("league5"));
                            }
                            if (!obj.getString("league6").equals("null")) {
                                arr_league.add(obj.getString("league6"));
                            }
                            if (!obj.getString("league7").equals("null")) {
                                arr_league.add(obj.getString("league7"));
                            }
                            if (!obj.getString("league8").equals("null")) {
                                arr_league.add(obj.getString("league8"));
                            }
                            if (!obj.getString("league9").equals("null")) {
                                arr_league.add(obj.getString("league9"));
                            }
                            if (!obj.getString("league10").equals("null")) {
                                arr_league.add(obj.getString("league10"));
                            }

                            //leagues in the saved order
                            for (int slot = 0; slot < arr_league.size(); slot++) {
                                String saved_league = arr_league.get(slot).toLowerCase();
                                // saved_league and country_name are both lowercase. The contains test alone
                                // decides.
                                if (saved_league.contains(country_name + " ") || saved_league.equals(country_name)) {
                                    for (int league_index = 0; league_index < league_list.length(); league_index++) {
                                        // Case-sensitive, so only lowercase league_list entries
                                        // are drawn from the saved order.
                                        if (league_list.getString(league_index).equals(saved_league)) {
                                            int cnt = 0;
                                            // The first-word rule applies only to a league named
                                            // exactly "race".
                                            if (league_list.getString(league_index).toLowerCase().equals("race")) {
                                                for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                    String event_name = game_list.getJSONObject(game_index).getString("full_event_name");
                                                    String[] words = event_name.toLowerCase().split(" ");
                                                    if (event_name.toLowerCase().contains(saved_league.toLowerCase()) && words[0].equals("race")) {
                                                        cnt++;
                                                    }
                                                }
                                            } else {
                                                // A league counts every event whose name contains
                                                // it, for example "new zealand ellerslie" counts
                                                // "new zealand ellerslie r1".
                                                for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                    if (game_list.getJSONObject(game_index).getString("full_event_name").toLowerCase().contains(saved_league.toLowerCase())) {
                                                        cnt++;
                                                    }
                                                }
                                            }

                                            // For "new zealand ellerslie" split by "new zealand",
                                            // the label is "ELLERSLIE".
                                            String[] name_parts = saved_league.split(country_name);
                                            String league_s = name_parts.length > 1 ? toFirstTitle(name_parts[1].trim()) : "";
                                            if (league_s.equals("")) {
                                                // The copa checks compare with the lowercased name
                                                // here.
                                                if (country_name.equals("copa libertadores")) {
                                                    league_s = toFirstTitle("libertadores");
                                                } else if (country_name.equals("copa sudamericana")) {
                                                    league_s = toFirstTitle("sudamericana");
                                                } else {
                                                    league_s = toFirstTitle(saved_league);
                                                }
                                            }

                                            //league_item
                                            View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                            TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                            // Shows, for example, "ELLERSLIE RACES (8)".
                                            txtLeagueName.setText((league_s + " races").toUpperCase() + " (" + cnt + ")");
                                            ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                            ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                            LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                            lnItem1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                    // Hands over the lowercased country and saved
                                                    // league.
                                                    Common.getInstance().mCountry = country_name;
                                                    Common.getInstance().mLeagueName = saved_league;
                                                    Common.getInstance().mSelectDate = 0;
                                                    Common.getInstance().mSportIndex = mSportIndex;
                                                    startActivity(intent);
                                                }
                                            });

                                            lnContainer.addView(v1);
                                            // Keeps the league out of the remainder pass below.
                                            saved_leagues.add(saved_league);
                                        }
                                    }
                                }
                            }

                            //other leagues of the country
                            for (k = 0; k < league_list.length(); k++) {
                                // Lowercased to compare with country_name and the saved names.
                                String f = league_list.getString(k).toLowerCase();

                                // No prefix filter follows: "north new zealand cup" would be drawn
                                // under new zealand.
                                if ((f.contains(country_name + " ") || f.equals(country_name)) && !saved_leagues.contains(f)) {
                                    int cnt = 0;
                                    // "race" is treated specially only when it is the whole league
                                    // name.
                                    if (f.toLowerCase().equals("race")) {
                                        for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                            String event_name = game_list.getJSONObject(game_index).getString("full_event_name");
                                            String[] words = event_name.toLowerCase().split(" ");
                                            if (event_name.toLowerCase().contains(f.toLowerCase()) && words[0].equals("race")) {
                                                cnt++;
                                            }
                                        }
                                    } else {
                                        for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                            if (game_list.getJSONObject(game_index).getString("full_event_name").toLowerCase().contains(f.toLowerCase())) {
                                                cnt++;
                                            }
                                        }
                                    }

                                    // An exact match gives an empty array, and the label then
                                    // falls back below.
                                    String[] name_parts = f.split(country_name);
                                    String league_s = name_parts.length > 1 ? toFirstTitle(name_parts[1].trim()) : "";
                                    if (league_s.equals("")) {
                                        if (country_name.equals("copa libertadores")) {
                                            league_s = toFirstTitle("libertadores");
                                        } else if (country_name.equals("copa sudamericana")) {
                                            league_s = toFirstTitle("sudamericana");
                                        } else {
                                            league_s = toFirstTitle(f);
                                        }
                                    }

                                    //league_item
                                    View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                    TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                    // " races" is added before uppercasing, as in every racing
                                    // row.
                                    txtLeagueName.setText((league_s + " races").toUpperCase() + " (" + cnt + ")");
                                    ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                    ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                    LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                    lnItem1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                            // Hands over the lowercased country and league.
                                            Common.getInstance().mCountry = country_name;
                                            Common.getInstance().mLeagueName = f;
                                            Common.getInstance().mSelectDate = 0;
                                            Common.getInstance().mSportIndex = mSportIndex;
                                            startActivity(intent);
                                        }
                                    });

                                    lnContainer.addView(v1);
                                }
                            }
                            // The order entry has been handled, so the fallback is skipped.
                            isOrdered = true;
                            break;
                        }

                        //no saved order for the country
                        if (!isOrdered) {
                            // Without an order entry, every matching league is drawn in list
                            // order.
                            for (k = 0; k < league_list.length(); k++) {
                                String f = league_list.getString(k);

                                // Membership ignores case.
                                if (f.toLowerCase().contains(country_name + " ") || f.toLowerCase().equals(country_name)) {
                                    int cnt = 0;
                                    // The count starts at zero and takes one of the two branches
                                    // below.
                                    if (f.toLowerCase().equals("race")) {
                                        for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                            String event_name = game_list.getJSONObject(game_index).getString("full_event_name");
                                            String[] words = event_name.toLowerCase().split(" ");
                                            if (event_name.toLowerCase().contains(f.toLowerCase()) && words[0].equals("race")) {
                                                cnt++;
                                            }
                                        }
                                    } else {
                                        for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                            if (game_list.getJSONObject(game_index).getString("full_event_name").toLowerCase().contains(f.toLowerCase())) {
                                                cnt++;
                                            }
                                        }
                                    }

                                    String league_s = "";
                                    // For "New Zealand Riccarton" the lowercased split gives
                                    // "RICCARTON".
                                    String[] label_parts = f.toLowerCase().split(country_name);
                                    if (label_parts.length > 1) {
                                        league_s = toFirstTitle(label_parts[1].trim());
                                    }
                                    if (league_s.equals("")) {
                                        if (country_name.equals("copa libertadores")) {
                                            league_s = toFirstTitle("libertadores");
                                        } else if (country_name.equals("copa sudamericana")) {
                                            league_s = toFirstTitle("sudamericana");
                                        } else {
                                            // An exact match shows the stored name trimmed and
                                            // uppercased.
                                            league_s = toFirstTitle(f.trim());
                                        }
                                    }

                                    //league_item
                                    View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                    TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                    // Shows the meeting label with " RACES" and its count.
                                    txtLeagueName.setText((league_s + " races").toUpperCase() + " (" + cnt + ")");
                                    ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                    ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                    LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                    lnItem1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                            // Hands over the lowercased country and f in its
                                            // stored case.
                                            Common.getInstance().mCountry = country_name;
                                            Common.getInstance().mLeagueName = f;
                                            Common.getInstance().mSelectDate = 0;
                                            Common.getInstance().mSportIndex = mSportIndex;
                                            startActivity(intent);
                                        }
                                    });

                                    lnContainer.addView(v1);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                }
                // A JSONException ends this branch at the empty catch, leaving the rows already
                // added.
                break;
            // Esports matches countries and leagues by league_name as the first branch does, but
            // cuts labels at "<country> - " and applies no prefix test to league rows or to the
            // header count.
            case 8:     //Esports
                // The tab labels are refreshed from the same count keys as in the other branches.
                try {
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

                    JSONArray important_countries = Common.getInstance().arrLoadSoccer.getJSONArray("country_important_list");
                    JSONArray countries = Common.getInstance().arrLoadSoccer.getJSONArray("country_list");
                    JSONArray order_league_list = Common.getInstance().arrLoadSoccer.getJSONArray("league_order_list");
                    JSONArray game_list = Common.getInstance().arrLoadSoccer.getJSONArray("game_list");
                    JSONArray league_list = Common.getInstance().arrLoadSoccer.getJSONArray("league_list");

                    if (countries.length() == 0 || league_list.length() == 0) {
                        lnNoGames.setVisibility(View.VISIBLE);
                    } else {
                        lnNoGames.setVisibility(View.GONE);
                    }

                    // A fresh list, filled with lowercased names as countries are drawn.
                    drawn_countries = new ArrayList<String>();

                    //favorite countries
                    for (i = 0; i < favorite_countries.length; i++) {
                        // Empty parts come from the separators of the stored favorites string.
                        if (favorite_countries[i].equals("")) continue;

                        String favorite = favorite_countries[i].toLowerCase();
                        String league_name = "";

                        boolean isPossibleLeague = false;

                        int found_country_index = 0;

                        for (j = 0; j < countries.length(); j++) {
                            league_name = countries.getString(j);

                            // Equality ignores case on both sides.
                            if (favorite_countries[i].toLowerCase().equals(countries.getString(j).toLowerCase())) {

                                boolean exist = false;
                                for (k = 0; k < league_list.length(); k++) {
                                    if (league_list.getString(k).toLowerCase().contains(countries.getString(j).toLowerCase() + " ") || league_list.getString(k).toLowerCase().equals(countries.getString(j).toLowerCase())) {
                                        exist = true;
                                        break;
                                    }
                                }

                                if (!exist) {
                                    continue;
                                }

                                isPossibleLeague = true;

                                // Recorded lowercased for the later passes.
                                drawn_countries.add(countries.getString(j).toLowerCase());
                                found_country_index = j;
                                break;
                            }
                        }

                        // Only a country with at least one league gets a header.
                        if (isPossibleLeague) {
                            final String country_name = league_name;
                            // The image name is the entry lowercased with spaces removed, with no
                            // ireland mapping.
                            String img_url = "https://www.scoreboard.example/images/countries/" + countries.getString(j).toLowerCase().replace(" ", "") + ".png";

                            //country item
                            View v = LayoutInflater.from(this).inflate(R.layout.country_item, null);

                            //txtCountry
                            TextView txtCountry = v.findViewById(R.id.txtCountry);
                            // Counts games whose league_name contains the country plus a space or
                            // equals it, with no check on what comes before. For "korea", both
                            // "korea - challengers" and "south korea - open cup" count.
                            int country_count = 0;
                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                JSONObject obj = game_list.getJSONObject(game_index);
                                if ((obj.getString("league_name").toLowerCase().contains(league_name.toLowerCase() + " "))
                                        || obj.getString("league_name").toLowerCase().equals(league_name.toLowerCase())) {
                                    country_count++;
                                }
                            }
                            // The header is the stored entry uppercased with its count.
                            txtCountry.setText(countries.getString(j).toUpperCase() + " (" + country_count + ")");

                            //imgStar
                            ImageView imgStar = v.findViewById(R.id.imgStar);
                            // A filled star marks a favorite; tapping removes it.
                            imgStar.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_on));

                            //Remove favorite button
                            LinearLayout lnItem = v.findViewById(R.id.lnItem);
                            int index_country = found_country_index;
                            lnItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // Removes the lowercased entry and redraws.
                                        removeFavorite(countries.getString(index_country).toLowerCase());
                                        bindData();
                                    } catch (JSONException e) {
                                    }
                                }
                            });

                            lnContainer.addView(v);

                            //display leagues
                            ArrayList<String> saved_leagues = new ArrayList<>();
                            // Stays false without a matching order entry.
                            boolean isOrdered = false;

                            for (int l = 0; l < order_league_list.length(); l++) {
                                JSONObject obj = order_league_list.getJSONObject(l);
                                // The entry's country is lowercased to compare with the favorite.
                                if (!obj.getString("country").toLowerCase().equals(favorite)) continue;

                                ArrayList<String> arr_league = new ArrayList<>();
                                if (!obj.getString("league1").equals("null")) {
                                    arr_league.add(obj.getString("league1"));
                                }
                                if (!obj.getString("league2").equals("null")) {
                                    arr_league.add(obj.getString("league2"));
                                }
                                if (!obj.getString("league3").equals("null")) {
                                    arr_league.add(obj.getString("league3"));
                                }
                                if (!obj.getString("league4").equals("null")) {
                                    arr_league.add(obj.getString("league4"));
                                }
                                if (!obj.getString("league5").equals("null")) {
                                    arr_league.add(obj.getString("league5"));
                                }
                                if (!obj.getString("league6").equals("null")) {
                                    arr_league.add(obj.getString("league6"));
                                }
                                if (!obj.getString("league7").equals("null")) {
                                    arr_league.add(obj.getString("league7"));
                                }
                                if (!obj.getString("league8").equals("null")) {
                                    arr_league.add(obj.getString("league8"));
                                }
                                if (!obj.getString("league9").equals("null")) {
                                    arr_league.add(obj.getString("league9"));
                                }
                                if (!obj.getString("league10").equals("null")) {
                                    arr_league.add(obj.getString("league10"));
                                }

                                //leagues in the saved order
                                for (int slot = 0; slot < arr_league.size(); slot++) {
                                    // Slots are lowercased; leagues of other countries fail the
                                    // next test.
                                    String saved_league = arr_league.get(slot).toLowerCase();
                                    if (saved_league.contains(favorite + " ") || saved_league.equals(favorite)) {
                                        for (int league_index = 0; league_index < league_list.length(); league_index++) {
                                            // The league_list entry must be lowercase to equal saved_league.
                                            if (league_list.getString(league_index).equals(saved_league)) {
                                                // The count starts at zero for each drawn saved
                                                // league.
                                                int cnt = 0;
                                                for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                    // Counts by league_name equality ignoring case, for
                                                    // example two "korea - challengers" games give (2).
                                                    if (game_list.getJSONObject(game_index).getString("league_name").toLowerCase().equals(saved_league.toLowerCase())) {
                                                        cnt++;
                                                    }
                                                }

                                                // esports leagues are named "<country> - <league>"
                                                String[] name_parts = saved_league.split(favorite + " - ");
                                                // With favorite "korea", "korea - challengers" gives
                                                // "CHALLENGERS". A name without the dash, such as
                                                // "korea cup", splits into one part and shows in
                                                // full as "KOREA CUP".
                                                String league_s = name_parts.length > 1 ? toFirstTitle(name_parts[1].trim()) : "";
                                                if (league_s.equals("")) {
                                                    if (league_name.equals("copa libertadores")) {
                                                        league_s = toFirstTitle("libertadores");
                                                    } else if (league_name.equals("copa sudamericana")) {
                                                        league_s = toFirstTitle("sudamericana");
                                                    } else {
                                                        league_s = toFirstTitle(saved_league);
                                                    }
                                                }

                                                //league_item
                                                View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                                TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                                // The label is shown without a suffix, for example
                                                // "CHALLENGERS (2)".
                                                txtLeagueName.setText(league_s.toUpperCase() + " (" + cnt + ")");
                                                ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                                ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                                LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                                lnItem1.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                        // mCountry is the stored-case entry in this
                                                        // saved-order pass.
                                                        Common.getInstance().mCountry = country_name;
                                                        Common.getInstance().mLeagueName = saved_league;
                                                        Common.getInstance().mSelectDate = 0;
                                                        Common.getInstance().mSportIndex = mSportIndex;
                                                        startActivity(intent);
                                                    }
                                                });

                                                lnContainer.addView(v1);
                                                // Keeps the league out of the remainder pass.
                                                saved_leagues.add(saved_league);
                                            }
                                        }
                                    }
                                }

                                //other leagues of the country
                                for (k = 0; k < league_list.length(); k++) {
                                    // Lowercased to compare with the favorite and the saved names.
                                    String f = league_list.getString(k).toLowerCase();

                                    // No prefix filter follows, so a league "south korea - open
                                    // cup" is drawn under korea.
                                    if ((f.contains(favorite + " ") || f.equals(favorite)) && !saved_leagues.contains(f)) {
                                        // The count starts at zero for this league.
                                        int cnt = 0;
                                        for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                            if (game_list.getJSONObject(game_index).getString("league_name").toLowerCase().equals(f.toLowerCase())) {
                                                cnt++;
                                            }
                                        }

                                        // "south korea - open cup" contains "korea - " and splits
                                        // into ["south ", "open cup"], giving "OPEN CUP".
                                        String[] name_parts = f.split(favorite + " - ");
                                        String league_s = name_parts.length > 1 ? toFirstTitle(name_parts[1].trim()) : "";
                                        if (league_s.equals("")) {
                                            if (league_name.equals("copa libertadores")) {
                                                league_s = toFirstTitle("libertadores");
                                            } else if (league_name.equals("copa sudamericana")) {
                                                league_s = toFirstTitle("sudamericana");
                                            } else {
                                                league_s = toFirstTitle(f);
                                            }
                                        }

                                        //league_item
                                        View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                        TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                        // Shows, for example, "OPEN CUP (1)".
                                        txtLeagueName.setText(league_s.toUpperCase() + " (" + cnt + ")");
                                        ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                        ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                        LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                        lnItem1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                // Hands over the lowercased favorite and league.
                                                Common.getInstance().mCountry = favorite;
                                                Common.getInstance().mLeagueName = f;
                                                Common.getInstance().mSelectDate = 0;
                                                Common.getInstance().mSportIndex = mSportIndex;
                                                startActivity(intent);
                                            }
                                        });

                                        lnContainer.addView(v1);
                                    }
                                }
                                // The order entry has been handled, so the fallback is skipped.
                                isOrdered = true;
                                break;
                            }

                            //no saved order for the country
                            if (!isOrdered) {
                                // Without an order entry, every matching league is drawn in list
                                // order.
                                for (k = 0; k < league_list.length(); k++) {
                                    String f = league_list.getString(k);

                                    // Membership ignores case.
                                    if (f.toLowerCase().contains(favorite + " ") || f.toLowerCase().equals(favorite)) {
                                        // Counts by league_name equality ignoring case.
                                        int cnt = 0;
                                        for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                            if (game_list.getJSONObject(game_index).getString("league_name").toLowerCase().equals(f.toLowerCase())) {
                                                cnt++;
                                            }
                                        }

                                        String league_s = "";
                                        // For "Korea - Academy" the lowercased split gives
                                        // "ACADEMY".
                                        String[] label_parts = f.toLowerCase().split(favorite + " - ");
                                        if (label_parts.length > 1) {
                                            league_s = toFirstTitle(label_parts[1].trim());
                                        }
                                        if (league_s.equals("")) {
                                            if (league_name.equals("copa libertadores")) {
                                                league_s = toFirstTitle("libertadores");
                                            } else if (league_name.equals("copa sudamericana")) {
                                                league_s = toFirstTitle("sudamericana");
                                            } else {
                                                // Without the dash, the stored name is shown trimmed
                                                // and uppercased.
                                                league_s = toFirstTitle(f.trim());
                                            }
                                        }

                                        //league_item
                                        View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                        TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                        // Shows the label with its count and no suffix.
                                        txtLeagueName.setText(league_s.toUpperCase() + " (" + cnt + ")");
                                        ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                        ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                        LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                        lnItem1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                // Hands over the lowercased favorite and f in its
                                                // stored case.
                                                Common.getInstance().mCountry = favorite;
                                                Common.getInstance().mLeagueName = f;
                                                Common.getInstance().mSelectDate = 0;
                                                Common.getInstance().mSportIndex = mSportIndex;
                                                startActivity(intent);
                                            }
                                        });

                                        lnContainer.addView(v1);
                                    }
                                }
                            }
                        }
                    }

                    //important countries
                    for (i = 0; i < important_countries.length(); i++) {
                        // Lowercased to compare with drawn_countries and the order entries.
                        String important_name = important_countries.getString(i).toLowerCase();
                        // Skips countries already drawn as favorites.
                        if (drawn_countries.contains(important_name.toLowerCase())) continue;

                        String league_name = "";

                        boolean isPossibleLeague = false;

                        int found_country_index = 0;

                        for (j = 0; j < countries.length(); j++) {
                            league_name = countries.getString(j);

                            // Equality ignores case on both sides.
                            if (important_countries.getString(i).toLowerCase().equals(countries.getString(j).toLowerCase())) {

                                boolean exist = false;
                                for (k = 0; k < league_list.length(); k++) {
                                    if (league_list.getString(k).toLowerCase().contains(countries.getString(j).toLowerCase() + " ") || league_list.getString(k).toLowerCase().equals(countries.getString(j).toLowerCase())) {
                                        exist = true;
                                        break;
                                    }
                                }

                                if (!exist) {
                                    continue;
                                }

                                isPossibleLeague = true;

                                // From here the other-country pass skips this country.
                                drawn_countries.add(countries.getString(j).toLowerCase());
                                found_country_index = j;
                                break;
                            }
                        }

                        // Only a country with leagues is drawn.
                        if (isPossibleLeague) {
                            final String country_name = league_name;
                            // Stored entry lowercased with spaces removed, with no ireland
                            // mapping.
                            String img_url = "https://www.scoreboard.example/images/countries/" + countries.getString(j).toLowerCase().replace(" ", "") + ".png";

                            //country item
                            View v = LayoutInflater.from(this).inflate(R.layout.country_item, null);

                            //txtCountry
                            TextView txtCountry = v.findViewById(R.id.txtCountry);
                            // The same rule as the favorites header: for "china", "china -
                            // division one" counts.
                            int country_count = 0;
                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                JSONObject obj = game_list.getJSONObject(game_index);
                                if ((obj.getString("league_name").toLowerCase().contains(league_name.toLowerCase() + " "))
                                        || obj.getString("league_name").toLowerCase().equals(league_name.toLowerCase())) {
                                    country_count++;
                                }
                            }
                            // The header is the stored entry uppercased with its count.
                            txtCountry.setText(countries.getString(j).toUpperCase() + " (" + country_count + ")");

                            //imgStar
                            ImageView imgStar = v.findViewById(R.id.imgStar);
                            // An outline star: tapping adds this country to the favorites.
                            imgStar.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_black));

                            //Add favorite button
                            LinearLayout lnItem = v.findViewById(R.id.lnItem);
                            int index_country = found_country_index;
                            lnItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // Stores the lowercased entry and redraws, moving the
                                        // country into the favorites pass.
                                        setFavorite(countries.getString(index_country).toLowerCase());
                                        bindData();
                                    } catch (JSONException e) {
                                    }
                                }
                            });

                            lnContainer.addView(v);

                            //display leagues
                            ArrayList<String> saved_leagues = new ArrayList<>();
                            // Stays false without a matching order entry.
                            boolean isOrdered = false;

                            for (int l = 0; l < order_league_list.length(); l++) {
                                JSONObject obj = order_league_list.getJSONObject(l);
                                // The lowercased important_name must match the lowercased country
                                // field.
                                if (!obj.getString("country").toLowerCase().equals(important_name)) continue;

                                // Up to ten slots in order, with JSON null slots skipped.
                                ArrayList<String> arr_league = new ArrayList<>();
                                if (!obj.getString("league1").equals("null")) {
                                    arr_league.add(obj.getString("league1"));
                                }
                                if (!obj.getString("league2").equals("null")) {
                                    arr_league.add(obj.getString("league2"));
                                }
                                if (!obj.getString("league3").equals("null")) {
                                    arr_league.add(obj.getString("league3"));
                                }
                                if (!obj.getString("league4").equals("null")) {
                                    arr_league.add(obj.getString("league4"));
                                }
                                if (!obj.getString("league5").equals("null")) {
                                    arr_league.add(obj.getString("league5"));
                                }
                                if (!obj.getString("league6").equals("null")) {
                                    arr_league.add(obj.getString("league6"));
                                }
                                if (!obj.getString("league7").equals("null")) {
                                    arr_league.add(obj.getString("league7"));
                                }
                                if (!obj.getString("league8").equals("null")) {
                                    arr_league.add(obj.getString("league8"));
                                }
                                if (!obj.getString("league9").equals("null")) {
                                    arr_league.add(obj.getString("league9"));
                                }
                                if (!obj.getString("league10").equals("null")) {
                                    arr_league.add(obj.getString("league10"));
                                }

                                //leagues in the saved order
                                for (int slot = 0; slot < arr_league.size(); slot++) {
                                    // Lowercased to compare with important_name.
                                    String saved_league = arr_league.get(slot).toLowerCase();
                                    // The contains test uses the lowercased important_name.
                                    if (saved_league.contains(important_name + " ") || saved_league.equals(important_name)) {
                                        for (int league_index = 0; league_index < league_list.length(); league_index++) {
                                            // Case-sensitive: only lowercase league_list entries
                                            // are drawn from the saved order.
                                            if (league_list.getString(league_index).equals(saved_league)) {
                                                // The count starts at zero for each drawn saved
                                                // league.
                                                int cnt = 0;
                                                for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                    if (game_list.getJSONObject(game_index).getString("league_name").toLowerCase().equals(saved_league.toLowerCase())) {
                                                        cnt++;
                                                    }
                                                }

                                                // For "china - division one" the label is "DIVISION
                                                // ONE".
                                                String[] name_parts = saved_league.split(important_name + " - ");
                                                String league_s = name_parts.length > 1 ? toFirstTitle(name_parts[1].trim()) : "";
                                                if (league_s.equals("")) {
                                                    if (league_name.equals("copa libertadores")) {
                                                        league_s = toFirstTitle("libertadores");
                                                    } else if (league_name.equals("copa sudamericana")) {
                                                        league_s = toFirstTitle("sudamericana");
                                                    } else {
                                                        league_s = toFirstTitle(saved_league);
                                                    }
                                                }

                                                //league_item
                                                View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                                TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                                // Shows, for example, "DIVISION ONE (4)".
                                                txtLeagueName.setText(league_s.toUpperCase() + " (" + cnt + ")");
                                                ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                                ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                                LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                                lnItem1.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                        // mCountry is the stored-case entry in this pass.
                                                        Common.getInstance().mCountry = country_name;
                                                        Common.getInstance().mLeagueName = saved_league;
                                                        Common.getInstance().mSelectDate = 0;
                                                        Common.getInstance().mSportIndex = mSportIndex;
                                                        startActivity(intent);
                                                    }
                                                });

                                                lnContainer.addView(v1);
                                                // Keeps the league out of the remainder pass.
                                                saved_leagues.add(saved_league);
                                            }
                                        }
                                    }
                                }

                                //other leagues of the country
                                for (k = 0; k < league_list.length(); k++) {
                                    // Lowercased to compare with important_name and the saved
                                    // names.
                                    String f = league_list.getString(k).toLowerCase();

                                    // No prefix filter follows in this branch.
                                    if ((f.contains(important_name + " ") || f.equals(important_name)) && !saved_leagues.contains(f)) {
                                        int cnt = 0;
                                        for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                            if (game_list.getJSONObject(game_index).getString("league_name").toLowerCase().equals(f.toLowerCase())) {
                                                cnt++;
                                            }
                                        }

                                        // A name without "<country> - " gives one part, and the
                                        // full name is then used as the label.
                                        String[] name_parts = f.split(important_name + " - ");
                                        String league_s = name_parts.length > 1 ? toFirstTitle(name_parts[1].trim()) : "";
                                        if (league_s.equals("")) {
                                            if (league_name.equals("copa libertadores")) {
                                                league_s = toFirstTitle("libertadores");
                                            } else if (league_name.equals("copa sudamericana")) {
                                                league_s = toFirstTitle("sudamericana");
                                            } else {
                                                league_s = toFirstTitle(f);
                                            }
                                        }

                                        //league_item
                                        View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                        TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                        // Shows the label with its count and no suffix.
                                        txtLeagueName.setText(league_s.toUpperCase() + " (" + cnt + ")");
                                        ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                        ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                        LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                        lnItem1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                // The lowercased important_name is handed over.
                                                Common.getInstance().mCountry = important_name;
                                                Common.getInstance().mLeagueName = f;
                                                Common.getInstance().mSelectDate = 0;
                                                Common.getInstance().mSportIndex = mSportIndex;
                                                startActivity(intent);
                                            }
                                        });

                                        lnContainer.addView(v1);
                                    }
                                }
                                // The order entry has been handled, so the fallback is skipped.
                                isOrdered = true;
                                break;
                            }

                            //no saved order for the country
                            if (!isOrdered) {
                                // Without an order entry, every matching league is drawn in list
                                // order.
                                for (k = 0; k < league_list.length(); k++) {
                                    String f = league_list.getString(k);

                                    // Membership ignores case; the cut below uses the lowercased
                                    // important_name.
                                    if (f.toLowerCase().contains(important_name + " ") || f.toLowerCase().equals(important_name)) {
                                        // Counts by league_name equality ignoring case.
                                        int cnt = 0;
                                        for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                            if (game_list.getJSONObject(game_index).getString("league_name").toLowerCase().equals(f.toLowerCase())) {
                                                cnt++;
                                            }
                                        }

                                        String league_s = "";
                                        // For "China - Cup" the lowercased split gives "CUP".
                                        String[] label_parts = f.toLowerCase().split(important_name + " - ");
                                        if (label_parts.length > 1) {
                                            league_s = toFirstTitle(label_parts[1].trim());
                                        }
                                        if (league_s.equals("")) {
                                            if (league_name.equals("copa libertadores")) {
                                                league_s = toFirstTitle("libertadores");
                                            } else if (league_name.equals("copa sudamericana")) {
                                                league_s = toFirstTitle("sudamericana");
                                            } else {
                                                league_s = toFirstTitle(f.trim());
                                            }
                                        }

                                        //league_item
                                        View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                        TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                        // Shows the label with its count.
                                        txtLeagueName.setText(league_s.toUpperCase() + " (" + cnt + ")");
                                        ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                        ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                        LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                        lnItem1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                // Hands over the lowercased important_name and f in
                                                // its stored case.
                                                Common.getInstance().mCountry = important_name;
                                                Common.getInstance().mLeagueName = f;
                                                Common.getInstance().mSelectDate = 0;
                                                Common.getInstance().mSportIndex = mSportIndex;
                                                startActivity(intent);
                                            }
                                        });

                                        lnContainer.addView(v1);
                                    }
                                }
                            }
                        }
                    }

                    //other countries
                    for (i = 0; i < countries.length(); i++) {
                        // Lowercased once and used for the header, the image, the star and the
                        // values handed over.
                        String country_name = countries.getString(i).toLowerCase();
                        // Skips countries drawn in the first two passes.
                        if (drawn_countries.contains(country_name)) continue;

                        boolean exist = false;
                        for (k = 0; k < league_list.length(); k++) {
                            if (league_list.getString(k).toLowerCase().contains(countries.getString(i).toLowerCase() + " ") || league_list.getString(k).toLowerCase().equals(countries.getString(i).toLowerCase())) {
                                exist = true;
                                break;
                            }
                        }

                        // A country with no matching league gets no header.
                        if (!exist) continue;

                        // The image name is the lowercased name with spaces removed: "north
                        // america" gives northamerica.png.
                        String img_url = "https://www.scoreboard.example/images/countries/" + country_name.toLowerCase().replace(" ", "") + ".png";

                        //country item
                        View v = LayoutInflater.from(this).inflate(R.layout.country_item, null);

                        //txtCountry
                        TextView txtCountry = v.findViewById(R.id.txtCountry);
                        // For "europe", a game in "europe - masters" counts, as does one in "east
                        // europe - cup".
                        int country_count = 0;
                        for (int game_index = 0; game_index < game_list.length(); game_index++) {
                            JSONObject obj = game_list.getJSONObject(game_index);
                            if ((obj.getString("league_name").toLowerCase().contains(country_name.toLowerCase() + " "))
                                    || obj.getString("league_name").toLowerCase().equals(country_name.toLowerCase())) {
                                country_count++;
                            }
                        }
                        // The lowercased name is uppercased for the header.
                        txtCountry.setText(country_name.toUpperCase() + " (" + country_count + ")");

                        //imgStar
                        ImageView imgStar = v.findViewById(R.id.imgStar);
                        // Countries in this pass are not favorites, so the star is an outline.
                        imgStar.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_black));

                        //Add favorite button
                        LinearLayout lnItem = v.findViewById(R.id.lnItem);
                        // final so that the listener can capture the loop index.
                        final int index_country = i;
                        lnItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // Stores the lowercased entry and redraws.
                                    setFavorite(countries.getString(index_country).toLowerCase());
                                    bindData();
                                } catch (JSONException e) {
                                }
                            }
                        });

                        lnContainer.addView(v);

                        //display leagues
                        ArrayList<String> saved_leagues = new ArrayList<>();
                        // Turns true only when an order entry for this country is found.
                        boolean isOrdered = false;

                        for (int l = 0; l < order_league_list.length(); l++) {
                            JSONObject obj = order_league_list.getJSONObject(l);
                            // The entry's country is lowercased to compare with country_name.
                            if (!obj.getString("country").toLowerCase().equals(country_name)) continue;

                            ArrayList<String> arr_league = new ArrayList<>();
                            if (!obj.getString("league1").equals("null")) {
                                arr_league.add(obj.getString("league1"));
                            }
                            if (!obj.getString("league2").equals("null")) {
                                arr_league.add(obj.getString("league2"));
                            }
                            if (!obj.getString("league3").equals("null")) {
                                arr_league.add(obj.getString("league3"));
                            }
                            if (!obj.getString("league4").equals("null")) {
                                arr_league.add(obj.getString("league4"));
                            }
                            if (!obj.getString("league5").equals("null")) {
                                arr_league.add(obj.getString("league5"));
                            }
                            if (!obj.getString("league6").equals("null")) {
                                arr_league.add(obj.getString("league6"));
                            }
                            if (!obj.getString("league7").equals("null")) {
                                arr_league.add(obj.getString("league7"));
                            }
                            if (!obj.getString("league8").equals("null")) {
                                arr_league.add(obj.getString("league8"));
                            }
                            if (!obj.getString("league9").equals("null")) {
                                arr_league.add(obj.getString("league9"));
                            }
                            if (!obj.getString("league10").equals("null")) {
                                arr_league.add(obj.getString("league10"));
                            }

                            //leagues in the saved order
                            for (int slot = 0; slot < arr_league.size(); slot++) {
                                String saved_league = arr_league.get(slot).toLowerCase();
                                // Both sides are lowercase, so this test is consistent in case.
                                if (saved_league.contains(country_name + " ") || saved_league.equals(country_name)) {
                                    for (int league_index = 0; league_index < league_list.length(); league_index++) {
                                        // Case-sensitive: the league_list entry must be lowercase
                                        // to be drawn from the saved order.
                                        if (league_list.getString(league_index).equals(saved_league)) {
                                            // The count starts at zero for each drawn saved
                                            // league.
                                            int cnt = 0;
                                            for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                                if (game_list.getJSONObject(game_index).getString("league_name").toLowerCase().equals(saved_league.toLowerCase())) {
                                                    cnt++;
                                                }
                                            }

                                            // For "europe - masters" the label is "MASTERS".
                                            String[] name_parts = saved_league.split(country_name + " - ");
                                            String league_s = name_parts.length > 1 ? toFirstTitle(name_parts[1].trim()) : "";
                                            if (league_s.equals("")) {
                                                // country_name is lowercase, so a "Copa
                                                // Libertadores" entry in any case maps to
                                                // "LIBERTADORES" when the league equals it.
                                                if (country_name.equals("copa libertadores")) {
                                                    league_s = toFirstTitle("libertadores");
                                                } else if (country_name.equals("copa sudamericana")) {
                                                    league_s = toFirstTitle("sudamericana");
                                                } else {
                                                    league_s = toFirstTitle(saved_league);
                                                }
                                            }

                                            //league_item
                                            View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                            TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                            // Shows, for example, "MASTERS (3)".
                                            txtLeagueName.setText(league_s.toUpperCase() + " (" + cnt + ")");
                                            ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                            ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                            LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                            lnItem1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                                    // Hands over the lowercased country and saved
                                                    // league.
                                                    Common.getInstance().mCountry = country_name;
                                                    Common.getInstance().mLeagueName = saved_league;
                                                    Common.getInstance().mSelectDate = 0;
                                                    Common.getInstance().mSportIndex = mSportIndex;
                                                    startActivity(intent);
                                                }
                                            });

                                            lnContainer.addView(v1);
                                            // Keeps the league out of the remainder pass.
                                            saved_leagues.add(saved_league);
                                        }
                                    }
                                }
                            }

                            //other leagues of the country
                            for (k = 0; k < league_list.length(); k++) {
                                // Lowercased to compare with country_name and the saved names.
                                String f = league_list.getString(k).toLowerCase();

                                // No prefix filter follows in this branch.
                                if ((f.contains(country_name + " ") || f.equals(country_name)) && !saved_leagues.contains(f)) {
                                    int cnt = 0;
                                    for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                        if (game_list.getJSONObject(game_index).getString("league_name").toLowerCase().equals(f.toLowerCase())) {
                                            cnt++;
                                        }
                                    }

                                    // An exact match gives an empty array, and the label then
                                    // falls back below.
                                    String[] name_parts = f.split(country_name + " - ");
                                    String league_s = name_parts.length > 1 ? toFirstTitle(name_parts[1].trim()) : "";
                                    if (league_s.equals("")) {
                                        if (country_name.equals("copa libertadores")) {
                                            league_s = toFirstTitle("libertadores");
                                        } else if (country_name.equals("copa sudamericana")) {
                                            league_s = toFirstTitle("sudamericana");
                                        } else {
                                            league_s = toFirstTitle(f);
                                        }
                                    }

                                    //league_item
                                    View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                    TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                    // Shows the label with its count.
                                    txtLeagueName.setText(league_s.toUpperCase() + " (" + cnt + ")");
                                    ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                    ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                    LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                    lnItem1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                            // Hands over the lowercased country and league.
                                            Common.getInstance().mCountry = country_name;
                                            Common.getInstance().mLeagueName = f;
                                            Common.getInstance().mSelectDate = 0;
                                            Common.getInstance().mSportIndex = mSportIndex;
                                            startActivity(intent);
                                        }
                                    });

                                    lnContainer.addView(v1);
                                }
                            }
                            // The order entry has been handled, so the fallback is skipped.
                            isOrdered = true;
                            break;
                        }

                        //no saved order for the country
                        if (!isOrdered) {
                            // Without an order entry, every matching league is drawn in list
                            // order.
                            for (k = 0; k < league_list.length(); k++) {
                                String f = league_list.getString(k);

                                // Membership ignores case.
                                if (f.toLowerCase().contains(country_name + " ") || f.toLowerCase().equals(country_name)) {
                                    int cnt = 0;
                                    for (int game_index = 0; game_index < game_list.length(); game_index++) {
                                        if (game_list.getJSONObject(game_index).getString("league_name").toLowerCase().equals(f.toLowerCase())) {
                                            cnt++;
                                        }
                                    }

                                    String league_s = "";
                                    // For "Europe - Open" the lowercased split gives "OPEN".
                                    String[] label_parts = f.toLowerCase().split(country_name + " - ");
                                    if (label_parts.length > 1) {
                                        league_s = toFirstTitle(label_parts[1].trim());
                                    }
                                    if (league_s.equals("")) {
                                        if (country_name.equals("copa libertadores")) {
                                            league_s = toFirstTitle("libertadores");
                                        } else if (country_name.equals("copa sudamericana")) {
                                            league_s = toFirstTitle("sudamericana");
                                        } else {
                                            // Without the dash, the stored name is shown trimmed
                                            // and uppercased.
                                            league_s = toFirstTitle(f.trim());
                                        }
                                    }

                                    //league_item
                                    View v1 = LayoutInflater.from(this).inflate(R.layout.league_item, null);
                                    TextView txtLeagueName = v1.findViewById(R.id.txtLeagueName);
                                    // Shows the label with its count.
                                    txtLeagueName.setText(league_s.toUpperCase() + " (" + cnt + ")");
                                    ImageView imgCountry = v1.findViewById(R.id.imgCountry);
                                    ImageLoader.getInstance().displayImage(img_url, imgCountry, Common.getInstance().goodsDisplayImageOptions);

                                    LinearLayout lnItem1 = v1.findViewById(R.id.lnItem);
                                    lnItem1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(HomeActivity.this, LeagueDetailActivity.class);
                                            // Hands over the lowercased country and f in its
                                            // stored case.
                                            Common.getInstance().mCountry = country_name;
                                            Common.getInstance().mLeagueName = f;
                                            Common.getInstance().mSelectDate = 0;
                                            Common.getInstance().mSportIndex = mSportIndex;
                                            startActivity(intent);
                                        }
                                    });

                                    lnContainer.addView(v1);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                }
                // Any other index draws no rows, but the tab scroll below still runs.
                break;
        }

        // scroll the sport tabs once they are laid out
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 100 ms delay gives layout time to finish, because a tab not yet measured
                // reports width 0 and shortens the scroll. Each case sums the widths of the tabs
                // listed for it: for index 3, with soccer 120 px and cricket 110 px wide, the row
                // scrolls to x = 230. Indices 0 and 1 keep width 0 and scroll to the start.
                int width = 0;
                switch (mSportIndex) {
                    case 2:
                        width = lnSoccer.getWidth();
                        break;
                    case 3:
                        width = lnSoccer.getWidth() + lnCricket.getWidth();
                        break;
                    case 4:
                        width = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth();
                        break;
                    case 5:
                        width = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth();
                        break;
                    case 6:
                        width = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth();
                        break;
                    case 7:
                        width = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth();
                        break;
                    case 8:
                        width = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth();
                        break;
                    case 9:
                        // Index 9 adds the widths of the eleven tabs listed here.
                        width = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth() + lnEsports.getWidth() + lnGreyHonds.getWidth() + lnRugbyUnion.getWidth();
                        break;
                    case 10:
                        width = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth() + lnEsports.getWidth() + lnGreyHonds.getWidth();
                        break;
                    case 11:
                        width = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth();
                        break;
                    case 12:
                        width = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth() + lnEsports.getWidth();
                        break;
                }
                // HorizontalScrollView clamps scrollTo to its scroll range, so an offset past the
                // end stops at the last position.
                horizontalScrollview.scrollTo(width, 0);
            }
        }, 100);
    }

    /**
     * Returns s uppercased in the default locale. Every league label passes through it, and the
     * callers then uppercase the result again.
     */
    private String toFirstTitle(String s) {
        return s.toUpperCase();
    }

    /**
     * Stores index in mSportIndex and Common, then restyles the tab row. All thirteen icons and
     * labels are reset to gray, normal weight and no background, and only the tab for index gets
     * its white icon, white bold label and selection background. An index outside 0..12 leaves
     * every tab gray. It must run before loadData, whose thread reads mSportIndex.
     */
    private void setSports(int index) {
        mSportIndex = index;
        // Written to Common so that onCreate of a new instance, and screens opened later, see the
        // same sport.
        Common.getInstance().mSportIndex = index;

        // Every icon is reset first, so the earlier selection is cleared without having to track
        // which tab it was.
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

        // Labels go gray before the selected one is turned white below.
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

        // Removing each background drops the selection drawable from whichever tab had it.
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

        // A null typeface with NORMAL keeps the default font without bold.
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

        // Only the case for index restyles a tab. The numbering matches mLoadRunnable and
        // setFavorite, with 11 for greyhounds and 12 for rugby union.
        switch (index) {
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
