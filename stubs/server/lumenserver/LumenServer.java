// Stand-in for the Lumen Media TV web service (it can't be had here): its three calls, computed from the data
// folder's JSON files and the votes it records, and the folder's own files (images/, streams/, live.m3u8).
package lumenserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class LumenServer implements HttpHandler {

    private final HttpServer server;
    private final Path dataDir;
    // question id -> (device id -> option id); the handler runs on the server's one thread
    private final Map<String, Map<String, String>> votes = new HashMap<>();

    public LumenServer() throws IOException {
        this(Paths.get("stubs/server/data"));
    }

    public LumenServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        if (path.equals("servey.php")) {
            body = data(questions(form(exchange.getRequestURI().getRawQuery()).get("imei")));
        } else if (path.equals("submitanswer.php")) {
            body = submit(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } else if (path.equals("radiostreams.php")) {
            body = data(stations());
        } else if (Files.isRegularFile(dataDir.resolve(path))) {
            body = Files.readAllBytes(dataDir.resolve(path));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonArray questions(String deviceId) throws IOException {
        JsonArray questions = read("questions.json");
        for (JsonElement element : questions) {
            JsonObject question = element.getAsJsonObject();
            Map<String, String> byDevice = votes.getOrDefault(question.get("QUESTION_ID").getAsString(), new HashMap<>());
            String answered = byDevice.getOrDefault(deviceId, "");
            question.addProperty("IS_ANSWERED", !answered.isEmpty());
            question.addProperty("ANSWERED", answered);
            int position = 0;
            for (JsonElement optionElement : question.getAsJsonArray("OPTIONS")) {
                JsonObject option = optionElement.getAsJsonObject();
                long count = byDevice.values().stream().filter(option.get("OPTION_ID").getAsString()::equals).count();
                option.addProperty("OPTION_PERCENTAGE", String.valueOf(byDevice.isEmpty() ? 0 : Math.round(100.0 * count / byDevice.size())));
                option.addProperty("POSITION", String.valueOf(++position));
                option.addProperty("PATH", url() + option.get("PATH").getAsString());
            }
        }
        return questions;
    }

    private byte[] submit(Map<String, String> form) throws IOException {
        String questionId = form.get("question_id");
        for (JsonElement question : read("questions.json")) {
            if (!question.getAsJsonObject().get("QUESTION_ID").getAsString().equals(questionId)) continue;
            for (JsonElement option : question.getAsJsonObject().getAsJsonArray("OPTIONS")) {
                if (!option.getAsJsonObject().get("OPTION_ID").getAsString().equals(form.get("option_id"))) continue;
                Map<String, String> byDevice = votes.computeIfAbsent(questionId, id -> new HashMap<>());
                if (byDevice.containsKey(form.get("imei"))) return message("0", "You have already answered this question");
                byDevice.put(form.get("imei"), form.get("option_id"));
                return message("1", "Your answer has been submitted");
            }
        }
        return message("0", "Unknown question or option");
    }

    private JsonArray stations() throws IOException {
        JsonArray stations = read("stations.json");
        for (JsonElement element : stations) {
            JsonObject station = element.getAsJsonObject();
            station.addProperty("stream", url() + station.get("stream").getAsString());
            station.addProperty("icon", url() + station.get("icon").getAsString());
        }
        return stations;
    }

    private JsonArray read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name))).getAsJsonArray();
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text.split("&")) {
            String[] parts = pair.split("=", 2);
            fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static byte[] data(JsonArray data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("type", 1);
        answer.add("data", data);
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] message(String type, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("type", type);
        answer.addProperty("message", message);
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }
}
