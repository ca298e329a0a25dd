/*
 * Stand-in for the app's backend HTTP API (not available): a small in-memory server on the JDK's
 * com.sun.net.httpserver and Gson that serves ApiInterface's paths under /api/v3/ with real work
 * (what one call stores, later calls find; ids are issued here; uploaded files are kept and served
 * back under /files/). Only config data is seeded, from stubs/data/seed-*.json. It never grants a paid
 * state by itself.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {

    /** One API path's work: reads the request, changes the store, answers a JSON body. */
    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    /** An HTTP status and a JSON body. */
    public record Reply(int status, JsonElement body) {
    }

    public static final String API = "/api/v3/";
    public static final Gson GSON = new Gson();

    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final Path files;

    public BackendServer(int port) throws IOException {
        files = Files.createTempDirectory("backend-files");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(this);
        http.createContext(API, this::serveApi);
        http.createContext("/files/", this::serveFile);
        http.createContext("/", this::serveOther);
        Routes.registerAll(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + API;
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Keeps an uploaded file and returns the URL it is served back at. */
    public String keepFile(String fileName, byte[] content) throws IOException {
        String name = store.nextId("file") + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(files.resolve(name), content);
        return rootUrl() + "files/" + name;
    }

    private void serveApi(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(API.length());
        Route route = routes.get(path);
        Reply reply;
        if (route == null) {
            reply = new Reply(404, Replies.error(404, "No such API path: " + path));
        } else {
            try {
                Request request = Request.parse(this, exchange);
                synchronized (store) {
                    reply = route.handle(request);
                }
            } catch (Exception e) {
                e.printStackTrace();
                reply = new Reply(500, Replies.error(500, String.valueOf(e)));
            }
        }
        send(exchange, reply.status(), "application/json", GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        Path file = files.resolve(exchange.getRequestURI().getPath().substring("/files/".length())).normalize();
        if (!file.startsWith(files) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(file);
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    /** Paths outside the API: the Instagram sign-in stand-in's pages (see InstagramRoutes). */
    private void serveOther(HttpExchange exchange) throws IOException {
        Route route = routes.get(exchange.getRequestURI().getPath());
        if (route == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            Reply reply;
            synchronized (store) {
                reply = route.handle(Request.parse(this, exchange));
            }
            if (reply.status() == 302) {
                exchange.getResponseHeaders().add("Location", reply.body().getAsString());
                send(exchange, 302, "text/plain", new byte[0]);
            } else {
                send(exchange, reply.status(), "application/json", GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    static JsonElement parseJson(String text) {
        return new JsonParser().parse(text);
    }

    /** Runs the stand-in alone: `java backend.BackendServer [port]` (default 8080). */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Backend stand-in at " + server.baseUrl());
    }
}
