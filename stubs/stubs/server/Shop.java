/*
 * Stand-in for the shop and service part of the app's server (mall/api, crm/api/coupon, core/api
 * feedback, handbook, regions, maintenance orders): categories, products, SKUs,
 * cart, orders, payment (it always answers unpaid: no payment can be made here), shipping (a paid
 * order ships once its shipping time has passed), reviews,
 * addresses, coupons, feedback, handbook. Part of StubServer; data in memory.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import static stubs.server.StubServer.obj;

public class Shop {
    /** Order states. */
    static final int UNPAID = 1, TO_SHIP = 5, TO_RECEIVE = 10, TO_REVIEW = 15, DONE = 20, CANCELLED = 25;
    /** A maintenance order's cancelled state. */
    /** Maintenance order states as ServiceListAdapter shows them: 1 waiting for the dealer, 3 cancelled. */
    static final int MT_WAITING = 1, MT_CANCELLED = 3, MT_DONE = 4;
    /** Times as the app reads them (new Date(String)). */
    static final java.text.SimpleDateFormat DATE = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    /** Pay types: cash by Alipay/WeChat (10), all in E-coins (3), E-coins and cash (20). */
    static final int PAY_CASH = 10, PAY_CREDIT = 3, PAY_MIXED = 20;
    /** One yuan is worth ten E-coins (the order screen takes 0.1 yuan off per coin). */
    static final int CREDITS_PER_YUAN = 10;
    /** The shop's courier company; a paid order ships the day after it was paid. */
    static final String COURIER = "顺丰速运";
    static final long SHIP_AFTER = 24 * 3600_000L;

    final StubServer server;
    public final List<JsonObject> categories = new ArrayList<>();
    public final List<JsonObject> products = new ArrayList<>();
    public final List<JsonObject> cart = new CopyOnWriteArrayList<>();
    public final List<JsonObject> orders = new CopyOnWriteArrayList<>();
    public final List<JsonObject> reviews = new CopyOnWriteArrayList<>();
    public final List<JsonObject> addresses = new CopyOnWriteArrayList<>();
    public final List<JsonObject> coupons = new CopyOnWriteArrayList<>();
    public final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    final List<JsonObject> handbook = new ArrayList<>();
    public final List<JsonObject> services = new CopyOnWriteArrayList<>();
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
                    "category", obj("name", c[0]), "name", c[1], "price", price, "credit", (int) price * CREDITS_PER_YUAN, "mainPic", "",
                    "images", List.of(""), "realStock", 100, "comments", 0, "sale", 0, "expressFee", 0, "htmlStr", "<p>" + c[1] + "</p>",
                    "productAttrValues", List.of(obj("id", "1", "name", "规格", "values", values)), "skus", skus));
        }
        // one handbook per car type (BookList, BookInfo): its sections and attached files
        handbook.add(obj("handbookId", "1", "carTypeName", "EV 标准版", "carTypeImage", server.picture("handbook-1.png", 0x3BBECC),
                "handbookInfos", List.of(obj("description", "一键启动：踩下制动踏板，按下启动按钮。", "image", server.picture("handbook-1-1.png", 0x888888))),
                "attachInfos", List.of(obj("originalFilename", "EV标准版用户手册.pdf", "url", "/files/handbook-1.pdf"))));
        server.files.put("handbook-1.pdf", "%PDF-1.4\n% EV标准版用户手册\n%%EOF\n".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        handbook.add(obj("handbookId", "2", "carTypeName", "EV 长续航版", "carTypeImage", server.picture("handbook-2.png", 0x3BBECC),
                "handbookInfos", List.of(obj("description", "充电：打开充电口盖，插入充电枪。", "image", server.picture("handbook-2-1.png", 0x888888))),
                "attachInfos", List.of()));
    }

    void register() {
        server.on("GET", "mall/api/product-category", false, r -> obj("categories", categories));
        server.on("GET", "mall/api/product/list/([^/]+)", false, r -> obj("mallAds", server.community.ads.stream().map(a -> server.community.withAddress(a, "image")).collect(Collectors.toList()), "children",
                categories.stream().filter(c -> c.get("categoryId").getAsString().equals(r.group(1))).map(c -> obj("categoryId", c.get("categoryId"),
                        "name", c.get("name"), "products", products.stream().filter(p -> p.get("categoryId").equals(c.get("categoryId")))
                                .map(p -> productView(r, p)).collect(Collectors.toList()))).collect(Collectors.toList())));
        server.on("GET", "mall/api/product/reviews/([^/]+)", false, r -> StubServer.page(
                reviews.stream().filter(x -> x.get("productId").getAsString().equals(r.group(1))).collect(Collectors.toList()),
                r.num("pageNum", 1), r.num("pageSize", 20)));
        server.on("GET", "mall/api/product/([^/]+)", false, r -> productView(r, product(r.group(1))));
        server.on("POST", "mall/api/product/sku/([^/]+)", false, r -> {
            // SkuBean: the SKU the chosen values name; with none chosen (or only some), skuId 0 and the product's own price and stock
            JsonObject p = product(r.group(1));
            JsonArray wanted = r.body.has("skuProperties") ? r.body.getAsJsonArray("skuProperties") : new JsonArray();
            JsonObject view = obj("skuId", 0, "name", p.get("name"), "price", p.get("price"), "stock", p.get("realStock"), "mainPic", p.get("mainPic"),
                    "productAttrValues", p.get("productAttrValues"));
            for (JsonElement s : p.getAsJsonArray("skus")) {
                boolean all = wanted.size() > 0;
                for (JsonElement w : wanted) all &= s.getAsJsonObject().get("value").getAsString().equals(w.getAsJsonObject().get("value").getAsString());
                if (all) StubServer.merge(view, s.getAsJsonObject(), "key", "value");
            }
            return view;
        });
        server.on("GET", "mall/api/cart-item", true, r -> cartView(r));
        server.on("POST", "mall/api/cart-item", true, r -> {
            JsonObject p = product(r.str("productId", ""));
            int qty = r.num("quantity", 1);
            if (qty < 1) throw new StubServer.ApiError(1, "数量至少为1");
            JsonObject sku = sku(p, r.str("skuId", ""));
            String skuId = sku.get("skuId").getAsString();
            for (JsonObject item : mine(cart, r)) {
                if (item.get("productId").getAsString().equals(p.get("productId").getAsString()) && item.get("skuId").getAsString().equals(skuId)) {
                    item.addProperty("quantity", item.get("quantity").getAsInt() + qty);
                    return item;
                }
            }
            JsonObject item = obj("cartId", (int) StubServer.IDS.incrementAndGet(), "userId", r.userId(), "productId", p.get("productId"),
                    "skuId", sku.get("skuId"), "sku", skuKeyValues(sku), "name", p.get("name"), "mainPic", p.get("mainPic"), "price", sku.get("price"),
                    "quantity", qty, "realStock", sku.get("stock"), "check", true, "needReset", false);
            cart.add(item);
            return item;
        });
        server.on("POST", "mall/api/cart-item/update/([^/]+)", true, r -> {
            // another SKU of the product for a line (UpdataShopCarItem: productId, skuId, quantity)
            JsonObject item = find(mine(cart, r), "cartId", r.group(1));
            JsonObject sku = sku(product(item.get("productId").getAsString()), r.str("skuId", ""));
            StubServer.merge(item, obj("skuId", sku.get("skuId"), "sku", skuKeyValues(sku), "price", sku.get("price"),
                    "realStock", sku.get("stock"), "quantity", Math.max(r.num("quantity", 1), 1)));
            return item;
        });
        server.on("POST", "mall/api/cart-item/quantity/([^/]+)", true, r -> {
            JsonObject item = find(mine(cart, r), "cartId", r.group(1));
            int qty = r.num("quantity", 1);
            if (qty < 1 || qty > item.get("realStock").getAsInt()) throw new StubServer.ApiError(1, "数量超出范围");
            item.addProperty("quantity", qty);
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
            JsonObject amount = s.getAsJsonObject("amount");
            JsonObject addr = s.get("receiveAddr").isJsonObject() ? s.getAsJsonObject("receiveAddr") : null;
            if (addr == null) throw new StubServer.ApiError(1, "请选择收货地址");
            int payType = r.num("payType", PAY_CASH);
            int points = r.user.get("totalPoints").getAsInt();
            int credit = 0;
            double cash = amount.get("payCash").getAsDouble();
            if (payType == PAY_CREDIT) {
                credit = amount.get("payCredit").getAsInt();
                cash = 0;
            } else if (payType == PAY_MIXED) {
                JsonObject custom = r.body.has("customPay") && r.body.get("customPay").isJsonObject() ? r.body.getAsJsonObject("customPay") : new JsonObject();
                credit = custom.has("credit") ? custom.get("credit").getAsInt() : 0;
                cash = Math.max(0, Math.round((cash - (double) credit / CREDITS_PER_YUAN) * 100) / 100.0);
            }
            if (credit > points) throw new StubServer.ApiError(1, "E币不足");
            if (credit > 0) server.accounts.addPoints(r.userId(), -credit, "商城订单");
            JsonArray items = new JsonArray();
            List<String> bought = new ArrayList<>();
            for (JsonElement e : s.getAsJsonArray("products")) {
                JsonObject line = e.getAsJsonObject();
                bought.add(line.get("productId").getAsString() + ":" + line.get("skuId").getAsString());
                items.add(obj("orderItemId", String.valueOf(StubServer.IDS.incrementAndGet()), "productId", line.get("productId"),
                        "productName", line.get("name"), "productImg", line.get("mainPic"), "price", line.get("price"), "quantity", line.get("quantity"),
                        "skuId", line.get("skuId"), "sku", line.get("sku"), "hasReview", false));
            }
            if (r.num("settlementType", 0) == 1) {
                cart.removeIf(i -> i.get("userId").getAsString().equals(r.userId())
                        && bought.contains(i.get("productId").getAsString() + ":" + i.get("skuId").getAsString()));
            }
            String id = String.valueOf(StubServer.IDS.incrementAndGet());
            // all in E-coins leaves nothing to pay in cash: such an order goes straight on to be shipped
            JsonObject order = obj("orderId", id, "userId", r.userId(), "status", cash > 0 ? UNPAID : TO_SHIP, "payType", payType,
                    "payCash", cash, "payCredit", credit, "totalPrice", amount.get("cashAmount"), "orderItems", items,
                    "receiver", addr.get("name"), "contactNumber", addr.get("phoneNumber"), "shippingAddr", str(addr, "province") + str(addr, "city")
                    + str(addr, "region") + str(addr, "detailAddress"), "express", COURIER, "expressNo", "", "createdTime", DATE.format(new Date()),
                    "expireTime", StubServer.now() + 30 * 60_000, "paid", cash <= 0);
            if (cash <= 0) order.addProperty("shipTime", StubServer.now() + SHIP_AFTER);
            orders.add(0, order);
            return order;
        });
        server.on("GET", "mall/api/order", true, r -> StubServer.page(myOrders(r), r.num("pageNum", 1), r.num("pageSize", 10)));
        server.on("POST", "mall/api/order/cancel", true, r -> {
            JsonObject o = find(myOrders(r), "orderId", r.str("orderId", ""));
            if (o.get("status").getAsInt() != UNPAID) throw new StubServer.ApiError(1, "订单不可取消");
            o.addProperty("status", CANCELLED);
            o.addProperty("cancelReason", r.str("reason", ""));
            if (o.get("payCredit").getAsInt() > 0) server.accounts.addPoints(r.userId(), o.get("payCredit").getAsInt(), "订单取消退还");
            return CANCELLED; // the app reads data as an int
        });
        server.on("POST", "mall/api/order/receive-confirm/([^/]+)", true, r -> {
            JsonObject o = find(myOrders(r), "orderId", r.group(1));
            int status = o.get("status").getAsInt();
            if (status != TO_RECEIVE) throw new StubServer.ApiError(1, status == UNPAID ? "订单未支付" : status == TO_SHIP ? "订单未发货" : "订单已收货");
            o.addProperty("status", TO_REVIEW);
            return TO_REVIEW; // the app reads data as an int
        });
        server.on("GET", "mall/api/order/express/([^/]+)", true, r -> {
            // EmsInfoData: the traces hold what happened to the order
            JsonObject o = find(myOrders(r), "orderId", r.group(1));
            JsonArray traces = new JsonArray();
            traces.add(obj("acceptTime", o.get("createdTime"), "acceptAddress", o.get("shippingAddr"), "remark", "订单已提交"));
            if (o.get("status").getAsInt() == TO_SHIP) traces.add(obj("acceptTime", o.get("createdTime"), "acceptAddress", "", "remark", "等待商家发货"));
            else if (!o.get("expressNo").getAsString().isEmpty()) traces.add(obj("acceptTime", DATE.format(new Date(o.get("shipTime").getAsLong())),
                    "acceptAddress", "", "remark", COURIER + "已揽收"));
            return obj("orderId", o.get("orderId"), "express", o.get("express"), "expressNo", o.get("expressNo"), "traces", traces);
        });
        server.on("GET", "mall/api/pay/([^/]+)", true, r -> {
            JsonObject o = find(myOrders(r), "orderId", r.group(1));
            if (o.get("status").getAsInt() != UNPAID) throw new StubServer.ApiError(1, "订单不是待付款状态");
            // The payment stand-in: the order string the wallet SDK gets (Alipay "1", WeChat "2"); nothing
            // can be paid here, so the order stays unpaid whatever the wallet answers.
            String amount = String.format("%.2f", o.get("payCash").getAsDouble());
            String orderStr = "2".equals(r.str("payType", "1"))
                    ? obj("partnerid", "stub", "prepayid", "wx" + o.get("orderId").getAsString(), "package", "Sign=WXPay",
                    "noncestr", Long.toHexString(StubServer.now()), "timestamp", String.valueOf(StubServer.now() / 1000), "sign", "").toString()
                    : "out_trade_no=" + o.get("orderId").getAsString() + "&total_amount=" + amount + "&subject=" + o.get("orderId").getAsString();
            o.addProperty("payAttempts", (o.has("payAttempts") ? o.get("payAttempts").getAsInt() : 0) + 1);
            return obj("orderId", o.get("orderId"), "orderStr", orderStr, "payStatus", 0, "paid", false, "amount", o.get("payCash"));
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
            // PostCommitShop: the review of one bought line (orderItemId); the order then waits for nothing more
            JsonObject line = null, order = null;
            for (JsonObject o : myOrders(r)) for (JsonElement e : o.getAsJsonArray("orderItems")) {
                if (e.getAsJsonObject().get("orderItemId").getAsString().equals(r.str("orderItemId", ""))) {
                    line = e.getAsJsonObject();
                    order = o;
                }
            }
            if (line == null) throw new StubServer.ApiError(1, "订单商品不存在");
            if (order.get("status").getAsInt() != TO_REVIEW) throw new StubServer.ApiError(1, "订单不可评价");
            if (line.get("hasReview").getAsBoolean()) throw new StubServer.ApiError(1, "已评价");
            if (r.str("content", "").trim().isEmpty()) throw new StubServer.ApiError(1, "请填写评价内容");
            line.addProperty("hasReview", true);
            JsonObject review = obj("reviewId", line.get("orderItemId"), "orderItemId", line.get("orderItemId"), "productId", line.get("productId"),
                    "userId", r.userId(), "content", r.str("content"), "reviewImages", r.body.has("imgUrls") ? r.body.get("imgUrls") : new JsonArray(),
                    "author", obj("userId", r.userId(), "name", r.user.get("userName"), "avatarUrl", r.user.get("avatar")), "createdTime", DATE.format(new Date()));
            reviews.add(0, review);
            boolean all = true;
            for (JsonElement e : order.getAsJsonArray("orderItems")) all &= e.getAsJsonObject().get("hasReview").getAsBoolean();
            if (all) order.addProperty("status", DONE);
            Community.bump(product(line.get("productId").getAsString()), "comments", 1);
            return line.get("orderItemId").getAsInt(); // the app reads data as an int
        });
        server.on("GET", "mall/api/review/([^/]+)", true, r -> find(reviews, "orderItemId", r.group(1)));
        server.on("GET", "mall/api/receive-addr", true, r -> obj("list", mine(addresses, r)));
        server.on("POST", "mall/api/receive-addr", true, r -> {
            checkAddress(r);
            boolean first = mine(addresses, r).isEmpty();
            JsonObject a = StubServer.add(addresses, r, "receiveId", "defaultStatus", first || r.str("defaultStatus", "").equals("true"));
            if (a.get("defaultStatus").getAsBoolean()) mine(addresses, r).forEach(x -> x.addProperty("defaultStatus", x == a));
            return a;
        });
        server.on("POST", "mall/api/receive-addr/update", true, r -> {
            checkAddress(r);
            JsonObject a = find(mine(addresses, r), "receiveId", r.str("receiveId", ""));
            StubServer.merge(a, r.body, "receiveId", "id", "userId", "defaultStatus");
            if (r.str("defaultStatus", "").equals("true")) mine(addresses, r).forEach(x -> x.addProperty("defaultStatus", x == a));
            return a;
        });
        server.on("POST", "mall/api/receive-addr/default/([^/]+)", true, r -> {
            JsonObject a = find(mine(addresses, r), "receiveId", r.group(1));
            mine(addresses, r).forEach(x -> x.addProperty("defaultStatus", x == a));
            return a;
        });
        server.on("POST", "mall/api/receive-addr/delete/([^/]+)", true, r -> {
            addresses.remove(find(mine(addresses, r), "receiveId", r.group(1)));
            return null;
        });
        server.on("GET", "crm/api/coupon/by-status/([^/]+)", true, r -> StubServer.page(myCoupons(r).stream()
                .filter(c -> String.valueOf(couponStatus(c)).equals(r.group(1))).map(c -> {
                    JsonObject v = couponView(c);
                    v.addProperty("expireEnd", DATE.format(new Date(c.get("expireEnd").getAsLong()))); // the list reads it with new Date(String)
                    return v;
                }).collect(Collectors.toList()),
                r.num("pageNum", 1), r.num("pageSize", 10)));
        server.on("GET", "crm/api/coupon/([^/]+)", true, r -> couponView(find(myCoupons(r), "grantCode", r.group(1))));
        server.on("POST", "core/api/feedback", true, r -> {
            // FeedbackEditReq: suggestion, feedbackTypeId, imgUrls
            if (r.str("suggestion", "").trim().isEmpty()) throw new StubServer.ApiError(1, "请填写反馈内容");
            find(FEEDBACK_TYPES, "feedbackTypeId", r.str("feedbackTypeId", ""));
            return StubServer.add(feedback, r, "feedbackId").get("feedbackId").getAsInt(); // the app reads data as an int
        });
        server.on("GET", "core/api/feedback-type", false, r -> FEEDBACK_TYPES);
        server.on("GET", "core/api/handbook", false, r -> handbook.stream().map(h -> obj("handbookId", h.get("handbookId"),
                "carTypeName", h.get("carTypeName"), "carTypeImage", server.baseUrl() + h.get("carTypeImage").getAsString())).collect(Collectors.toList()));
        server.on("GET", "core/api/handbook/([^/]+)", false, r -> {
            // pictures and files at this server's full addresses
            JsonObject h = find(handbook, "handbookId", r.group(1)).deepCopy();
            JsonArray urls = new JsonArray();
            h.getAsJsonArray("handbookInfos").forEach(s -> s.getAsJsonObject().addProperty("image", server.community.address(s.getAsJsonObject().get("image"))));
            h.getAsJsonArray("attachInfos").forEach(a -> {
                a.getAsJsonObject().addProperty("url", server.community.address(a.getAsJsonObject().get("url")));
                urls.add(a.getAsJsonObject().get("url"));
            });
            h.add("attachUrls", urls);
            return h;
        });
        server.on("*", "core/api/mt-order", true, r -> r.method.equals("GET") ? StubServer.page(myServices(r), r.num("pageNum", 1), r.num("pageSize", 10))
                : StubServer.add(services, r, "mtId", "mtStatus", MT_WAITING, "orderTime", StubServer.now(), "reviewStatus", 0, "mtItemList", new JsonArray(),
                "maintainNo", "MT" + StubServer.IDS.incrementAndGet(), "distributorName", Services.dealer(r.str("distributorErp")).get(0),
                "distributorAddr", Services.dealer(r.str("distributorErp")).get(5), "phones", List.of(Services.dealer(r.str("distributorErp")).get(6))));
        server.on("POST", "core/api/mt-order/cancel/([^/]+)", true, r -> {
            JsonObject o = find(mine(services, r), "mtId", r.group(1));
            o.addProperty("mtStatus", MT_CANCELLED);
            o.addProperty("rejectedReason", r.str("reason", ""));
            o.addProperty("rejectedTime", StubServer.now());
            return 1;
        });
        server.on("*", "core/api/mt-review/(append/)?([^/]+)", true, r -> {
            JsonObject o = find(mine(services, r), "mtId", r.group(2));
            if (r.method.equals("POST")) {
                JsonObject review = o.has("review") ? o.getAsJsonObject("review") : new JsonObject();
                if (r.groups[0] != null) review.addProperty("appendReviewDesc", r.str("content", ""));
                else StubServer.merge(review, r.body);
                o.add("review", review);
                // ServiceListAdapter's states: 10 reviewed (a follow-up may come), 15 followed up
                o.addProperty("reviewStatus", r.groups[0] != null ? 15 : 10);
                return 1; // the app reads data as an int
            }
            return o.has("review") ? o.get("review") : new JsonObject();
        });
        server.on("GET", "core/api/region/list/([0-9]+)", false, r -> regions(REGIONS, 0, 1, Integer.parseInt(r.group(1))));
    }

    static final List<JsonObject> FEEDBACK_TYPES = List.of(obj("feedbackTypeId", "1", "name", "功能建议"),
            obj("feedbackTypeId", "2", "name", "问题反馈"), obj("feedbackTypeId", "3", "name", "其他"));

    /** A small table of regions: province, its cities, each city's districts. */
    static final String[][] REGIONS = {{"北京市", "北京市", "朝阳区", "海淀区"}, {"上海市", "上海市", "浦东新区", "徐汇区"},
            {"广东省", "广州市", "天河区", "越秀区"}, {"广东省", "深圳市", "南山区", "福田区"}};

    /** AdministrativeRegion trees {code, pcode, level, name, children} of the table's rows, down to the level asked for. */
    static JsonArray regions(String[][] rows, int pcode, int level, int depth) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        if (level == 3) {
            for (int i = 2; i < rows[0].length; i++) out.add(obj("code", pcode * 100 + i - 1, "pcode", pcode, "level", 3, "name", rows[0][i], "children", new JsonArray()));
            return out;
        }
        for (String[] row : rows) {
            String name = row[level - 1];
            if (seen.contains(name)) continue;
            seen.add(name);
            int code = pcode * 100 + seen.size();
            String[][] under = java.util.Arrays.stream(rows).filter(x -> x[level - 1].equals(name)).toArray(String[][]::new);
            out.add(obj("code", code, "pcode", pcode, "level", level, "name", name,
                    "children", level < depth ? regions(under, code, level + 1, depth) : new JsonArray()));
        }
        return out;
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

    /** SettOrder: prices what the request names (productQuantities, or else the checked cart lines), to the address addrId or the default one. */
    JsonObject settle(StubServer.Req r) {
        JsonArray items = new JsonArray();
        double total = 0, shipping = 0;
        JsonArray wanted = r.body.has("productQuantities") && r.body.get("productQuantities").isJsonArray() ? r.body.getAsJsonArray("productQuantities") : null;
        List<JsonObject> lines = new ArrayList<>();
        if (wanted != null) wanted.forEach(w -> lines.add(w.getAsJsonObject()));
        else mine(cart, r).stream().filter(i -> i.get("check").getAsBoolean()).forEach(lines::add);
        if (lines.isEmpty()) throw new StubServer.ApiError(1, "请选择商品");
        for (JsonObject line : lines) {
            JsonObject p = product(line.get("productId").getAsString());
            int qty = line.has("quantity") ? line.get("quantity").getAsInt() : 1;
            JsonObject sku = sku(p, line.has("skuId") ? line.get("skuId").getAsString() : "");
            if (qty < 1 || qty > sku.get("stock").getAsInt()) throw new StubServer.ApiError(1, p.get("name").getAsString() + " 库存不足");
            total += sku.get("price").getAsDouble() * qty;
            shipping = Math.max(shipping, p.get("expressFee").getAsDouble());
            items.add(obj("productId", p.get("productId"), "name", p.get("name"), "mainPic", p.get("mainPic"),
                    "price", sku.get("price"), "quantity", qty, "skuId", sku.get("skuId"), "sku", skuKeyValues(sku)));
        }
        JsonObject addr = null;
        for (JsonObject a : mine(addresses, r)) {
            if (a.get("receiveId").getAsString().equals(r.str("addrId", "")) || (addr == null && a.get("defaultStatus").getAsBoolean())) addr = a;
        }
        double cash = total + shipping;
        int credit = (int) Math.ceil(cash * CREDITS_PER_YUAN);
        return obj("products", items, "receiveAddr", addr, "amount", obj("cashAmount", cash, "payCash", cash, "payCredit", credit,
                "creditAmount", credit, "isFreeShipping", shipping == 0, "shippingFeeCash", shipping));
    }

    /** A SKU as the app's beans name its spec: {skuKeyValues: [{key, value}]}. */
    static JsonObject skuKeyValues(JsonObject sku) {
        return obj("skuKeyValues", List.of(obj("key", sku.get("key"), "value", sku.get("value"))));
    }

    /** An address as PostAddress sends it: a name, an 11-digit phone number and a place are needed. */
    static void checkAddress(StubServer.Req r) {
        if (r.str("name", "").trim().isEmpty()) throw new StubServer.ApiError(1, "请填写收货人");
        if (!r.str("phoneNumber", "").matches("1\\d{10}")) throw new StubServer.ApiError(1, "手机号格式不正确");
        if (r.str("province", "").isEmpty() || r.str("detailAddress", "").trim().isEmpty()) throw new StubServer.ApiError(1, "请填写收货地址");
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

    /** Coupon states as the app's tabs ask for them: 1 unused, 5 used, 10 expired. */
    static int couponStatus(JsonObject c) {
        return c.get("used").getAsBoolean() ? 5 : c.get("expireEnd").getAsLong() < StubServer.now() ? 10 : 1;
    }

    JsonObject couponView(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.addProperty("cpStatus", couponStatus(c));
        v.addProperty("willExpire", couponStatus(c) == 1 && c.get("expireEnd").getAsLong() - StubServer.now() < 3L * 24 * 3600 * 1000);
        return v;
    }

    /** A new user's coupon, granted on the first look at the coupon list. */
    List<JsonObject> myCoupons(StubServer.Req r) {
        if (mine(coupons, r).isEmpty()) {
            coupons.add(obj("grantRecordId", (int) StubServer.IDS.incrementAndGet(), "userId", r.userId(), "cpName", "新人优惠券", "cost", 20,
                    "used", false, "categoryType", 1, "grantCode", "CP" + r.userId(), "createdTime", StubServer.now(), "themeColor", "#3BBECC",
                    "expireEnd", StubServer.now() + 30L * 24 * 3600 * 1000, "descriptions", List.of("满100可用"), "instructions", "下单时使用"));
        }
        return mine(coupons, r);
    }

    /** The caller's orders; a paid one whose shipping time has passed is shipped (courier, tracking number), as test drives complete once their time has passed. */
    List<JsonObject> myOrders(StubServer.Req r) {
        List<JsonObject> list = mine(orders, r);
        for (JsonObject o : list) {
            if (o.get("status").getAsInt() == TO_SHIP && o.has("shipTime") && o.get("shipTime").getAsLong() <= StubServer.now()) {
                o.addProperty("status", TO_RECEIVE);
                o.addProperty("expressNo", "SF" + o.get("orderId").getAsString());
            }
        }
        return list;
    }

    /** The caller's service orders; one not cancelled whose time has passed is completed and waits for its review, as test drives complete. */
    List<JsonObject> myServices(StubServer.Req r) {
        List<JsonObject> list = mine(services, r);
        for (JsonObject o : list) {
            if (o.get("mtStatus").getAsInt() < MT_CANCELLED && o.get("mtTime").getAsLong() <= StubServer.now()) {
                o.addProperty("mtStatus", MT_DONE);
                o.addProperty("reviewStatus", 5);
            }
        }
        return list;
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
