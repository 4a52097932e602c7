// Stands in for the app's backend server: HTTP plumbing (routing, JSON/multipart bodies, Bearer auth) of an
// in-memory replacement that listens on 127.0.0.1. App endpoints live under /svc/api/, control calls under /control/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    static final String BASE = "/svc/api/";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    // Same escaped literal the models compare in onError (LoginModel, MainModel, ...).
    static final String SESSION_ENDED = "\u5728\u5176\u4ed6\u88dd\u7f6e\u767b\u5165\u6b64\u5e33\u865f\uff0c\u6216\u6b64\u5e33\u865f\u9592\u7f6e\u904e\u9577\uff0c\u8acb\u91cd\u65b0\u767b\u5165\uff0c\u8b1d\u8b1d";

    /** An application outcome other than success: answered as {"code":code,"message":message}. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
        Fail(String message) { this(1, message); }
    }

    interface Handler { Object run(Req r, String[] g); }

    static class Route {
        final String method; final Pattern path; final boolean auth; final Handler h;
        Route(String method, String path, boolean auth, Handler h) { this.method = method; this.path = Pattern.compile(path); this.auth = auth; this.h = h; }
    }

    static class Req {
        String method, host, auth;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        JsonElement json;
        byte[] file;
        String fileType;
        State.User user;

        String q(String k) { List<String> v = query.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
        List<String> qs(String k) { return query.getOrDefault(k, List.of()); }
        /** A body field (JSON key or multipart text part), else a query parameter. */
        String f(String k) { String v = form.get(k); return v != null ? v : q(k); }
    }

    final State st = new State();
    final List<Route> app = new AppApi(st).routes, control = new Control(st).routes;
    HttpServer http;

    /** Starts a fresh server (its own empty state) on a random port and returns the base URL for MMKV "apiUrl". */
    public static String start() {
        return launch(0, true);
    }

    public static void main(String[] args) {
        System.out.println(launch(args.length > 0 ? Integer.parseInt(args[0]) : 8000, false));
    }

    static String launch(int port, boolean daemon) {
        StubServer s = new StubServer();
        // Without TCP_NODELAY every answer waits ~40 ms for the client's delayed ACK.
        System.setProperty("sun.net.httpserver.nodelay", "true");
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.http.createContext("/", s::handle);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r); t.setDaemon(daemon); return t; }));
        // The dispatcher thread inherits the daemon flag of the thread that starts it.
        Thread t = new Thread(s.http::start);
        t.setDaemon(daemon);
        t.start();
        try { t.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        return "http://127.0.0.1:" + s.http.getAddress().getPort() + BASE;
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        boolean ctl = path.startsWith("/control/");
        int status = 200;
        Object out;
        try {
            Req r = read(ex);
            if (path.equals("/svc/images/ver.json")) {
                synchronized (st) { out = Map.of("now", st.settings.get("version_now"), "min", st.settings.get("version_min")); }
            } else if (path.startsWith(BASE) && ex.getRequestMethod().equals("GET")
                    && path.substring(BASE.length()).matches("users/(.*/)?images/\\d+")) {
                image(ex, Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)));
                return;
            } else if (ctl || path.startsWith(BASE)) {
                out = dispatch(ctl ? control : app, ctl ? path.substring(9) : path.substring(BASE.length()), r);
            } else {
                status = 404;
                out = env(404, "not found", null);
            }
        } catch (Fail f) {
            if (f.code == 401) status = 401;
            else if (ctl) status = 400;
            out = env(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            out = env(500, String.valueOf(e), null);
        }
        send(ex, status, "application/json; charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    Object dispatch(List<Route> routes, String rel, Req r) {
        boolean known = false;
        for (Route rt : routes) {
            Matcher m = rt.path.matcher(rel);
            if (!m.matches()) continue;
            known = true;
            if (!rt.method.equals(r.method)) continue;
            String[] g = new String[m.groupCount()];
            for (int i = 0; i < g.length; i++) g[i] = URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8);
            synchronized (st) {
                if (rt.auth) r.user = auth(r);
                return rt.h.run(r, g);
            }
        }
        throw new Fail(known ? 405 : 404, (known ? "method not allowed: " : "not found: ") + rel);
    }

    State.User auth(Req r) {
        String account = r.auth != null && r.auth.startsWith("Bearer ") ? st.sessions.get(r.auth.substring(7)) : null;
        if (account == null) throw new Fail(401, SESSION_ENDED);
        return st.users.get(account);
    }

    void image(HttpExchange ex, int userId) throws IOException {
        State.User u;
        synchronized (st) { u = st.byId(userId); }
        if (u == null || u.image == null) send(ex, 404, "application/json", GSON.toJson(env(404, "no image", null)).getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, u.image_type == null ? "image/jpeg" : u.image_type, u.image);
    }

    static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.host = ex.getRequestHeaders().getFirst("Host");
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            r.query.computeIfAbsent(k, x -> new ArrayList<>()).add(i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else if (body.length > 0) {
            try {
                r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw new Fail(400, "invalid JSON body");
            }
            if (r.json.isJsonObject()) for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet())
                if (e.getValue().isJsonPrimitive()) r.form.put(e.getKey(), e.getValue().getAsString());
        }
        return r;
    }

    static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delim, start), hdrEnd = indexOf(body, crlf2, start);
            if (next < 0 || hdrEnd < 0) break;
            String hdr = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
            String name = attr(hdr, "name"), filename = attr(hdr, "filename");
            if (filename != null) {
                r.file = content;
                Matcher m = Pattern.compile("(?i)content-type:\\s*([^\r\n;]+)").matcher(hdr);
                r.fileType = m.find() ? m.group(1).trim() : null;
            } else if (name != null) {
                r.form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static String attr(String hdr, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(hdr);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(bytes); }
    }

    static Map<String, Object> env(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        if (code == 0 || data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(Object data) { return env(0, "ok", data); }

    static Map<String, Object> ok(String message, Object data) { return env(0, message, data); }

    /** Builds an ordered JSON object from key/value pairs (nulls kept). */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static JsonObject jsonObject(Req r) {
        return r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
    }
}
