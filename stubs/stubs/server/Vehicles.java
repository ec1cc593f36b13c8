/*
 * Stand-in for the vehicle part of the app's server (crm/binding, evapp/vehicle vehcontrol,
 * vehstate, vehinfo, vehmaterial, vehcharge, geoFence, activity car types) and for the car behind it: bound
 * vehicles, bind/unbind, info, status, position, geofences, charging lists, remote commands and
 * their results. The car is a plain stand-in: a command is accepted and recorded, and the status
 * it changes is what the next status query returns. Part of StubServer; data in memory.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import static stubs.server.StubServer.obj;

public class Vehicles {
    /** The car's remote functions (material ids as CarActionManager reads them): id, name, controlKey, open value, the value that
     *  sets the status field to 0 (any other sets it to 1), status field (empty: the command changes no status). */
    static final String[][] FUNCTIONS = {
            {"2", "充电", "2", "01", "00", "chargeStatus"}, {"1", "空调", "1", "01", "00", "acStatus"},
            {"401", "车门锁", "4", "01", "00", "defenseMode"}, {"500", "尾门", "5", "00", "", "liftGate"},
            {"700", "寻车", "7", "00", "", ""}, {"901", "车窗", "9", "00", "01", "glassDriver"},
            {"1000", "天窗", "10", "01", "00", "sunroof"}, {"8", "唤醒", "8", "01", "00", "onlineStatus"}};
    /** The remote functions of a car of the vehicle SDK (the key server's function list): cmdId, name, cmdCode. */
    static final String[][] SDK_FUNCTIONS = {
            {"623", "车门锁", "00623"}, {"715", "一键通风", "00715"}, {"720", "充电中心", "00720"}, {"627", "近光灯", "00627"},
            {"625", "寻车", "00625"}, {"517", "蓝牙钥匙", "00517"}};
    /** The air conditioner's sub-functions (function 1): id, name, open value, close value, status field that tells it on. */
    static final String[][] AC_FUNCTIONS = {{"100", "关闭空调", "00", "00", "acStatus"}, {"101", "快速制冷", "01", "00", "acOption"},
            {"103", "快速制热", "03", "00", "ptcOption"}, {"104", "Auto空调", "04", "00", "autoOption"}, {"105", "快速除霜", "05", "00", "defrostHead"}};
    /** controlKey of a charge appointment; its value is the time, yyyyMMddHHmm[ss]. */
    static final String APPOINTMENT = "3";

    /** One bound car: what the binding says, its status and what happened to it. */
    public static class Car {
        public final JsonObject info;
        public final JsonObject status;
        public final List<JsonObject> commands = new CopyOnWriteArrayList<>();
        public final List<JsonObject> fences = new CopyOnWriteArrayList<>();
        public final List<JsonObject> alerts = new CopyOnWriteArrayList<>();
        public final List<JsonObject> charges = new CopyOnWriteArrayList<>();
        public final List<JsonObject> keys = new CopyOnWriteArrayList<>();
        public final List<JsonObject> timers = new CopyOnWriteArrayList<>();
        /** The trips the car drove (the key server's trip form: id, tripStartTime, tripEndTime, tripMileage km, maxSpeed, tripScore, ...). */
        public final List<JsonObject> trips = new CopyOnWriteArrayList<>();
        /** The head unit's login QR codes: code -> "" while it waits, the id of the user who confirmed it once confirmed. */
        public final Map<String, String> logins = new ConcurrentHashMap<>();
        String owner;
        public String secretKey = "";
        long chargeStart;

        Car(String vin, String owner, JsonObject info) {
            this.owner = owner;
            this.info = info;
            status = obj("vin", vin, "onlineStatus", 0, "defenseMode", 1, "doorLock", "1", "glassDriver", 0, "glassPassenger", 0,
                    "glassRL", 0, "glassRR", 0, "liftGate", 0, "sunroof", 0, "acStatus", 0, "chargeStatus", 0, "soc", 80,
                    "totalMileage", 1200.0, "remainMileage", 320.0, "doorDriver", 0, "doorPassenger", 0, "doorRL", 0, "doorRR", 0,
                    "latitude", "39.908692", "longitude", "116.397477", "address", "北京市东城区", "modelCode", info.get("modelCode"),
                    "updateTime", StubServer.now());
        }

        public String vin() {
            return status.get("vin").getAsString();
        }
    }

    final StubServer server;
    public final Map<String, Car> cars = new ConcurrentHashMap<>();

    Vehicles(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("POST", "crm/binding/queryUserVehicles", true, r -> mine(r.str("userId", r.userId())));
        server.on("POST", "crm/binding/bindVehicle", true, r -> {
            String vin = vinOf(r).toUpperCase();
            if (vin.length() != 17) throw new StubServer.ApiError(1, "请输入17位车架号");
            Car bound = cars.get(vin);
            if (bound != null) throw new StubServer.ApiError(1, bound.owner.equals(r.userId()) ? "车辆已绑定" : "车辆已被其他用户绑定");
            JsonObject info = r.body.deepCopy();
            StubServer.merge(info, obj("bindingId", String.valueOf(StubServer.IDS.incrementAndGet()), "vin", vin, "modelCode", "EV01",
                    "modelName", "EV", "saleName", "EV", "licenseNo", "", "isOpenAuth", false, "bindingStatus", 1, "bindingTimestamp", StubServer.now(),
                    "materialNo", "M-EV01", "isSdkVehicle", true, "isSdkOwner", true, "iccid", iccid(vin)));
            cars.put(vin, new Car(vin, r.userId(), info));
            r.user.addProperty("vehicleOwner", true);
            if (r.user.get("defaultVin").getAsString().isEmpty()) r.user.addProperty("defaultVin", vin);
            return info;
        });
        server.on("POST", "crm/binding/unbindVehicle", true, r -> {
            server.accounts.checkCode(r.str("phoneNum", Accounts.phone(r.user)), r.str("authCode"));
            Car car = cars.values().stream().filter(c -> c.info.get("bindingId").getAsString().equals(r.str("bindingId", "")))
                    .filter(c -> c.owner.equals(r.userId())).findFirst().orElseThrow(() -> new StubServer.ApiError(1, "车辆未绑定"));
            cars.remove(car.vin());
            List<JsonObject> left = mine(r.userId());
            r.user.addProperty("vehicleOwner", !left.isEmpty());
            // the default goes to the first car left only when the unbound car was the default
            if (car.vin().equals(r.user.get("defaultVin").getAsString())) r.user.addProperty("defaultVin", left.isEmpty() ? "" : left.get(0).get("vin").getAsString());
            return null;
        });
        server.on("POST", "crm/binding/getVehicleInfo/([^/]+)", true, r -> car(r, r.group(1)).info);
        server.on("POST", "vehicle/app/vehinfo/api/v1/switchOpenAuth/([^/]+)", true, r -> {
            JsonObject info = car(r, r.group(1)).info;
            info.addProperty("isOpenAuth", !info.get("isOpenAuth").getAsBoolean());
            return info.get("isOpenAuth").getAsBoolean() ? 1 : 0; // the app reads data as an int
        });
        server.on("POST", "vehicle/vehinfo/api/v1/updateLicenseNo", true, r -> {
            car(r, vinOf(r)).info.addProperty("licenseNo", r.str("licenseNo", ""));
            return null;
        });
        server.on("POST", "vehicle/vehinfo/api/v1/updateSecretKey", true, r -> {
            car(r, vinOf(r)).secretKey = r.str("newKey", "");
            return null;
        });
        server.on("POST", "vehicle/vehcontrol/api/v1/cmd/send", true, r -> {
            Car car = car(r, vinOf(r));
            // with authorization on, every command but the wake-up carries the control PIN
            if (car.info.get("isOpenAuth").getAsBoolean() && !r.str("controlKey", "").equals("8")
                    && !car.secretKey.equals(r.str("secretKey", ""))) throw new StubServer.ApiError(1, "车控密码错误");
            JsonObject cmd = command(car, r.str("controlKey", ""), r.str("controlValue", ""));
            cmd.addProperty("controlKey", r.str("controlKey", ""));
            return obj("controlId", cmd.get("sendId"), "sendId", cmd.get("sendId"), "onlineStatus", car.status.get("onlineStatus"));
        });
        server.on("POST", "vehicle/vehcontrol/api/v1/result/([^/]+)/query", true, r -> {
            for (Car car : cars.values()) {
                for (JsonObject c : car.commands) if (c.get("sendId").getAsString().equals(r.group(1))) return c;
            }
            throw new StubServer.ApiError(1, "指令不存在");
        });
        server.on("POST", "vehicle/vehstate/api/v1/vehicleState/query", true, r -> gatewayStatus(car(r, vinOf(r))));
        server.on("POST", "vehicle/vehstate/api/v1/vehicleState/functionList/query/([^/]+)", true, r -> {
            JsonObject s = car(r, r.group(1)).status;
            return obj("carWindowState", s.get("glassDriver"), "electricTailGateState", s.get("liftGate"),
                    "electricTailGateLockState", s.get("liftGate"), "skylightStateForApp", s.get("sunroof"),
                    "frontLeftDoorState", s.get("doorDriver"), "frontRightDoorState", s.get("doorPassenger"),
                    "rearLeftDoorState", s.get("doorRL"), "rearRightDoorState", s.get("doorRR"), "tirePressure", 0);
        });
        server.on("POST", "vehicle/vehstate/api/v1/position/([^/]+)/query", true, r -> {
            JsonObject s = car(r, r.group(1)).status;
            return obj("vin", s.get("vin"), "latitude", s.get("latitude"), "longitude", s.get("longitude"),
                    "address", s.get("address"), "locationName", s.get("address"), "updateTime", dateText(s.get("updateTime").getAsLong()));
        });
        server.on("POST", "vehicle/vehmaterial/api/v1/material/([^/]+)/query", true, r -> {
            Car car = car(r, r.group(1));
            JsonArray functions = new JsonArray();
            for (String[] f : FUNCTIONS) {
                JsonArray sub = new JsonArray();
                for (String[] a : f[0].equals("1") ? AC_FUNCTIONS : new String[0][]) {
                    sub.add(obj("id", a[0], "desc", a[1], "key", f[2], "value", car.status.has(a[4]) ? car.status.get(a[4]).getAsString() : "0",
                            "openValue", a[2], "closeValue", a[3]));
                }
                functions.add(obj("id", f[0], "desc", f[1], "key", f[2], "value", f[5].isEmpty() ? null : car.status.get(f[5]), "openValue", f[3], "closeValue", f[4],
                        "subFunctions", sub));
            }
            return obj("materialNo", car.info.get("materialNo"), "needAwakeTbox", car.status.get("onlineStatus").getAsInt() == 0,
                    "functions", functions);
        });
        server.on("POST", "vehicle/vehcharge/api/v1/chargeList/([^/]+)/query", true, r -> {
            JsonObject s = car(r, r.group(1)).status;
            // no charge appointment: no data; else its time as a date text (PwReslut reads it into java.util.Date's text form)
            if (!s.has("orderTime")) return null;
            return obj("orderTime", dateText(s.get("orderTime").getAsLong()),
                    "chargeStatus", s.get("chargeStatus"), "list", car(r, r.group(1)).charges);
        });
        server.on("POST", "vehicle/app/geoFence/api/v1/geoFence/query", true, r -> {
            List<JsonObject> fences = car(r, vinOf(r)).fences;
            if (fences.isEmpty()) return null;
            // the times go out as date texts (EnclosureBean reads them into java.util.Date's text form)
            JsonObject f = fences.get(fences.size() - 1).deepCopy();
            for (String t : new String[]{"startTime", "endTime"}) {
                if (f.has(t)) f.addProperty(t, dateText(f.get(t).getAsLong()));
            }
            return f;
        });
        server.on("POST", "vehicle/app/geoFence/api/v1/geoFence/set", true, r -> fence(car(r, vinOf(r)), r.body).get("id"));
        server.on("POST", "vehicle/app/geoFence/api/v1/areaType/query", true, r ->
                List.of(obj("typeId", 1, "typeName", "圆形", "sideCount", 0), obj("typeId", 2, "typeName", "多边形", "sideCount", 6)));
        server.on("POST", "vehicle/app/geoFence/api/v1/geoFenceState/change", true, r -> {
            Car car = car(r, vinOf(r));
            car.fences.forEach(f -> {
                f.addProperty("fenceSwitch", String.valueOf(r.num("option", 0)));
                f.addProperty("option", r.num("option", 0));
            });
            checkFences(car);
            return car.fences;
        });
        server.on("POST", "vehicle/app/geoFence/api/v1/geoFenceAlert/query", true, r -> {
            Car car = car(r, vinOf(r));
            checkFences(car);
            return StubServer.pageAfter(car.alerts, "recordId", r.str("lastReplyId"), r.num("size", 20));
        });
        server.on("POST", "vehicle/app/activityRecruit/api/v1/activityVehicleTypeList/query", false, r ->
                List.of(obj("carTypeId", 1, "id", 1, "name", "EV", "modelCode", "EV01")));
        // BLE pairing (PairingHttpClient): the device factor of a user and a key device, answered bare
        server.on("POST", "kdc/pair_df", false, r -> obj("user_id", r.str("user_id"), "thing_id", r.str("thing_id"),
                "df", Integer.toHexString((r.str("user_id", "") + "/" + r.str("thing_id", "")).hashCode()))).raw = true;
    }

    /** Binds a car to the account of phone as bindVehicle does (for runs that start with a car); sdk: a car of the vehicle SDK (key server) or a classic gateway car. */
    public Car bind(String phone, String vin, boolean sdk) {
        JsonObject user = server.accounts.byPhone(phone);
        String userId = user.get("userId").getAsString();
        JsonObject info = obj("bindingId", String.valueOf(StubServer.IDS.incrementAndGet()), "vin", vin, "modelCode", "EV01",
                "modelName", "EV", "saleName", "EV", "licenseNo", "", "isOpenAuth", false, "bindingStatus", 1, "bindingTimestamp", StubServer.now(),
                "materialNo", "M-EV01", "isSdkVehicle", sdk, "isSdkOwner", sdk, "awakeTbox", !sdk, "iccid", iccid(vin));
        Car car = new Car(vin, userId, info);
        cars.put(vin, car);
        user.addProperty("vehicleOwner", true);
        if (!sdk && user.get("defaultVin").getAsString().isEmpty()) user.addProperty("defaultVin", vin);
        return car;
    }

    /** The ICCID of the car's SIM: 20 digits, the same for a VIN each time. */
    static String iccid(String vin) {
        return String.format("898600%014d", vin.hashCode() & 0xffffffffL);
    }

    /** The head unit of a car asks for a login QR code: the link it shows (scanned, qr/scanService names the code). */
    public String headUnitLogin(String vin) {
        String code = java.util.UUID.randomUUID().toString().replace("-", "");
        cars.get(vin).logins.put(code, "");
        return server.baseUrl() + "/qr/login?msg=" + code;
    }

    /** The SDK car's function list, as the key server answers it (VehFuncBean). */
    static JsonArray sdkFunctions() {
        JsonArray funs = new JsonArray();
        for (String[] f : SDK_FUNCTIONS) funs.add(obj("cmdId", Integer.parseInt(f[0]), "cmdCode", f[2], "cmdName", f[1]));
        return funs;
    }

    /** A time as the gateway's date texts go out (the beans read them into java.util.Date's text form). */
    static String dateText(long millis) {
        return new java.text.SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new java.util.Date(millis));
    }

    /** The VIN: the older clients send it as "vin", the gateway client (ApiClient) under the blank key its source gives. */
    static String vinOf(StubServer.Req r) {
        return r.str("vin", r.str("", ""));
    }

    List<JsonObject> mine(String userId) {
        // in the order they were bound
        return cars.values().stream().filter(c -> c.owner.equals(userId)).map(c -> c.info)
                .sorted(java.util.Comparator.comparingLong(i -> Long.parseLong(i.get("bindingId").getAsString()))).collect(Collectors.toList());
    }

    /** The caller's car (its own, or one whose owner opened it to others). */
    Car car(StubServer.Req r, String vin) {
        Car car = cars.get(vin == null ? "" : vin.toUpperCase());
        if (car == null || !(car.owner.equals(r.userId()) || car.info.get("isOpenAuth").getAsBoolean())) {
            throw new StubServer.ApiError(1, "车辆未绑定");
        }
        return car;
    }

    /** A gateway command (controlKey/controlValue) reaching the car: recorded, and applied. */
    JsonObject command(Car car, String key, String value) {
        for (String[] f : FUNCTIONS) {
            if (f[2].equals(key)) return record(car, f[1], value, () -> {
                if (f[5].equals("acStatus")) {
                    car.status.addProperty("acOption", List.of("01", "02", "04").contains(value) ? 1 : 0);
                    car.status.addProperty("ptcOption", List.of("03", "05").contains(value) ? 1 : 0);
                    car.status.addProperty("autoOption", value.equals("04") ? 1 : 0);
                    car.status.addProperty("defrostHead", value.equals("05") ? 1 : 0);
                }
                if (!f[5].isEmpty()) set(car, f[5], value.equals(f[4]) ? 0 : 1);
            });
        }
        if (key.equals(APPOINTMENT)) return record(car, "预约充电", value, () -> {
            String digits = (value.replaceAll("\\D", "") + "00").substring(0, 14);
            long time = java.time.LocalDateTime.parse(digits, java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                    .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            // a time that has passed books nothing (the app cancels a booking so)
            if (time > StubServer.now()) car.status.addProperty("orderTime", time);
            else car.status.remove("orderTime");
        });
        return record(car, key, value, null);
    }

    /** The status as the gateway reports it (CarStats): soc a fraction, total and remaining mileage in 0.1 km. */
    static JsonObject gatewayStatus(Car car) {
        JsonObject v = car.status.deepCopy();
        v.addProperty("soc", car.status.get("soc").getAsDouble() / 100);
        v.addProperty("totalMileage", car.status.get("totalMileage").getAsDouble() * 10);
        v.addProperty("remainMileage", car.status.get("remainMileage").getAsDouble() * 10);
        v.addProperty("liftGateLock", car.status.get("liftGate").getAsInt());
        v.addProperty("inUse", 0);
        return v;
    }

    /** Applies a change, records the command with its result, and tells the phone over MQTT. */
    JsonObject record(Car car, String code, String value, Runnable change) {
        return record(car, code, value, null, change);
    }

    /** As above, the command kept with the control PIN it came with, before anyone sees it. */
    JsonObject record(Car car, String code, String value, String pcode, Runnable change) {
        String sendId = String.valueOf(StubServer.IDS.incrementAndGet());
        boolean ok = change != null;
        if (ok) change.run();
        car.status.addProperty("updateTime", StubServer.now());
        JsonObject cmd = obj("sendId", sendId, "controlId", sendId, "vin", car.vin(), "cmdCode", code, "value", value,
                "code", ok ? "1000" : "1001", "status", ok ? 1 : 2, "message", ok ? "执行成功" : "不支持的指令",
                "filedReason", ok ? "" : "不支持的指令", "time", StubServer.now());
        if (pcode != null) cmd.addProperty("pcode", pcode);
        car.commands.add(0, cmd);
        server.mqtt.carAnswers(car.vin(), cmd, () -> server.keyServer.statusView(car));
        return cmd;
    }

    void set(Car car, String field, int on) {
        if (field.equals("chargeStatus")) charging(car, on == 1);
        if (field.equals("defenseMode")) car.status.addProperty("doorLock", String.valueOf(on));
        if (field.equals("glassDriver")) {
            for (String g : new String[]{"glassPassenger", "glassRL", "glassRR"}) car.status.addProperty(g, on);
        }
        car.status.addProperty(field, on);
    }

    /** Starting and stopping a charge; a finished charge goes into the charging list. */
    void charging(Car car, boolean start) {
        boolean was = car.status.get("chargeStatus").getAsInt() == 1;
        if (start && !was) car.chargeStart = StubServer.now();
        if (!start && was) {
            int soc = Math.min(car.status.get("soc").getAsInt() + 10, 100);
            car.charges.add(0, obj("flowId", String.valueOf(StubServer.IDS.incrementAndGet()), "startDate", String.valueOf(car.chargeStart),
                    "endDate", String.valueOf(StubServer.now()), "soc", String.valueOf(soc), "cycle", "0", "chargingType", "1"));
            car.status.addProperty("soc", soc);
        }
    }

    /** Stores a fence, in the key server's form (VehFenceBean) or the gateway's (areaCenter, areaRadius, option). */
    JsonObject fence(Car car, JsonObject body) {
        JsonObject f = body.deepCopy();
        f.remove("");
        if (f.has("areaCenter")) {
            JsonObject c = f.getAsJsonObject("areaCenter");
            if (!f.has("areaPoints")) f.add("areaPoints", new JsonArray()); // a circle: centre and radius only
            StubServer.merge(f, obj("latitude", c.get("latitude"), "longitude", c.get("longitude"), "radius", f.get("areaRadius").getAsDouble() * 1000,
                    "fenceSwitch", str(f, "option").isEmpty() ? "1" : str(f, "option")));
        }
        if (str(f, "id").isEmpty() || "0".equals(str(f, "id"))) f.addProperty("id", StubServer.IDS.incrementAndGet());
        car.fences.removeIf(x -> str(x, "id").equals(str(f, "id")));
        f.addProperty("vin", car.vin());
        if (!f.has("fenceSwitch")) f.addProperty("fenceSwitch", "1");
        car.fences.add(f);
        checkFences(car);
        return f;
    }

    /** An enabled fence raises an exit when the car stands outside of it (first, or after an entry), an entry when it stands inside after an exit. */
    void checkFences(Car car) {
        double lat = car.status.get("latitude").getAsDouble(), lon = car.status.get("longitude").getAsDouble();
        for (JsonObject f : car.fences) {
            if (!List.of("1", "ON").contains(str(f, "fenceSwitch")) || !f.has("latitude") || !f.has("longitude")) continue;
            double dy = (f.get("latitude").getAsDouble() - lat) * 111_000;
            double dx = (f.get("longitude").getAsDouble() - lon) * 111_000 * Math.cos(Math.toRadians(lat));
            double radius = f.has("radius") ? f.get("radius").getAsDouble() : 1000;
            String prefix = f.get("id").getAsString() + "-";
            List<JsonObject> own = car.alerts.stream().filter(a -> a.get("id").getAsString().startsWith(prefix)).toList();
            String last = own.isEmpty() ? "1" : str(own.get(0), "direction");
            // direction 2: out of the fence, 1: in, under the names of the gateway's list and of the SDK's alert
            String direction = Math.hypot(dx, dy) > radius ? "2" : "1";
            if (!direction.equals(last)) {
                String id = prefix + (own.size() + 1);
                car.alerts.add(0, obj("id", id, "recordId", id, "alertSign", "1", "latitude", String.valueOf(lat), "longitude", String.valueOf(lon),
                        "lat", lat, "lng", lon, "position", str(car.status, "address"), "direction", direction, "alertTime", StubServer.now(),
                        "time", StubServer.now(), "fenceName", str(f, "name")));
            }
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
