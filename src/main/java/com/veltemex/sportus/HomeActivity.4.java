package com.veltemex.sportus;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;
import com.veltemex.sportus.Common.BaseActivity;
import com.veltemex.sportus.Common.Common;

public class HomeActivity extends BaseActivity {

    /**
     * setSports dereferences every one of these views on each call, so all of them must be bound
     * before it runs, or it throws NullPointerException.
     */
    ImageView imgSoccer, imgCricket, imgBasketball, imgTennis, imgHorseRacing, imgBaseball, imgAmericanFootball, imgIceHockey,
            imgEsports, imgAustralianRules, imgRugby, imgRugbyUnion, imgGreyHounds;
    TextView txtSoccer, txtCricket, txtBasketball, txtTennis, txtHorseRacing, txtBaseball, txtAmericanFootball, txtIceHockey,
            txtEsports, txtAustralianRules, txtRugby, txtRugbyUnion, txtGreyHounds;

    /**
     * Defaults to 0, which the switch in setSports maps to soccer. It is overwritten on every
     * setSports call.
     */
    int mSportIndex = 0;

    /**
     * Upper-cases every character, not just the first; for example "soccer" becomes "SOCCER". A
     * null argument throws NullPointerException.
     */
    private String toFirstTitle(String s) {
        return s.toUpperCase();
    }

    /**
     * Makes exactly one sport look selected. First every icon, label colour, background and
     * typeface is reset to the unselected style, then the switch restyles only the chosen one. The
     * reset must come first, or the previously selected sport would stay highlighted. An index
     * outside 0 to 12 still gets stored, but it leaves every sport gray.
     */
    private void setSports(int index) {
        mSportIndex = index;
        // The same index is mirrored into the shared Common instance so other screens can read the
        // current sport. Keep both assignments in step.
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

        // The highlight background is only added in the switch below. Clearing it here is what
        // removes the highlight from the previously selected label.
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

        // A null typeface keeps the default font and applies only the style. NORMAL undoes the
        // BOLD set for the previously selected label.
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

        // Index mapping: 0 soccer, 1 cricket, 2 basketball, 3 tennis, 4 horse racing, 5 baseball,
        // 6 American football, 7 ice hockey, 8 esports, 9 Australian rules, 10 rugby, 11
        // greyhounds, 12 rugby union. This is not the order of the field declarations, where rugby
        // union comes before greyhounds, so check this switch when adding or reordering sports.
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
