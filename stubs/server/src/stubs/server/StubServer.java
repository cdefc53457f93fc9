// Stand-in for the app's backend (the real one commands the bikes and takes payments, and cannot be had here).
// A plain HTTP server on 127.0.0.1: each path the app posts to is answered with the envelope that
// BaseResponse reads ({"code":200,"message":"success",...}) merged with the JSON object stored in
// stubs/server/data/<path>.json; a path with no data file answers an error envelope (code 404).
// Tests start it in-process; the app is pointed at it by the system property "server.baseUrl".
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {
    /** One request as the app sent it: its path, its form fields and its body as sent (a JSON body has no form fields). */
    public static final class Request {
        public final String path;
        public final Map<String, String> params;
        public final String body;

        Request(String path, Map<String, String> params, String body) {
            this.path = path;
            this.params = params;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Path dataDir;
    private final Map<String, String> overrides = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<Request> requests = new CopyOnWriteArrayList<>();

    public StubServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    private static StubServer running;

    /**
     * Starts the server once per JVM (the app's clients keep the address they were built with) and points the
     * app at it; each call forgets the earlier caller's answers and requests.
     */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer(Paths.get(System.getProperty("server.data", "stubs/server/data")));
            running.server.start();
        }
        running.overrides.clear();
        running.requests.clear();
        System.setProperty("server.baseUrl", running.baseUrl());
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Answers the path with this body instead of its data file (a test's own case, e.g. an error envelope); null undoes it. */
    public void answer(String path, String json) {
        if (json == null) {
            overrides.remove(path);
        } else {
            overrides.put(path, json);
        }
    }

    /** Forgets the caller's answers; the server itself stays up until the JVM ends. */
    public void stop() {
        overrides.clear();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            body = buf.toString(StandardCharsets.UTF_8);
        }
        requests.add(new Request(path, parseForm(body), body));
        String answer = overrides.get(path);
        if (answer == null) {
            Path file = dataDir.resolve(path.replaceFirst("^/+", "") + ".json").normalize();
            if (file.startsWith(dataDir) && Files.isRegularFile(file)) {
                answer = envelope(Files.readString(file).trim());
            } else {
                answer = "{\"code\":404,\"message\":\"no data for " + path.replace("\"", "") + "\"}";
            }
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The success envelope, with the data file's fields added (a file that begins with its own "code" is sent as it is). */
    static String envelope(String fileJson) {
        String head = "{\"code\":200,\"message\":\"success\"";
        String inner = fileJson.substring(1, fileJson.length() - 1).trim();
        if (!fileJson.startsWith("{")) {
            throw new IllegalArgumentException("a data file holds one JSON object");
        }
        if (fileJson.matches("(?s)\\{\\s*\"code\".*")) {
            return fileJson;
        }
        return inner.isEmpty() ? head + "}" : head + "," + inner + "}";
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        if (body.isEmpty() || body.startsWith("{")) {
            return m;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
