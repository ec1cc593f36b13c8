/*
 * Stand-in for the shop part of the app's server (mall/api, crm/api/coupon, core/api feedback
 * and handbook): categories, products, SKUs,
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
import java.util.concurrent.atomic.AtomicLong;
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
    final Map<String, Boolean> productFavourites = new ConcurrentHashMap<>();
    final AtomicLong ids = new AtomicLong(100);

    Shop(StubServer server) {
        this.server = server;
        String[][] catalog = {{"车载用品", "车载充电器", "99", "黑色", "白色"}, {"车载用品", "脚垫", "299", "标准", "加厚"},
                {"周边", "车模", "199", "1:18", "1:43"}};
        for (String[] c : catalog) {
            JsonObject cat = categories.stream().filter(x -> x.get("name").getAsString().equals(c[0])).findFirst().orElse(null);
            if (cat == null) {
                cat = obj("id", (int) ids.incrementAndGet(), "name", c[0], "parentId", 0);
                categories.add(cat);
            }
            JsonArray skus = new JsonArray();
            for (int i = 3; i < c.length; i++) {
                skus.add(obj("skuId", (int) ids.incrementAndGet(), "key", "规格", "value", c[i], "price", Double.parseDouble(c[2]) + (i - 3) * 10, "stock", 50));
            }
            products.add(obj("productId", String.valueOf(ids.incrementAndGet()), "categoryId", cat.get("id"), "title", c[1],
                    "name", c[1], "price", Double.parseDouble(c[2]), "image", "", "images", new JsonArray(), "description", c[1],
                    "skus", skus, "sales", 0, "reviewNum", 0, "version", 1));
        }
        handbook.add(obj("id", "1", "title", "用户手册", "modelName", "EV", "fileUrl", "/files/handbook.pdf", "content", "车辆使用说明"));
        handbook.add(obj("id", "2", "title", "保养手册", "modelName", "EV", "fileUrl", "/files/maintain.pdf", "content", "保养周期说明"));
    }

    void register() {
        server.on("GET", "mall/api/product-category", false, r -> categories);
        server.on("GET", "mall/api/product/list/([^/]+)", false, r ->
                products.stream().filter(p -> p.get("categoryId").getAsString().equals(r.group(1)) || "0".equals(r.group(1))).map(p -> productView(r, p)).collect(Collectors.toList()));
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
            JsonObject item = obj("cartId", (int) ids.incrementAndGet(), "userId", r.userId(), "productId", p.get("productId"),
                    "skuId", skuId, "title", p.get("title"), "image", p.get("image"), "price", p.get("price"), "quantity", qty, "checked", true);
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
            String id = String.valueOf(ids.incrementAndGet());
            StubServer.merge(s, obj("orderId", id, "id", id, "orderNo", "NO" + StubServer.now(), "userId", r.userId(),
                    "status", UNPAID, "payStatus", 0, "createTime", StubServer.now()));
            orders.add(0, s);
            List<String> bought = new ArrayList<>();
            s.getAsJsonArray("items").forEach(i -> bought.add(i.getAsJsonObject().get("productId").getAsString()));
            cart.removeIf(i -> i.get("userId").getAsString().equals(r.userId()) && bought.contains(i.get("productId").getAsString()));
            return s;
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
                    "payInfo", "", "amount", o.get("totalPrice"));
        });
        server.on("GET", "mall/api/product-favorite", true, r -> StubServer.page(products.stream()
                .filter(p -> productFavourites.containsKey(r.userId() + ":" + p.get("productId").getAsString()))
                .collect(Collectors.toList()), r.num("pageNum", 1), r.num("size", 20)));
        server.on("POST", "mall/api/product-favorite/switch/([^/]+)", true, r -> {
            String key = r.userId() + ":" + product(r.group(1)).get("productId").getAsString();
            boolean on = productFavourites.remove(key) == null;
            if (on) productFavourites.put(key, true);
            return obj("favorite", on);
        });
        server.on("POST", "mall/api/review", true, r -> {
            JsonObject review = r.body.deepCopy();
            String id = String.valueOf(ids.incrementAndGet());
            StubServer.merge(review, obj("reviewId", id, "id", id, "userId", r.userId(), "userName", r.user.get("userName"),
                    "createTime", StubServer.now()));
            if (!review.has("productId")) review.addProperty("productId", "");
            reviews.add(0, review);
            products.stream().filter(p -> p.get("productId").getAsString().equals(review.get("productId").getAsString()))
                    .forEach(p -> Community.bump(p, "reviewNum", 1));
            return review;
        });
        server.on("GET", "mall/api/review/([^/]+)", true, r -> find(reviews, "reviewId", r.group(1)));
        server.on("GET", "mall/api/receive-addr", true, r -> mine(addresses, r));
        server.on("POST", "mall/api/receive-addr", true, r -> {
            JsonObject a = r.body.deepCopy();
            int id = (int) ids.incrementAndGet();
            StubServer.merge(a, obj("receiveId", id, "id", id, "userId", r.userId(), "isDefault", mine(addresses, r).isEmpty()));
            addresses.add(a);
            return a;
        });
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
        server.on("POST", "core/api/feedback", true, r -> {
            JsonObject f = r.body.deepCopy();
            StubServer.merge(f, obj("id", ids.incrementAndGet(), "userId", r.userId(), "createTime", StubServer.now()));
            feedback.add(f);
            return f;
        });
        server.on("GET", "core/api/feedback-type", false, r -> StubServer.page(List.of(obj("id", 1, "name", "功能建议"),
                obj("id", 2, "name", "问题反馈"), obj("id", 3, "name", "其他")), r.num("pageNum", 1), r.num("pageSize", 10)));
        server.on("GET", "core/api/handbook", false, r -> handbook);
        server.on("GET", "core/api/handbook/([^/]+)", false, r -> find(handbook, "id", r.group(1)));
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
        else mine(cart, r).stream().filter(i -> i.get("checked").getAsBoolean()).forEach(lines::add);
        if (lines.isEmpty()) throw new StubServer.ApiError(1, "请选择商品");
        for (JsonObject line : lines) {
            JsonObject p = product(line.get("productId").getAsString());
            int qty = line.has("quantity") ? line.get("quantity").getAsInt() : 1;
            total += p.get("price").getAsDouble() * qty;
            items.add(obj("productId", p.get("productId"), "title", p.get("title"), "price", p.get("price"), "quantity", qty,
                    "skuId", line.has("skuId") ? line.get("skuId") : null));
        }
        JsonObject addr = null;
        for (JsonObject a : mine(addresses, r)) {
            if (a.get("receiveId").getAsString().equals(r.str("addrId", "")) || (addr == null && a.get("isDefault").getAsBoolean())) addr = a;
        }
        double credit = Math.min(r.body.has("customPay") ? r.body.getAsJsonObject("customPay").get("credit").getAsDouble() : 0,
                r.user.get("totalPoints").getAsDouble());
        return obj("items", items, "address", addr, "totalPrice", total, "credit", credit, "cash", total - credit / 100,
                "payType", r.num("payType", 0));
    }

    List<JsonObject> myCoupons(StubServer.Req r) {
        if (mine(coupons, r).isEmpty()) {
            coupons.add(obj("grantRecordId", (int) ids.incrementAndGet(), "userId", r.userId(), "cpName", "新人优惠券", "cost", 20,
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
