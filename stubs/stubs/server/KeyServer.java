/*
 * Stand-in for the vehicle key server that app/api (VehicleService, VehicleApi, VehicleRequestApi)
 * and the vehicle SDK talk to. Its requests carry {apiCode, body, sign, appId, ...}, the body plain
 * JSON, AES-encrypted with the issued key, or (sdkAuth) RSA-encrypted with the server's public key.
 * Replies are {status, errorCode (200: success), errorMessage, apiCode, body}, the body encrypted the way
 * OkHttpManager's mode for that apiCode reads it: sdkAuth and sendMsg with the server's RSA private key
 * (mode 0), plain JSON (modes 3 and 4), else AES with the issued key (mode 2). This server's RSA
 * key is made at start; the app reads it from the system property ev.rsaPubKey.
 * Part of StubServer: the cars and accounts are the gateway's.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static stubs.server.StubServer.obj;

public class KeyServer {
    /** errorCode of an unknown or expired token (OkHttpManager: "TOKEN 过期"). */
    static final String TOKEN_EXPIRED = "504";

    final StubServer server;
    final KeyPair rsa;
    final String aesKey = UUID.randomUUID().toString().replace("-", "");
    /** The RSSI thresholds measured for a phone model ("brand/model" → upper, middle, lower); none until one is stored. */
    public final Map<String, List<String>> calibrations = new java.util.concurrent.ConcurrentHashMap<>();

    KeyServer(StubServer server) {
        this.server = server;
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            rsa = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String publicKey() {
        return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    String handle(StubServer.Req r) {
        String apiCode = r.str("apiCode", "");
        String code = apiCode.toLowerCase(Locale.ROOT);
        JsonObject body = decode(r.str("body", ""));
        String token = r.headers.getOrDefault("access_token", "");
        JsonObject user = server.accounts.userForToken(token);
        if (user == null && !token.isEmpty()) return fail(apiCode, TOKEN_EXPIRED, "TOKEN 过期");
        String uid = str(body, "userId");
        if (user == null && !uid.isEmpty()) user = server.accounts.usersById.getOrDefault(uid, server.accounts.byPhone(uid));
        try {
            if (code.endsWith("sdkauth") || code.endsWith("appkey/aeskey")) {
                return reply(r, apiCode, obj("rsaPubKey", publicKey(), "aesKey", aesKey).toString(), 0);
            }
            if (code.endsWith("getshorttoken")) {
                if (user == null) return fail(apiCode, TOKEN_EXPIRED, "TOKEN 过期");
                return reply(r, apiCode, server.accounts.issue(user), 2);
            }
            Object data = answer(code, body, user);
            int mode = code.contains("sendmsg") ? 0 : code.contains("qr/") || code.contains("confirmauth") ? 3
                    : code.contains("regist") || code.contains("ota/run") || code.contains("drivetag") ? 4 : 2;
            return reply(r, apiCode, StubServer.toJson(data).toString(), mode);
        } catch (StubServer.ApiError e) {
            return fail(apiCode, String.valueOf(e.code), e.getMessage());
        }
    }

    /** What the btLogApi requests brought (the BLE operation logs, the uploaded log file), in order. */
    public final List<JsonObject> logs = new java.util.concurrent.CopyOnWriteArrayList<>();

    Object answer(String code, JsonObject body, JsonObject user) {
        if (code.contains("btlogapi")) logs.add(body);
        if (code.contains("sendmsg")) server.accounts.sendCode(str(body, "phone"));
        if (code.contains("btlogapi") || code.contains("sendmsg")) return new JsonObject();
        if (user == null) throw new StubServer.ApiError(Integer.parseInt(TOKEN_EXPIRED), "TOKEN 过期");
        if (code.contains("setpcode")) { // the owner's control PIN, with the SMS code sent to the owner's phone
            server.accounts.checkCode(Accounts.phone(user), str(body, "checkCode"));
            car(body, user).secretKey = str(body, "pcode");
            return new JsonObject();
        }
        if (code.contains("qr/")) return qr(code, body, user);
        if (code.contains("querybtcalibrate")) {
            String brand = str(body, "mobileBrand"), model = str(body, "hardwareVersion");
            List<String> rssi = calibrations.get(brand + "/" + model);
            if (rssi == null) throw new StubServer.ApiError(502, "该机型未标定");
            return obj("brand", brand, "model", model, "modelCode", str(body, "modelCode"), "rssiValues", rssi);
        }
        String uid = user.get("userId").getAsString();
        // with authorization on, a command carries the control PIN the owner set, as the gateway's cmd/send checks it (508: wrong PIN)
        if (code.contains("remotecontrol") && car(body, user).info.get("isOpenAuth").getAsBoolean()
                && !car(body, user).secretKey.equals(str(body, "pcode"))) throw new StubServer.ApiError(508, "车控密码错误");
        Object home = vehicleHome(code, body, user); if (home != null) return home;
        Object phoneKey = phoneKey(code, body, user); if (phoneKey != null) return phoneKey;
        Object report = reports(code, body, user);
        if (report != null) return report;
        if (code.contains("querybindlist") || code.contains("uservehicles") || code.contains("vehicleinfolist")) {
            JsonArray bind = new JsonArray(), grant = new JsonArray();
            for (Vehicles.Car c : server.vehicles.cars.values()) {
                if (!c.info.get("isSdkVehicle").getAsBoolean()) continue; // the vehicle service knows only its own cars
                JsonObject dto = obj("vin", c.vin(), "licenseNo", c.info.get("licenseNo"), "bindNo", c.info.get("bindingId"),
                        "userType", c.owner.equals(uid) ? "1" : "2", "learnStatus", "1", "sn", c.vin(), "macAddress", List.of(bleMac(c)), "btversion", "2");
                if (c.owner.equals(uid)) bind.add(dto);
                else if (c.keys.stream().anyMatch(k -> k.get("phone").getAsString().equals(Accounts.phone(user)))) grant.add(dto);
            }
            return obj("bindDtos", bind, "grantDtos", grant, "page", page(bind.size()), "grantPage", page(grant.size()));
        }
        if (code.contains("grant") && !code.contains("permission")) return grants(body, user);
        Vehicles.Car car = car(body, user);
        JsonObject s = car.status;
        if (code.contains("remotecontrol")) {
            JsonObject cmd = body.has("command") && body.get("command").isJsonObject() ? body.getAsJsonObject("command") : new JsonObject();
            String c = str(cmd, "code"), v = str(cmd, "value");
            JsonObject done = server.vehicles.record(car, c, v, str(body, "pcode"), () -> apply(car, c, v, cmd));
            return obj("sendId", done.get("sendId"), "isSupplement", "0", "isAuth", "1");
        }
        if (code.contains("result") || code.contains("verify")) {
            return car.commands.stream().filter(c -> c.get("sendId").getAsString().equals(str(body, "sendId"))).findFirst()
                    .orElseThrow(() -> new StubServer.ApiError(502, "指令不存在"));
        }
        if (code.contains("vehstatus") || code.contains("devicestate") || code.contains("chargingstatus")) return statusView(car);
        if (code.contains("fencealertswitch")) {
            car.fences.stream().filter(f -> str(f, "id").equals(str(body, "regionId"))).forEach(f -> f.addProperty("fenceSwitch", str(body, "fenceSwitch")));
            return new JsonObject();
        }
        if (code.contains("addfence")) {
            // the car takes the fence, on, and answers over MQTT
            body.addProperty("fenceSwitch", "ON");
            JsonObject done = server.vehicles.record(car, "FENCE", str(body, "name"), () -> server.vehicles.fence(car, body));
            return obj("sendId", done.get("sendId"), "extMessage", done.get("message"));
        }
        if (code.contains("fencealert")) {
            server.vehicles.checkFences(car);
            return obj("fenceAlerts", car.alerts, "page", page(car.alerts.size()));
        }
        if (code.contains("fence")) {
            List<JsonObject> fences = new java.util.ArrayList<>(car.fences);
            java.util.Collections.reverse(fences); // the newest first
            return obj("fenceInfos", fences);
        }
        if (code.contains("charg")) return obj("chargingHistory", car.charges, "page", page(car.charges.size()), "result", s.get("chargeStatus").getAsString());
        if (code.contains("regist")) return server.mqtt.account(car.vin(), str(body, "deviceId"));
        if (code.contains("timer")) return obj("timerTaskLists", car.timers, "checkRes", "1", "failedReason", "");
        if (code.contains("tips")) return obj("htmlContent", "<p>" + str(car.info, "modelName") + "</p>");
        if (code.contains("setting")) return statusView(car);
        if (code.contains("vehfuns") || code.contains("funs")) {
            return obj("modelCode", car.info.get("modelCode"), "materDesc", car.info.get("modelName"), "funs", Vehicles.sdkFunctions());
        }
        if (code.contains("kdc/querykeylist") || code.contains("whitelist")) return obj("authKeyList", keys(car));
        String phone = str(body, "userPhone").isEmpty() ? str(body, "phone") : str(body, "userPhone");
        if (code.contains("permission/grant")) {
            car.keys.removeIf(k -> k.get("phone").getAsString().equals(phone));
            JsonObject key = obj("phone", phone, "nickName", str(body, "nickName"), "userType", str(body, "userType"), "startTime",
                    str(body, "startTime"), "expireTime", str(body, "expireTime"), "endTime", str(body, "expireTime"), "valid", 1);
            car.keys.add(key);
            return key;
        }
        if (code.contains("permission/revoke")) {
            car.keys.removeIf(k -> k.get("phone").getAsString().equals(phone));
            return obj("authKeyList", keys(car));
        }
        if (code.contains("updatekeystatus")) {
            car.keys.forEach(k -> k.addProperty("valid", str(body, "status").isEmpty() ? 1 : Integer.parseInt(str(body, "status"))));
            return obj("authKeyList", keys(car));
        }
        if (code.contains("offlinevk")) return obj("vkList", car.keys);
        if (code.contains("appvehicle/appvehicle") || code.contains("vehicledetail") || code.contains("vehstatic") || code.contains("vehdate")) {
            return obj("vin", car.vin(), "licenseNo", car.info.get("licenseNo"), "modelCode", car.info.get("modelCode"),
                    "modelName", car.info.get("modelName"), "materDesc", car.info.get("modelName"), "startTime", car.info.get("bindingTimestamp"),
                    "funs", Vehicles.sdkFunctions(), "ownerVeh", car.owner.equals(uid)); // the asker owns the car, or holds a key to it
        }
        throw new StubServer.ApiError(501, "不支持的接口: " + code);
    }

    /**
     * J11's phone-as-key requests, null for other codes: kdc/getPullOfflineVk (the user's virtual key for the car sbmID:
     * the vendor's VCKINFO as hex protobuf, the session key sk AES-CBC-encrypted under vck) and kdc/queryWhiteList (the
     * car's BLE address and one entry for each phone that holds a key: the owner, then the valid grants).
     */
    private Object phoneKey(String code, JsonObject body, JsonObject user) {
        if (!code.contains("getpullofflinevk") && !code.contains("kdc/querywhitelist")) return null;
        Vehicles.Car car = server.vehicles.cars.get((code.contains("whitelist") ? str(body, "vin") : str(body, "sbmID")).toUpperCase(Locale.ROOT));
        if (car == null) throw new StubServer.ApiError(502, "车辆不存在");
        List<String> holders = new java.util.ArrayList<>(List.of(Accounts.phone(server.accounts.usersById.get(car.owner))));
        car.keys.stream().filter(k -> !"0".equals(str(k, "valid"))).forEach(k -> holders.add(str(k, "phone")));
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            String mac = bleMac(car);
            if (code.contains("whitelist")) {
                JsonArray list = new JsonArray();
                for (String phone : holders) {
                    list.add(obj("keyIdx", String.valueOf(list.size()), "wbItem", hex(sha.digest((car.vin() + phone).getBytes(StandardCharsets.UTF_8))).substring(0, 32),
                            "version", "1", "sn", phone, "occupyIdx", List.of(String.valueOf(list.size()))));
                }
                return obj("vin", car.vin(), "mac", mac, "btVersion", "2", "list", list);
            }
            String phone = Accounts.phone(user);
            if (!holders.contains(phone)) throw new StubServer.ApiError(502, "无蓝牙钥匙");
            JsonObject grant = car.keys.stream().filter(k -> str(k, "phone").equals(phone)).findFirst().orElse(null);
            byte[] secret = sha.digest((car.vin() + phone + aesKey).getBytes(StandardCharsets.UTF_8));
            byte[] vck = secret, session = sha.digest(secret);
            Cipher aesCbc = Cipher.getInstance("AES/CBC/NoPadding");
            aesCbc.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(vck, "AES"), new javax.crypto.spec.IvParameterSpec(new byte[16]));
            ByteArrayOutputStream info = new ByteArrayOutputStream();
            com.google.protobuf.CodedOutputStream out = com.google.protobuf.CodedOutputStream.newInstance(info);
            out.writeString(1, car.vin());
            out.writeString(2, user.get("userId").getAsString());
            out.writeString(3, grant == null ? str(car.info, "bindingTimestamp") : str(grant, "startTime"));
            out.writeString(4, grant == null ? "" : str(grant, "expireTime"));
            out.writeInt32(5, grant == null ? 1 : 2);
            out.flush();
            return obj("key_id", hex(secret).substring(0, 16), "vck", hex(vck), "sk", hex(aesCbc.doFinal(session)), "vckinfo", hex(info.toByteArray()),
                    "eDF", hex(sha.digest((hex(info.toByteArray()) + hex(secret)).getBytes(StandardCharsets.UTF_8))), "mac", mac);
        } catch (java.io.IOException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The real-name page that getAuthReal hands out, a plain stand-in for the carrier's identity check: sent (POST), the car's SIM counts as done. */
    String realNamePage(StubServer.Req r) {
        Vehicles.Car car = server.vehicles.cars.get(r.query.getOrDefault("vin", ""));
        if (car == null) return "<html><body><p>车辆不存在</p></body></html>";
        if ("POST".equals(r.method)) {
            car.info.addProperty("authStatus", "1");
            return "<html><body><p>实名认证已完成</p></body></html>";
        }
        return "<html><body><form method=\"post\"><p>" + car.vin() + " / " + Accounts.phone(server.accounts.usersById.get(car.owner))
                + "</p><button>确认实名认证</button></form></body></html>";
    }

    /** The OTA disclaimer page that driveTag's tasks point at. */
    String disclaimerPage() {
        return "<html><body><h3>免责声明</h3><p>升级期间车辆无法使用，请在安全地点停车并保持电量充足。升级失败时请联系售后服务。</p></body></html>";
    }

    /** The car's BLE address, made from its VIN. */
    static String bleMac(Vehicles.Car car) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(car.vin().getBytes(StandardCharsets.UTF_8))).substring(0, 12)
                    .replaceAll("(..)(?!$)", "$1:").toUpperCase(Locale.ROOT);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) out.append(String.format("%02x", b));
        return out.toString();
    }

    /** A scanned code: scanService names a head unit's login code (type CODE) or hands the text back (TEXT); confirmAuth records the user's yes or no on it. */
    private Object qr(String code, JsonObject body, JsonObject user) {
        String msg = code.contains("confirmauth") ? str(body, "code") : str(body, "msg");
        Vehicles.Car car = server.vehicles.cars.values().stream().filter(c -> c.logins.containsKey(msg)).findFirst().orElse(null);
        if (code.contains("scanservice")) return obj("content", msg, "type", car == null ? "TEXT" : "CODE", "uuid", UUID.randomUUID().toString());
        if (car == null || !car.logins.get(msg).isEmpty()) throw new StubServer.ApiError(502, "二维码已失效");
        if ("true".equals(str(body, "confirmFlag"))) car.logins.put(msg, user.get("userId").getAsString());
        else car.logins.remove(msg);
        return new JsonObject();
    }

    /** The functions of a car with the air conditioner (S51 and SH52 models): fast cool and heat, AC, AC schedule. */
    static final String[][] AC_FUNCTIONS = {{"631", "快速制冷", "00631"}, {"630", "快速制热", "00630"}, {"723", "空调", "00723"}, {"693", "预约空调", "00693"}};

    /** The vehicle home's requests (J09): the function list of a car with the air conditioner, the AC schedule's check and
     *  list, the charging centre's task list and check, booking and cancelling a charging task, the real-name state. Null: none of them. */
    private Object vehicleHome(String code, JsonObject body, JsonObject user) {
        if (!code.matches(".*(appvehicle/appvehicle|vehsettings|airtimertask|queryvehfuns|vehicleinfolist|authreal|remotecontrol).*")) return null;
        Vehicles.Car car = car(body, user);
        String model = str(car.info, "modelCode");
        if (code.contains("appvehicle/appvehicle") && (model.startsWith("S51") || model.startsWith("SH52"))) {
            JsonArray funs = Vehicles.sdkFunctions();
            for (String[] f : AC_FUNCTIONS) funs.add(obj("cmdId", Integer.parseInt(f[0]), "cmdCode", f[2], "cmdName", f[1]));
            return obj("vin", car.vin(), "licenseNo", car.info.get("licenseNo"), "modelCode", model, "modelName", car.info.get("modelName"),
                    "materDesc", car.info.get("modelName"), "startTime", car.info.get("bindingTimestamp"), "funs", funs);
        }
        if (code.contains("vehsettings")) return obj("timerTaskLists", car.timers);
        if (code.contains("airtimertask")) {
            // another task of the car at the same time fails the check
            boolean taken = car.timers.stream().anyMatch(t -> !str(t, "taskIdAir").equals(str(body, "taskId"))
                    && str(t, "hourTime").equals(str(body, "hourTime")) && str(t, "minuteTime").equals(str(body, "minuteTime")));
            return obj("checkRes", taken ? "0" : "1", "failedReason", taken ? "该时间已有空调预约" : "");
        }
        boolean charging = car.status.get("chargeStatus").getAsInt() == 1;
        if (code.contains("queryvehfuns")) return obj("chargingHistory", car.charges, "page", page(car.charges.size()), "result", charging ? "1" : "0");
        // a new charging task can't be made while the car charges
        if (code.contains("vehicleinfolist")) return obj("result", charging ? "2" : "1");
        // the car's SIM real-name state (authStatus 1: done; 2, 3, 4 ask the owner to do it) and the page that does it
        if (code.contains("getauthreal")) return obj("authUrl", server.baseUrl() + "/realname?vin=" + car.vin() + "&phone=" + Accounts.phone(user));
        if (code.contains("authreal")) {
            return obj("phone", Accounts.phone(user), "name", user.get("userName"), "authStatus", car.info.has("authStatus") ? str(car.info, "authStatus") : "1",
                    "isSupplement", car.info.has("isSupplement") ? str(car.info, "isSupplement") : "0");
        }
        JsonObject cmd = body.has("command") && body.get("command").isJsonObject() ? body.getAsJsonObject("command") : new JsonObject();
        Map<String, String> ext = new HashMap<>();
        if (cmd.has("extCmd")) cmd.getAsJsonArray("extCmd").forEach(e -> ext.put(str(e.getAsJsonObject(), "code"), str(e.getAsJsonObject(), "value")));
        // cancelling: the charging task named goes; the command itself is recorded as every other
        if ("CANCEL_CHARGE".equals(str(cmd, "code"))) car.charges.removeIf(c -> str(c, "flowId").equals(ext.get("CHARGE_FLOWID")));
        if ("CHARGE_TYPE".equals(str(cmd, "code")) && "1".equals(str(cmd, "value"))) {
            // a booked charge (its start and end; cycle 1: once) becomes the car's first charging task; the car doesn't charge now
            JsonObject done = server.vehicles.record(car, "CHARGE_TYPE", "1", str(body, "pcode"), () -> car.charges.add(0, obj("flowId", String.valueOf(StubServer.IDS.incrementAndGet()),
                    "startDate", ext.get("CHARGE_START"), "endDate", ext.get("CHARGE_END"), "soc", car.status.get("soc").getAsString(),
                    "cycle", "1".equals(ext.get("CHARGE_CYCLE")) ? "0" : "1", "chargingType", "1")));
            return obj("sendId", done.get("sendId"), "isSupplement", "0", "isAuth", "1");
        }
        return null;
    }

    /** A key-server command applied to the car: its code and value, and its extCmd items. */
    void apply(Vehicles.Car car, String code, String value, JsonObject cmd) {
        Map<String, String> ext = new HashMap<>();
        if (cmd.has("extCmd") && cmd.get("extCmd").isJsonArray()) {
            for (JsonElement e : cmd.getAsJsonArray("extCmd")) ext.put(str(e.getAsJsonObject(), "code"), str(e.getAsJsonObject(), "value"));
        }
        switch (code) {
            case "Fortification": server.vehicles.set(car, "defenseMode", "0".equals(value) ? 0 : 1); break;
            case "AirConditioner": server.vehicles.set(car, "acStatus", "1".equals(value) ? 1 : 0); break;
            case "CANCEL_CHARGE": server.vehicles.set(car, "chargeStatus", 0); break;
            case "CHARGE_TYPE": server.vehicles.set(car, "chargeStatus", 1); break;
            case "WINDOW_ALL": server.vehicles.set(car, "glassDriver", "1".equals(value) ? 1 : 0); break; // 1 opens, 2 closes all windows
            case "AUTOAIR_TIMELY": timer(car, ext); return;
            default: car.status.addProperty(code, value);
        }
        ext.forEach(car.status::addProperty);
    }

    /** An AC schedule: OPERATION_TYPE 0 adds, 2 changes, any other removes the task TASK_ID_AIR. */
    void timer(Vehicles.Car car, Map<String, String> ext) {
        String op = ext.getOrDefault("OPERATION_TYPE", "0");
        String id = ext.getOrDefault("TASK_ID_AIR", String.valueOf(StubServer.IDS.incrementAndGet()));
        car.timers.removeIf(t -> str(t, "taskIdAir").equals(id));
        if (!op.equals("0") && !op.equals("2")) return;
        car.timers.add(obj("vin", car.vin(), "taskIdAir", Integer.parseInt(id), "hourTime", Integer.parseInt(ext.getOrDefault("HOUR_TIME", "0")),
                "minuteTime", Integer.parseInt(ext.getOrDefault("MINUTE_TIME", "0")), "repeatType", ext.get("REPEAT_TYPE"),
                "temperatureLevel", Integer.parseInt(ext.getOrDefault("TEMPERATURE_LEVEL", "0")), "windLevel", 0, "finishStatus", "0",
                "mode", Integer.parseInt(ext.getOrDefault("AUTO_MODE", "0")), "enabled", Integer.parseInt(ext.getOrDefault("ENABLED", "1")), "actived", true));
    }

    /** The car's status under the names of the SDK's status bean. */
    JsonObject statusView(Vehicles.Car car) {
        JsonObject s = car.status, v = s.deepCopy();
        v.addProperty("vehStatus", s.get("onlineStatus").getAsString());
        v.addProperty("doorLock", s.get("defenseMode").getAsInt() == 1 ? "2" : "1"); // StatusCodeMapper: 2 locked, 1 unlocked
        v.addProperty("mileage", s.get("totalMileage").getAsString());
        v.addProperty("drivMileage", s.get("remainMileage").getAsString());
        v.addProperty("airCondSwitch", s.get("acStatus").getAsString());
        v.addProperty("trunkDoor", s.get("liftGate").getAsString());
        v.addProperty("scuttle", s.get("sunroof").getAsString());
        for (String[] w : new String[][]{{"lfbfWind", "glassDriver"}, {"rhbfWind", "glassPassenger"}, {"lfatWind", "glassRL"}, {"rhatWind", "glassRR"}}) {
            v.addProperty(w[0], s.get(w[1]).getAsString());
        }
        v.addProperty("uploadTime", s.get("updateTime").getAsLong());
        v.addProperty("result", s.get("chargeStatus").getAsString());
        return v;
    }

    /** The car's software the server offers as an update, by model: unit, version, release note, minutes the install takes. */
    static final Map<String, String[]> OTA_RELEASES = Map.of("EV01", new String[]{"T-Box", "2.1.0", "远程控制响应更快", "30"});

    /**
     * J12's requests, answered from the car's trips, charges and status; null for other codes. The key server's paths
     * as the SDK's requests name them: report/{day, month, year}; trip/list (driving score ranks); userVehicles (driving
     * tags); getDriveBehavior(Info) (trips, a trip's track); kdc/queryKeyList (the SDK's health check shares it with the
     * BLE key list: both answers in one); driveTag (OTA versions); ota/run (start an OTA task).
     */
    private Object reports(String code, JsonObject body, JsonObject user) {
        if (!List.of("report/", "trip/list", "uservehicles", "getdrivebehavior", "kdc/querykeylist", "drivetag", "ota/run").stream().anyMatch(code::contains)) {
            return null;
        }
        Vehicles.Car car;
        try {
            car = car(body, user);
        } catch (StubServer.ApiError e) {
            if (code.contains("kdc/querykeylist")) return null; // a key list asked by a device address: the BLE branch's
            throw e;
        }
        if (code.contains("report/")) {
            int year = body.get("year").getAsInt(), month = body.has("month") ? body.get("month").getAsInt() : 1;
            java.time.LocalDate from = java.time.LocalDate.of(year, month, body.has("day") ? body.get("day").getAsInt() : 1);
            java.time.LocalDate to = code.endsWith("day") ? from.plusDays(1) : code.endsWith("month") ? from.plusMonths(1) : from.plusYears(1);
            if (code.endsWith("year")) from = from.withDayOfYear(1);
            return report(car, millis(from), millis(to));
        }
        if (code.contains("trip/list")) {
            List<Vehicles.Car> ranked = ranked(c -> c.trips.stream().mapToInt(t -> t.get("tripScore").getAsInt()).average().orElse(0));
            JsonArray all = new JsonArray();
            for (Vehicles.Car c : ranked) {
                JsonObject owner = server.accounts.usersById.get(c.owner);
                all.add(obj("name", owner.get("userName"), "phone", Accounts.phone(owner), "rank", all.size() + 1));
            }
            int rank = ranked.indexOf(car) + 1;
            return obj("myRank", rank, "exceedOthersPercent", String.valueOf(ranked.size() < 2 ? 100 : (ranked.size() - rank) * 100 / (ranked.size() - 1)),
                    "allRanks", all, "page", page(all.size()));
        }
        if (code.contains("uservehicles")) return obj("tags", driveTags(car.trips));
        if (code.contains("getdrivebehaviorinfo")) {
            JsonObject trip = car.trips.stream().filter(t -> str(t, "id").equals(str(body, "id"))).findFirst()
                    .orElseThrow(() -> new StubServer.ApiError(502, "行程不存在"));
            // the track: where the trip started and where it ended (isValid 0: a good fix)
            return obj("journeys", List.of(obj("acquisitionTime", trip.get("tripStartTime"), "isValid", "0", "longitude", trip.get("startLongitude"), "latitude", trip.get("startLatitude")),
                    obj("acquisitionTime", trip.get("tripEndTime"), "isValid", "0", "longitude", trip.get("endLongitude"), "latitude", trip.get("endLatitude"))), "page", page(2));
        }
        if (code.contains("getdrivebehavior")) {
            JsonObject p = body.has("page") ? body.getAsJsonObject("page") : new JsonObject();
            int size = p.has("pageSize") ? p.get("pageSize").getAsInt() : 20, index = p.has("pageIndex") ? p.get("pageIndex").getAsInt() : 1;
            List<JsonObject> trips = car.trips.stream().sorted((a, b) -> Long.compare(b.get("tripStartTime").getAsLong(), a.get("tripStartTime").getAsLong()))
                    .collect(Collectors.toList());
            JsonObject page = obj("totalCount", trips.size(), "pageCount", Math.max(1, (trips.size() + size - 1) / size), "pageIndex", index, "pageSize", size,
                    "offset", (index - 1) * size, "limit", size);
            return obj("behaviorTrips", trips.subList(Math.min(trips.size(), (index - 1) * size), Math.min(trips.size(), index * size)), "page", page,
                    "isAuth", "1", "isSupplement", "0");
        }
        if (code.contains("kdc/querykeylist")) {
            JsonObject check = obj("collectionTime", car.status.get("updateTime"), "authKeyList", StubServer.toJson(keys(car)));
            // each item's code as the car reports it (a fault is set in the car's status under the item's name), else the normal code
            String[][] items = {{"absFaultLight", "2"}, {"airBagFaultStatus", "1"}, {"vehicleFaultLight", "2"}, {"batteryRunningStatus", "0"},
                    {"powerBatteryFaultAlarm", "0"}, {"motorModeFault", "1"}, {"motorTemperature", "35"}, {"controllerTemperature", "30"},
                    {"rvmLightStatus", "1"}, {"epsFaultStatus", "0"}, {"tpmsFaultStatus", "1"}, {"faultSpeedLimit", "2"},
                    {"thermalRunawayAlarm", "1"}, {"insulationFault", "1"}, {"batteryTemperature", "25"},
                    {"chargingStatus", str(car.status, "chargeStatus")}, {"chargingLineConnectionStatus", str(car.status, "chargeStatus")}};
            for (String[] item : items) {
                String value = str(car.status, item[0]).isEmpty() ? item[1] : str(car.status, item[0]);
                check.add(item[0], obj("name", item[0], "value", value, "content", value.equals(item[1]) ? "正常" : "异常: " + value, "measure", ""));
            }
            return check;
        }
        String[] release = OTA_RELEASES.get(str(car.info, "modelCode"));
        String taskId = car.vin() + "-" + (release == null ? "" : release[1]);
        if (code.contains("drivetag")) {
            JsonArray tasks = new JsonArray();
            if (release != null && !release[1].equals(str(car.status, "otaVersion"))) {
                tasks.add(obj("taskId", taskId, "otaUnitName", release[0], "appVersion", release[1], "releaseNote", release[2], "otaDesc", release[2],
                        "durationTime", Integer.parseInt(release[3]) * 60, "upgradeStatus", str(car.status, "otaStatus"), "sendTime", StubServer.now(),
                        "tipsTitle", "", "tipsContent", "", "disclaimerAddress", server.baseUrl() + "/ota/disclaimer"));
            }
            return obj("appOtaVo", tasks);
        }
        // ota/run: the car installs the task's version
        if (release == null || !taskId.equals(str(body, "taskId"))) throw new StubServer.ApiError(502, "升级任务不存在");
        JsonObject done = server.vehicles.record(car, "OTA", taskId, str(body, "pcode"), () -> {
            car.status.addProperty("otaVersion", release[1]);
            car.status.addProperty("otaStatus", "3");
        });
        return obj("sendId", done.get("sendId"), "isSupplement", "0", "isAuth", "1");
    }

    /** A day's, month's or year's report of the car: its trips and charges in [from, to), ranked among all cars. */
    JsonObject report(Vehicles.Car car, long from, long to) {
        List<JsonObject> trips = car.trips.stream().filter(t -> within(t.get("tripStartTime").getAsLong(), from, to)).collect(Collectors.toList());
        List<JsonObject> charges = car.charges.stream().filter(c -> within(Long.parseLong(str(c, "startDate")), from, to)).collect(Collectors.toList());
        double km = trips.stream().mapToDouble(t -> t.get("tripMileage").getAsDouble()).sum();
        long seconds = trips.stream().mapToLong(t -> t.get("tripEndTime").getAsLong() - t.get("tripStartTime").getAsLong()).sum() / 1000;
        long chargeSeconds = charges.stream().mapToLong(c -> Long.parseLong(str(c, "endDate")) - Long.parseLong(str(c, "startDate"))).sum() / 1000;
        double kwh = trips.stream().mapToDouble(t -> t.has("avgPowerCost") ? t.get("avgPowerCost").getAsDouble() * t.get("tripMileage").getAsDouble() / 100 : 0).sum();
        // the share of the cars that drove in the period that used more power per km than this one
        java.util.function.ToDoubleFunction<Vehicles.Car> use = c -> {
            double d = 0, e = 0;
            for (JsonObject t : c.trips) {
                if (!within(t.get("tripStartTime").getAsLong(), from, to)) continue;
                d += t.get("tripMileage").getAsDouble();
                e += t.has("avgPowerCost") ? t.get("avgPowerCost").getAsDouble() * t.get("tripMileage").getAsDouble() / 100 : 0;
            }
            return d == 0 ? -1 : e / d;
        };
        List<Vehicles.Car> drove = server.vehicles.cars.values().stream().filter(c -> c != car && use.applyAsDouble(c) >= 0).collect(Collectors.toList());
        long worse = drove.stream().filter(c -> use.applyAsDouble(c) > (km == 0 ? 0 : kwh / km)).count();
        List<Vehicles.Car> byMileage = ranked(c -> c.trips.stream().filter(t -> within(t.get("tripStartTime").getAsLong(), from, to))
                .mapToDouble(t -> t.get("tripMileage").getAsDouble()).sum());
        List<Vehicles.Car> byCharges = ranked(c -> c.charges.stream().filter(x -> within(Long.parseLong(str(x, "startDate")), from, to)).count());
        return obj("totalMileage", km, "driveTime", seconds, "startUpSum", trips.size(),
                "averageSpeed", seconds == 0 ? 0 : (int) (km * 3600 / seconds), "maxSpeed", (int) trips.stream().mapToDouble(t -> t.get("maxSpeed").getAsDouble()).max().orElse(0),
                "driveDays", trips.stream().map(t -> day(t.get("tripStartTime").getAsLong())).distinct().count(),
                "chargeSum", charges.size(), "chargeTime", chargeSeconds, "totalChargeCapacity", Math.round(kwh),
                "ownerDays", (StubServer.now() - car.info.get("bindingTimestamp").getAsLong()) / 86_400_000L + 1,
                "powerCostExceedPercent", String.valueOf(drove.isEmpty() ? 100 : worse * 100 / drove.size()),
                "reduceCarbonEmissions", (long) (km * 0.1), "costSave", (int) (km * 0.3), "driveTags", driveTags(trips), "chargeTags", new JsonArray(),
                "myMileageRank", byMileage.indexOf(car) + 1, "totalMileageRanks", owners(byMileage),
                "myChargeRank", byCharges.indexOf(car) + 1, "totalChargeRanks", owners(byCharges));
    }

    /** All cars, the highest value first. */
    List<Vehicles.Car> ranked(java.util.function.ToDoubleFunction<Vehicles.Car> value) {
        return server.vehicles.cars.values().stream().sorted((a, b) -> Double.compare(value.applyAsDouble(b), value.applyAsDouble(a))).collect(Collectors.toList());
    }

    JsonArray owners(List<Vehicles.Car> cars) {
        JsonArray out = new JsonArray();
        for (Vehicles.Car c : cars) {
            JsonObject owner = server.accounts.usersById.get(c.owner);
            out.add(obj("name", owner.get("userName"), "phone", Accounts.phone(owner)));
        }
        return out;
    }

    /** What the trips' driving showed, counted: hard acceleration, hard braking, lights on at night, belt not worn. */
    static List<JsonObject> driveTags(List<JsonObject> trips) {
        String[][] kinds = {{"rapidAcceleraSum", "急加速"}, {"rapidSlowDownSum", "急减速"}, {"turnOnLightAtNight", "夜间开灯"}, {"wearSeatbelt", "未系安全带"}};
        List<JsonObject> tags = new java.util.ArrayList<>();
        for (String[] k : kinds) {
            long count = trips.stream().mapToLong(t -> !t.has(k[0]) ? 0 : t.get(k[0]).getAsJsonPrimitive().isBoolean()
                    ? (t.get(k[0]).getAsBoolean() != k[0].equals("wearSeatbelt") ? 1 : 0) : t.get(k[0]).getAsLong()).sum();
            if (count > 0) tags.add(obj("tagName", k[1], "count", count));
        }
        return tags;
    }

    static boolean within(long t, long from, long to) {
        return t >= from && t < to;
    }

    static long millis(java.time.LocalDate day) {
        return day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static java.time.LocalDate day(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }

    /** BLE key share links: create, list, look up, activate (becomes a key), cancel. */
    Object grants(JsonObject body, JsonObject user) {
        String code = str(body, "code").isEmpty() ? str(body, "grantCode") : str(body, "code");
        if (!code.isEmpty()) {
            for (Vehicles.Car c : server.vehicles.cars.values()) {
                for (JsonObject link : c.keys) {
                    if (!code.equals(str(link, "grantCode"))) continue;
                    if (body.has("vin")) {
                        c.keys.remove(link);
                        return new JsonObject();
                    }
                    if (body.has("userPhone")) {
                        link.addProperty("valid", 1);
                        link.addProperty("phone", Accounts.phone(user));
                        link.addProperty("userPhone", Accounts.phone(user));
                        link.addProperty("nickname", str(body, "nickName"));
                        link.addProperty("nickName", str(body, "nickName"));
                    }
                    JsonObject info = link.deepCopy();
                    info.addProperty("vin", c.vin());
                    return info;
                }
            }
            throw new StubServer.ApiError(502, "授权码无效");
        }
        Vehicles.Car car = car(body, user);
        if (body.has("page")) {
            List<JsonObject> links = car.keys.stream().filter(k -> k.has("grantCode") && str(k, "phone").isEmpty()).collect(Collectors.toList());
            return obj("grantUrlList", links, "page", page(links.size()));
        }
        return obj("grantUrl", grantLink(car, str(body, "nickname")));
    }

    /** A new share link of the car (valid 1 until someone takes it), from the sharer of that nickname: its URL. */
    public String grantLink(Vehicles.Car car, String nickname) {
        String grantCode = UUID.randomUUID().toString().substring(0, 8);
        // the link the sharer sends: the app's deep link (BleKeyActivateActivity reads its "code")
        String url = "pelrolia://blekey?code=" + grantCode;
        long now = StubServer.now();
        car.keys.add(obj("grantCode", grantCode, "code", grantCode, "grantCodeShortUrl", url, "phone", "", "nickname", nickname,
                "valid", 1, "startTime", now, "endTime", now + 7L * 24 * 3600 * 1000, "surplusTime", 7));
        return url;
    }

    /** The car's keys that someone holds (share links not yet taken are left out). */
    static List<JsonObject> keys(Vehicles.Car car) {
        return car.keys.stream().filter(k -> !str(k, "phone").isEmpty()).collect(Collectors.toList());
    }

    Vehicles.Car car(JsonObject body, JsonObject user) {
        Vehicles.Car car = server.vehicles.cars.get(str(body, "vin").toUpperCase());
        if (car == null && str(body, "vin").isEmpty()) {
            car = server.vehicles.cars.values().stream().filter(c -> c.owner.equals(user.get("userId").getAsString())).findFirst().orElse(null);
        }
        if (car == null) throw new StubServer.ApiError(502, "车辆不存在");
        return car;
    }

    static JsonObject page(int total) {
        return obj("totalCount", total, "pageCount", 1, "pageIndex", 1, "pageSize", Math.max(total, 20), "offset", 0, "limit", 20);
    }

    static String str(JsonObject o, String key) {
        return Vehicles.str(o, key);
    }

    JsonObject decode(String body) {
        for (int i = 0; i < 3; i++) {
            try {
                String text = i == 0 ? body : i == 1 ? new String(crypt(Cipher.DECRYPT_MODE, aes(), Base64.getDecoder().decode(body)), StandardCharsets.UTF_8)
                        : new String(crypt(Cipher.DECRYPT_MODE, rsa.getPrivate(), Base64.getDecoder().decode(body)), StandardCharsets.UTF_8);
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (Exception ignored) {
                // not this encoding: try the next
            }
        }
        return new JsonObject();
    }

    String reply(StubServer.Req r, String apiCode, String body, int mode) {
        String out = body;
        try {
            if (mode == 0) out = Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, rsa.getPrivate(), body.getBytes(StandardCharsets.UTF_8)));
            if (mode == 2) out = Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, aes(), body.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return obj("status", "SUCCEED", "errorCode", "200", "errorMessage", "", "extMessage", "", "apiCode", apiCode,
                "transationid", r.str("transationid", ""), "body", out).toString();
    }

    static String fail(String apiCode, String code, String msg) {
        return obj("status", "FAILED", "errorCode", code, "errorMessage", msg, "extMessage", msg, "apiCode", apiCode, "body", "").toString();
    }

    /** The app's AES key form: the middle 16 hex digits of the key's MD5. */
    Key aes() throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(aesKey.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : d) hex.append(String.format("%02x", b));
        return new SecretKeySpec(hex.substring(8, 24).getBytes(StandardCharsets.UTF_8), "AES");
    }

    /** AES, or RSA in blocks (245 bytes in, 256 out), as the app's RsaUtil cuts them. */
    static byte[] crypt(int mode, Key key, byte[] data) throws Exception {
        boolean isRsa = key.getAlgorithm().equals("RSA");
        Cipher c = Cipher.getInstance(isRsa ? "RSA/ECB/PKCS1Padding" : "AES/ECB/PKCS5Padding");
        c.init(mode, key);
        if (!isRsa) return c.doFinal(data);
        int block = mode == Cipher.ENCRYPT_MODE ? 245 : 256;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) out.write(c.doFinal(data, i, Math.min(block, data.length - i)));
        return out.toByteArray();
    }
}
