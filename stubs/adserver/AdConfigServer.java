/*
 * Stand-in for the ad-config server behind splash.url, which can't be had here: a loopback HTTP
 * server that answers the splash POST (form fields name and devloper) with the entries of its data
 * file whose name and devloper match, as a JSON array of objects of strings, or NoData when none do.
 * The app reaches it through the JVM setting http.proxyHost=127.0.0.1, http.proxyPort=<port>.
 * Run by itself: java adserver.AdConfigServer <port> [data file], default stubs/adserver/apps.json.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AdConfigServer implements HttpHandler {
    public static final String PATH = "/Live Ads/Live_Ads.php";
    public static final Path DEFAULT_DATA = Paths.get("stubs", "adserver", "apps.json");

    private final HttpServer server;
    private final Path data;

    private AdConfigServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this);
        server.start();
    }

    /** Starts on the given port (0: any free one) and serves the entries of the data file. */
    public static AdConfigServer start(int port, Path data) throws IOException {
        return new AdConfigServer(port, data);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                reply = "POST only";
            } else {
                reply = answer(readForm(exchange.getRequestBody()));
            }
        } catch (JSONException e) {
            status = 500;
            reply = "Bad data file: " + e.getMessage();
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The matching entries of the data file, each value as a string, or NoData. */
    String answer(Map<String, String> form) throws IOException, JSONException {
        JSONArray entries = new JSONArray(new String(Files.readAllBytes(data), StandardCharsets.UTF_8));
        JSONArray matches = new JSONArray();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            if (entry.optString("name").equals(form.get("name"))
                    && entry.optString("devloper").equals(form.get("devloper"))) {
                JSONObject out = new JSONObject();
                for (Iterator<String> keys = entry.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    out.put(key, String.valueOf(entry.get(key)));
                }
                matches.put(out);
            }
        }
        return matches.length() == 0 ? "NoData" : matches.toString();
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    public static void main(String[] args) throws IOException {
        AdConfigServer server = start(Integer.parseInt(args[0]),
                args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA);
        System.out.println("Ad-config stand-in on 127.0.0.1:" + server.port() + PATH);
    }
}
