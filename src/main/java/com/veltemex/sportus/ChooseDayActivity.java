/*
 * Shows the three day filters as inflated rows under lnContainer and marks the row whose index
 * equals Common's mSelectDate with bold text and a visible check. Tapping a row writes its index
 * into Common.mSelectDate and calls onBackPressed. The choice travels only through the shared
 * Common instance, never through a result intent.
 */
package com.veltemex.sportus;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.veltemex.sportus.Common.BaseActivity;
import com.veltemex.sportus.Common.Common;

/**
 * This screen lists the day choices of the league screen; the row matching Common's mSelectDate
 * (0 today and tomorrow, 1 today, 2 tomorrow) is bold and checked. A click stores the pick in
 * Common and goes back.
 */
public class ChooseDayActivity extends BaseActivity {

    RelativeLayout RnBack;
    LinearLayout lnContainer;
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_day);

        RnBack = (RelativeLayout) findViewById(R.id.RnBack);
        RnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        scrollView = (ScrollView)findViewById(R.id.scrollView);
        lnContainer = (LinearLayout)findViewById(R.id.lnContainer);

        // A day's array index is the value stored in mSelectDate, so reordering these strings
        // changes what each stored value means.
        String[] days = {"TODAY AND TOMORROW", "TODAY", "TOMORROW"};
        for (int i = 0; i < days.length; i++) {
            View child = LayoutInflater.from(this).inflate(R.layout.choose_day_item, null);
            TextView txtDay = (TextView)child.findViewById(R.id.txtDay);
            txtDay.setText(days[i]);

            ImageView imgCheck = (ImageView)child.findViewById(R.id.imgCheck);
            // Every check starts hidden and only the row matching the current selection is shown
            // below. Exactly one row is checked when mSelectDate is 0, 1 or 2, and none otherwise.
            imgCheck.setVisibility(View.GONE);

            // Copied to a final local so each listener keeps its own row's index rather than the
            // loop counter.
            final int day = i;
            LinearLayout lnItem = (LinearLayout)child.findViewById(R.id.lnItem);
            lnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Common.getInstance().mSelectDate = day;
                    onBackPressed();
                }
            });

            if (day == Common.getInstance().mSelectDate) {
                txtDay.setTypeface(null, Typeface.BOLD);
                imgCheck.setVisibility(View.VISIBLE);
            }
            lnContainer.addView(child);
        }

        // An empty title makes BaseActivity fall back to the app's label.
        initActionBar("");
    }
}
