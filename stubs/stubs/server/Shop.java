/*
 * Stand-in for the shop and service part of the app's server (mall/api, crm/api/coupon, core/api
 * feedback, handbook, dealers, regions, maintenance orders): categories, products, SKUs,
 * cart, orders, payment (it always answers unpaid: no payment can be made here), reviews,
 * addresses, coupons, feedback, handbook. Part of StubServer; data in memory.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import static stubs.server.StubServer.obj;

public class Shop {
    /** Order states. */
    static final int UNPAID = 0, CANCELLED = 4;

    final StubServer server;
    final List<JsonObject> categories = new ArrayList<>();
    final List<JsonObject> products = new ArrayList<>();
    final List<JsonObject> cart = new CopyOnWriteArrayList<>();
    final List<JsonObject> orders = new CopyOnWriteArrayList<>();
    final List<JsonObject> reviews = new CopyOnWriteArrayList<>();
    final List<JsonObject> addresses = new CopyOnWriteArrayList<>();
    final List<JsonObject> coupons = new CopyOnWriteArrayList<>();
    final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    final List<JsonObject> handbook = new ArrayList<>();
    final List<JsonObject> services = new CopyOnWriteArrayList<>();
    final Map<String, Boolean> productFavourites = new ConcurrentHashMap<>();

    Shop(StubServer server) {
        this.server = server;
        String[][] catalog = {{"车载用品", "车载充电器", "99", "黑色", "白色"}, {"车载用品", "脚垫", "299", "标准", "加厚"},
                {"周边", "车模", "199", "1:18", "1:43"}};
        for (String[] c : catalog) {
            JsonObject cat = categories.stream().filter(x -> x.get("name").getAsString().equals(c[0])).findFirst().orElse(null);
            if (cat == null) categories.add(cat = obj("categoryId", (int) StubServer.IDS.incrementAndGet(), "name", c[0]));
            double price = Double.parseDouble(c[2]);
            JsonArray skus = new JsonArray(), values = new JsonArray();
            for (int i = 3; i < c.length; i++) {
                values.add(c[i]);
                skus.add(obj("skuId", (int) StubServer.IDS.incrementAndGet(), "key", "规格", "value", c[i], "name", c[1] + " " + c[i],
                        "price", price + (i - 3) * 10, "stock", 50, "mainPic", ""));
            }
            products.add(obj("productId", String.valueOf(StubServer.IDS.incrementAndGet()), "categoryId", cat.get("categoryId"),
                    "category", obj("name", c[0]), "name", c[1], "price", price, "credit", (int) price * 100, "mainPic", "", "realStock", 100,
                    "comments", 0, "sale", 0, "expressFee", 0, "htmlStr", "<p>" + c[1] + "</p>",
                    "specs", List.of(obj("name", "规格", "values", values)), "skus", skus));
        }
        handbook.add(obj("id", "1", "title", "用户手册", "modelName", "EV", "fileUrl", "/files/handbook.pdf", "content", "车辆使用说明"));
        handbook.add(obj("id", "2", "title", "保养手册", "modelName", "EV", "fileUrl", "/files/maintain.pdf", "content", "保养周期说明"));
    }

    void register() {
        server.on("GET", "mall/api/product-category", false, r -> obj("categories", categories));
        server.on("GET", "mall/api/product/list/([^/]+)", false, r -> obj("mallAds", server.community.ads, "children",
                categories.stream().filter(c -> c.get("categoryId").getAsString().equals(r.group(1))).map(c -> obj("categoryId", c.get("categoryId"),
                        "name", c.get("name"), "products", products.stream().filter(p -> p.get("categoryId").equals(c.get("categoryId")))
                                .map(p -> productView(r, p)).collect(Collectors.toList()))).collect(Collectors.toList())));
        server.on("GET", "mall/api/product/reviews/([^/]+)", false, r -> StubServer.page(
                reviews.stream().filter(x -> x.get("productId").getAsString().equals(r.group(1))).collect(Collectors.toList()),
                r.num("pageNum", 1), r.num("pageSize", 20)));
        server.on("GET", "mall/api/product/([^/]+)", false, r -> productView(r, product(r.group(1))));
        server.on("POST", "mall/api/product/sku/([^/]+)", false, r -> {
            JsonObject p = product(r.group(1));
            JsonArray wanted = r.body.has("skuProperties") ? r.body.getAsJsonArray("skuProperties") : new JsonArray();
            for (JsonElement s : p.getAsJsonArray("skus")) {
                boolean all = true;
                for (JsonElement w : wanted) all &= s.getAsJsonObject().get("value").getAsString().equals(w.getAsJsonObject().get("value").getAsString());
                if (all) return s;
            }
            throw new StubServer.ApiError(1, "无此规格");
        });
        server.on("GET", "mall/api/cart-item", true, r -> cartView(r));
        server.on("POST", "mall/api/cart-item", true, r -> {
            JsonObject p = product(r.str("productId", ""));
            int qty = Math.max(r.num("quantity", 1), 1);
            String skuId = r.str("skuId", p.getAsJsonArray("skus").get(0).getAsJsonObject().get("skuId").getAsString());
            for (JsonObject item : mine(cart, r)) {
                if (item.get("productId").getAsString().equals(p.get("productId").getAsString()) && item.get("skuId").getAsString().equals(skuId)) {
                    item.addProperty("quantity", item.get("quantity").getAsInt() + qty);
                    return item;
                }
            }
            JsonObject sku = sku(p, skuId);
            JsonObject item = obj("cartId", (int) StubServer.IDS.incrementAndGet(), "userId", r.userId(), "productId", p.get("productId"),
                    "skuId", skuId, "sku", sku.get("value"), "name", p.get("name"), "mainPic", p.get("mainPic"), "price", sku.get("price"),
                    "quantity", qty, "realStock", sku.get("stock"), "check", true, "needReset", false);
            cart.add(item);
            return item;
        });
        server.on("POST", "mall/api/cart-item/(update|quantity)/([^/]+)", true, r -> {
            JsonObject item = find(mine(cart, r), "cartId", r.group(2));
            StubServer.merge(item, r.body, "cartId", "userId", "productId");
            return item;
        });
        server.on("POST", "mall/api/cart-item/([0-9,]+)", true, r -> {
            List<String> drop = List.of(r.group(1).split(","));
            cart.removeIf(i -> i.get("userId").getAsString().equals(r.userId()) && drop.contains(i.get("cartId").getAsString()));
            return cartView(r);
        });
        server.on("POST", "mall/api/order/settlement", true, r -> settle(r));
        server.on("POST", "mall/api/order", true, r -> {
            JsonObject s = settle(r);
            List<String> bought = new ArrayList<>();
            s.getAsJsonArray("orderItems").forEach(i -> bought.add(i.getAsJsonObject().get("productId").getAsString()));
            cart.removeIf(i -> i.get("userId").getAsString().equals(r.userId()) && bought.contains(i.get("productId").getAsString()));
            r.body = s;
            return StubServer.add(orders, r, "orderId", "orderNo", "NO" + StubServer.now(), "status", UNPAID, "payStatus", 0,
                    "expressNo", "", "expireTime", StubServer.now() + 30 * 60_000);
        });
        server.on("GET", "mall/api/order", true, r -> StubServer.page(mine(orders, r), r.num("pageNum", 1), r.num("pageSize", 10)));
        server.on("POST", "mall/api/order/cancel", true, r -> {
            JsonObject o = find(mine(orders, r), "orderId", r.str("orderId", ""));
            if (o.get("status").getAsInt() != UNPAID) throw new StubServer.ApiError(1, "订单不可取消");
            o.addProperty("status", CANCELLED);
            o.addProperty("cancelReason", r.str("reason", ""));
            return o;
        });
        server.on("POST", "mall/api/order/receive-confirm/([^/]+)", true, r -> {
            JsonObject o = find(mine(orders, r), "orderId", r.group(1));
            throw new StubServer.ApiError(1, o.get("payStatus").getAsInt() == 0 ? "订单未支付" : "订单未发货");
        });
        server.on("GET", "mall/api/order/express/([^/]+)", true, r -> {
            JsonObject o = find(mine(orders, r), "orderId", r.group(1));
            return obj("orderId", o.get("orderId"), "expressNo", "", "company", "", "traces", new JsonArray(),
                    "state", o.get("payStatus").getAsInt() == 0 ? "待付款" : "待发货");
        });
        server.on("GET", "mall/api/pay/([^/]+)", true, r -> {
            JsonObject o = find(mine(orders, r), "orderId", r.group(1));
            if (o.get("status").getAsInt() == CANCELLED) throw new StubServer.ApiError(1, "订单已取消");
            // The payment stand-in: nothing can be paid here, so every order stays unpaid.
            return obj("orderId", o.get("orderId"), "payType", r.str("payType", ""), "payStatus", 0, "paid", false,
                    "payInfo", "", "amount", o.get("payCash"));
        });
        server.on("GET", "mall/api/product-favorite", true, r -> StubServer.page(products.stream()
                .filter(p -> productFavourites.containsKey(r.userId() + ":" + p.get("productId").getAsString()))
                .collect(Collectors.toList()), r.num("pageNum", 1), r.num("size", 20)));
        server.on("POST", "mall/api/product-favorite/switch/([^/]+)", true, r -> {
            String key = r.userId() + ":" + product(r.group(1)).get("productId").getAsString();
            boolean on = productFavourites.remove(key) == null;
            if (on) productFavourites.put(key, true);
            return on ? 1 : 0;
        });
        server.on("POST", "mall/api/review", true, r -> {
            JsonObject review = StubServer.add(reviews, r, "reviewId", "userName", r.user.get("userName"), "productId", r.str("productId", ""));
            products.stream().filter(p -> p.get("productId").getAsString().equals(r.str("productId", ""))).forEach(p -> Community.bump(p, "comments", 1));
            return review;
        });
        server.on("GET", "mall/api/review/([^/]+)", true, r -> find(reviews, "reviewId", r.group(1)));
        server.on("GET", "mall/api/receive-addr", true, r -> mine(addresses, r));
        server.on("POST", "mall/api/receive-addr", true, r -> StubServer.add(addresses, r, "receiveId", "isDefault", mine(addresses, r).isEmpty()));
        server.on("POST", "mall/api/receive-addr/update", true, r -> {
            JsonObject a = find(mine(addresses, r), "receiveId", r.str("receiveId", ""));
            StubServer.merge(a, r.body, "receiveId", "id", "userId", "isDefault");
            return a;
        });
        server.on("POST", "mall/api/receive-addr/default/([^/]+)", true, r -> {
            JsonObject a = find(mine(addresses, r), "receiveId", r.group(1));
            mine(addresses, r).forEach(x -> x.addProperty("isDefault", x == a));
            return a;
        });
        server.on("POST", "mall/api/receive-addr/delete/([^/]+)", true, r -> {
            addresses.remove(find(mine(addresses, r), "receiveId", r.group(1)));
            return null;
        });
        server.on("GET", "crm/api/coupon/by-status/([^/]+)", true, r -> StubServer.page(myCoupons(r).stream()
                .filter(c -> c.get("cpStatus").getAsString().equals(r.group(1))).collect(Collectors.toList()), r.num("pageNum", 1), r.num("pageSize", 10)));
        server.on("GET", "crm/api/coupon/([^/]+)", true, r -> find(myCoupons(r), "grantRecordId", r.group(1)));
        server.on("POST", "core/api/feedback", true, r -> StubServer.add(feedback, r, "feedbackId"));
        server.on("GET", "core/api/feedback-type", false, r -> StubServer.page(List.of(obj("id", 1, "name", "功能建议"),
                obj("id", 2, "name", "问题反馈"), obj("id", 3, "name", "其他")), r.num("pageNum", 1), r.num("pageSize", 10)));
        server.on("GET", "core/api/handbook", false, r -> handbook);
        server.on("GET", "core/api/handbook/([^/]+)", false, r -> find(handbook, "id", r.group(1)));
        server.on("*", "core/api/mt-order", true, r -> r.method.equals("GET") ? StubServer.page(mine(services, r), r.num("pageNum", 1), r.num("pageSize", 10))
                : StubServer.add(services, r, "mtId", "mtStatus", 0, "orderTime", StubServer.now(), "reviewStatus", 0, "mtItemList", new JsonArray()));
        server.on("POST", "core/api/mt-order/cancel/([^/]+)", true, r -> {
            JsonObject o = find(mine(services, r), "mtId", r.group(1));
            o.addProperty("mtStatus", CANCELLED);
            o.addProperty("rejectedReason", r.str("reason", ""));
            return o;
        });
        server.on("*", "core/api/mt-review/(append/)?([^/]+)", true, r -> {
            JsonObject o = find(mine(services, r), "mtId", r.group(2));
            if (r.method.equals("POST")) {
                JsonObject review = o.has("review") ? o.getAsJsonObject("review") : new JsonObject();
                if (r.groups[0] != null) review.addProperty("appendContent", r.str("content", ""));
                else StubServer.merge(review, r.body);
                o.add("review", review);
                o.addProperty("reviewStatus", 1);
            }
            return o.has("review") ? o.get("review") : new JsonObject();
        });
        server.on("GET", "core/api/(v2/)?distributor/cities(/[^/]+)?", false, r -> List.of(obj("city", "北京市", "cityCode", "110100")));
        server.on("GET", "core/api/(v2/)?distributor", false, r -> List.of(obj("id", 1, "distributorId", 1, "distributorName", "城市服务中心",
                "name", "城市服务中心", "city", r.str("city", "北京市"), "address", "中心路1号", "lat", r.str("lat", "39.9"), "lon", r.str("lon", "116.4"))));
        server.on("GET", "core/api/region/list/([^/]+)", false, r -> List.of(obj("id", r.group(1) + "01", "name", "北京市", "pid", r.group(1))));
    }

    JsonObject product(String id) {
        return find(products, "productId", id);
    }

    JsonObject productView(StubServer.Req r, JsonObject p) {
        JsonObject v = p.deepCopy();
        v.addProperty("favorite", r.user != null && productFavourites.containsKey(r.userId() + ":" + p.get("productId").getAsString()));
        return v;
    }

    JsonObject cartView(StubServer.Req r) {
        List<JsonObject> items = mine(cart, r);
        double total = 0;
        for (JsonObject i : items) total += i.get("price").getAsDouble() * i.get("quantity").getAsInt();
        return obj("data", items, "totalPrice", total, "totalQuantity", items.stream().mapToInt(i -> i.get("quantity").getAsInt()).sum());
    }

    /** Prices what the request names (productQuantities, or else the checked cart items). */
    JsonObject settle(StubServer.Req r) {
        JsonArray items = new JsonArray();
        double total = 0;
        JsonArray wanted = r.body.has("productQuantities") ? r.body.getAsJsonArray("productQuantities") : null;
        List<JsonObject> lines = new ArrayList<>();
        if (wanted != null) wanted.forEach(w -> lines.add(w.getAsJsonObject()));
        else mine(cart, r).stream().filter(i -> i.get("check").getAsBoolean()).forEach(lines::add);
        if (lines.isEmpty()) throw new StubServer.ApiError(1, "请选择商品");
        for (JsonObject line : lines) {
            JsonObject p = product(line.get("productId").getAsString());
            int qty = line.has("quantity") ? line.get("quantity").getAsInt() : 1;
            JsonObject sku = sku(p, line.has("skuId") ? line.get("skuId").getAsString() : "");
            total += sku.get("price").getAsDouble() * qty;
            items.add(obj("productId", p.get("productId"), "productName", p.get("name"), "productImg", p.get("mainPic"),
                    "price", sku.get("price"), "quantity", qty, "skuId", sku.get("skuId"), "sku", sku.get("value")));
        }
        JsonObject addr = null;
        for (JsonObject a : mine(addresses, r)) {
            if (a.get("receiveId").getAsString().equals(r.str("addrId", "")) || (addr == null && a.get("isDefault").getAsBoolean())) addr = a;
        }
        double credit = Math.min(r.body.has("customPay") ? r.body.getAsJsonObject("customPay").get("credit").getAsDouble() : 0,
                r.user.get("totalPoints").getAsDouble());
        return obj("orderItems", items, "shippingAddr", addr == null ? "" : str(addr, "province") + str(addr, "city") + str(addr, "region")
                + str(addr, "detailAddress"), "receiver", addr == null ? "" : str(addr, "name"), "contactNumber", addr == null ? ""
                : str(addr, "phoneNumber"), "totalPrice", total, "payCredit", credit, "payCash", total - credit / 100, "payType", r.num("payType", 0));
    }

    static JsonObject sku(JsonObject product, String skuId) {
        for (JsonElement s : product.getAsJsonArray("skus")) {
            if (s.getAsJsonObject().get("skuId").getAsString().equals(skuId)) return s.getAsJsonObject();
        }
        return product.getAsJsonArray("skus").get(0).getAsJsonObject();
    }

    static String str(JsonObject o, String key) {
        return Vehicles.str(o, key);
    }

    List<JsonObject> myCoupons(StubServer.Req r) {
        if (mine(coupons, r).isEmpty()) {
            coupons.add(obj("grantRecordId", (int) StubServer.IDS.incrementAndGet(), "userId", r.userId(), "cpName", "新人优惠券", "cost", 20,
                    "cpStatus", 0, "categoryType", 1, "grantCode", "CP" + r.userId(), "createdTime", StubServer.now(),
                    "expireEnd", StubServer.now() + 30L * 24 * 3600 * 1000, "descriptions", List.of("满100可用"), "willExpire", false));
        }
        return mine(coupons, r);
    }

    static List<JsonObject> mine(List<JsonObject> list, StubServer.Req r) {
        return list.stream().filter(x -> x.get("userId").getAsString().equals(r.userId())).collect(Collectors.toList());
    }

    static JsonObject find(List<JsonObject> list, String key, String id) {
        for (JsonObject o : list) {
            if (o.has(key) && o.get(key).getAsString().equals(id)) return o;
        }
        throw new StubServer.ApiError(1, "记录不存在: " + id);
    }
}
