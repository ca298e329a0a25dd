/*
 * Part of the backend stand-in (see BackendServer): one API request, with its fields gathered
 * from the query string, a form, a multipart body (text parts; file parts are kept and their URLs
 * recorded) or a JSON body, and the user its auth token belongs to.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {
    /** Every field by name; a JSON body's non-primitive members keep their JSON text. */
    public final Map<String, String> fields = new LinkedHashMap<>();
    /** The JSON body, or an empty object. */
    public JsonObject json = new JsonObject();
    /** Uploaded files: part name to the URLs they are served at, in the order sent. */
    public final Map<String, List<String>> files = new LinkedHashMap<>();
    /** The signed-in user the auth token names, or null. */
    public JsonObject user;
    public String authToken;

    static Request parse(BackendServer server, HttpExchange exchange) throws IOException {
        Request r = new Request();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            r.parseForm(query);
        }
        byte[] body = BackendServer.readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null) {
            type = "";
        }
        if (type.startsWith("multipart/")) {
            r.parseMultipart(server, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            r.parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            JsonElement element = BackendServer.parseJson(new String(body, StandardCharsets.UTF_8));
            if (element.isJsonObject()) {
                r.json = element.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                    JsonElement v = e.getValue();
                    r.fields.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
        r.authToken = exchange.getRequestHeaders().getFirst("AUTHTOKEN");
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        r.user = server.store.userByToken(r.authToken);
        if (r.user == null) {
            r.user = server.store.userByToken(authorization);
        }
        return r;
    }

    private void parseForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = BackendServer.decode(eq < 0 ? pair : pair.substring(0, eq));
            fields.put(key, eq < 0 ? "" : BackendServer.decode(pair.substring(eq + 1)));
        }
    }

    private void parseMultipart(BackendServer server, byte[] body, String boundary) throws IOException {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // CRLF before the next delimiter
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(body, contentStart, Math.max(0, contentEnd - contentStart));
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null && !fileName.isEmpty() && content.size() > 0) {
                    files.computeIfAbsent(name, k -> new ArrayList<>()).add(server.keepFile(fileName, content.toByteArray()));
                } else if (fileName == null) {
                    fields.put(name, content.toString(StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int from = i + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The field's text, or "" when it is absent. */
    public String str(String key) {
        String v = fields.get(key);
        return v == null ? "" : v;
    }

    /** The field as a whole number, or the fallback when it is absent or not a number. */
    public int num(String key, int fallback) {
        try {
            return (int) Double.parseDouble(str(key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public boolean has(String key) {
        return fields.containsKey(key) && !str(key).isEmpty();
    }

    /** The first file sent under the part name, or null. */
    public String file(String key) {
        List<String> urls = files.get(key);
        return urls == null || urls.isEmpty() ? null : urls.get(0);
    }
}
