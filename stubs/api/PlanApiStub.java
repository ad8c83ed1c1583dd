/*
 * Stand-in for the plan's web API, which we don't have: a small server on loopback holding a few
 * members and their bills.
 * Start: java stubs/api/PlanApiStub.java   (port 8089, as api_url says)
 */
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PlanApiStub {

    /** A member: document type, number, password, name, last name, then its bills (number, date, amount). */
    static final String[][][] MEMBERS = {
            {{"2", "30111222", "secret1", "ANA", "PEREZ"},
                    {"0001-00012345", "2026-10-01", "15400.00"}, {"0001-00013456", "2026-11-01", "15900.50"}},
            {{"5", "27333444", "secret2", "JUAN", "GOMEZ"}, {"0002-00000077", "2026-11-01", "9800.00"}},
            {{"2", "40555666", "secret3", "LUCIA", "DIAZ"}}};

    private final Map<String, String[][]> tokens = new ConcurrentHashMap<>();

    public static HttpServer start(int port) throws IOException {
        PlanApiStub stub = new PlanApiStub();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/login", stub::login);
        server.createContext("/bills", stub::bills);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(8089);
        System.out.println("Plan API stand-in on http://127.0.0.1:8089");
    }

    private void login(HttpExchange exchange) throws IOException {
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        StringBuilder attributes = new StringBuilder();
        for (String[][] m : MEMBERS) {
            if (m[0][0].equals(form.get("tipoDoc")) && m[0][1].equals(form.get("numDoc")) && m[0][2].equals(form.get("password"))) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, m);
                attributes.append(String.format("{\"key\":\"NAME\",\"value\":\"%s\"},{\"key\":\"LASTNAME\",\"value\":\"%s\"},"
                        + "{\"key\":\"DOCNUMBER\",\"value\":\"DN%s\"},{\"key\":\"APITOKEN\",\"value\":\"%s\"}",
                        m[0][3], m[0][4], m[0][1], token));
            }
        }
        send(exchange, 200, "{\"response\":{\"atributeResponseList\":[" + attributes + "]}}");
    }

    private void bills(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String[][] m = tokens.get(String.valueOf(parse(query == null ? "" : query).get("apitoken")));
        if (m == null) {
            send(exchange, 401, "{}");
            return;
        }
        StringBuilder bills = new StringBuilder();
        for (int i = 1; i < m.length; i++) {
            bills.append(i == 1 ? "" : ",").append(String.format(
                    "{\"number\":\"%s\",\"date\":\"%s\",\"amount\":\"%s\"}", m[i][0], m[i][1], m[i][2]));
        }
        send(exchange, 200, "{\"bills\":[" + bills + "]}");
    }

    private static Map<String, String> parse(String encoded) throws UnsupportedEncodingException {
        Map<String, String> values = new HashMap<>();
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                values.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
