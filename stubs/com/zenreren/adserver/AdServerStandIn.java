// Stand-in for the ad server, which cannot be had here: it serves each ad location's sources from
// JSON files and takes the SDK's event reports. It is not the real server.
package com.zenreren.adserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * GET /ad/sources?adLocationCode=... answers {code, msg, data}: code 200 and the location's sources,
 * or 404 for an unknown code. POST /ad/event prints the event on one line and keeps it, in order.
 */
public class AdServerStandIn {

    /**
     * The sample sources shipped beside this class, relative to the project's root.
     */
    public static final File SAMPLE_SOURCES = new File("stubs/com/zenreren/adserver/ad-sources.json");

    private final JsonObject locations = new JsonObject();
    private final List<JsonObject> events = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /**
     * Each file holds {"locations": {code: {"adLists": [{"platformType", "appId", "codeId"}, ...]}}}.
     */
    public AdServerStandIn(File... sourceFiles) throws IOException {
        for (File file : sourceFiles) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> location
                        : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("locations").entrySet()) {
                    locations.add(location.getKey(), location.getValue());
                }
            }
        }
    }

    /**
     * Starts on host:port (port 0 takes a free one) and returns the address to give the SDK's init.
     */
    public String start(String host, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/ad/sources", this::sources);
        server.createContext("/ad/event", this::event);
        server.start();
        return "http://" + host + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public List<JsonObject> getEvents() {
        return events;
    }

    private void sources(HttpExchange exchange) throws IOException {
        String code = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("adLocationCode=")) {
                code = URLDecoder.decode(pair.substring("adLocationCode=".length()), StandardCharsets.UTF_8);
            }
        }
        JsonObject answer = new JsonObject();
        if (code != null && locations.has(code)) {
            JsonObject data = locations.getAsJsonObject(code).deepCopy();
            data.addProperty("adLocationCode", code);
            answer.addProperty("code", 200);
            answer.addProperty("msg", "success");
            answer.add("data", data);
        } else {
            answer.addProperty("code", 404);
            answer.addProperty("msg", "unknown ad location code: " + code);
        }
        reply(exchange, answer);
    }

    private void event(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println("ad event: " + body);
        events.add(JsonParser.parseString(body).getAsJsonObject());
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "success");
        reply(exchange, answer);
    }

    private static void reply(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
