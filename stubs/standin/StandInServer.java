/*
 * Stand-in for the app's own server, which can't be had: a small working replacement on this
 * machine's loopback, in memory, per user token. Every endpoint is POST with a JSON body and answers
 * {"error_code":0,"error_message":"","data":...}, or a non-zero code and a message (1 a missing or
 * bad field, 400 not logged in, 404 an unknown id). The SMS gateway is not rebuilt: the code is
 * printed. The presigned upload address (PUT) stores the bytes and GET serves them back. VIP
 * packages and the pay video come from stubs/standin/standin-data.json, whose files/ folder GET also
 * serves. Users are unpaid; only a test's own call (setPaid) makes one paid.
 * Start: java ... standin.StandInServer [port] (default 8080).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class StandInServer {

    private static final int BAD_REQUEST = 1;
    private static final int NOT_LOGGED_IN = 400;
    private static final int UNKNOWN_ID = 404;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final HttpServer server;
    private final Path dataFile;
    private final JsonObject data;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> usersByKey = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1;
    private Integer fault;

    /** One account (phone or tourist device) and everything it keeps. */
    private static class User {
        Map<String, Object> info = new LinkedHashMap<>();
        int isVip;
        String vipExpirationTime = "";
        List<Map<String, Object>> categories = new ArrayList<>();
        List<Map<String, Object>> items = new ArrayList<>();
        List<Map<String, Object>> outfitCategories = new ArrayList<>();
        List<Map<String, Object>> outfits = new ArrayList<>();
        List<Map<String, Object>> orders = new ArrayList<>();
        List<Map<String, Object>> messages = new ArrayList<>();
        List<Map<String, Object>> payLogs = new ArrayList<>();
    }

    /** A request that is answered with a non-zero error_code. */
    private static class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public StandInServer(int port) throws IOException {
        dataFile = Paths.get(System.getProperty("standin.data", "stubs/standin/standin-data.json"));
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        StandInServer standIn = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        standIn.start();
        System.out.println("[stand-in] serving " + standIn.baseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address the app's base URL points at, e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /* ============ test-only calls (no HTTP path reaches them) ============ */

    /** The last code sent to phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Makes the user holding token paid until expiration; throws for an unknown token. */
    public synchronized void setPaid(String token, String expiration) {
        User user = usersByToken.get(token);
        user.isVip = 1;
        user.vipExpirationTime = expiration;
    }

    /** Adds a message to the list of the user holding token. */
    public synchronized void addMessage(String token, String title, String content) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", nextId++);
        message.put("message_title", title);
        message.put("message_content", content);
        message.put("created_at", now());
        usersByToken.get(token).messages.add(0, message);
    }

    /** The pay-log entries (pay_sign, code, msg, created_at) of the user holding token. */
    public synchronized List<Map<String, Object>> payLogs(String token) {
        return new ArrayList<>(usersByToken.get(token).payLogs);
    }

    /** null: normal; 0: every request's connection is dropped; else every request gets that HTTP status. */
    public synchronized void setFault(Integer status) {
        fault = status;
    }

    /* ============ HTTP ============ */

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            if (fault != null) {
                if (fault == 0) {
                    exchange.close();
                } else {
                    send(exchange, fault, "text/plain", ("HTTP " + fault).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            switch (exchange.getRequestMethod()) {
                case "PUT":
                    files.put(path.substring(1), body);
                    send(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
                    return;
                case "GET":
                    byte[] file = files.get(path.substring(1));
                    Path shipped = dataFile.resolveSibling("files").resolve(path.substring(1)).normalize();
                    if (file == null && shipped.startsWith(dataFile.resolveSibling("files")) && Files.isRegularFile(shipped)) {
                        file = Files.readAllBytes(shipped);
                    }
                    if (file == null) {
                        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(exchange, 200, "application/octet-stream", file);
                    }
                    return;
                case "POST":
                    break;
                default:
                    send(exchange, 405, "text/plain", new byte[0]);
                    return;
            }
            JsonObject request = body.length == 0 ? new JsonObject()
                    : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                Object result = answer(path, request, exchange.getRequestHeaders().getFirst("Authorization"));
                envelope.put("error_code", 0);
                envelope.put("error_message", "");
                envelope.put("data", result);
            } catch (ApiError e) {
                envelope.put("error_code", e.code);
                envelope.put("error_message", e.getMessage());
                envelope.put("data", null);
            }
            send(exchange, 200, "application/json; charset=utf-8",
                    gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (UnknownPath e) {
            send(exchange, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static class UnknownPath extends RuntimeException {
    }

    private Object answer(String path, JsonObject in, String authorization) throws ApiError {
        switch (path) {
            case "/common/send_code_check": {
                String phone = text(in, "phone");
                String code = String.format("%04d", random.nextInt(10000));
                smsCodes.put(phone, code);
                System.out.println("[stand-in] SMS code for " + phone + ": " + code);
                return null;
            }
            case "/common/login/phone": {
                String phone = text(in, "phone");
                String code = text(in, "code");
                if (!code.equals(smsCodes.get(phone))) throw new ApiError(BAD_REQUEST, "验证码错误");
                smsCodes.remove(phone);
                return login("phone:" + phone, phone);
            }
            case "/common/login/temp":
                return login("udi:" + text(in, "udi"), "");
            case "/common/order/vip_packages":
                return data.get("vip_packages");
            case "/video/pay_conf": {
                Map<String, Object> out = new LinkedHashMap<>();
                JsonObject conf = data.getAsJsonObject("pay_conf");
                out.put("name", conf.get("name").getAsString());
                out.put("url", baseUrl() + conf.get("url").getAsString());
                out.put("cover_img_url", baseUrl() + conf.get("cover_img_url").getAsString());
                return out;
            }
            default:
                return answerUser(path, in, user(authorization));
        }
    }

    private Object answerUser(String path, JsonObject in, User user) throws ApiError {
        switch (path) {
            case "/video/wardorbe/getWardrobeCategories": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> category : user.categories) list.add(categoryOut(user, category));
                return list;
            }
            case "/video/wardorbe/addWardrobeCategory": {
                String name = text(in, "name");
                String img = key(text(in, "img"));
                Map<String, Object> category = record(user, user.categories);
                category.put("name", name);
                category.put("img", img);
                category.put("sort", user.categories.size());
                category.put("items_count", 0);
                return withFullImg(category);
            }
            case "/video/wardorbe/saveWardrobeCategory": {
                Map<String, Object> category = find(user.categories, number(in, "id"));
                String name = text(in, "name");
                String img = key(text(in, "img"));
                category.put("name", name);
                category.put("img", img);
                return categoryOut(user, category);
            }
            case "/video/wardorbe/getWardrobeItems":
                return withFullImg(ofCategory(user.items, number(in, "category_id")));
            case "/video/wardorbe/addWardrobeItem": {
                int categoryId = number(in, "category_id");
                find(user.categories, categoryId);
                String seasons = text(in, "seasons");
                String img = key(text(in, "img"));
                Map<String, Object> item = record(user, user.items);
                item.put("category_id", categoryId);
                item.put("seasons", seasons);
                item.put("img", img);
                return withFullImg(item);
            }
            case "/video/wardorbe/saveWardrobeItem": {
                Map<String, Object> item = find(user.items, number(in, "id"));
                String img = key(text(in, "img"));
                String seasons = text(in, "seasons");
                item.put("img", img);
                item.put("seasons", seasons);
                return withFullImg(item);
            }
            case "/video/wardorbe/deleteWardrobeItem": {
                Map<String, Object> item = find(user.items, number(in, "id"));
                user.items.remove(item);
                return withFullImg(item);
            }
            case "/video/wardorbe/getWardrobeOutfitCategories":
                return user.outfitCategories;
            case "/video/wardorbe/addWardrobeOutfitCategory": {
                String name = text(in, "name");
                Map<String, Object> category = record(user, user.outfitCategories);
                category.put("name", name);
                category.put("sort", user.outfitCategories.size());
                return category;
            }
            case "/video/wardorbe/saveWardrobeOutfitCategory": {
                Map<String, Object> category = find(user.outfitCategories, number(in, "id"));
                category.put("name", text(in, "name"));
                return category;
            }
            case "/video/wardorbe/deleteWardrobeOutfitCategory": {
                Map<String, Object> category = find(user.outfitCategories, number(in, "id"));
                user.outfitCategories.remove(category);
                user.outfits.removeIf(outfit -> outfit.get("category_id").equals(category.get("id")));
                return category;
            }
            case "/video/wardorbe/getWardrobeOutfitItems":
                return withFullImg(ofCategory(user.outfits, number(in, "category_id")));
            case "/video/wardorbe/addWardrobeOutfitItem": {
                int categoryId = number(in, "category_id");
                find(user.outfitCategories, categoryId);
                String seasons = text(in, "seasons");
                String img = key(text(in, "img"));
                Map<String, Object> outfit = record(user, user.outfits);
                outfit.put("category_id", categoryId);
                outfit.put("seasons", seasons);
                outfit.put("img", img);
                outfit.put("name", in.has("name") ? in.get("name").getAsString() : ""); // the collage maker sends ""
                return withFullImg(outfit);
            }
            case "/video/tool/upload": {
                String relative = text(in, "dir_name") + "/" + UUID.randomUUID() + "." + text(in, "file_ext");
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("presigned_url", baseUrl() + relative);
                out.put("relative_url", relative);
                return out;
            }
            case "/common/user/vip_info": {
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("is_vip", user.isVip);
                out.put("vip_expiration_time", user.vipExpirationTime);
                return out;
            }
            case "/common/order/pay": {
                Map<String, Object> order = newOrder(user, number(in, "goods_id"), number(in, "pay_way"));
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("status", 0);
                out.put("msg", "");
                out.put("sign", "out_trade_no=" + order.get("order_no") + "&total_amount=" + order.get("order_money"));
                out.put("real_price", order.get("order_money"));
                out.put("vip_expiration_time", user.vipExpirationTime);
                return out;
            }
            case "/common/order/submit": {
                Map<String, Object> order = newOrder(user, number(in, "order_type_id"), number(in, "pay_way"));
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("app_id", "standin");
                out.put("status", 0);
                out.put("msg", "");
                out.put("partner_id", "standin");
                out.put("prepay_id", "prepay_" + order.get("order_no"));
                out.put("package", "Sign=WXPay");
                out.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                out.put("sign", UUID.randomUUID().toString().replace("-", ""));
                out.put("order_no", order.get("order_no"));
                out.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
                out.put("real_price", order.get("order_money"));
                out.put("vip_expiration_time", user.vipExpirationTime);
                return out;
            }
            case "/common/order/order_list":
                return page(user.orders, in);
            case "/common/order/apply_refund": {
                Map<String, Object> order = find(user.orders, number(in, "order_id"));
                text(in, "reason");
                order.put("apply_refund_status", 1);
                return order;
            }
            case "/common/order/app_message_list":
                return page(user.messages, in);
            case "/video/pay_log": {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("pay_sign", text(in, "pay_sign"));
                entry.put("code", text(in, "code"));
                entry.put("msg", in.has("msg") ? in.get("msg").getAsString() : "");
                entry.put("created_at", now());
                user.payLogs.add(entry);
                return null;
            }
            default:
                throw new UnknownPath();
        }
    }

    /* ============ helpers ============ */

    private Map<String, Object> login(String key, String phone) {
        User user = usersByKey.get(key);
        if (user == null) {
            user = new User();
            int id = nextId++;
            user.info.put("id", id);
            user.info.put("avatar", "");
            user.info.put("nick_name", phone.isEmpty() ? "游客" + id : "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            user.info.put("phone", phone);
            user.info.put("invitation_code", String.format("%06d", random.nextInt(1000000)));
            usersByKey.put(key, user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, user);
        Map<String, Object> out = new LinkedHashMap<>(user.info);
        out.put("token", token);
        return out;
    }

    private User user(String authorization) throws ApiError {
        User user = authorization == null ? null : usersByToken.get(authorization.replaceFirst("^Bearer ", ""));
        if (user == null) throw new ApiError(NOT_LOGGED_IN, "请先登录");
        return user;
    }

    private Map<String, Object> newOrder(User user, int goodsId, int payWay) throws ApiError {
        for (JsonElement combo : data.getAsJsonObject("vip_packages").getAsJsonArray("combos")) {
            JsonObject c = combo.getAsJsonObject();
            if (c.get("id").getAsInt() != goodsId) continue;
            Map<String, Object> order = record(user, user.orders);
            user.orders.remove(order);
            user.orders.add(0, order);
            order.put("status", 0);
            order.put("order_no", "SI" + System.currentTimeMillis() + order.get("id"));
            order.put("name", c.get("name").getAsString());
            order.put("created_at", now());
            order.put("pay_time", "");
            order.put("order_money", c.get("real_price").getAsString());
            order.put("pay_way", payWay);
            order.put("apply_refund_status", 0);
            return order;
        }
        throw new ApiError(UNKNOWN_ID, "套餐不存在");
    }

    private Map<String, Object> record(User user, List<Map<String, Object>> list) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", nextId++);
        record.put("app_id", 1);
        record.put("uid", user.info.get("id"));
        list.add(record);
        return record;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, int id) throws ApiError {
        for (Map<String, Object> record : list) {
            if (record.get("id").equals(id)) return record;
        }
        throw new ApiError(UNKNOWN_ID, "id " + id + " 不存在");
    }

    /** The records of category categoryId (0: all of them). */
    private static List<Map<String, Object>> ofCategory(List<Map<String, Object>> list, int categoryId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> record : list) {
            if (categoryId == 0 || record.get("category_id").equals(categoryId)) out.add(record);
        }
        return out;
    }

    /** A clothing category as answered: full image URL and the count of its items. */
    private Map<String, Object> categoryOut(User user, Map<String, Object> category) {
        Map<String, Object> out = withFullImg(category);
        out.put("items_count", ofCategory(user.items, (Integer) category.get("id")).size());
        return out;
    }

    private static Map<String, Object> page(List<Map<String, Object>> list, JsonObject in) throws ApiError {
        int page = Math.max(1, number(in, "page"));
        int size = Math.max(1, number(in, "page_size"));
        int from = Math.min(list.size(), (page - 1) * size);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("items", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        return out;
    }

    /** A stored image key: the path of a full URL without its leading slash, or the key as sent. */
    private static String key(String img) {
        return img.replaceFirst("^https?://[^/]*", "").replaceFirst("^/+", "");
    }

    private Map<String, Object> withFullImg(Map<String, Object> record) {
        Map<String, Object> out = new LinkedHashMap<>(record);
        out.put("img", baseUrl() + record.get("img"));
        return out;
    }

    private List<Map<String, Object>> withFullImg(List<Map<String, Object>> records) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> record : records) out.add(withFullImg(record));
        return out;
    }

    private static String text(JsonObject in, String name) throws ApiError {
        if (!in.has(name) || in.get(name).isJsonNull() || in.get(name).getAsString().trim().isEmpty()) {
            throw new ApiError(BAD_REQUEST, "缺少参数 " + name);
        }
        return in.get(name).getAsString().trim();
    }

    private static int number(JsonObject in, String name) throws ApiError {
        try {
            return Integer.parseInt(text(in, name).replaceFirst("\\.0$", ""));
        } catch (NumberFormatException e) {
            throw new ApiError(BAD_REQUEST, "参数 " + name + " 不是数字");
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
