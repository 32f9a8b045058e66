// Stand-in for the digital-key server (Constant.DigKeyUrls.BASE_URL), which commands vehicles and can't
// be had: it keeps users, their phones, vehicles and keys in memory and answers each path the
// digital-key client calls from the request. Phones register through IFAA requests whose answers it
// checks against the phone's public key; keys are real TLV blobs carrying the vehicle's EC key, and
// the vehicle side (session keys, commands) is played here too. Its MQTT broker (Moquette) carries
// the pushes. Vehicles are the cars of seed.json. Start: DigKeyServer <http port> <mqtt port>.
package standin.dkserver;

import app.crypto.util.AesUtil;
import app.crypto.util.Base64Util;
import app.crypto.util.ByteUtil;
import app.crypto.util.Sha256Util;
import app.protocol.tlv.auth.TlvRecord;
import app.protocol.tlv.command.AuthTag;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.security.spec.ECGenParameterSpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

import org.spongycastle.jce.provider.BouncyCastleProvider;

import standin.Http;

public class DigKeyServer {

    public static final String APP_ID = "bellenia_test";
    public static final long TOKEN_MILLIS = 2 * 60 * 60 * 1000L;

    static class Vehicle {
        String deviceId;
        boolean online = true;
        KeyPair keyPair;
        String sessionKey;
        int lastSeq;
    }

    static class Key {
        String id, ownerUserId, deviceId, ownerKeyid = "", blob, permission = "all";
        int status, bindcarstatus, keyType = 5, times = 1;
        long validFrom, validTo;
    }

    private final HttpServer http;
    private final Server broker = new Server();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> phones = new ConcurrentHashMap<>();
    private final Map<String, String> ifaaTokens = new ConcurrentHashMap<>();
    private final Map<String, String> challenges = new ConcurrentHashMap<>();
    private final Map<String, Vehicle> vehicles = new ConcurrentHashMap<>();
    private final Map<String, Key> keys = new ConcurrentHashMap<>();
    private final Map<Integer, Map<String, String>> shares = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    public DigKeyServer(int httpPort, int mqttPort) throws Exception {
        if (Security.getProvider("SC") == null) Security.addProvider(new BouncyCastleProvider());
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                DigKeyServer.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        for (JsonElement car : seed.getAsJsonArray("cars")) {
            Vehicle vehicle = new Vehicle();
            vehicle.deviceId = car.getAsJsonObject().get("guid").getAsString();
            vehicle.online = car.getAsJsonObject().get("online").getAsBoolean();
            vehicle.keyPair = generator.generateKeyPair();
            vehicles.put(vehicle.deviceId, vehicle);
        }
        Properties mqtt = new Properties();
        mqtt.setProperty("host", "127.0.0.1");
        mqtt.setProperty("port", String.valueOf(mqttPort));
        mqtt.setProperty("allow_anonymous", "true");
        mqtt.setProperty("persistence_enabled", "false");
        mqtt.setProperty("netty.epoll", "false");
        mqtt.setProperty("telemetry_enabled", "false");
        broker.startServer(new MemoryConfig(mqtt));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/dkserver/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws Exception {
        new DigKeyServer(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        System.out.println("digital-key server on http://127.0.0.1:" + args[0] + "/dkserver/, MQTT on tcp://127.0.0.1:" + args[1]);
    }

    /** The vehicle goes on or off line; its status is pushed to the phones that follow it. */
    public void setOnline(String deviceId, boolean online) {
        vehicles.get(deviceId).online = online;
        publish("vehicle_connection_status/" + deviceId, Http.object("status", online, "deviceId", deviceId,
                "dateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
    }

    /** Pushes a payload to the phones that follow the topic. */
    public void publish(String topic, Object payload) {
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_LEAST_ONCE).retained(false)
                .payload(Unpooled.copiedBuffer(payload.toString(), StandardCharsets.UTF_8)).build(), "dkserver");
    }

    private void handle(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath().substring("/dkserver/".length());
        Map<String, String> q = Http.query(exchange);
        JsonElement answer;
        if (path.equals("user/login")) {
            String token = UUID.randomUUID().toString();
            long expire = System.currentTimeMillis() + TOKEN_MILLIS;
            tokens.put(token, expire);
            answer = ok(Http.object("token", token, "expireTime",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(expire))));
        } else {
            Long expire = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
            if (expire == null || expire < System.currentTimeMillis()) {
                answer = error(100, "会话已过期");
            } else {
                try {
                    answer = answer(path, q);
                } catch (RuntimeException e) {
                    answer = error(1, String.valueOf(e.getMessage()));
                }
            }
        }
        Http.json(exchange, answer);
    }

    private JsonElement answer(String path, Map<String, String> q) throws RuntimeException {
        String userId = q.get("userId");
        switch (path) {
            case "user/ifaa/getToken": {
                String token = ifaaTokens.get(userId + "/" + q.get("did"));
                return token == null ? error(900021, "数字钥匙未开通") : ok(Http.object("token", token));
            }
            case "user/open/apply_init":
                return ok(Http.object("ifaa", Http.object("server_response",
                        Ifaa.request(Ifaa.regRequest(challenge(userId + "/" + q.get("did")), userId)))));
            case "user/open/apply": {
                TlvRecord answer = Ifaa.answer(q.get("message"));
                TlvRecord data = answer == null ? null : answer.findChild(AuthTag.REG_DATA);
                String did = Ifaa.text(data, AuthTag.DEVICE_ID);
                byte[] publicKey = data == null ? null : (byte[]) data.findChild(AuthTag.PUB_KEY).getValue();
                if (did == null || !userId.equals(Ifaa.text(data, AuthTag.USER_TOKEN))
                        || !Ifaa.text(data, AuthTag.CHALLENGE).equals(challenges.remove(userId + "/" + did))
                        || !Ifaa.verify(answer, AuthTag.REG_DATA, publicKey)) {
                    return error(2, "开通校验失败");
                }
                phones.put(userId + "/" + did, publicKey);
                String token = UUID.randomUUID().toString();
                ifaaTokens.put(userId + "/" + did, token);
                return ok(Http.object("ifaa", Http.object("token", token)));
            }
            case "user/close/delete_init":
            case "dkey/updateStatus/verify_init":
            case "dkey/updateSharedDKey/verify_init":
            case "apply/ctrlCar/getMsg":
                return ok(Http.object("ifaa", Http.object("server_response", authRequest(userId, q.get("did")))));
            case "user/close/delete": {
                verify(userId, q.get("did"), q.get("message"));
                phones.remove(userId + "/" + q.get("did"));
                ifaaTokens.remove(userId + "/" + q.get("did"));
                return ok(Http.object("ifaa", Http.object("request", Ifaa.request(Ifaa.deregRequest(userId, q.get("did"))))));
            }
            case "getUserOpenDK":
                return ifaaTokens.keySet().stream().anyMatch(k -> k.startsWith(userId + "/"))
                        ? ok(new JsonObject()) : error(900021, "该用户未开通数字钥匙");
            case "dkey/shareDKey/verify_init": {
                Key owner = key(q.get("DKeyId"), userId);
                int reqId = ids.incrementAndGet();
                Map<String, String> share = new HashMap<>(q);
                share.put("deviceId", owner.deviceId);
                shares.put(reqId, share);
                return ok(Http.object("reqId", reqId, "ifaa", Http.object("server_response", authRequest(userId, q.get("did")))));
            }
            case "dkey/shareDKey/verify": {
                Map<String, String> share = shares.remove(Integer.parseInt(q.get("reqId")));
                if (share == null || !share.get("sharedId").equals(q.get("sharedId"))) return error(3, "分享请求不存在");
                verify(userId, share.get("did"), q.get("message"));
                Key key = newKey(share.get("sharedId"), share.get("deviceId"), System.currentTimeMillis(),
                        Long.parseLong(share.get("validTo")), Integer.parseInt(share.get("keyType")),
                        Integer.parseInt(share.get("times")), share.get("permission"));
                key.ownerKeyid = share.get("DKeyId");
                return ok(Http.object("dkeyId", key.id, "sharedDKey", key.blob, "keyStatus", key.status));
            }
            case "dkey/updateStatus/verify": {
                Key key = keys.get(q.get("DKeyId"));
                if (key == null) return error(4, "钥匙不存在");
                verifyAny(userId, q.get("message"));
                key.status = Integer.parseInt(q.get("status"));
                return ok(Http.object("keyStatus", key.status));
            }
            case "dkey/updateSharedDKey/verify": {
                Key key = keys.get(q.get("shareDKeyId"));
                if (key == null || !key.ownerUserId.equals(q.get("sharedId"))) return error(4, "钥匙不存在");
                verifyAny(userId, q.get("message"));
                key.validFrom = Long.parseLong(q.get("validFrom"));
                key.validTo = Long.parseLong(q.get("validTo"));
                key.blob = blob(key);
                return ok(new JsonObject());
            }
            case "deviceId/status": {
                Vehicle vehicle = vehicles.get(q.get("deviceId"));
                return Http.object("status", vehicle != null && vehicle.online ? 1 : 0);
            }
            case "dkey/apply/getChallenge": {
                Vehicle vehicle = vehicle(q.get("deviceId"));
                Key key = newKey(userId, vehicle.deviceId, System.currentTimeMillis(), Long.MAX_VALUE / 2, 5, 1, "all");
                new Thread(() -> {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException ignored) {
                    }
                    publish("DKey/" + APP_ID + "/" + userId, Http.object("DKey", key.blob, "DKeyId", key.id));
                }).start();
                return ok(Http.object("dkeyId", key.id));
            }
            case "dkey/listAllByDeviceId": {
                JsonArray list = new JsonArray();
                keys.values().stream().filter(k -> k.deviceId.equals(q.get("deviceId")) && k.status != 2)
                        .filter(k -> k.ownerUserId.equals(userId) || (!"true".equals(q.get("isShared"))
                                && keys.containsKey(k.ownerKeyid) && keys.get(k.ownerKeyid).ownerUserId.equals(userId)))
                        .forEach(k -> list.add(Http.object("keyid", k.id, "dkey", k.blob, "status", k.status,
                                "bindcarstatus", k.bindcarstatus, "ownerKeyid", k.ownerKeyid, "ownerId", k.ownerUserId,
                                "validFrom", k.validFrom, "validTo", k.validTo)));
                return ok(Http.object("dKeyList", list));
            }
            case "apply/bindCar/pushMsg": {
                Key key = keys.get(q.get("DKey"));
                if (key == null) return error(4, "钥匙不存在");
                verifyAny(userId, q.get("message"));
                key.bindcarstatus = 1;
                Vehicle vehicle = vehicle(key.deviceId);
                publish("bindCar/pushCount/" + APP_ID + "/" + vehicle.deviceId, Http.object("seq", vehicle.lastSeq, "DKeyId", key.id));
                publish("ctrlCar/pushDeviceChallenge/" + APP_ID + "/" + userId, Http.object("DKeyId", key.id));
                return ok(new JsonObject());
            }
            case "apply/ctrlCar/pushAppMsg": {
                Key key = keys.get(q.get("DKeyId"));
                if (key == null) return error(4, "钥匙不存在");
                TlvRecord answer = Ifaa.answer(q.get("message"));
                verifyAny(userId, q.get("message"));
                Vehicle vehicle = vehicle(key.deviceId);
                try {
                    Cipher cipher = Cipher.getInstance("ECIES", "SC");
                    cipher.init(Cipher.DECRYPT_MODE, vehicle.keyPair.getPrivate());
                    String random = new String(cipher.doFinal(Base64Util.decode(q.get("cipherText"))));
                    String signature = Base64Util.encode((byte[]) answer.findChild(AuthTag.SIGNATURE).getValue());
                    vehicle.sessionKey = Base64Util.encode(Sha256Util.sha256((signature + random).getBytes()));
                } catch (Exception e) {
                    return error(5, "会话密钥协商失败");
                }
                return ok(new JsonObject());
            }
            case "apply/ctrlCar/pushCount": {
                Vehicle vehicle = vehicle(q.get("deviceId"));
                if (vehicle.sessionKey == null) return error(6, "会话密钥不存在");
                byte[] sessionKey = Base64Util.decode(vehicle.sessionKey);
                byte[] iv = ByteUtil.readBlock16(sessionKey);
                String plain = AesUtil.decrypt(q.get("secretMsg"), sessionKey, iv);
                String[] parts = plain == null ? new String[0] : plain.split("&", 2);
                if (parts.length < 2 || !parts[1].equals(q.get("cmd")) || Integer.parseInt(parts[0]) <= vehicle.lastSeq) {
                    return error(7, "指令校验失败");
                }
                vehicle.lastSeq = Integer.parseInt(parts[0]);
                publish("ctrlCar/pushCtrlCount/" + APP_ID + "/" + userId, Http.object("secretMsg",
                        Base64Util.encode(AesUtil.encrypt(("done&" + parts[1]).getBytes(), sessionKey, iv)),
                        "DKeyId", q.get("DKeyId"), "result", 0));
                return ok(new JsonObject());
            }
            default:
                return error(404, "no such path: " + path);
        }
    }

    private String challenge(String slot) {
        String challenge = UUID.randomUUID().toString();
        challenges.put(slot, challenge);
        return challenge;
    }

    private JsonObject authRequest(String userId, String did) {
        if (!phones.containsKey(userId + "/" + did)) throw new IllegalStateException("数字钥匙未开通");
        return Ifaa.request(Ifaa.authRequest(challenge(userId + "/" + did), userId, did));
    }

    /** The answer must sign the challenge last sent to this user's phone did. */
    private void verify(String userId, String did, String message) {
        TlvRecord answer = Ifaa.answer(message);
        TlvRecord data = answer == null ? null : answer.findChild(AuthTag.AUTH_DATA);
        byte[] publicKey = phones.get(userId + "/" + did);
        if (data == null || publicKey == null || !Ifaa.text(data, AuthTag.CHALLENGE).equals(challenges.remove(userId + "/" + did))
                || !Ifaa.verify(answer, AuthTag.AUTH_DATA, publicKey)) {
            throw new IllegalStateException("身份校验失败");
        }
    }

    private void verifyAny(String userId, String message) {
        TlvRecord answer = Ifaa.answer(message);
        verify(userId, Ifaa.text(answer == null ? null : answer.findChild(AuthTag.AUTH_DATA), AuthTag.DEVICE_ID), message);
    }

    private Vehicle vehicle(String deviceId) {
        Vehicle vehicle = vehicles.get(deviceId);
        if (vehicle == null) throw new IllegalStateException("车辆不存在");
        return vehicle;
    }

    private Key key(String id, String ownerUserId) {
        Key key = keys.get(id);
        if (key == null || !key.ownerUserId.equals(ownerUserId)) throw new IllegalStateException("钥匙不存在");
        return key;
    }

    private Key newKey(String userId, String deviceId, long validFrom, long validTo, int keyType, int times, String permission) {
        Key key = new Key();
        key.id = "DK" + ids.incrementAndGet();
        key.ownerUserId = userId;
        key.deviceId = deviceId;
        key.validFrom = validFrom;
        key.validTo = validTo;
        key.keyType = keyType;
        key.times = times;
        key.permission = permission;
        key.blob = blob(key);
        keys.put(key.id, key);
        return key;
    }

    private String blob(Key key) {
        return KeyBlob.build(key.id, key.keyType, key.validFrom, key.validTo, key.times, key.permission, key.ownerUserId,
                key.ownerKeyid, key.deviceId, Base64Util.encode(vehicle(key.deviceId).keyPair.getPublic().getEncoded()));
    }

    private static JsonObject ok(JsonObject content) {
        return Http.object("code", 0, "msg", "success", "content", content);
    }

    private static JsonObject error(int code, String msg) {
        return Http.object("code", code, "msg", msg);
    }
}
