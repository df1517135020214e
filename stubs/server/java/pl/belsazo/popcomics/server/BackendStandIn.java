/*
 * Backend stand-in (stubs/server): a small HTTP server on 127.0.0.1 standing in for the app's
 * remote backend, which can't be had here. It serves the calls of network/api/service/Api.java
 * with the JSON the app's DTOs read, keeps its state in memory and starts from the seed catalogue
 * in stubs/server/data. The start and the tests run it in their own JVM on port 8089 (api_url).
 * Not part of the app.
 */
package pl.belsazo.popcomics.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {

    /** The port of api_url. */
    public static final int DEFAULT_PORT = 8089;

    private static final Gson GSON = new Gson();

    private final Store store;
    private final Endpoints endpoints;
    private final HttpServer server;
    private final ExecutorService executor;
    private volatile String lastLanguage;

    private BackendStandIn(int port) throws IOException {
        store = new Store(Store.findDataDir());
        endpoints = new Endpoints(store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        store.base = baseUrl();
        server.start();
    }

    /** Starts the server on 127.0.0.1 at the port, or at a free port for 0. */
    public static BackendStandIn start(int port) {
        try {
            return new BackendStandIn(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ============================== test seam: for test code only ================================

    /** Puts the state back to the seed catalogue. */
    public void reset() {
        synchronized (store) {
            try {
                store.load();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** The ad impressions reported with POST ad_impressions so far, as their JSON bodies. */
    public List<JsonObject> adImpressions() {
        synchronized (store) {
            return new ArrayList<>(store.adImpressions);
        }
    }

    /** The content reports received with POST violation/report_content so far. */
    public List<JsonObject> reports() {
        synchronized (store) {
            return new ArrayList<>(store.reports);
        }
    }

    /**
     * Records a completed store purchase of coins for the user, as the payment processing of the
     * real backend would after the store confirms it: the coins go to the wallet, the purchase to
     * the transactions. Test code only; nothing in the app or the start calls it.
     */
    public void addCoins(String email, int coins) {
        synchronized (store) {
            Store.User u = store.userByEmail(email);
            if (u == null) {
                throw new IllegalArgumentException("No user " + email);
            }
            Store.Txn t = new Store.Txn();
            t.amount = coins;
            t.type = "purchase";
            t.status = "accepted";
            t.origin = "GooglePlay";
            t.title = coins + " coins";
            t.createdAt = Store.now();
            u.txns.add(t);
            u.balance += coins;
        }
    }

    /** The `language` header of the last request (the app's language). Test code only. */
    public String lastLanguageHeader() {
        return lastLanguage;
    }

    /** The messaging tokens the user's devices registered (POST push_subscribers). Test code only. */
    public List<String> pushTokens(String email) {
        synchronized (store) {
            List<String> tokens = new ArrayList<>();
            store.userByEmail(email).pushSubscribers.forEach(p -> tokens.add(Store.str(p, "token")));
            return tokens;
        }
    }

    /** The addresses a password-reset mail went to (POST forgotten_passwords). Test code only. */
    public List<String> passwordMails() {
        synchronized (store) {
            return new ArrayList<>(store.passwordMails);
        }
    }

    // ============================== HTTP =========================================================

    static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject body;

        ApiError(int status, String message) {
            this(status, Store.o("message", message));
        }

        ApiError(int status, JsonObject body) {
            super(Store.str(body, "message"));
            this.status = status;
            this.body = body;
        }
    }

    /** An answer that is not JSON: media files and chapters. */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] data;

        Raw(int status, String contentType, byte[] data) {
            this.status = status;
            this.contentType = contentType;
            this.data = data;
        }
    }

    static final class Part {
        String contentType;
        byte[] data;
    }

    static final class Req {
        String method, path, contentType, token;
        final Map<String, String> query = new HashMap<>();
        byte[] raw;
        JsonObject body = new JsonObject();
        Store.User viewer;
        String[] args;

        /** The signed-in user; a call without a valid auth-token answers 401. */
        Store.User me() {
            if (viewer == null) {
                throw new ApiError(401, "You need to sign in or sign up before continuing.");
            }
            return viewer;
        }

        String arg(int i) {
            return args[i];
        }

        int n(int i) {
            try {
                return Integer.parseInt(args[i]);
            } catch (NumberFormatException e) {
                throw new ApiError(404, "Not found.");
            }
        }

        String q(String key) {
            return query.get(key);
        }

        Integer qInt(String key, Integer def) {
            try {
                return q(key) == null || q(key).isEmpty() ? def : Integer.valueOf(q(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String s(String key) {
            return Store.str(body, key);
        }

        Boolean b(String key) {
            return body.has(key) && !body.get(key).isJsonNull() ? Store.bool(body, key) : null;
        }

        float f(String key, float def) {
            try {
                return s(key) == null ? def : Float.parseFloat(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The first file of a multipart/form-data body. */
        Part filePart() {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
            if (!m.find()) {
                return null;
            }
            byte[] delimiter = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
            while (pos >= 0) {
                int headerStart = pos + delimiter.length - 2;
                int headerEnd = indexOf(raw, gap, headerStart);
                int next = headerEnd < 0 ? -1 : indexOf(raw, delimiter, headerEnd + gap.length);
                if (next < 0) {
                    return null;
                }
                String headers = new String(raw, headerStart, headerEnd - headerStart, StandardCharsets.ISO_8859_1);
                if (headers.contains("filename=")) {
                    Part part = new Part();
                    Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                    part.contentType = type.find() ? type.group(1).trim() : null;
                    part.data = Arrays.copyOfRange(raw, headerEnd + gap.length, next);
                    return part;
                }
                pos = next + 2;
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] what, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) {
                    if (data[i + j] != what[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Raw out;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            r.token = ex.getRequestHeaders().getFirst("auth-token");
            lastLanguage = ex.getRequestHeaders().getFirst("language");
            r.raw = ex.getRequestBody().readAllBytes();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    r.query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            String text = new String(r.raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                r.body = JsonParser.parseString(text).getAsJsonObject();
            }
            Object result;
            synchronized (store) {
                Integer userId = r.token == null ? null : store.tokens.get(r.token);
                r.viewer = userId == null ? null : store.users.get(userId);
                result = endpoints.dispatch(r);
            }
            out = result instanceof Raw ? (Raw) result : json(200, (JsonElement) result);
        } catch (ApiError e) {
            out = json(e.status, e.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = json(500, Store.o("message", "Server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", out.contentType);
        ex.sendResponseHeaders(out.status, out.data.length == 0 ? -1 : out.data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out.data);
        }
    }

    private static Raw json(int status, JsonElement body) {
        return new Raw(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }
}
