/*
 * Stand-in for the dealer and booking part of the app's server (core/api distributor, the test-drive
 * service vehicle/app/testDrive): the dealers and the cities they are in, the car types one may
 * test-drive, test-drive bookings and their reviews. A booking counts as completed once the time
 * booked to arrive at the store has passed. Part of StubServer (registered before Vehicles and
 * Shop, so these routes answer first); data in memory.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import static stubs.server.StubServer.obj;

public class Services {
    /** Dealers: name, erp code, city, province, first letter of the city, address, phone, service types (1 service, 2 test drive), latitude, longitude. */
    static final String[][] DEALERS = {
            {"北京东城服务中心", "ERP1001", "北京", "北京市", "b", "东城区中心路1号", "010-88880001", "12", "39.9288", "116.4166"},
            {"北京海淀体验店", "ERP1002", "北京", "北京市", "b", "海淀区中关村大街2号", "010-88880002", "2", "39.9834", "116.3160"},
            {"上海浦东服务中心", "ERP2001", "上海", "上海市", "s", "浦东新区世纪大道3号", "021-66660001", "12", "31.2354", "121.5060"},
            {"芜湖服务中心", "ERP3001", "芜湖", "安徽省", "w", "鸠江区银湖路4号", "0553-5550001", "12", "31.3526", "118.4330"}};
    /** The car types one may test-drive: typeId, name. */
    static final String[][] CAR_TYPES = {{"1", "EV 标准版"}, {"2", "EV 长续航版"}};

    final StubServer server;
    public final List<JsonObject> testDrives = new CopyOnWriteArrayList<>();

    Services(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("GET", "core/api/(v2/)?distributor/cities(/([^/]+))?", false, r -> obj("cities", dealers(r.groups[2], null).stream()
                .map(d -> obj("firstLetter", d[4], "name", d[2], "province", d[3])).distinct()
                .sorted(Comparator.comparing(c -> c.get("firstLetter").getAsString())).collect(Collectors.toList())));
        server.on("GET", "core/api/(v2/)?distributor", false, r -> dealers(r.str("type"), r.str("city")).stream()
                .map(d -> obj("name", d[0], "erp", d[1], "address", d[5], "telphones", List.of(d[6]), "distance", distance(d, r.str("lat"), r.str("lon")),
                        "distributorId", Integer.parseInt(d[1].substring(3)), "city", d[2], "province", d[3])).collect(Collectors.toList()));
        server.on("POST", "vehicle/app/testDrive/api/v1/carTypeList", false, r -> List.of(CAR_TYPES).stream()
                .map(t -> obj("typeId", Integer.parseInt(t[0]), "vehicleName", t[1], "descUrl", server.baseUrl() + server.picture("car-" + t[0] + ".png", 0x3BBECC)))
                .collect(Collectors.toList()));
        server.on("POST", "vehicle/app/testDrive/api/v1/testDrive/create", true, r -> {
            String[] type = List.of(CAR_TYPES).stream().filter(t -> t[0].equals(r.str("typeId"))).findFirst()
                    .orElseThrow(() -> new StubServer.ApiError(1, "请选择车型"));
            String[] dealer = dealers("2", r.str("city")).stream().filter(d -> d[1].equals(r.str("erp"))).findFirst()
                    .orElseThrow(() -> new StubServer.ApiError(1, "请选择经销商"));
            long arrive = Long.parseLong(r.str("arriveAtStore", "0"));
            if (arrive < StubServer.now()) throw new StubServer.ApiError(1, "请选择到店时间");
            if (r.str("userName", "").isEmpty() || r.str("phone", "").isEmpty()) throw new StubServer.ApiError(1, "请填写姓名和手机号");
            return StubServer.add(testDrives, r, "testDriveId", "carType", type[1], "distributorName", dealer[0],
                    "createTime", StubServer.now(), "reviewed", 0, "reviewId", "") != null ? 1 : 0;
        });
        server.on("POST", "vehicle/app/testDrive/api/v1/testDrive(Created|Completed)List", true, r -> StubServer.pageAfter(
                Shop.mine(testDrives, r).stream().filter(t -> completed(t) == r.group(1).equals("Completed"))
                        .map(Services::show).collect(Collectors.toList()), "testDriveId", r.str("lastTestDriveId"), r.num("size", 10)));
        server.on("POST", "vehicle/app/testDrive/api/v1/review/create/?", true, r -> {
            JsonObject t = Shop.find(Shop.mine(testDrives, r), "testDriveId", r.str("testDriveId", ""));
            if (!completed(t)) throw new StubServer.ApiError(1, "试驾尚未完成");
            if (t.get("reviewed").getAsInt() == 1) throw new StubServer.ApiError(1, "已评价");
            JsonObject review = r.body.deepCopy();
            review.addProperty("reviewId", String.valueOf(StubServer.IDS.incrementAndGet()));
            t.add("review", review);
            t.addProperty("reviewed", 1);
            t.add("reviewId", review.get("reviewId"));
            return 1; // the app reads data as an int
        });
        server.on("POST", "vehicle/app/testDrive/api/v1/reviewDetail/([^/]+)/query", true, r -> {
            for (JsonObject t : Shop.mine(testDrives, r)) {
                if (t.has("review") && Vehicles.str(t, "reviewId").equals(r.group(1))) return t.get("review");
            }
            throw new StubServer.ApiError(1, "评价不存在");
        });
    }

    /** The dealers offering a service type (null: any) in a city (null or empty: any; "北京市" matches 北京). */
    static List<String[]> dealers(String type, String city) {
        return List.of(DEALERS).stream().filter(d -> type == null || type.isEmpty() || d[7].contains(type))
                .filter(d -> city == null || city.isEmpty() || city.replace("市", "").equals(d[2])).collect(Collectors.toList());
    }

    /** The dealer with an erp code, as [name, erp, city, province, letter, address, phone, types]. */
    static List<String> dealer(String erp) {
        return List.of(DEALERS).stream().filter(d -> d[1].equals(erp)).findFirst().map(List::of)
                .orElseThrow(() -> new StubServer.ApiError(1, "服务中心未选择"));
    }

    /** Kilometres from the caller's position to a dealer, one decimal ("" without a position). */
    static String distance(String[] dealer, String lat, String lon) {
        if (lat == null || lon == null || lat.isEmpty() || lon.isEmpty()) return "";
        double la1 = Math.toRadians(Double.parseDouble(lat)), la2 = Math.toRadians(Double.parseDouble(dealer[8]));
        double dLon = Math.toRadians(Double.parseDouble(dealer[9]) - Double.parseDouble(lon));
        double c = Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dLon);
        return String.format(java.util.Locale.ROOT, "%.1f", 6371 * Math.acos(Math.min(1, c)));
    }

    static boolean completed(JsonObject testDrive) {
        return Long.parseLong(Vehicles.str(testDrive, "arriveAtStore")) <= StubServer.now();
    }

    /** A booking as the lists show it: once done, the time it took place is the arrival. */
    static JsonObject show(JsonObject t) {
        JsonObject o = t.deepCopy();
        o.add("operationTime", t.get("arriveAtStore"));
        return o;
    }
}
