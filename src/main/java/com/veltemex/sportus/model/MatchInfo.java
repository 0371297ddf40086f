/*
 * Plain holder for one game row: the strings as received, plus datetime for ordering. The
 * constructor stores every argument unchanged and validates nothing.
 */
package com.veltemex.sportus.model;

/**
 * One game of the league screen; datetime (epoch milliseconds) orders the games.
 */
public class MatchInfo {

    public String league_name;
    public String event_name;
    public String event_id;
    public String date;
    public String time;
    public long datetime;

    public MatchInfo(String league_name, String event_name, String event_id, String date, String time, long datetime) {
        this.league_name = league_name;
        this.event_name = event_name;
        this.event_id = event_id;
        this.date = date;
        this.time = time;
        this.datetime = datetime;
    }
}
