// Server stand-in (the app's server can't be had): a small HTTP server on this machine answering the app's four server calls from the data files the run gives it.
package server;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers, from a data directory:
 * <ul>
 *   <li>POST hy-cloud/app/weather/forecast (lat, lon) with {@code forecast/<lat>,<lon>.json};</li>
 *   <li>POST hy-cloud/app/clockdial/picture2 (adaptNum, language, platform) with {@code picture2/<adaptNum>.json};</li>
 *   <li>POST hy-cloud/app/clockdial/preview (adaptNum) with {@code preview/<adaptNum>.json};</li>
 *   <li>GET files/&lt;name&gt; (dial files) with {@code files/<name>}.</li>
 * </ul>
 * In the JSON files, {@code {{server}}} stands for this server's base URL (so dial URLs point back here).
 * A request with no data file gets 404. Start it, point the app at {@link #baseUrl()} with the system
 * property {@code zrun.server}, and read {@link #requests()} for what the app asked.
 */
public final class ServerStandIn implements AutoCloseable {

    private static final Pattern FIELD =
            Pattern.compile("\"([A-Za-z]+)\"\\s*:\\s*\"?([^\",}]*)\"?|([A-Za-z]+)=([^&]*)");

    private final File data;
    private final HttpServer http;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public ServerStandIn(File data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::answer);
        http.start();
    }

    /** The base URL the app's HTTP client is to be given, ending in '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Each request as "METHOD path field=value ...", in arrival order. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        Map<String, String> fields = fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        requests.add(exchange.getRequestMethod() + " " + path + " " + fields);
        File file;
        switch (path) {
            case "hy-cloud/app/weather/forecast":
                file = new File(data, "forecast/" + fields.get("lat") + "," + fields.get("lon") + ".json");
                break;
            case "hy-cloud/app/clockdial/picture2":
                file = new File(data, "picture2/" + fields.get("adaptNum") + ".json");
                break;
            case "hy-cloud/app/clockdial/preview":
                file = new File(data, "preview/" + fields.get("adaptNum") + ".json");
                break;
            default:
                file = path.startsWith("files/") ? new File(data, path) : null;
        }
        if (file == null || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (file.getName().endsWith(".json")) {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                    .replace("{{server}}", baseUrl());
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } else {
            exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=" + file.getName());
            send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
        }
    }

    private static Map<String, String> fields(String body) {
        Map<String, String> fields = new HashMap<>();
        Matcher m = FIELD.matcher(body);
        while (m.find()) {
            if (m.group(1) != null) fields.put(m.group(1), m.group(2).trim());
            else fields.put(m.group(3), URLDecoder.decode(m.group(4), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
