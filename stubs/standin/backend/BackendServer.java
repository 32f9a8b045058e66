// Stand-in for the merchant backend (Constant.Urls.BASE_URL), which can't be had: it keeps merchants,
// tokens, captchas, uploads, orders, messages, feedback and settle-in applications in memory, starts
// from seed.json, and answers every path the app calls in the envelope {code, message, data} (200 ok,
// 100 login expired). Cars and shared keys come from the digital-key server (a setting, dk.base.url),
// which it asks as the real backend would. Start: BackendServer <port> [digital-key server url].
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import okhttp3.MultipartReader;
import okio.Okio;
import standin.Http;

public class BackendServer {

    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final String[] ORDER_STATUS = {"", "", "待确认", "进行中", "", "", "", "已完成", "已取消"};

    private final HttpServer http;
    private final String dkBaseUrl;
    private final HttpClient client = HttpClient.newHttpClient();
    private final JsonObject seed;
    private final Map<String, JsonObject> merchants = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    /** What the app sent that nothing answers with: feedback, sent messages, settle-in applications. */
    public final List<JsonObject> received = new ArrayList<>();

    public BackendServer(int port, String dkBaseUrl) throws IOException {
        this.dkBaseUrl = dkBaseUrl;
        seed = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement m : seed.getAsJsonArray("merchants")) merchants.put(str(m, "mobile"), m.getAsJsonObject().deepCopy());
        long day = 24 * 3600 * 1000L;
        for (JsonElement o : seed.getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject().deepCopy();
            order.addProperty("start", System.currentTimeMillis() + (order.get("status").getAsInt() - 4) * day);
            orders.add(order);
        }
        for (JsonElement m : seed.getAsJsonArray("messages")) {
            JsonObject message = m.getAsJsonObject().deepCopy();
            message.addProperty("status", 0);
            messages.add(message);
        }
        files.put("files/car.png", BackendServer.class.getResourceAsStream("/standin/car.png").readAllBytes());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        new BackendServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "http://127.0.0.1:8998/dkserver/");
        System.out.println("backend on http://127.0.0.1:" + args[0] + "/");
    }

    /** The captcha last sent to mobile; an SMS gateway can't be had, so it is printed as well. */
    public String captcha(String mobile) {
        return captchas.get(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("api/html/")) {
            String title = path.substring("api/html/".length());
            Http.send(exchange, 200, "text/html; charset=utf-8", ("<html><head><title>" + title + "</title></head><body><h3>"
                    + title + "</h3><p>电话: <a href=\"tel:075588888888\">0755-88888888</a></p></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (files.containsKey(path)) {
            Http.send(exchange, 200, "application/octet-stream", files.get(path));
            return;
        }
        Map<String, String> q = Http.query(exchange);
        JsonObject merchant = merchants.values().stream().filter(m -> m.get("id").getAsString()
                .equals(tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("token"))))).findFirst().orElse(null);
        JsonElement answer;
        try {
            if (path.equals("api/business/login")) {
                answer = login(Http.body(exchange));
            } else if (path.equals("api/getCaptcha")) {
                String code = String.format("%06d", new Random().nextInt(1_000_000));
                captchas.put(q.get("mobile"), code);
                System.out.println("captcha for " + q.get("mobile") + ": " + code);
                answer = ok(null);
            } else if (path.equals("api/business/modifyPassword")) {
                JsonObject body = Http.body(exchange);
                JsonObject account = merchants.get(str(body, "mobile"));
                if (account == null || !str(body, "captcha").equals(captchas.get(str(body, "mobile")))) {
                    answer = error("验证码错误");
                } else {
                    captchas.remove(str(body, "mobile"));
                    account.addProperty("password", str(body, "password"));
                    answer = ok(null);
                }
            } else if (merchant == null) {
                answer = Http.object("code", 100, "message", "登录已过期，请重新登录");
            } else {
                answer = answer(exchange, path, q, merchant);
            }
        } catch (RuntimeException e) {
            answer = error(String.valueOf(e.getMessage()));
        }
        Http.json(exchange, answer);
    }

    private JsonElement login(JsonObject body) {
        JsonObject merchant = merchants.get(str(body, "mobile"));
        if (merchant == null || !str(merchant, "password").equals(str(body, "password"))) return error("账号或密码错误");
        String token = UUID.randomUUID().toString();
        tokens.put(token, str(merchant, "id"));
        if (body.has("registrationId")) merchant.add("registrationId", body.get("registrationId"));
        JsonObject data = userInfo(merchant);
        data.addProperty("token", token);
        data.addProperty("dkUserId", str(merchant, "dkUserId"));
        data.addProperty("sendMsg", !merchant.has("sendFlag") || merchant.get("sendFlag").getAsBoolean());
        return ok(data);
    }

    private JsonObject userInfo(JsonObject m) {
        return Http.object("id", str(m, "id"), "mobile", str(m, "mobile"), "nickname", str(m, "nickname"),
                "gender", m.get("gender").getAsInt(), "image", m.has("image") ? str(m, "image") : "",
                "authStatus", m.get("authStatus").getAsInt(), "perfect", m.has("image") && m.get("authStatus").getAsInt() == 2);
    }

    private JsonElement answer(HttpExchange exchange, String path, Map<String, String> q, JsonObject merchant) throws IOException {
        switch (path) {
            case "api/getInfo":
                return ok(userInfo(merchant));
            case "api/business/updateInfo": {
                JsonObject body = Http.body(exchange);
                for (String field : new String[]{"image", "nickname", "gender"}) {
                    if (body.has(field) && !body.get(field).isJsonNull()) merchant.add(field, body.get(field));
                }
                return ok(null);
            }
            case "api/message/logoutPush":
                merchant.remove("registrationId");
                tokens.remove(exchange.getRequestHeaders().getFirst("token"));
                return ok(null);
            case "api/message/sendFlag":
                merchant.addProperty("sendFlag", Boolean.parseBoolean(q.get("sendFlag")));
                merchant.addProperty("registrationId", q.get("registrationId"));
                return ok(null);
            case "api/common/upload":
                return ok(multipart(exchange).get("image"));
            case "api/common/orc": {
                Map<String, String> parts = multipart(exchange);
                return ok(Http.object("idNo", "", "name", "", "faceImage", parts.get("face"), "backImage", parts.get("back")));
            }
            case "api/certification": {
                JsonObject body = Http.body(exchange);
                boolean registered = false;
                for (JsonElement person : seed.getAsJsonArray("persons")) {
                    registered |= str(person, "name").equals(str(body, "name")) && str(person, "idNo").equals(str(body, "idNo"));
                }
                if (!registered) return error("姓名与身份证号不符");
                merchant.addProperty("authStatus", 2);
                return ok(null);
            }
            case "api/dk/checkAccount":
                return ok(merchant.has("dkUserId"));
            case "api/commonProblem/list":
                return ok(seed.get("problems"));
            case "api/dict/get":
                return ok(seed.get("dict"));
            case "api/feedback/submit":
            case "api/message/sendMessage":
            case "api/business/settleIn/apply": {
                JsonObject body = Http.body(exchange);
                body.addProperty("path", path);
                synchronized (received) {
                    received.add(body);
                }
                return ok(null);
            }
            case "api/business/city/list": {
                JsonArray hot = new JsonArray();
                JsonArray cities = new JsonArray();
                for (JsonElement city : seed.getAsJsonArray("cities")) {
                    if (city.getAsJsonObject().get("hot").getAsBoolean()) hot.add(str(city, "name"));
                    cities.add(Http.object("letter", str(city, "letter"), "name", str(city, "name")));
                }
                return ok(Http.object("hotCities", hot, "cities", cities));
            }
            case "api/message/list": {
                List<JsonObject> list;
                synchronized (messages) {
                    list = messages.stream().filter(m -> str(m, "merchantId").equals(str(merchant, "id"))
                            && String.valueOf(m.get("type").getAsInt()).equals(q.get("type"))).collect(Collectors.toList());
                }
                return ok(page(list, Integer.parseInt(q.get("pageIndex")), Integer.parseInt(q.get("limit"))));
            }
            case "api/message/detail": {
                JsonObject message = message(q.get("id"), merchant);
                message.addProperty("status", 1);
                return ok(message);
            }
            case "api/message/del":
                synchronized (messages) {
                    messages.remove(message(str(Http.body(exchange), "id"), merchant));
                }
                return ok(null);
            case "api/message/unreadCnt": {
                int[] unread = new int[3];
                synchronized (messages) {
                    messages.stream().filter(m -> str(m, "merchantId").equals(str(merchant, "id")) && m.get("status").getAsInt() == 0)
                            .forEach(m -> unread[m.get("type").getAsInt()]++);
                }
                return ok(Http.object("system", unread[1], "order", unread[2]));
            }
            case "api/business/order/list": {
                int type = q.containsKey("type") ? Integer.parseInt(q.get("type")) : 0;
                List<JsonObject> list = new ArrayList<>();
                synchronized (orders) {
                    for (JsonObject o : orders) {
                        if (!str(car("id", str(o, "carId")), "merchantId").equals(str(merchant, "id"))) continue;
                        if (type == 0 || o.get("status").getAsInt() == type) list.add(orderItem(o));
                    }
                }
                return ok(page(list, Integer.parseInt(q.get("pageNumber")), Integer.parseInt(q.get("pageSize"))));
            }
            case "api/business/order/detail":
                return ok(orderDetail(order(q.get("orderId"))));
            case "api/business/order/cancel":
            case "api/business/order/confirm": {
                JsonObject order = order(q.get("orderId"));
                synchronized (orders) {
                    if (order.get("status").getAsInt() != 2) return error("订单状态已变更，无法操作");
                    order.addProperty("status", path.endsWith("cancel") ? 8 : 3);
                }
                return ok(new JsonObject());
            }
            case "api/dk/getToken":
                return ok(dk("user/login", "userId=" + str(merchant, "dkUserId"), null));
            case "api/dk/operationDK": {
                JsonObject body = Http.body(exchange);
                StringBuilder query = new StringBuilder();
                for (String field : body.keySet()) {
                    if (field.equals("url")) continue;
                    query.append(query.length() == 0 ? "" : "&").append(field).append('=')
                            .append(URLEncoder.encode(str(body, field), StandardCharsets.UTF_8));
                }
                JsonObject reply = dkReply(str(body, "url").substring(dkBaseUrl.length()), query.toString(), str(body, "dkToken"));
                return reply.get("code").getAsInt() == 0 ? ok(reply.get("content"))
                        : Http.object("code", reply.get("code").getAsInt(), "message", str(reply, "msg"), "data", reply);
            }
            case "api/dk/getInit": {
                JsonObject car = car("vin", q.get("vin"));
                return ok(Http.object("guid", str(car, "guid"), "modelLabel", str(car, "modelLabel"),
                        "nameLabel", str(car, "nameLabel"), "plateNumber", str(car, "plateNumber"), "vin", str(car, "vin")));
            }
            case "api/business/dk/list": {
                JsonArray list = new JsonArray();
                for (JsonObject car : cars(merchant)) {
                    if ("1".equals(q.get("type")) && car.get("isOurShop").getAsInt() != 0) continue;
                    if ("2".equals(q.get("type")) && car.get("rentStatus").getAsInt() != 1) continue;
                    list.add(car);
                }
                return ok(list);
            }
            case "api/business/dk/statistics": {
                List<JsonObject> cars = cars(merchant);
                return ok(Http.object("total", cars.size(),
                        "differentStores", cars.stream().filter(c -> c.get("isOurShop").getAsInt() == 0).count(),
                        "rented", cars.stream().filter(this::rented).count()));
            }
            case "api/business/dk/getByVehicleId": {
                JsonArray list = new JsonArray();
                for (JsonElement k : keys(merchant, str(car("id", q.get("id")), "guid"), false)) {
                    JsonObject key = k.getAsJsonObject();
                    if (str(key, "ownerKeyid").isEmpty()) continue;
                    JsonObject customer = customer("dkUserId", str(key, "ownerId"));
                    list.add(Http.object("beginTime", TIME.format(new Date(key.get("validFrom").getAsLong())),
                            "dkId", str(key, "keyid"), "dkKey", str(key, "dkey"), "dkUserId", str(key, "ownerId"),
                            "expiryTime", TIME.format(new Date(key.get("validTo").getAsLong())), "image", "",
                            "mobile", str(customer, "mobile"), "name", str(customer, "name"), "nikeName", str(customer, "nickname"),
                            "status", key.get("status").getAsInt(), "type", true,
                            "isValid", key.get("validTo").getAsLong() > System.currentTimeMillis()));
                }
                return ok(list);
            }
            case "api/business/dk/getShareUser": {
                JsonObject latest = null;
                for (JsonElement k : keys(merchant, str(car("id", q.get("vehicleId")), "guid"), false)) {
                    JsonObject key = k.getAsJsonObject();
                    if (!str(key, "ownerKeyid").isEmpty() && key.get("validTo").getAsLong() > System.currentTimeMillis()
                            && (latest == null || key.get("validFrom").getAsLong() > latest.get("validFrom").getAsLong())) latest = key;
                }
                if (latest == null) return error("暂无分享用户");
                JsonObject customer = customer("dkUserId", str(latest, "ownerId"));
                return ok(Http.object("account", str(customer, "mobile"), "name", str(customer, "name"),
                        "beginTime", TIME.format(new Date(latest.get("validFrom").getAsLong())),
                        "endTime", TIME.format(new Date(latest.get("validTo").getAsLong()))));
            }
            case "api/dk/checkShareAccount":
                car("guid", q.get("guid"));
                return ok(str(customer("mobile", q.get("account")), "dkUserId"));
            case "api/business/dk/getRentStatus": {
                boolean rented = rented(car("id", q.get("id")));
                return ok(Http.object("isDel", !rented, "msg", rented ? "车辆出租中，暂不能删除" : ""));
            }
            default:
                return Http.object("code", 404, "message", "no such path: " + path);
        }
    }

    private JsonObject page(List<JsonObject> all, int page, int size) {
        JsonArray list = new JsonArray();
        all.stream().skip((long) (page - 1) * size).limit(size).forEach(list::add);
        return Http.object("totalPage", Math.max(1, (all.size() + size - 1) / size), "limit", size, "page", page,
                "totalRecord", all.size(), "list", list);
    }

    private JsonObject orderItem(JsonObject o) {
        JsonObject car = car("id", str(o, "carId"));
        JsonObject customer = customer("mobile", str(o, "customer"));
        JsonObject stores = seed.getAsJsonObject("stores");
        long start = o.get("start").getAsLong();
        int status = o.get("status").getAsInt();
        return Http.object("orderId", o.get("orderId").getAsLong(), "orderNo", "ORD" + o.get("orderId").getAsLong(),
                "confirm", status == 2 ? 0 : 1, "days", o.get("days").getAsInt(), "startDateTime", start,
                "endDateTime", start + o.get("days").getAsInt() * 24 * 3600 * 1000L, "fetchedStore", str(stores, "fetched"),
                "returnStore", str(stores, "return"), "moblie", str(customer, "mobile"), "userName", str(customer, "name"),
                "model", str(car, "nameLabel"), "plateNumber", str(car, "plateNumber"), "status", status,
                "orderStatus", ORDER_STATUS[status], "paymentAmount", o.get("amount").getAsDouble(),
                "vehicleId", Long.parseLong(str(car, "id")), "remark", "", "tags", List.of(str(car, "modelLabel")));
    }

    private JsonObject orderDetail(JsonObject o) {
        JsonObject item = orderItem(o);
        JsonObject car = car("id", str(o, "carId"));
        JsonObject customer = customer("mobile", str(o, "customer"));
        JsonObject stores = seed.getAsJsonObject("stores");
        double amount = o.get("amount").getAsDouble();
        int days = o.get("days").getAsInt();
        String start = TIME.format(new Date(item.get("startDateTime").getAsLong()));
        String end = TIME.format(new Date(item.get("endDateTime").getAsLong()));
        JsonObject rent = Http.object("amount", amount, "category", 1, "description", days + "天", "name", "租金",
                "price", amount / days);
        return Http.object(
                "journey", List.of(Http.object("description", "租期", "days", days, "startTime", start, "endTime", end)),
                "car", Http.object("image", str(car, "image"), "name", str(car, "nameLabel"), "vin", str(car, "vin"),
                        "plateNumber", str(car, "plateNumber"), "remark", "",
                        "tags", List.of(str(car, "modelLabel"))),
                "payment", List.of(Http.object("amount", amount, "paymentId", o.get("orderId").getAsLong(),
                        "description", "在线支付", "time", start)),
                "details", Http.object("classify", List.of(Http.object("amount", amount, "classify", 1, "name", "车辆费用",
                        "list", List.of(rent))), "payment", amount, "totalMoney", amount),
                "obtainCar", Http.object("obtainCompany", str(stores, "fetched"), "obtainAddress", str(stores, "fetchedAddress"),
                        "obtainPhone", str(stores, "phone"), "obtainLat", stores.get("fetchedLat").getAsDouble(),
                        "obtainLng", stores.get("fetchedLng").getAsDouble(), "returnCompany", str(stores, "return"),
                        "returnAddress", str(stores, "returnAddress"), "returnPhone", str(stores, "phone"),
                        "returnLat", stores.get("returnLat").getAsDouble(), "returnLng", stores.get("returnLng").getAsDouble(),
                        "userName", str(customer, "name"), "userMobile", str(customer, "mobile")),
                "order", Http.object("amount", amount, "orderNo", str(item, "orderNo"), "id", o.get("orderId").getAsLong(),
                        "status", o.get("status").getAsInt()));
    }

    /** The merchant's cars: those the digital-key server holds a key of the merchant for. */
    private List<JsonObject> cars(JsonObject merchant) {
        List<JsonObject> cars = new ArrayList<>();
        for (JsonElement c : seed.getAsJsonArray("cars")) {
            JsonObject car = c.getAsJsonObject();
            for (JsonElement key : keys(merchant, str(car, "guid"), true)) {
                if (!str(key, "ownerKeyid").isEmpty()) continue;
                cars.add(Http.object("dkId", str(key, "keyid"), "guid", str(car, "guid"),
                        "id", str(car, "id"), "image", str(car, "image"), "isOurShop", car.get("isOurShop").getAsInt(),
                        "modelLabel", str(car, "modelLabel"), "nameLabel", str(car, "nameLabel"),
                        "plateNumber", str(car, "plateNumber"), "rentStatus", rented(car) ? 1 : 0, "vin", str(car, "vin")));
            }
        }
        return cars;
    }

    private boolean rented(JsonObject car) {
        synchronized (orders) {
            return orders.stream().anyMatch(o -> str(o, "carId").equals(str(car, "id")) && o.get("status").getAsInt() == 3);
        }
    }

    private JsonArray keys(JsonObject merchant, String deviceId, boolean ownOnly) {
        JsonObject login = dk("user/login", "userId=" + str(merchant, "dkUserId"), null).getAsJsonObject();
        return dk("dkey/listAllByDeviceId", "userId=" + str(merchant, "dkUserId") + "&deviceId=" + deviceId
                + "&isShared=" + ownOnly, str(login, "token")).getAsJsonObject().getAsJsonArray("dKeyList");
    }

    /** Asks the digital-key server; its content, or an error with its message. */
    private JsonElement dk(String path, String query, String token) {
        JsonObject reply = dkReply(path, query, token);
        if (reply.get("code").getAsInt() != 0) throw new IllegalStateException(str(reply, "msg"));
        return reply.get("content");
    }

    /** The digital-key server's reply as it comes. */
    private JsonObject dkReply(String path, String query, String token) {
        try {
            HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(dkBaseUrl + path + "?" + query));
            if (token != null) request.header("token", token);
            return JsonParser.parseString(client.send(request.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("数字钥匙服务不可用");
        }
    }

    /** Stores each file part under files/ and answers its path by part name. */
    private Map<String, String> multipart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> paths = new ConcurrentHashMap<>();
        try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(exchange.getRequestBody())),
                type.substring(type.indexOf("boundary=") + 9))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                String name = disposition.replaceAll(".*;\\s*name=\"([^\"]*)\".*", "$1");
                String path = "files/" + UUID.randomUUID() + ".jpg";
                files.put(path, part.body().readByteArray());
                paths.put(name, path);
            }
        }
        return paths;
    }

    private JsonObject order(String id) {
        synchronized (orders) {
            return orders.stream().filter(o -> o.get("orderId").getAsString().equals(id)).findFirst()
                    .orElseThrow(() -> new IllegalStateException("订单不存在"));
        }
    }

    private JsonObject message(String id, JsonObject merchant) {
        synchronized (messages) {
            return messages.stream().filter(m -> str(m, "id").equals(id) && str(m, "merchantId").equals(str(merchant, "id"))).findFirst()
                    .orElseThrow(() -> new IllegalStateException("消息不存在"));
        }
    }

    private JsonObject car(String field, String value) {
        for (JsonElement c : seed.getAsJsonArray("cars")) if (str(c, field).equals(value)) return c.getAsJsonObject();
        throw new IllegalStateException("车辆不存在");
    }

    private JsonObject customer(String field, String value) {
        for (JsonElement c : seed.getAsJsonArray("customers")) if (str(c, field).equals(value)) return c.getAsJsonObject();
        throw new IllegalStateException("该账号不存在");
    }

    private static String str(JsonElement object, String field) {
        JsonElement value = object.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject ok(Object data) {
        return Http.object("code", 200, "message", "success", "data", data);
    }

    private static JsonObject error(String message) {
        return Http.object("code", 500, "message", message);
    }
}
