// Stand-in for every server the app names (video API, resource config, pay API, events, report and tracking): one HTTP server on 127.0.0.1 with its state in memory.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StubServer {

    /** Answers one request with a JSON body (a String) or with a file's bytes. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One request as received: method, path, query, form or JSON body, headers. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;
        public final Map<String, List<String>> headers;

        Call(HttpExchange exchange, String body) {
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.query = parse(exchange.getRequestURI().getRawQuery());
            this.body = body;
            this.headers = exchange.getRequestHeaders();
        }

        /** The body read as a url-encoded form. */
        public Map<String, String> form() {
            return parse(body);
        }

        /** A value from the query or the form body. */
        public String param(String name) {
            String value = query.get(name);
            return value != null ? value : form().get(name);
        }
    }

    private final HttpServer http;
    /** Every request received, in order, for tests to read back. */
    public final List<Call> received = new CopyOnWriteArrayList<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    }

    /** Starts the server with every area's routes and points the app.server setting at it. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        // each area registers its routes here
        PayRoutes.register(server);
        ReportRoutes.register(server);
        ContentRoutes.register(server);
        server.http.start();
        System.setProperty("app.server", server.url());
        return server;
    }

    public static StubServer start() throws IOException {
        return start(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        System.clearProperty("app.server");
    }

    /** Registers a handler for a path (and the paths below it). */
    public void route(String path, Handler handler) {
        http.createContext(path, exchange -> {
            int code = 200;
            Object out;
            try {
                Call call = new Call(exchange, read(exchange.getRequestBody()));
                received.add(call);
                out = handler.handle(call);
            } catch (Exception e) {
                code = 500;
                out = "{\"code\":500,\"msg\":\"" + e + "\"}";
            }
            boolean file = out instanceof byte[];
            byte[] bytes = file ? (byte[]) out : out.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", file ? "application/octet-stream" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    static Map<String, String> parse(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty() || raw.startsWith("{") || raw.startsWith("[")) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            String value = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
