/* Stand-in for the app's own server: an HTTP server on 127.0.0.1 that serves every path the app calls, keeps what it is sent (accounts, feedback, orders) in memory and answers from that; what no client sends comes from data.json and www/ next to this file (written from the app's calls). */
package com.common.tang.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Requests are POSTs of the app's envelope {userId, deviceId, appVersion, content}; answers are
 * {code, msg, data} with code 200 on success. GET serves the files under www/ (h5 pages, help images).
 * The folder is found relative to the working directory, the project root under Maven.
 */
public class LocalServer {
    private static final File HOME = new File("stubs/com/common/tang/server");

    private static HttpServer server;
    private static JsonObject data;
    /** Accounts by account name. */
    private static final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /** Feedback requests as sent. */
    private static final List<JsonObject> feedback = new ArrayList<>();
    private static final List<JsonObject> orders = new ArrayList<>();
    private static int lastUserId;

    /** Starts on the given port (0 = a free one) with nothing stored, and returns the base URL. */
    public static String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Links in the data point at this server, whatever port it got.
        String text = new String(Files.readAllBytes(new File(HOME, "data.json").toPath()), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{server}", baseUrl)).getAsJsonObject();
        accounts.clear();
        feedback.clear();
        orders.clear();
        server.createContext("/", LocalServer::handle);
        server.start();
        return baseUrl;
    }

    public static void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod())) {
            File file = new File(new File(HOME, "www"), path);
            boolean found = file.isFile();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "text/html; charset=utf-8");
            send(exchange, found ? 200 : 404, body);
            return;
        }
        JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        // The default executor handles one exchange at a time, so the stores need no locking.
        JsonObject answer = answer(path, request);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject answer(String path, JsonObject request) {
        JsonElement content = request.get("content");
        JsonObject user = findUser(string(request, "userId"));
        switch (path) {
            case "/commonresource/user/login": {
                String account = content == null ? "" : string(content.getAsJsonObject(), "account");
                if (account.isEmpty()) {
                    return fail(400, "账号不能为空");
                }
                if (!accounts.containsKey(account)) {
                    JsonObject created = new JsonObject();
                    created.addProperty("userId", String.valueOf(++lastUserId));
                    created.addProperty("nickName", account);
                    created.addProperty("avatar", "");
                    created.addProperty("vip", 0);
                    created.addProperty("vipExpireDate", "");
                    created.addProperty("userType", 1);
                    accounts.put(account, created);
                }
                return ok(accounts.get(account));
            }
            case "/commonresource/user/info":
                return user == null ? fail(401, "用户不存在") : ok(user);
            case "/commonresource/user/cancel":
                if (user == null) {
                    return fail(401, "用户不存在");
                }
                accounts.values().remove(user);
                return ok(null);
            case "/commonresource/suggestion": {
                feedback.add(request);
                JsonObject vo = new JsonObject();
                vo.add("message", content.getAsJsonObject().get("message"));
                vo.addProperty("count", feedback.size());
                return ok(vo);
            }
            case "/commonresource/help/image": {
                JsonElement img = data.getAsJsonObject("help").get(content.getAsString());
                if (img == null) {
                    return fail(404, "没有该类型的指引");
                }
                JsonObject vo = new JsonObject();
                vo.add("orgImg", img);
                return ok(vo);
            }
            case "/commonresource/config/share":
                return ok(data.get("share"));
            case "/commonresource/config/app":
                return ok(data.get("appConfig"));
            case "/commonresource/goods/list":
                return ok(data.get("goods"));
            case "/commonresource/version/newest":
                return ok(data.get("version"));
            case "/commonresource/pay/wx":
            case "/commonresource/pay/ali":
                return order(path.endsWith("wx"), user, content.getAsJsonObject());
            case "/commonresource/schedule/template-list":
                return page(data.getAsJsonArray("templates"), content);
            case "/commonresource/schedule/list":
                return page(data.getAsJsonArray("schedules"), content);
            default:
                return fail(404, "未知接口：" + path);
        }
    }

    /**
     * Stores an unpaid order; whether it gets paid is up to the payment library, the server never
     * marks a user VIP by itself.
     */
    private static JsonObject order(boolean wx, JsonObject user, JsonObject pay) {
        if (user == null) {
            return fail(401, "请先登录");
        }
        JsonObject goods = null;
        for (JsonElement g : data.getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("id").getAsInt() == pay.get("goodsId").getAsInt()) {
                goods = g.getAsJsonObject();
            }
        }
        if (goods == null) {
            return fail(400, "商品不存在");
        }
        String orderId = UUID.randomUUID().toString().replace("-", "");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("userId", string(user, "userId"));
        order.add("goodsId", goods.get("id"));
        order.add("payType", pay.get("payType"));
        order.add("amount", goods.get("disPrice"));
        orders.add(order);
        if (!wx) {
            return ok(new JsonPrimitive("out_trade_no=" + orderId + "&subject=" + string(goods, "title")
                    + "&total_amount=" + goods.get("disPrice")));
        }
        JsonObject vo = data.getAsJsonObject("wxPay").deepCopy();
        vo.addProperty("prepay_id", orderId);
        vo.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        vo.addProperty("package", "Sign=WXPay");
        vo.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        return ok(vo);
    }

    /** One page of the list: pageNum (from 1) and pageSize from the request content when it has them. */
    private static JsonObject page(JsonArray all, JsonElement content) {
        JsonObject asked = content != null && content.isJsonObject() ? content.getAsJsonObject() : new JsonObject();
        int pageNum = asked.has("pageNum") ? asked.get("pageNum").getAsInt() : 1;
        int pageSize = asked.has("pageSize") ? asked.get("pageSize").getAsInt() : 20;
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("total", all.size());
        return ok(page);
    }

    private static JsonObject findUser(String userId) {
        for (JsonObject account : accounts.values()) {
            if (string(account, "userId").equals(userId)) {
                return account;
            }
        }
        return null;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject ok(JsonElement value) {
        JsonObject answer = fail(200, "success");
        answer.add("data", value);
        return answer;
    }

    /** An answer without data; any code but 200 is a failure. */
    private static JsonObject fail(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }
}
