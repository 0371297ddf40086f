/*
 * Every public loader builds a query path for one endpoint (games, detail or favorites) and passes
 * it to load with a Store lambda that names the Common field receiving the answer. load calls
 * request, which makes a blocking HTTP GET with a 10 second connect timeout and a 20 second read
 * timeout, so callers must stay off the main thread. Only a 200 response whose trimmed body parses
 * as a JSON object is stored. Any other status, an empty body or unparsable JSON gives 0, and any
 * I/O failure gives -1. Nothing is stored on 0 or -1, so Common keeps its previous value.
 */
package com.veltemex.sportus.net;

import com.veltemex.sportus.Common.Common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the sports data service's answers into Common. Each loader runs on the calling worker
 * thread and returns 1 when data was stored, 0 when the service has no data (404 or an empty
 * body) and -1 when the service cannot be reached.
 */
public class NetworkManager {

    // The sports data service; the stand-in in stubs/ serves it on this machine.
    public static final String SERVER_URL = "http://localhost:8080/";

    private static NetworkManager manager;

    /**
     * Synchronized lazy singleton; the instance holds no state, since every result goes to Common.
     */
    public static synchronized NetworkManager getManager() {
        if (manager == null) {
            manager = new NetworkManager();
        }
        return manager;
    }

    /**
     * Every sport writes into arrLoadSoccer, so that field holds whichever games load finished
     * last.
     */
    public int loadSoccer() { return loadGames("soccer"); }
    public int loadCricket() { return loadGames("cricket"); }
    public int loadBasketball() { return loadGames("basketball"); }
    public int loadTennis() { return loadGames("tennis"); }
    public int loadHorse() { return loadGames("horse_racing"); }
    public int loadBaseball() { return loadGames("baseball"); }
    public int loadAmericanFootball() { return loadGames("american_football"); }
    public int loadIceHockey() { return loadGames("ice_hockey"); }
    public int loadEsports() { return loadGames("esports"); }
    public int loadAustralian() { return loadGames("australian_rules"); }
    public int loadRugby() { return loadGames("rugby"); }
    public int loadGreyHound() { return loadGames("greyhounds"); }
    public int loadRugbyUnion() { return loadGames("rugby_union"); }

    /**
     * Each sport's detail goes to arrLoadDetail. eventId is URL-encoded, and a null id is sent as
     * an empty value.
     */
    public int loadSoccerDetail(String eventId) { return loadDetail("soccer", eventId); }
    public int loadCricketDetail(String eventId) { return loadDetail("cricket", eventId); }
    public int loadBasketballDetail(String eventId) { return loadDetail("basketball", eventId); }
    public int loadTennisDetail(String eventId) { return loadDetail("tennis", eventId); }
    public int loadHorseRacingDetail(String eventId) { return loadDetail("horse_racing", eventId); }
    public int loadBaseballDetail(String eventId) { return loadDetail("baseball", eventId); }
    public int loadAmericanFootballDetail(String eventId) { return loadDetail("american_football", eventId); }
    public int loadIceHockeyDetail(String eventId) { return loadDetail("ice_hockey", eventId); }
    public int loadEsportsDetail(String eventId) { return loadDetail("esports", eventId); }
    public int loadAustralianRulesDetail(String eventId) { return loadDetail("australian_rules", eventId); }
    public int loadRugbyDetail(String eventId) { return loadDetail("rugby", eventId); }
    public int loadGreyhoundDetail(String eventId) { return loadDetail("greyhounds", eventId); }
    public int loadRugbyUnionDetail(String eventId) { return loadDetail("rugby_union", eventId); }

    /**
     * Each argument is the raw ", "-joined favourite list of one sport.
     */
    public int loadFavorites(String soccer, String cricket, String basketball, String tennis, String horse_racing, String baseball,
                             String american_football, String ice_hockey, String esports, String australian_rules, String rugby,
                             String rugby_union, String greyhounds) {
        // Every value is URL-encoded, so the ", " separators travel intact: ", england" is sent as
        // %2C+england. A null argument becomes an empty parameter rather than the text null.
        String query = "favorites?soccer=" + encode(soccer) + "&cricket=" + encode(cricket) + "&basketball=" + encode(basketball)
                + "&tennis=" + encode(tennis) + "&horse_racing=" + encode(horse_racing) + "&baseball=" + encode(baseball)
                + "&american_football=" + encode(american_football) + "&ice_hockey=" + encode(ice_hockey)
                + "&esports=" + encode(esports) + "&australian_rules=" + encode(australian_rules) + "&rugby=" + encode(rugby)
                + "&rugby_union=" + encode(rugby_union) + "&greyhounds=" + encode(greyhounds);
        return load(query, object -> Common.getInstance().arrLoadFavorite = object);
    }

    private int loadGames(String sport) {
        return load("games?sport=" + encode(sport), object -> Common.getInstance().arrLoadSoccer = object);
    }

    private int loadDetail(String sport, String eventId) {
        return load("detail?sport=" + encode(sport) + "&event_id=" + encode(eventId), object -> Common.getInstance().arrLoadDetail = object);
    }

    /**
     * Callback that receives a parsed answer; load calls it only when request returned a non-null
     * object.
     */
    private interface Store {
        void put(JSONObject object);
    }

    private int load(String query, Store store) {
        try {
            JSONObject object = request(query);
            // null covers a non-200 status, an empty body and bad JSON alike, and all three are
            // reported as 0.
            if (object == null) return 0;
            store.put(object);
            return 1;
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * Returns the answer's JSON object, or null when the service answers with no data.
     */
    private JSONObject request(String query) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(SERVER_URL + query).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        try {
            // getResponseCode performs the request; any status other than 200, such as 404 or 500,
            // returns null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            String body = out.toString("UTF-8").trim();
            if (body.isEmpty()) return null;
            // Throws JSONException when the body is not a JSON object, for example a top-level
            // array, and the catch turns that into null.
            return new JSONObject(body);
        } catch (JSONException e) {
            return null;
        } finally {
            // Runs on every path, including the null returns and a thrown IOException, so the
            // connection is released before the status is reported.
            connection.disconnect();
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires every JVM to support UTF-8, so this only wraps a checked exception
            // that cannot occur.
            throw new IllegalStateException(e);
        }
    }
}
