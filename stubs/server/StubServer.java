/*
 * SERVER STAND-IN. This is not the app's backend: that backend has some 400 calls and would
 * outgrow all its callers, so this is a plain stand-in that lets the app's code run here. A small
 * Java program on the JDK's HTTP server and Gson. It keeps what the app sends in memory and
 * answers from it, by a route table; there are no canned per-call replies.
 *
 * Requests (paths relative to the base URL, http://127.0.0.1:<port>/):
 *   V: POST form (or GET query) to api/<HttpConfig constant>.json or to the literal
 *      api/<module>/<action>.json paths; the token comes as token_id. Reply:
 *      {"status":1,"message":"...","data":...}; status 1 = ok, -9 = session invalid, else failure.
 *   T: POST JSON (the request entity's fields plus sessionToken) to t/<code>. Reply: T's
 *      BaseResponse envelope, T_CODE ("0" = ok) and T_INFO, plus the reply's own fields.
 *   Uploads: multipart/form-data POST to a routed path; each file is stored in a temp folder and
 *      its field holds the file's path files/<name> (V; T gets the whole URL), served back at GET files/<name>. The pictures that seed
 *      records name (files/<name>) are in stubs/server/files.
 *
 * Route files: stubs/server/routes/<part>.txt, one line per call:
 *     <path> <collection> <action> [option ...]
 *   e.g. "api/gmSave.json posts add owner=userId auth" or "t/403 news list filter=categoryId page as=newsLists".
 *   Actions: add list get update delete toggle login register upload ok, or a named Java action
 *   <Part>Actions.<method> in package server.actions. Options and seed format: stubs/server/README.md.
 * Seed data (records that exist before first use): stubs/server/seed/<part>.json, collection -> records.
 * Start: StubServer.start(port) (0 = a free port), or main [port] (default 8080), from the
 * project root.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /** The JSON keys of T's BaseResponse: its error code ("0" = ok) and its error message. */
    public static final String T_CODE = "errorCode";
    public static final String T_INFO = "errorInfo";
    /** Where the route files and the seed data are, from the working directory. */
    static final File DIR = new File("stubs/server");

    private final Map<String, Route> routes = new HashMap<>();
    private final Store store = new Store(new File(DIR, "seed"));
    private final File uploads;
    private final HttpServer http;
    private final ExecutorService pool;
    private int uploaded;

    private StubServer(int port) throws IOException {
        File[] files = new File(DIR, "routes").listFiles();
        if (files == null) System.err.println("server: no route folder " + new File(DIR, "routes").getAbsolutePath());
        else Arrays.sort(files);
        for (File f : files == null ? new File[0] : files) {
            if (f.getName().endsWith(".txt")) readRoutes(f);
        }
        store.reset();
        uploads = Files.createTempDirectory("stub-server").toFile();
        uploads.deleteOnExit();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread th = new Thread(r, "stub-server");
            th.setDaemon(true);
            return th;
        });
        http.setExecutor(pool);
        http.createContext("/", this::answer);
        http.start();
    }

    /** Starts a server on the port (0 = a free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.getUrl());
        Thread.currentThread().join();
    }

    private void readRoutes(File f) throws IOException {
        List<String> lines = Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i).trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            Route r = new Route(line, f.getName() + ":" + (i + 1));
            Route old = routes.put(r.path, r);
            if (old != null) System.err.println("server: " + r.where + " replaces " + old.where);
            if (r.has("id")) store.setIdField(r.collection, r.opt("id", "id"));
        }
    }

    /** A request path without its leading and doubled slashes. */
    static String clean(String path) {
        return path.replaceAll("/{2,}", "/").replaceAll("^/", "");
    }

    private void answer(HttpExchange ex) throws IOException {
        String uri = ex.getRequestURI().toString();
        int q = uri.indexOf('?');
        String path = clean(q < 0 ? uri : uri.substring(0, q));
        boolean t = path.startsWith("t/");
        int code = 200;
        Map<String, Object> reply;
        try {
            if (path.startsWith("files/") && ex.getRequestMethod().equals("GET")) {
                String name = new File(path.substring(6)).getName();
                File uploaded = new File(uploads, name);
                serve(ex, uploaded.isFile() ? uploaded : new File(DIR, "files/" + name));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Map<String, Object> args = new LinkedHashMap<>();
            List<String> files = new ArrayList<>();
            form(q < 0 ? null : uri.substring(q + 1), args);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) {
                multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), args, files, t);
            } else if (type.contains("json") || text.startsWith("{")) {
                Map<String, Object> json = Store.GSON.fromJson(text, LinkedHashMap.class);
                if (json != null) args.putAll(json);
            } else {
                form(text, args);
            }
            Route route = routes.get(path);
            if (route == null) {
                System.err.println("server: no route for " + path + " " + args.keySet());
                code = 404;
                reply = Call.envelope(t, 0, "No route for " + path, null);
            } else {
                synchronized (store) {
                    reply = new Call(store, route, args, t, files).answer();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            reply = Call.envelope(t, 0, "Server error: " + e, null);
        }
        send(ex, code, "application/json; charset=utf-8", Store.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void serve(HttpExchange ex, File f) throws IOException {
        if (!f.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(f.getName());
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Adds a field; a field sent more than once becomes a list of its values. */
    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> args, String name, Object value) {
        Object old = args.get(name);
        if (old == null) {
            args.put(name, value);
        } else {
            List<Object> list = old instanceof List ? (List<Object>) old : new ArrayList<>(Arrays.asList(old));
            list.add(value);
            args.put(name, list);
        }
    }

    private static void form(String text, Map<String, Object> args) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            put(args, name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    /** Reads the parts: a file is stored under uploads and its field holds its URL. */
    private void multipart(byte[] body, String boundary, Map<String, Object> args, List<String> files, boolean t)
            throws IOException {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, gap, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = NAME.matcher(head), file = FILENAME.matcher(head);
            String field = name.find() ? name.group(1) : "file";
            if (file.find()) {
                String stored;
                synchronized (this) {
                    stored = (++uploaded) + "-" + file.group(1).replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
                }
                File saved = new File(uploads, stored);
                Files.write(saved.toPath(), data);
                saved.deleteOnExit();
                // V puts its image server before the paths it is given (as for the seed's files/<name>); T takes whole URLs
                String url = (t ? getUrl() : "") + "files/" + stored;
                files.add(url);
                put(args, field, url);
            } else {
                put(args, field, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (in[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
