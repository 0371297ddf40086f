/*
 * Runs the sport picker and subscription screen: a horizontal bar of thirteen sport tabs showing
 * game counts, a button that opens the Play Store subscription page, and Google Play in-app
 * billing. Tapping a tab stores its index in the shared Common singleton, clears Common's load
 * flags and returns to HomeActivity. onCreate wires the views, highlights the current sport
 * through setSports, fills counts from Common's JSON, posts a delayed scroll, binds the billing
 * service and starts IabHelper setup. The inventory listener then writes free and mSku into
 * Common, which the subscription button reads later. A purchase runs InAppBuyItem_U, then
 * onActivityResult (request 1001), the purchase listener, consumeAsync and finally
 * SendConsumeResult.
 */
package com.veltemex.sportus;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.veltemex.sportus.Common.BaseActivity;
import com.veltemex.sportus.Common.Common;
import com.veltemex.sportus.util.IabHelper;
import com.veltemex.sportus.util.IabResult;
import com.veltemex.sportus.util.Inventory;
import com.veltemex.sportus.util.Purchase;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All selection state goes through both the mSportIndex field and Common.getInstance(), so the
 * other screens see the same sport and subscription status.
 */
public class SubscriptionActivity extends BaseActivity {

    RelativeLayout RnBack;
    /**
     * Holds the billing service proxy. It is null until onServiceConnected runs and again after a
     * disconnect, and onDestroy relies on that null to skip unbinding.
     */
    IInAppBillingService mService;
    /**
     * Receives the result of bindService in onCreate. Both callbacks run on the main thread and
     * only swap mService.
     */
    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            // asInterface turns the raw binder into a typed proxy for the billing service's AIDL
            // calls.
            mService = IInAppBillingService.Stub.asInterface(service);
        }
    };

    /**
     * Opened on the "userinfo" preferences file in onCreate, together with its editor ed.
     */
    SharedPreferences sp;
    SharedPreferences.Editor ed;

    HorizontalScrollView horizontalScrollview;
    ScrollView scrollView;

    LinearLayout lnContainer;
    LinearLayout lnSoccer;
    LinearLayout lnBasketball;
    LinearLayout lnCricket;
    LinearLayout lnTennis;
    LinearLayout lnHorseRacing;
    LinearLayout lnBaseball;
    LinearLayout lnAmericanFootball;
    LinearLayout lnIceHockey;
    LinearLayout lnEsports;
    LinearLayout lnAustralianRules;
    LinearLayout lnRugby;
    LinearLayout lnRugbyUnion;
    LinearLayout lnGreyHonds;

    ImageView imgSoccer;
    ImageView imgCricket;
    ImageView imgBasketball;
    ImageView imgTennis;
    ImageView imgHorseRacing;
    ImageView imgBaseball;
    ImageView imgAmericanFootball;
    ImageView imgIceHockey;
    ImageView imgEsports;
    ImageView imgGreyHounds;
    ImageView imgRugby;
    ImageView imgRugbyUnion;
    ImageView imgAustralianRules;

    TextView txtSoccer;
    TextView txtBasketball;
    TextView txtCricket;
    TextView txtTennis;
    TextView txtHorseRacing;
    TextView txtAustralianRules;
    TextView txtRugby;
    TextView txtRugbyUnion;
    TextView txtGreyHounds;
    TextView txtBaseball;
    TextView txtAmericanFootball;
    TextView txtEsports;
    TextView txtIceHockey;

    /**
     * Index of the highlighted sport. The values are 0 soccer, 1 cricket, 2 basketball, 3 tennis,
     * 4 horse racing, 5 baseball, 6 American football, 7 ice hockey, 8 esports, 9 Australian
     * rules, 10 rugby league, 11 greyhounds and 12 rugby union. setSports keeps it equal to
     * Common.mSportIndex.
     */
    int mSportIndex = 0;

    //In-App Billing
    IabHelper mHelper;

    /**
     * Copied into base64EncodedPublicKey in onCreate and handed to the IabHelper constructor.
     */
    String mPublic_key = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    /**
     * Takes two %s slots, filled in order with the SKU and then the app's package name by the
     * subscription button.
     */
    private static final String PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL =
            "https://play.google.com/store/account/subscriptions?sku=%s&package=%s";
    /**
     * A variant that takes only the package name, with no SKU slot.
     */
    private static final String PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL1 =
            "https://play.google.com/store/account/subscriptions?package=%s";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);

        // MODE_PRIVATE limits the file to this app. Other code that opens the "userinfo" file gets
        // the same data.
        sp = getSharedPreferences("userinfo", MODE_PRIVATE);
        ed = sp.edit();

        // Opens the Play Store page for the subscription currently recorded in Common.mSku. That
        // value is set by mGotInventoryListener, and it is an empty string when the inventory
        // shows no owned subscription, so the sku parameter is then blank.
        findViewById(R.id.btnSubscription).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: if mSku is "monthly" and the package is com.veltemex.sportus, the first
                // slot gets "monthly" and the second gets the package name.
                String url = String.format(PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL, Common.getInstance().mSku, getApplicationContext().getPackageName());
                // ACTION_VIEW with an https URI lets the system pick the handler, either the Play
                // Store app or a browser.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });

        horizontalScrollview = (HorizontalScrollView) findViewById(R.id.horizontalScrollview);
        RnBack = (RelativeLayout) findViewById(R.id.RnBack);
        RnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets Common's noLoad flag to 0 before leaving, the same way every sport tab
                // does.
                Common.getInstance().noLoad = 0;
                onBackPressed();

            }
        });

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Starts the vertical list at the top every time the screen is created.
        scrollView.scrollTo(0, 0);
        lnContainer = (LinearLayout) findViewById(R.id.lnContainer);
        lnSoccer = (LinearLayout) findViewById(R.id.lnSoccer);
        imgSoccer = (ImageView) findViewById(R.id.imgSoccer);
        txtSoccer = (TextView) findViewById(R.id.txtSoccer);
        // Each tab listener follows the same pattern: highlight the tab, zero Common's
        // noLoadLeague and noLoad, and start HomeActivity with FLAG_ACTIVITY_CLEAR_TOP. With that
        // flag, an existing HomeActivity in the task is reused and every activity above it, this
        // one included, is finished.
        lnSoccer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setSports runs before the intent, so Common.mSportIndex already holds the new
                // value when HomeActivity is resumed.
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
        lnCricket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        lnBasketball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        lnTennis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        lnHorseRacing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        lnBaseball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        lnAmericanFootball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        lnIceHockey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        lnEsports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        lnAustralianRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        lnRugby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSports(10);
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
        lnRugbyUnion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rugby Union uses index 12 and greyhounds uses 11. The tab indices do not follow
                // the order in which the views are bound here, so the switch cases in setSports
                // and in the scroll runnable must use the same numbers.
                setSports(12);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;

                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        lnGreyHonds = (LinearLayout) findViewById(R.id.lnGreyHonds);
        imgGreyHounds = (ImageView) findViewById(R.id.imgGreyHounds);
        txtGreyHounds = (TextView) findViewById(R.id.txtGreyHounds);
        lnGreyHonds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Greyhounds is index 11, matching case 11 in setSports.
                setSports(11);
                Common.getInstance().noLoadLeague = 0;
                Common.getInstance().noLoad = 0;

                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Restores the sport chosen last time from Common, so reopening the screen keeps the same
        // tab highlighted.
        mSportIndex = Common.getInstance().mSportIndex;
        setSports(mSportIndex);

        // Each label is filled from an integer in Common.arrLoadSoccer. getInt throws
        // JSONException if a key is missing or its value is not a number, and the empty catch
        // stops at the first failure. Example: if "tennis_game_count" is missing, soccer, cricket
        // and basketball get their counts, while tennis and every label after it keep their layout
        // text.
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
            txtRugby.setText("Rugby League(" + Common.getInstance().arrLoadSoccer.getInt("rugby_game_count") + ")");
            txtRugbyUnion.setText("Rugby Union(" + Common.getInstance().arrLoadSoccer.getInt("rugby_union_game_count") + ")");
            txtGreyHounds.setText("Greyhounds (" + Common.getInstance().arrLoadSoccer.getInt("greyhounds_game_count") + ")");
        } catch (JSONException e) {

        }

        // Scroll the sports bar so that the selected sport is visible once laid out
        Handler handler = new Handler();
        // The 100 ms delay gives the first layout pass time to run. Before layout, getWidth
        // returns 0, and every sum below would collapse to a scroll of 0.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // scrollWidth is the total pixel width of a fixed set of tabs placed to the left.
                // For cases 2 to 8, case k adds the first k-1 tabs in soccer, cricket, basketball,
                // tennis, horse racing, baseball, American football order. Example: tennis (3)
                // with soccer 200 px and cricket 180 px scrolls to 380. Cases 0 and 1 stay at 0,
                // and any index not listed also leaves 0.
                int scrollWidth = 0;
                switch (mSportIndex) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        scrollWidth = lnSoccer.getWidth();
                        break;
                    case 3:
                        scrollWidth = lnSoccer.getWidth() + lnCricket.getWidth();
                        break;
                    case 4:
                        scrollWidth = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth();
                        break;
                    case 5:
                        scrollWidth = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth();
                        break;
                    case 6:
                        scrollWidth = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth();
                        break;
                    case 7:
                        scrollWidth = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth();
                        break;
                    case 8:
                        scrollWidth = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth();
                        break;
                    case 9:
                        // Case 9 adds eleven tabs: the eight through ice hockey plus esports,
                        // greyhounds and rugby union.
                        scrollWidth = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth() + lnEsports.getWidth() + lnGreyHonds.getWidth() + lnRugbyUnion.getWidth();
                        break;
                    case 10:
                        // Case 10 adds ten tabs: the eight through ice hockey plus esports and
                        // greyhounds.
                        scrollWidth = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth() + lnEsports.getWidth() + lnGreyHonds.getWidth();
                        break;
                    case 11:
                        // Case 11 (greyhounds) adds the eight tabs from soccer through ice hockey.
                        scrollWidth = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth();
                        break;
                    case 12:
                        // Case 12 (rugby union) adds the eight tabs through ice hockey plus
                        // esports.
                        scrollWidth = lnSoccer.getWidth() + lnCricket.getWidth() + lnBasketball.getWidth() + lnTennis.getWidth() + lnHorseRacing.getWidth() + lnBaseball.getWidth() + lnAmericanFootball.getWidth() + lnIceHockey.getWidth() + lnEsports.getWidth();
                        break;
                }

                // HorizontalScrollView clamps scrollTo to its scrollable range, so a sum larger
                // than the overflow simply stops at the far end.
                horizontalScrollview.scrollTo(scrollWidth, 0);
            }
        }, 100);

        //In-App Billing
        Intent intentService = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Pinning the package makes the intent explicit. Since Android 5.0, bindService rejects
        // implicit service intents, so without this line the call would throw.
        intentService.setPackage("com.android.vending");
        // Binding is asynchronous: mService stays null until mServiceConn reports the connection.
        // BIND_AUTO_CREATE starts the service if it is not already running.
        bindService(intentService, mServiceConn, Context.BIND_AUTO_CREATE);
        String base64EncodedPublicKey = mPublic_key;
        // Billing setup is started with debug logging turned on. It runs independently of the
        // bindService call above.
        InAppInit_U(base64EncodedPublicKey, true);

        initActionBar("");
    }

    /**
     * Creates a new IabHelper and starts its asynchronous setup. On success, the callback queries
     * owned items, and mGotInventoryListener later updates Common. On failure it only logs, so
     * Common.free and Common.mSku keep whatever values they already had.
     */
    public void InAppInit_U(String base64PublicKey, final boolean enableDebug) {
        Log.d("myLog", "Creating IAB helper." + enableDebug);
        mHelper = new IabHelper(this, base64PublicKey);

        if (enableDebug) {
            // enable debug logging (for a production application, you should set this to false).
            mHelper.enableDebugLogging(true, "IAB");
        }

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                // isSuccess is false when the Play billing service is unavailable or does not
                // support the request.
                boolean bSuccess = result.isSuccess();
                Log.d("myLog", "IAB Init " + bSuccess + result.getMessage());
                // Without setup, no inventory query is made, so a failed setup leaves the
                // subscription state in Common unchanged.
                if (!bSuccess) {
                    // Oh noes, there was a problem.
                    return;
                }

                // IAB is fully set up. Now, let's get an inventory of stuff we own.

                try {
                    Log.d("myLog", "Querying inventory.");
                    // queryInventoryAsync throws IabAsyncInProgressException if another helper
                    // operation is still running. The empty catch then drops this query, and no
                    // inventory callback arrives.
                    mHelper.queryInventoryAsync(mGotInventoryListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                }
            }
        });
    }

    /**
     * Launches the subscription purchase for strItemId on the UI thread, because the purchase flow
     * starts an activity from this one. Callers may invoke it from any thread. Request code 1001
     * must match the check in onActivityResult, or the result never reaches mHelper.
     */
    public void InAppBuyItem_U(final String strItemId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The same payload string is attached to every purchase. Play returns it in
                    // the Purchase, where verifyDeveloperPayload reads it.
                    String payload = "user_id";
                    // If another helper operation is in progress, the exception is swallowed and
                    // no purchase screen appears, but the log line below still runs.
                    mHelper.launchSubscriptionPurchaseFlow(SubscriptionActivity.this, strItemId, 1001,
                            mPurchaseFinishedListener, payload);

                } catch (IabHelper.IabAsyncInProgressException e) {
                }
                Log.d("myLog", "InAppBuyItem_U " + strItemId);
            }
        });
    }

    /**
     * On success, the user counts as a subscriber if any item of type "subs" is owned. Example:
     * owned ["a", "b"] sets free=false and mSku="a". An empty list sets free=true and mSku="". On
     * failure, Common is not touched.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            if (result.isFailure()) {
                Log.d("myLog", "Failed to query inventory: " + result);
                return;
            }
            // The user is a subscriber if any subscription is owned; remember the first one
            List<String> ownedSubs = inventory.getAllOwnedSkus("subs");
            if (ownedSubs.size() > 0) {
                Common.getInstance().free = false;
                Common.getInstance().mSku = ownedSubs.get(0);
            } else {
                Common.getInstance().free = true;
                Common.getInstance().mSku = "";
            }
        }
    };

    /**
     * Reads the payload but returns true for every purchase, so the check in
     * mPurchaseFinishedListener passes whatever the payload holds.
     */
    boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();
        return true;
    }

    /**
     * A null purchase, as on a cancelled or failed flow, does nothing beyond logging. Otherwise
     * the purchase goes on to consumeAsync, and the verification result only decides whether an
     * error is logged.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d("myLog", "Purchase finished: " + result + ", purchase: " + purchase);

            if (purchase != null) {
                boolean bFlag = verifyDeveloperPayload(purchase);
                if (!bFlag) {
                    Log.d("myLog", "Error purchasing. Authenticity verification failed.");
                }

                try {
                    // The consume result arrives at mConsumeFinishedListener. If another helper
                    // operation is running, the method returns without consuming, and no consume
                    // callback follows.
                    mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    return;
                }
            }

        }
    };

    /**
     * Forwards every consume result, success or failure, to SendConsumeResult.
     */
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
            new IabHelper.OnConsumeFinishedListener() {
                @Override
                public void onConsumeFinished(Purchase purchase, IabResult result) {
                    Log.d("myLog", "Consumption finished. Purchase: " + purchase + ", result: " + result);
                    SendConsumeResult(purchase, result);
                }
            };

    /**
     * Builds a JSON object with the billing response code under "Result". When a purchase is
     * present, it adds the order id, SKU, the original purchase JSON and its signature, and logs
     * each one. A null purchase yields an object with only "Result".
     */
    protected void SendConsumeResult(Purchase purchase, IabResult result) {
        JSONObject jobj = new JSONObject();

        try {
            jobj.put("Result", result.getResponse());

            if (purchase != null) {
                jobj.put("OrderId", purchase.getOrderId());
                jobj.put("Sku", purchase.getSku());

                jobj.put("purchaseData", purchase.getOriginalJson());
                jobj.put("signature", purchase.getSignature());

                Log.d("myLog", "OrderId" + purchase.getOrderId());
                Log.d("myLog", "Sku" + purchase.getSku());
                Log.d("myLog", "purchaseData" + purchase.getOriginalJson());
                Log.d("myLog", "signature" + purchase.getSignature());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards request 1001 to mHelper, which parses the purchase data and calls
     * mPurchaseFinishedListener. A false return means the helper did not take the result. After
     * any result, for any request code, the user is sent back to HomeActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("myLog", "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        if (requestCode == 1001) {
            // Pass on the activity result to the helper for handling
            if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
                // not handled, so handle it ourselves (here's where you'd
                // perform any handling of activity results not related to in-app
                // billing...
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                Log.d("myLog", "onActivityResult handled by IABUtil.");
            }
        }

        // Runs for every result, including a cancelled purchase, so returning from the purchase
        // screen always ends on HomeActivity with the activities above it cleared.
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unbinding happens only while mService is non-null. If the connection was never made, or
        // was lost earlier, the unbind call is skipped.
        if (mService != null)
            unbindService(mServiceConn);
    }

    /**
     * First resets all thirteen tabs to gray icons, gray normal-weight text and no background,
     * then gives the tab at index a white icon, white bold text and the selection background. An
     * index outside 0 to 12 leaves every tab gray, but it is still stored in mSportIndex and
     * Common.
     */
    private void setSports(int index) {
        mSportIndex = index;
        // Keeping Common in step lets HomeActivity and the next visit to this screen read the same
        // sport.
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
            // Case 12 comes before case 11 here. A switch does not depend on the order of its
            // cases, so this changes nothing.
            case 12:
                imgRugbyUnion.setImageDrawable(getResources().getDrawable(R.drawable.rugby_union_while));
                txtRugbyUnion.setTextColor(getResources().getColor(R.color.clr_white));
                txtRugbyUnion.setTypeface(null, Typeface.BOLD);
                txtRugbyUnion.setBackground(getResources().getDrawable(R.drawable.menu_sports_select_back));
                break;
            case 11:
                imgGreyHounds.setImageDrawable(getResources().getDrawable(R.drawable.greyhound_white));
                txtGreyHounds.setTextColor(getResources().getColor(R.color.clr_white));
                txtGreyHounds.setTypeface(null, Typeface.BOLD);
                txtGreyHounds.setBackground(getResources().getDrawable(R.drawable.menu_sports_select_back));
                break;
        }
    }
}
