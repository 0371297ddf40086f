/*
 * Base of every Robolectric test here. Before each test it resets every Common field and the owned
 * subscription set, because Common is a singleton that would otherwise carry one test's selections
 * into the next. After each test it stops any server the test started. Its helpers launch the
 * manifest's launcher activity, pick up the activity a screen started, and poll until background
 * work reaches the views. They also read screens as lists of visible texts, so assertions compare
 * plain strings.
 */
package com.veltemex.sportus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.veltemex.sportus.Common.Common;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import sportsdata.SportsDataServer;

/** Starts the data service stand-in on the tests' store and the app from its launcher intent. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected SportsDataServer server;

    @Before
    public void resetState() throws Exception {
        Common c = Common.getInstance();
        c.arrLoadSoccer = new JSONObject();
        c.arrLoadDetail = new JSONObject();
        c.arrLoadFavorite = new JSONObject();
        c.free = true;
        c.mSku = "";
        c.mCountry = "";
        c.mLeagueName = "";
        c.mSportIndex = 0;
        c.mSelectDate = 0;
        c.noLoad = 0;
        c.noLoadLeague = 0;
        // Emptied so each test starts as a free user; a test adds a product id before launching to
        // act as a subscriber.
        BillingClient.ownedSubscriptions.clear();
    }

    @After
    public void stopServer() {
        // A test that never starts a server leaves this null, and the check avoids a
        // NullPointerException.
        if (server != null) server.stop();
        server = null;
    }

    protected void startServer() throws Exception {
        server = SportsDataServer.start(new File("src/test/resources/test-store.json"));
    }

    /** The manifest's launcher activity, created, started and resumed. */
    protected Activity launchApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and visible, so any load begun in onCreate is already
        // under way when this returns.
        return Robolectric.buildActivity(main, launch).setup().get();
    }

    /** The activity that the given one asked for last, created, started and resumed. */
    protected <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with the intent in the message when nothing was started or when a different
        // activity was started.
        assertTrue("started " + intent, intent != null && intent.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, intent).setup();
    }

    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Ten second limit. The condition is checked before the deadline, so a condition that is
        // already true returns without idling.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            // Running the queued main-looper tasks lets results posted from background threads
            // reach the views between polls.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts shown in a container's rows, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) {
            // Visibility is checked only on the TextView itself, so text inside a GONE parent is
            // still collected; empty texts are skipped.
            if (root.getVisibility() == View.VISIBLE && ((TextView) root).getText().length() > 0) out.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The row of a container whose first text is the given one. */
    protected static View row(View container, String text) {
        ViewGroup group = (ViewGroup) container;
        for (int i = 0; i < group.getChildCount(); i++) {
            List<String> shown = texts(group.getChildAt(i));
            // Rows that show no text, or whose first visible text differs, are passed over.
            // Matching is exact, so counts and spacing must match too.
            if (!shown.isEmpty() && shown.get(0).equals(text)) return group.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(container));
    }

    /** Home on the given sport tab, its list loaded. */
    protected Activity homeOn(int tab) throws Exception {
        Activity home = launchApp();
        home.findViewById(tab).performClick();
        // Waits on the loading panel rather than on the row count, so a tab with no games also
        // returns.
        waitUntil(() -> home.findViewById(R.id.lnLoading).getVisibility() == View.GONE);
        return home;
    }

    /** The league screen opened from a league row on Home, its games loaded. */
    protected ActivityController<LeagueDetailActivity> openLeague(Activity home, String league) throws Exception {
        row(home.findViewById(R.id.lnContainer), league).performClick();
        ActivityController<LeagueDetailActivity> controller = next(home, LeagueDetailActivity.class);
        waitUntil(() -> controller.get().findViewById(R.id.lnLoading).getVisibility() == View.GONE);
        return controller;
    }
}
