/*
 * STAND-IN for the real back end of the PDA app; this is NOT the product's server.
 * A small HTTP server on loopback that answers every API method the app calls (paths pda/<method>,
 * GET with query parameters, POST with JSON bodies, uploadFile as multipart) and serves files under
 * /files/<name> honouring Range. State is in memory, loaded fresh from seed.json on each start.
 * Started by the README's start command (main) and by tests (BackendServer.start(0)).
 */
package standin.backend;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class BackendServer {
    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final Api api;
    private final String baseUrl;

    private BackendServer(HttpServer http) {
        this.http = http;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.api = new Api(baseUrl);
        http.createContext("/", this::exchange);
    }

    /** Starts on loopback; port 0 picks a free port. Each start reads seed.json afresh. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer server = new BackendServer(http);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:<port>/"; Kotlin: server.baseUrl */
    public String getBaseUrl() { return baseUrl; }

    public void stop() { http.stop(0); }

    /** Test hook: the newest version checkUpdate offers (null: no update on offer). */
    public void setLatestVersion(String versionName) { api.setLatestVersion(versionName); }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Back-end stand-in listening on " + server.baseUrl);
        new CountDownLatch(1).await();
    }

    private void exchange(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, URLDecoder.decode(path.substring(7), StandardCharsets.UTF_8));
            } else if (path.startsWith("/pda/")) {
                callApi(ex, path.substring(5));
            } else {
                send(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    private void callApi(HttpExchange ex, String method) throws IOException {
        Api.Route route = api.routes.get(method);
        if (route == null) {
            send(ex, 404, "text/plain", ("unknown API method " + method).getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        if (!route.verb().equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain", (method + " wants " + route.verb()).getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        Api.Call call = new Api.Call();
        call.query = parseQuery(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(call, body, type);
        } else if ("POST".equals(route.verb())) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonElement json = text.isEmpty() ? null : JsonParser.parseString(text);
            call.body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        JsonObject reply;
        if (route.auth() && !api.enterSession(call, token)) {
            reply = Api.envelope(false, "未登录", null, 401);
        } else {
            try {
                reply = Api.envelope(true, "成功", route.handler().handle(call), 200);
            } catch (Api.Fail f) {
                reply = Api.envelope(false, f.getMessage(), null, f.code);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), null);
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data = api.files.get(name);
        if (data == null || !"GET".equals(ex.getRequestMethod())) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.matches("(?i).*\\.jpe?g") ? "image/jpeg" : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range == null || !range.startsWith("bytes=")) {
            send(ex, 200, type, data, null);
            return;
        }
        // "bytes=a-b" or "bytes=a-": the end is clamped to the last byte (the app may send the length)
        String[] ab = range.substring(6).split("-", 2);
        long from = ab[0].isBlank() ? 0 : Long.parseLong(ab[0].trim());
        long to = ab.length < 2 || ab[1].isBlank() ? data.length - 1 : Math.min(Long.parseLong(ab[1].trim()), data.length - 1);
        if (from >= data.length || from > to) {
            send(ex, 416, type, new byte[0], "bytes */" + data.length);
            return;
        }
        send(ex, 206, type, Arrays.copyOfRange(data, (int) from, (int) to + 1), "bytes " + from + "-" + to + "/" + data.length);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, String contentRange) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (contentRange != null) ex.getResponseHeaders().set("Content-Range", contentRange);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    /** Minimal multipart/form-data reading: keeps the part named "file" (its filename and bytes). */
    private static void parseMultipart(Api.Call call, byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int headStart = pos + delim.length + 2; // skip CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, delim, headStart);
            if (headEnd < 0 || next < 0) return;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.matches("(?is).*name=\"file\".*")) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                call.fileName = m.find() ? m.group(1) : "upload.bin";
                call.fileBytes = Arrays.copyOfRange(body, headEnd + 4, next - 2); // drop CRLF before the delimiter
                return;
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
