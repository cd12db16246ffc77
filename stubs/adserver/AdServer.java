// Stand-in for the ad server, which can't be had here: answers /init/getSimple, /adc/getSimple (by
// the codeid parameter) and /report/errorReport from one data file (stubs/adserver.json), and prints
// each report it gets. Start: see README.md.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdServer {
    public static final int PORT = 57588;

    /** The reports received, in order, as their query parameters. */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    private final JSONObject data;
    private HttpServer server;

    public AdServer(JSONObject data) {
        this.data = data;
    }

    public static JSONObject load(String path) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    /** Starts on the given port of this machine (0: any free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new TreeMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String path = exchange.getRequestURI().getPath();
        System.out.println("ad server: " + path + " " + query);
        JSONObject answer;
        try {
            if (path.equals("/init/getSimple")) {
                answer = data.getJSONObject("init");
            } else if (path.equals("/adc/getSimple")) {
                answer = data.getJSONObject("adc").optJSONObject(query.get("codeid"));
                if (answer == null) {
                    answer = new JSONObject().put("status", 1).put("msg", "no ads for codeid " + query.get("codeid"));
                }
            } else if (path.equals("/report/errorReport")) {
                reports.add(query);
                answer = new JSONObject().put("status", 0);
            } else {
                answer = new JSONObject().put("status", 1).put("msg", "unknown path " + path);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        AdServer server = new AdServer(load(args.length > 0 ? args[0] : "stubs/adserver.json"));
        int port = server.start(args.length > 1 ? Integer.parseInt(args[1]) : PORT);
        System.out.println("ad server stand-in listening on 127.0.0.1:" + port);
    }
}
