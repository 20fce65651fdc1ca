/*
 * Stand-in for the app's backends (identity, coupons, articles, shops, opening hours, geofencing,
 * token refresh, DMP tracker, version check), which can't be had here: a small HTTP server on a free loopback port. It serves
 * the paths the app's Retrofit interfaces call from the JSON files under stubs/data, and keeps the
 * state that calls change. start() points the app's backend setting (system property
 * backend.base.url) at it.
 */
package no.dravanor.loyaltyapp.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class StubServer {

    /** One call the app made: method, path with query, body. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String body;

        Call(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    /** Answers one call; returns null where the route does not apply. */
    interface Route {
        Response answer(StubServer server, String method, String path, String body) throws IOException;
    }

    static final class Response {
        final int code;
        final String body;
        /** Set for a file that is not JSON: its bytes, sent with type. */
        byte[] bytes;
        String type = "application/json; charset=utf-8";

        Response(int code, String body) {
            this.code = code;
            this.body = body;
        }

        static Response file(byte[] bytes, String type) {
            Response response = new Response(200, null);
            response.bytes = bytes;
            response.type = type;
            return response;
        }
    }

    private static StubServer running;

    private final HttpServer http;
    private final File data;
    /** Bodies that calls stored, by path; they win over the data files. */
    private final Map<String, String> state = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());
    private final List<Route> routes = new ArrayList<>();
    /** The request being answered, for routes that read its headers or query. */
    private final ThreadLocal<HttpExchange> request = new ThreadLocal<>();

    private StubServer(File data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        routes.add(new ArticlesRoute());
        routes.add(new CouponsRoute());
        routes.add(new ShopsRoute());
        routes.add(new OpeningHoursRoute());
        routes.add(new TrackerRoute());
        routes.add(new IdentityRoute());
        // Before any identity route: it answers users/me/consents and users itself.
        routes.add(0, new MembersRoute());
        routes.add(0, new EndMembershipRoute());
    }

    /** Starts the server once per JVM and points the app's backend setting at it. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer(new File(System.getProperty("stubs.data", "stubs/data")));
        }
        System.setProperty("backend.base.url", running.baseUrl());
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** What the server holds at this path now: a stored body, else the data file, else null. */
    public String get(String path) throws IOException {
        String stored = state.get(path);
        if (stored != null) {
            return stored;
        }
        File file = new File(data, path + ".json");
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    public void put(String path, String body) {
        state.put(path, body);
    }

    /** A header of the request being answered, or null. */
    public String header(String name) {
        return request.get().getRequestHeaders().getFirst(name);
    }

    /** A query parameter of the request being answered, or null. */
    public String query(String name) {
        String query = request.get().getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    public List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        String query = exchange.getRequestURI().getRawQuery();
        String body = read(exchange.getRequestBody());
        calls.add(new Call(method, query == null ? path : path + "?" + query, body));
        request.set(exchange);

        Response response = null;
        for (Route route : routes) {
            response = route.answer(this, method, path, body);
            if (response != null) {
                break;
            }
        }
        if (response == null) {
            response = answer(method, path, body);
        }
        byte[] bytes = response.bytes != null ? response.bytes
                : response.body == null ? new byte[0] : response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", response.type);
        exchange.sendResponseHeaders(response.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** GET serves what the path holds; PUT and POST store the body there; DELETE removes it. */
    private Response answer(String method, String path, String body) throws IOException {
        switch (method) {
            case "GET":
                String held = get(path);
                return held == null ? new Response(404, "{\"error\":\"not found\"}") : new Response(200, held);
            case "PUT":
            case "POST":
                put(path, body.isEmpty() ? "{}" : body);
                return new Response(200, get(path));
            case "DELETE":
                state.remove(path);
                return new Response(204, null);
            default:
                return new Response(405, null);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Articles: the three category calls need the API key, as header X-Api-Key or, for the
     * scraper's /api/news, as query api_key. Their JSON names article pages, files and images under
     * "{base}", made absolute here. The pages, files and images are served from data/articles.
     */
    static final class ArticlesRoute implements Route {
        @Override
        public Response answer(StubServer server, String method, String path, String body) throws IOException {
            if (path.startsWith("/articles/")) {
                File file = new File(server.data, path);
                String type = path.endsWith(".pdf") ? "application/pdf"
                        : path.endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
                return file.isFile() ? Response.file(Files.readAllBytes(file.toPath()), type) : null;
            }
            if (!method.equals("GET") || !(path.equals("/mobile/categories") || path.equals("/mobile/news")
                    || path.equals("/api/news"))) {
                return null;
            }
            String key = path.equals("/api/news") ? server.query("api_key") : server.header("X-Api-Key");
            if (key == null || key.isEmpty()) {
                return new Response(401, "{\"error\":\"API key missing\"}");
            }
            String held = server.get(path);
            return held == null ? null : new Response(200, held.replace("{base}", server.baseUrl()));
        }
    }

    /**
     * Coupons: POST /offers/getactive answers data/offers/getactive.json with the uses recorded so
     * far; POST /offers/useoffer records today as the used_date of the offer its body names and
     * answers that date. Both need the body's apiKey, a use also a logged-in person.
     */
    static final class CouponsRoute implements Route {
        @Override
        public Response answer(StubServer server, String method, String path, String body) throws IOException {
            if (!method.equals("POST") || !(path.equals("/offers/getactive") || path.equals("/offers/useoffer"))) {
                return null;
            }
            JsonObject request = new JsonParser().parse(body).getAsJsonObject();
            if (!request.has("apiKey")) {
                return new Response(401, "{\"error\":\"API key missing\"}");
            }
            JsonObject active = new JsonParser().parse(server.get("/offers/getactive")).getAsJsonObject();
            if (path.equals("/offers/getactive")) {
                return new Response(200, active.toString());
            }
            if (request.get("person_id").getAsInt() == 0) {
                return new Response(401, "{\"error\":\"not logged in\"}");
            }
            String offerId = request.get("offerId").getAsString();
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            for (JsonElement category : active.getAsJsonArray("categories")) {
                for (JsonElement coupon : category.getAsJsonObject().getAsJsonArray("coupons")) {
                    if (coupon.getAsJsonObject().get("offerId").getAsString().equals(offerId)) {
                        coupon.getAsJsonObject().addProperty("used_date", today);
                        server.put("/offers/getactive", active.toString());
                        return new Response(200, "{\"date\":\"" + today + "\"}");
                    }
                }
            }
            return new Response(404, "{\"error\":\"no offer " + offerId + "\"}");
        }
    }

    /**
     * Shops: GET /mobile/stores needs the API key (X-Api-Key) and marks "favourite" the shops that
     * the calling member (the Authorization header) marked with PUT /mobile/favourite-store/{id};
     * DELETE there unmarks one. Marking needs a member.
     */
    static final class ShopsRoute implements Route {
        @Override
        public Response answer(StubServer server, String method, String path, String body) throws IOException {
            String member = server.header("Authorization");
            String key = "/mobile/favourite-store#" + member;
            java.util.Set<String> favourites = new java.util.TreeSet<>();
            String held = server.get(key);
            if (held != null && !held.isEmpty()) {
                favourites.addAll(java.util.Arrays.asList(held.split(",")));
            }
            if (path.startsWith("/mobile/favourite-store/") && (method.equals("PUT") || method.equals("DELETE"))) {
                if (member == null) {
                    return new Response(401, "{\"error\":\"not logged in\"}");
                }
                String id = path.substring(path.lastIndexOf('/') + 1);
                if (method.equals("PUT")) {
                    favourites.add(id);
                } else {
                    favourites.remove(id);
                }
                server.put(key, String.join(",", favourites));
                return new Response(204, null);
            }
            if (!method.equals("GET") || !path.equals("/mobile/stores")) {
                return null;
            }
            if (server.header("X-Api-Key") == null) {
                return new Response(401, "{\"error\":\"API key missing\"}");
            }
            JsonObject stores = new JsonParser().parse(server.get(path)).getAsJsonObject();
            for (JsonElement shop : stores.getAsJsonArray("items")) {
                JsonObject item = shop.getAsJsonObject();
                item.addProperty("favourite", favourites.contains(item.get("id").getAsString()));
            }
            return new Response(200, stores.toString());
        }
    }

    /**
     * Opening hours: GET /opening-hours/{mall} (data/opening-hours) needs the API key, as header
     * X-Api-Key (new scrapper) or query api_key (legacy scrapper).
     */
    static final class OpeningHoursRoute implements Route {
        @Override
        public Response answer(StubServer server, String method, String path, String body) {
            boolean keyed = server.header("X-Api-Key") != null || server.query("api_key") != null;
            return path.startsWith("/opening-hours/") && !keyed ? new Response(401, "{\"error\":\"API key missing\"}") : null;
        }
    }

    /**
     * Members of the loyalty club "demo" (data/demo/members.json): POST users registers one after
     * checking the properties the member schema (data/translator/member_schema.json) requires and
     * that no member has its phone number or e-mail address; PUT users/me/consents sets consents of
     * the member of the access token, whom the route answering GET users/me names.
     */
    static final class MembersRoute implements Route {
        private static final String MEMBERS = "/demo/members";

        @Override
        public Response answer(StubServer server, String method, String path, String body) throws IOException {
            boolean register = method.equals("POST") && path.equals("/demo/users");
            if (!register && !(method.equals("PUT") && path.equals("/demo/users/me/consents"))) {
                return null;
            }
            JsonArray members = new JsonParser().parse(server.get(MEMBERS)).getAsJsonArray();
            JsonObject request = new JsonParser().parse(body).getAsJsonObject();
            if (register) {
                JsonObject properties = request.getAsJsonObject("profile").getAsJsonObject("properties");
                JsonArray errors = new JsonArray();
                JsonObject schema = new JsonParser().parse(server.get("/translator/member_schema")).getAsJsonObject();
                for (JsonElement property : schema.getAsJsonArray("properties")) {
                    String name = property.getAsJsonObject().get("name").getAsString();
                    if (property.getAsJsonObject().get("required").getAsBoolean()
                            && (!properties.has(name) || properties.get(name).getAsString().trim().isEmpty())) {
                        errors.add(new JsonParser().parse("{\"property\":\"" + name + "\",\"code\":\"required\"}"));
                    }
                }
                if (errors.size() > 0) {
                    return new Response(422, errors.toString());
                }
                int id = 0;
                for (JsonElement member : members) {
                    JsonObject held = member.getAsJsonObject().getAsJsonObject("profile").getAsJsonObject("properties");
                    for (String login : new String[]{"msisdn", "email"}) {
                        if (properties.has(login) && properties.get(login).equals(held.get(login))) {
                            return new Response(409, "{\"error\":\"another member has this " + login + "\"}");
                        }
                    }
                    id = Math.max(id, member.getAsJsonObject().get("id").getAsInt());
                }
                request.addProperty("id", id + 1);
                request.addProperty("msisdn_verified", false);
                members.add(request);
                server.put(MEMBERS, members.toString());
                return new Response(201, request.toString());
            }
            Response me = null;
            for (Route route : server.routes) {
                if (route != this && (me = route.answer(server, "GET", "/demo/users/me", null)) != null) {
                    break;
                }
            }
            if (me == null || me.code != 200) {
                return me != null ? me : new Response(401, "{\"error\":\"invalid_token\"}");
            }
            int id = new JsonParser().parse(me.body).getAsJsonObject().get("id").getAsInt();
            for (JsonElement element : members) {
                JsonObject member = element.getAsJsonObject();
                if (member.get("id").getAsInt() == id) {
                    if (!member.has("consents")) {
                        member.add("consents", new JsonParser().parse("{\"consents\":{}}"));
                    }
                    for (java.util.Map.Entry<String, JsonElement> consent : request.entrySet()) {
                        member.getAsJsonObject("consents").getAsJsonObject("consents").add(consent.getKey(), consent.getValue());
                    }
                    server.put(MEMBERS, members.toString());
                    return new Response(200, member.toString());
                }
            }
            return new Response(404, "{\"error\":\"no member " + id + "\"}");
        }
    }

    /**
     * Ending a membership: DELETE users/me removes the member of the access token (whom the route
     * answering GET users/me names) from the club's members.
     */
    static final class EndMembershipRoute implements Route {
        @Override
        public Response answer(StubServer server, String method, String path, String body) throws IOException {
            if (!method.equals("DELETE") || !path.equals("/demo/users/me")) {
                return null;
            }
            Response me = null;
            for (Route route : server.routes) {
                if (route != this && (me = route.answer(server, "GET", path, null)) != null) {
                    break;
                }
            }
            if (me == null || me.code != 200) {
                return me != null ? me : new Response(401, "{\"error\":\"invalid_token\"}");
            }
            int id = new JsonParser().parse(me.body).getAsJsonObject().get("id").getAsInt();
            JsonArray members = new JsonParser().parse(server.get(MembersRoute.MEMBERS)).getAsJsonArray();
            for (int i = 0; i < members.size(); i++) {
                if (members.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                    members.remove(i);
                    server.put(MembersRoute.MEMBERS, members.toString());
                    return new Response(204, null);
                }
            }
            return new Response(404, "{\"error\":\"no member " + id + "\"}");
        }
    }

    /**
     * DMP tracker: each POST dmp/events adds the events of its body ({"events": [...]}) to those
     * the server holds at that path.
     */
    static final class TrackerRoute implements Route {
        @Override
        public Response answer(StubServer server, String method, String path, String body) throws IOException {
            if (!method.equals("POST") || !path.equals("/dmp/events")) {
                return null;
            }
            String held = server.get(path);
            JsonObject all = held == null ? new JsonObject() : new JsonParser().parse(held).getAsJsonObject();
            JsonArray events = all.has("events") ? all.getAsJsonArray("events") : new JsonArray();
            events.addAll(new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("events"));
            all.add("events", events);
            server.put(path, all.toString());
            return new Response(200, "{}");
        }
    }

    /**
     * Identity of the loyalty club "demo": members in data/demo/members.json, changed where calls
     * change them. POST login sends a one-time code to a member's phone number or e-mail address,
     * oauth/token trades it (grant password) or a refresh token (grant refresh_token) for tokens,
     * users/me is the member of the access token (query access_token), and users/me/msisdn/...
     * sends and checks the link that verifies the member's phone number. Nothing is really sent:
     * each message is kept at sent/&lt;phone number or e-mail address&gt; for a test or the start.
     */
    static final class IdentityRoute implements Route {
        private static final String MEMBERS = "/demo/members";
        private final Map<String, String> codes = new HashMap<>();
        private final Map<String, Integer> accessTokens = new HashMap<>();
        private final Map<String, Integer> refreshTokens = new HashMap<>();
        private final Map<String, String> verifications = new HashMap<>();
        private final SecureRandom random = new SecureRandom();

        @Override
        public synchronized Response answer(StubServer server, String method, String path, String body) throws IOException {
            if (!path.startsWith("/demo/") || path.startsWith("/demo/sent/")) {
                return null;
            }
            JsonArray members = new JsonParser().parse(server.get(MEMBERS)).getAsJsonArray();
            if (method.equals("POST") && path.equals("/demo/login")) {
                String login = new JsonParser().parse(body).getAsJsonObject().get("login").getAsString();
                if (find(members, login.contains("@") ? "email" : "msisdn", login) == null) {
                    return new Response(404, "{\"error\":\"no member with this login\"}");
                }
                String code = String.valueOf(100000 + random.nextInt(900000));
                codes.put(login, code);
                String link = login.contains("@") ? "lorentorg://app/lgn?otp=" + code
                        : "lorentorg://app/lgn?msisdn=" + login + "&token=" + code;
                sent(server, login, "{\"code\":\"" + code + "\",\"link\":\"" + link + "\"}");
                return new Response(204, null);
            }
            if (method.equals("POST") && path.equals("/demo/oauth/token")) {
                Map<String, String> form = form(body);
                Integer id = null;
                if ("password".equals(form.get("grant_type")) && form.get("password") != null
                        && form.get("password").equals(codes.get(form.get("username")))) {
                    codes.remove(form.get("username"));
                    JsonObject member = find(members, form.get("username").contains("@") ? "email" : "msisdn", form.get("username"));
                    id = member.get("id").getAsInt();
                } else if ("refresh_token".equals(form.get("grant_type"))) {
                    id = refreshTokens.remove(form.get("refresh_token"));
                }
                if (id == null) {
                    return new Response(401, "{\"error\":\"invalid_grant\"}");
                }
                String access = UUID.randomUUID().toString();
                String refresh = UUID.randomUUID().toString();
                accessTokens.put(access, id);
                refreshTokens.put(refresh, id);
                return new Response(200, "{\"access_token\":\"" + access + "\",\"refresh_token\":\"" + refresh + "\"}");
            }
            if (!path.startsWith("/demo/users/me")) {
                return null;
            }
            Integer id = accessTokens.get(server.query("access_token"));
            if (id == null) {
                return new Response(401, "{\"error\":\"invalid_token\"}");
            }
            JsonObject member = find(members, "id", String.valueOf(id));
            JsonObject properties = member.getAsJsonObject("profile").getAsJsonObject("properties");
            if (method.equals("GET") && path.equals("/demo/users/me")) {
                return new Response(200, member.toString());
            }
            if (method.equals("PATCH") && path.equals("/demo/users/me")) {
                for (Map.Entry<String, JsonElement> change : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                    if (change.getKey().equals("msisdn") && !change.getValue().equals(properties.get("msisdn"))) {
                        if (find(members, "msisdn", change.getValue().getAsString()) != null) {
                            return new Response(409, "{\"error\":\"duplicate_msisdn\"}");
                        }
                        member.addProperty("msisdn_verified", false);
                    }
                    properties.add(change.getKey(), change.getValue());
                }
                server.put(MEMBERS, members.toString());
                return new Response(200, member.toString());
            }
            String msisdn = new JsonParser().parse(body).getAsJsonObject().get("msisdn").getAsString();
            if (method.equals("POST") && path.equals("/demo/users/me/msisdn/verification")) {
                String token = UUID.randomUUID().toString().substring(0, 8);
                verifications.put(msisdn, token);
                sent(server, msisdn, "{\"link\":\"lorentorg://verify?msisdn=" + msisdn + "&token=" + token + "\"}");
                return new Response(204, null);
            }
            if (method.equals("POST") && path.equals("/demo/users/me/msisdn/verify")) {
                String token = new JsonParser().parse(body).getAsJsonObject().get("token").getAsString();
                if (!msisdn.equals(properties.get("msisdn").getAsString()) || !token.equals(verifications.remove(msisdn))) {
                    return new Response(404, "{\"error\":\"no such verification\"}");
                }
                member.addProperty("msisdn_verified", true);
                server.put(MEMBERS, members.toString());
                return new Response(204, null);
            }
            return null;
        }

        /** The member whose id or profile property has this value, or null. */
        private static JsonObject find(JsonArray members, String key, String value) {
            for (JsonElement element : members) {
                JsonObject member = element.getAsJsonObject();
                JsonElement held = key.equals("id") ? member.get("id")
                        : member.getAsJsonObject("profile").getAsJsonObject("properties").get(key);
                if (held != null && held.getAsString().equals(value)) {
                    return member;
                }
            }
            return null;
        }

        private static void sent(StubServer server, String to, String message) {
            server.put("/demo/sent/" + to, message);
        }

        private static Map<String, String> form(String body) throws IOException {
            Map<String, String> form = new HashMap<>();
            for (String pair : body.split("&")) {
                int at = pair.indexOf('=');
                form.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
            }
            return form;
        }
    }
}
