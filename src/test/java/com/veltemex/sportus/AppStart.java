/*
 * Runs the app against the sample store for a manual look rather than a check. It starts the data
 * server, launches the launcher activity and waits until Home has rows. It then prints the tab
 * texts, whether the lock icon is visible and each row's texts. It asserts nothing beyond
 * waitUntil's timeout.
 */
package com.veltemex.sportus;

import android.app.Activity;
import android.view.ViewGroup;

import java.io.File;

import org.junit.Test;

import sportsdata.SportsDataServer;

/**
 * The app's start (README): the data service stand-in on the sample store, then the launcher
 * activity under Robolectric, printing what Home shows. Not one of the tests.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        server = SportsDataServer.start(new File("stubs/sample-store.json"));
        Activity home = launchApp();
        ViewGroup list = home.findViewById(R.id.lnContainer);
        waitUntil(() -> list.getChildCount() > 0);
        System.out.println("Tabs: " + texts(home.findViewById(R.id.horizontalScrollview)));
        System.out.println("Lock shown: " + (home.findViewById(R.id.imgLock).getVisibility() == android.view.View.VISIBLE));
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + texts(list.getChildAt(i)));
        }
    }
}
