/*
 * Stands in for the app's training server (TrainingApi, base URL R.string.training_base_url).
 * GET /trainings?idCategory=<id> answers {"success": true, "data": [...]} with the trainings of that
 * category from trainings.json next to this file, and {"success": false, "data": []} for any other
 * id. GET /videos/<name> answers a small page that stands for a video example.
 * Run: java stubs/training-server/TrainingServer.java [port]   (default port 8089, on localhost)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class TrainingServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Path.of(TrainingServer.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                .resolveSibling("trainings.json");
        Map<String, String> categories = categories(Files.readString(data));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/trainings", exchange -> {
            String trainings = categories.get(query(exchange).get("idCategory"));
            send(exchange, "application/json", trainings != null
                    ? "{\"success\": true, \"data\": " + trainings + "}"
                    : "{\"success\": false, \"data\": []}");
        });
        server.createContext("/videos/", exchange -> send(exchange, "text/html",
                "<html><body><h1>Video example: " + exchange.getRequestURI().getPath().substring(8) + "</h1></body></html>"));
        server.start();
        System.out.println("Training server on http://localhost:" + port + "/");
    }

    /** The top-level keys of the data file, each with the text of its array. */
    static Map<String, String> categories(String json) {
        Map<String, String> map = new HashMap<>();
        int i = json.indexOf('{') + 1;
        while (true) {
            int keyStart = json.indexOf('"', i);
            if (keyStart < 0) return map;
            int keyEnd = json.indexOf('"', keyStart + 1);
            int valueStart = json.indexOf('[', keyEnd);
            i = endOf(json, valueStart);
            map.put(json.substring(keyStart + 1, keyEnd), json.substring(valueStart, i));
        }
    }

    /** The index after the bracket that closes the one at start, skipping brackets inside strings. */
    static int endOf(String json, int start) {
        int depth = 0;
        boolean inString = false;
        for (int i = start; ; i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') i++;
                else if (c == '"') inString = false;
            } else if (c == '"') inString = true;
            else if (c == '[' || c == '{') depth++;
            else if ((c == ']' || c == '}') && --depth == 0) return i + 1;
        }
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return params;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
