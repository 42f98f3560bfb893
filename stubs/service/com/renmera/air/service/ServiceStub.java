/*
 * Stand-in for the app's REST service (AIRRestService.svc), which can't be had here.
 * A small HTTP server on this machine, reached through the JVM's proxy setting
 * (http.proxyHost/http.proxyPort), so every http:// request of the app lands here whatever host
 * it names. Each POST is answered by the last part of its path (the method name), from the data
 * under stubs/service/data and the request's JSON body, as {"response": ...}. Paths that end in an
 * image extension get one small plain PNG.
 */
package com.renmera.air.service;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class ServiceStub {

    /** One service method: the request's JSON object in, what goes under "response" out. */
    public interface Method {
        JsonElement answer(JsonObject request) throws Exception;
    }

    /** An 8x8 mid-dark grey PNG (#666666, white text reads on it), for every image the data names. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mNIwwEYhpYEAOR7TIGBpATzAAAAAElFTkSuQmCC");

    private static Path dataDir = Paths.get("stubs/service/data");

    private final Map<String, Method> methods = new HashMap<>();
    private HttpServer server;

    public ServiceStub() {
        NewsMethods.register(this);
        ArticleMethods.register(this);
        MagazineMethods.register(this);
        EventMethods.register(this);
        DelegateMethods.register(this);
        AccountMethods.register(this);
    }

    public void on(String name, Method method) {
        methods.put(name, method);
    }

    /** Reads one data file of stubs/service/data. */
    public static JsonElement data(String file) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve(file)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("no data file " + file, e);
        }
    }

    /** Starts on a free port of 127.0.0.1 and points the JVM's http proxy at it; returns the port. */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // https too, so that no https:// address (video thumbnails, ad SDKs) leaves this machine:
        // the stand-in refuses the tunnel and the request fails at once.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "");
        return port;
    }

    public void stop() {
        if (server != null) server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = String.valueOf(exchange.getRequestURI().getPath());
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        if (name.matches("(?i).*\\.(png|jpe?g|gif)")) {
            body = PNG;
            type = "image/png";
        } else {
            Method method = methods.get(name);
            String text = read(exchange.getRequestBody());
            if (method == null) {
                status = 404;
                body = ("no method " + name).getBytes(StandardCharsets.UTF_8);
            } else {
                try {
                    JsonObject request = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                    JsonObject envelope = new JsonObject();
                    JsonElement answer = method.answer(request);
                    envelope.add("response", answer == null ? JsonNull.INSTANCE : answer);
                    body = envelope.toString().getBytes(StandardCharsets.UTF_8);
                } catch (Exception e) {
                    status = 500;
                    body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Runs the stand-in by itself: java ... ServiceStub [port-file]. */
    public static void main(String[] args) throws Exception {
        int port = new ServiceStub().start();
        System.out.println("AIR service stand-in on 127.0.0.1:" + port);
    }
}
