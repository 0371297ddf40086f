package com.veltemex.sportus;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.veltemex.sportus.Common.BaseActivity;
import com.veltemex.sportus.Common.Common;
import com.veltemex.sportus.util.IabHelper;
import com.veltemex.sportus.util.IabResult;
import java.util.List;
import java.util.Objects;

public class HomeActivity extends BaseActivity {

    ScrollView scrollView;
    LinearLayout lnLoading;
    ImageView imgLock;
    SharedPreferences sp;
    SharedPreferences.Editor ed;
    private BillingClient billingClient;
    IabHelper mHelper;
    int mSportIndex = 0;

    @Override
    protected void onResume() {
        super.onResume();
        isUserHasSubscription(HomeActivity.this);
        if (Common.getInstance().noLoad == 0) {
            loadData();
        }

        initActionBar("");
    }

    private PurchasesUpdatedListener purchaseUpdateListener = new PurchasesUpdatedListener() {

        @Override
        public void onPurchasesUpdated(BillingResult billingResult,
                                       List<Purchase> purchases) {

            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {

                for (Purchase purchase : purchases) {

                }

            }
        }

    };

    private void isUserHasSubscription(final Context context) {
        billingClient = BillingClient.newBuilder(HomeActivity.this).setListener(purchaseUpdateListener)
                .enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                billingClient.queryPurchaseHistoryAsync(
                        BillingClient.SkuType.SUBS,
                        new PurchaseHistoryResponseListener() {
                            @Override
                            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchasesList) {

                                Log.d("billingprocess", "purchasesResult.getPurchasesList():" + purchasesResult.getPurchasesList());
                                // An active subscription unlocks the app; otherwise it stays in free mode
                                Purchase activePurchase = null;
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    for (Purchase purchase : Objects.requireNonNull(purchasesResult.getPurchasesList())) {
                                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                            activePurchase = purchase;
                                            break;
                                        }
                                    }
                                }
                                if (activePurchase != null) {

                                    Common.getInstance().free = false;
                                    Common.getInstance().mSku = activePurchase.getSku();
                                } else {
                                    Common.getInstance().free = true;
                                    Common.getInstance().mSku = "";
                                }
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
                Log.d("billingprocess", "onBillingServiceDisconnected");
            }
        });

    }

    public void InAppInit_U(String base64EncodedPublicKey, boolean mDebugLog) {
        Log.d("myLog", "Creating IAB helper." + mDebugLog);
        mHelper = new IabHelper(HomeActivity.this, base64EncodedPublicKey);
        if (mDebugLog)
            mHelper.enableDebugLogging(true, "IAB");
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                boolean mStatus = result.isSuccess();
                Log.d("myLog", "IAB Init " + mStatus + result.getMessage());
                if (mStatus) {
                    try {
                        Log.d("myLog", "Querying inventory.");
                        mHelper.queryInventoryAsync(mGotInventoryListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {

                    }
                }
            }
        });
    }

    private void loadData() {
        lnLoading.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);


        new Thread(mLoadRunnable).start();
    }

    private void setFavorite(String equipe) {
        switch (mSportIndex) {
            case 0:
                String soccer = sp.getString("soccer", "");
                soccer = soccer + ", " + equipe;
                ed.putString("soccer", soccer);
                ed.commit();

                break;
            case 1:
                String cricket = sp.getString("cricket", "");
                cricket = cricket + ", " + equipe;
                ed.putString("cricket", cricket);
                ed.commit();

                break;
            case 2:
                String basketball = sp.getString("basketball", "");
                basketball = basketball + ", " + equipe;
                ed.putString("basketball", basketball);
                ed.commit();

                break;
            case 3:
                String tennis = sp.getString("tennis", "");
                tennis = tennis + ", " + equipe;
                ed.putString("tennis", tennis);
                ed.commit();

                break;
            case 4:
                String horse_racing = sp.getString("horse_racing", "");
                horse_racing = horse_racing + ", " + equipe;
                ed.putString("horse_racing", horse_racing);
                ed.commit();

                break;
            case 5:
                String baseball = sp.getString("baseball", "");
                baseball = baseball + ", " + equipe;
                ed.putString("baseball", baseball);
                ed.commit();

                break;
            case 6:
                String american_football = sp.getString("american_football", "");
                american_football = american_football + ", " + equipe;
                ed.putString("american_football", american_football);
                ed.commit();

                break;
            case 7:
                String ice_hockey = sp.getString("ice_hockey", "");
                ice_hockey = ice_hockey + ", " + equipe;
                ed.putString("ice_hockey", ice_hockey);
                ed.commit();

                break;
            case 8:
                String esports = sp.getString("esports", "");
                esports = esports + ", " + equipe;
                ed.putString("esports", esports);
                ed.commit();

                break;
            case 9:
                String australian_rules = sp.getString("australian_rules", "");
                australian_rules = australian_rules + ", " + equipe;
                ed.putString("australian_rules", australian_rules);
                ed.commit();

                break;
            case 10:
                String rugby = sp.getString("rugby", "");
                rugby = rugby + ", " + equipe;
                ed.putString("rugby", rugby);
                ed.commit();

                break;
            case 11:
                String greyhounds = sp.getString("greyhounds", "");
                greyhounds = greyhounds + ", " + equipe;
                ed.putString("greyhounds", greyhounds);
                ed.commit();

                break;
            case 12:
                String rugby_union = sp.getString("rugby_union", "");
                rugby_union = rugby_union + ", " + equipe;
                ed.putString("rugby_union", rugby_union);
                ed.commit();

                break;
        }
    }

    private void removeFavorite(String equipe) {
        switch (mSportIndex) {
            case 0:
                String[] soccers = sp.getString("soccer", "").split(", ");
                String soccer = "";
                for (int i = 0; i < soccers.length; i++) {
                    if (!soccers[i].equals("") && !soccers[i].equals(equipe)) {
                        soccer += soccers[i] + ", ";
                    }
                }
                    ed.putString("soccer", soccer);
                    ed.commit();

                break;
            case 1:
                String[] cricket = sp.getString("cricket", "").split(", ");
                String cricket_send = "";
                for (int i = 0; i < cricket.length; i++) {
                    if (!cricket[i].equals("") && !cricket[i].equals(equipe)) {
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
                    if (!basketball[i].equals("") && !basketball[i].equals(equipe)) {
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
                    if (!tennis[i].equals("") && !tennis[i].equals(equipe)) {
                        tennis_send += tennis[i] + ", ";
                    }
                }
                ed.putString("tennis", tennis_send);
                ed.commit();
                break;
            case 4:
                String[] horse_racing = sp.getString("horse_racing", "").split(", ");
                String horse_racing_send = "";
                for (int i = 0; i < horse_racing.length; i++) {
                    if (!horse_racing[i].equals("") && !horse_racing[i].equals(equipe)) {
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
                    if (!baseball[i].equals("") && !baseball[i].equals(equipe)) {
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
                    if (!american_football[i].equals("") && !american_football[i].equals(equipe)) {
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
                    if (!ice_hockey[i].equals("") && !ice_hockey[i].equals(equipe)) {
                        ice_hockey_send += ice_hockey[i] + ", ";
                    }
                }
                ed.putString("ice_hockey", ice_hockey_send);
                ed.commit();
                break;
            case 8:
                String[] esports = sp.getString("esports", "").split(", ");
                String esports_send = "";
                for (int i = 0; i < esports.length; i++) {
                    if (!esports[i].equals("") && !esports[i].equals(equipe)) {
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
                    if (!australian_rules[i].equals("") && !australian_rules[i].equals(equipe)) {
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
                    if (!rugby[i].equals("") && !rugby[i].equals(equipe)) {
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
                    if (!greyhounds[i].equals("") && !greyhounds[i].equals(equipe)) {
                        greyhounds_send += greyhounds[i] + ", ";
                    }
                }
                ed.putString("greyhounds", greyhounds_send);
                ed.commit();
                break;
            case 12:
                String[] rugby_union = sp.getString("rugby_union", "").split(", ");
                String rugby_union_send = "";
                for (int i = 0; i < rugby_union.length; i++) {
                    if (!rugby_union[i].equals("") && !rugby_union[i].equals(equipe)) {
                        rugby_union_send += rugby_union[i] + ", ";
                    }
                }
                ed.putString("rugby_union", rugby_union_send);
                ed.commit();
                break;
        }
    }

}
