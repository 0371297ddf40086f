package com.veltemex.sportus;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class HomeActivityTest extends AppTestBase {

    @Test
    public void browseSoccerAtStart() throws Exception {
        startServer();
        Activity home = launchApp();
        View list = home.findViewById(R.id.lnContainer);
        waitUntil(() -> ((android.view.ViewGroup) list).getChildCount() > 0);
        System.out.println(texts(home.findViewById(R.id.horizontalScrollview)));
        System.out.println(texts(list));
    }
}
