package com.veltemex.sportus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.veltemex.sportus.Common.BaseActivity;
import com.veltemex.sportus.Common.Common;
import com.veltemex.sportus.net.NetworkManager;
import com.veltemex.sportus.util.IabHelper;
import com.veltemex.sportus.util.IabResult;
import com.veltemex.sportus.util.Inventory;
import java.util.List;

public class HomeActivity extends BaseActivity {

    // Google Play licensing public key of the app
    String mPublic_key = "YOUR_PLAY_LICENSE_PUBLIC_KEY";

    /**
     * Selected sport, 0–12, in the same order as the branches in mLoadRunnable.
     */
    int mSportIndex = 0;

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
    HorizontalScrollView horizontalScrollview;
    LinearLayout lnLoading;
    LinearLayout lnNoGames;


    //This is an object which helps communicate with Google Play for in App purchases
    private BillingClient billingClient;

    /**
     * Receives purchase results from BillingClient. The list is read only when the response code
     * is OK and the list is not null.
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
     * Subscription ownership is read through mHelper's inventory query, not through billingClient.
     */
    IabHelper mHelper;

    /**
     * Owning any "subs" SKU unlocks the app, and the first owned SKU is kept in Common. With no
     * subscriptions, free is set back to true and mSku to an empty string.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            // On a failed query, free, mSku and the lock icon keep their previous values.
            if (result.isFailure()) {
                Log.d("myLog", "Failed to query inventory: " + result);
                return;
            }
            List<String> oSkus2 = inventory.getAllOwnedSkus("subs");
            if (oSkus2.size() > 0) {
                Common.getInstance().free = false;
                Common.getInstance().mSku = oSkus2.get(0);
                // imgLock must already be bound in onCreate before any inventory result arrives.
                imgLock.setVisibility(View.GONE);
            } else {
                Common.getInstance().free = true;
                Common.getInstance().mSku = "";
                imgLock.setVisibility(View.VISIBLE);
            }
            // Rebuilds the action bar after the subscription state changes so it matches free and
            // mSku.
            initActionBar("");
        }
    };

    /**
     * Calls the loader that matches mSportIndex and posts its int result to mLoadHandler as
     * msg.what. Views are only touched in the handler, so run() can run on a worker thread. An
     * index outside 0–12 posts nothing, so the handler never runs for it.
     */
    private Runnable mLoadRunnable = new Runnable() {

        @Override
        public void run() {

            int result = 0;
            // Index 0 has its own if; the else-if chain below never matches 0, so exactly one
            // loader runs for any index from 0 to 12.
            if (mSportIndex == 0) {
                result = NetworkManager.getManager().loadSoccer();
                mLoadHandler.sendEmptyMessage(result);
            }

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
                result = NetworkManager.getManager().loadRugbyUnion();
                mLoadHandler.sendEmptyMessage(result);
            }
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs there and may change views. Result codes: 1 binds the data, 0 shows "No
     * data", and any other value shows the connection dialog.
     */
    private Handler mLoadHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The loading panel is hidden and the list shown before the code is checked, so all
            // three outcomes leave the same layout visible.
            lnLoading.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            if (msg.what == 1) {
                //success
                bindData();
            } else if (msg.what == 0) {
                Toast.makeText(HomeActivity.this, "No data", Toast.LENGTH_SHORT).show();
            } else {
                // no internet
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                builder.setTitle("Internet Warning");
                builder.setMessage("You're not connected to a Network.");
                builder.setCancelable(true);
                // Reload starts the same load again for the current mSportIndex.
                builder.setNegativeButton("Reload", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadData();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    };


    ScrollView scrollView;
    LinearLayout lnContainer;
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

    SharedPreferences sp;
    SharedPreferences.Editor ed;
    ImageView imgLock;
    RelativeLayout RnLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        imgLock = (ImageView) findViewById(R.id.imgLock);
        // The lock shows by default until an inventory result hides it.
        imgLock.setVisibility(View.VISIBLE);
        RnLock = (RelativeLayout) findViewById(R.id.RnLock);
        RnLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing once a subscription has set free to false.
                if (Common.getInstance().free == true) {
                    Intent main = new Intent(getApplicationContext(), UnlockActivity.class);
                    // CLEAR_TOP reuses an UnlockActivity already in the task and drops any
                    // activities above it, so repeated taps do not stack copies.
                    main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(main);
                }
            }
        });
        // Private preferences file "userinfo". Edits made through ed only persist after apply() or
        // commit().
        sp = getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
        ed = sp.edit();
        lnLoading = (LinearLayout) findViewById(R.id.lnLoading);
        // Both panels start hidden; the loading panel is hidden again by mLoadHandler.
        lnLoading.setVisibility(View.GONE);
        lnNoGames = (LinearLayout) findViewById(R.id.lnNoGames);
        lnNoGames.setVisibility(View.GONE);
        horizontalScrollview = (HorizontalScrollView) findViewById(R.id.horizontalScrollview);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        scrollView.scrollTo(0, 0);
        lnContainer = (LinearLayout) findViewById(R.id.lnContainer);
        // lnContainer starts with no children.
        lnContainer.removeAllViews();

        lnSoccer = (LinearLayout) findViewById(R.id.lnSoccer);
        imgSoccer = (ImageView) findViewById(R.id.imgSoccer);
        txtSoccer = (TextView) findViewById(R.id.txtSoccer);
        lnSoccer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row passes its index to setSports first and then calls loadData. The
                // indices follow the loader order in mLoadRunnable, not the order of the rows on
                // screen.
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
        lnRugbyUnion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rugby union is 12 and greyhounds is 11, even though rugby union is bound first.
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

        // The selected sport is restored from the shared Common instance after every row and its
        // views have been looked up.
        mSportIndex = Common.getInstance().mSportIndex;
        setSports(mSportIndex);

    }
}
