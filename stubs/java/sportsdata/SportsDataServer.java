// Stand-in for the sports data service, a server that cannot be had here. It serves a JSON store
// file on localhost:8080 and works out every answer from it: /games, /detail and /favorites.
package sportsdata;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SportsDataServer {

    public static final int PORT = 8080;

    // The sport keys, each with the name of its count in a /games answer.
    static final String[][] SPORTS = {
            {"soccer", "soccer_game_count"}, {"cricket", "cricket_game_count"},
            {"basketball", "basketball_game_count"}, {"tennis", "tennis_game_count"},
            {"horse_racing", "horseracing_game_count"}, {"baseball", "baseball_game_count"},
            {"american_football", "americanfootball_game_count"}, {"ice_hockey", "icehockey_game_count"},
            {"esports", "esports_game_count"}, {"australian_rules", "australianrules_game_count"},
            {"rugby", "rugby_game_count"}, {"rugby_union", "rugby_union_game_count"},
            {"greyhounds", "greyhounds_game_count"}};

    private final JSONObject store;
    private final HttpServer server;

    private SportsDataServer(File storeFile) throws IOException, JSONException {
        store = new JSONObject(new String(Files.readAllBytes(storeFile.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", this::handle);
    }

    public static SportsDataServer start(File storeFile) throws IOException, JSONException {
        SportsDataServer s = new SportsDataServer(storeFile);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        JSONObject answer = null;
        try {
            if (path.equals("/games") && countKey(query.get("sport")) != null) {
                answer = games(query.get("sport"));
            } else if (path.equals("/detail")) {
                answer = detail(query.get("sport"), query.get("event_id"));
            } else if (path.equals("/favorites")) {
                answer = favorites(query);
            }
        } catch (JSONException e) {
            answer = null;
        }
        byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    JSONObject games(String sport) throws JSONException {
        JSONObject answer = new JSONObject();
        JSONArray games = store.getJSONArray("games");
        for (String[] s : SPORTS) {
            int count = 0;
            for (int i = 0; i < games.length(); i++) {
                if (games.getJSONObject(i).getString("sport").equals(s[0])) count++;
            }
            answer.put(s[1], count);
        }
        JSONObject important = store.optJSONObject("country_important_list");
        JSONObject order = store.optJSONObject("league_order_list");
        answer.put("country_important_list", important == null || !important.has(sport) ? new JSONArray() : important.getJSONArray(sport));
        answer.put("league_order_list", order == null || !order.has(sport) ? new JSONArray() : order.getJSONArray(sport));

        Set<String> countries = new LinkedHashSet<>();
        Set<String> leagues = new LinkedHashSet<>();
        JSONArray gameList = new JSONArray();
        for (int i = 0; i < games.length(); i++) {
            JSONObject game = games.getJSONObject(i);
            if (!game.getString("sport").equals(sport)) continue;
            countries.add(game.getString("country"));
            leagues.add(game.getString("league_name"));
            JSONObject row = new JSONObject(game.toString());
            row.remove("markets");
            row.remove("day");
            row.put("date", date(game.getInt("day")));
            gameList.put(row);
        }
        answer.put("country_list", new JSONArray(countries));
        answer.put("league_list", new JSONArray(leagues));
        answer.put("game_list", gameList);
        return answer;
    }

    JSONObject detail(String sport, String eventId) throws JSONException {
        JSONArray games = store.getJSONArray("games");
        for (int i = 0; i < games.length(); i++) {
            JSONObject game = games.getJSONObject(i);
            if (game.getString("sport").equals(sport) && game.getString("event_id").equals(eventId)) {
                return game.getJSONObject("markets");
            }
        }
        return null;
    }

    JSONObject favorites(Map<String, String> query) throws JSONException {
        JSONArray games = store.getJSONArray("games");
        JSONObject answer = new JSONObject();
        for (String[] s : SPORTS) {
            JSONArray rows = new JSONArray();
            String list = query.containsKey(s[0]) ? query.get(s[0]) : "";
            for (String country : list.split(", ")) {
                if (country.isEmpty()) continue;
                Map<String, Integer> counts = new HashMap<>();
                Set<String> leagues = new LinkedHashSet<>();
                for (int i = 0; i < games.length(); i++) {
                    JSONObject game = games.getJSONObject(i);
                    if (!game.getString("sport").equals(s[0]) || !game.getString("country").equalsIgnoreCase(country)) continue;
                    String league = game.getString("league_name");
                    leagues.add(league);
                    counts.put(league, counts.containsKey(league) ? counts.get(league) + 1 : 1);
                }
                for (String league : leagues) {
                    rows.put(new JSONObject().put("country", country).put("league_name", league)
                            .put("count", String.valueOf(counts.get(league))));
                }
            }
            answer.put(s[0], rows);
        }
        return answer;
    }

    // A store day is an offset from today, written as the feed's dd/MM/yy.
    static String date(int day) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat("dd/MM/yy").format(cal.getTime());
    }

    static String countKey(String sport) {
        for (String[] s : SPORTS) {
            if (s[0].equals(sport)) return s[1];
        }
        return null;
    }

    static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }
}
