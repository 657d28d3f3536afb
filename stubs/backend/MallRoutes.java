/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: the
 * endpoints a buyer meets in the mall beyond its home page: searching goods, a product's and a
 * store's detail, collecting goods and coupons, putting goods in the cart, confirming a purchase,
 * the store lists of a category and the region picker.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seed tables used besides HomeRoutes' goods, stores, seckillSlots and carts: searches (one
 * record per search: userId, type, keyword, time), collects (userId, type GOODS/COUPON/STORE,
 * productId, time), coupons (collectable store coupons, as goods of type COUPON), regions
 * (parentId "0" is the top level) and addresses (userId, isDefault). Buying at once adds to
 * OrderRoutes' orders.
 */
public final class MallRoutes {

    private MallRoutes() {
    }

    public static void register(BackendServer server) {
        server.post("shop/v1/search/hot/list.do", Handler.Auth.NONE, MallRoutes::hotKeys);
        server.post("shop/v1/search/recommend/list.do", Handler.Auth.NONE, MallRoutes::recommendKeys);
        server.post("shop/v1/search/record/list.do", Handler.Auth.TOKEN, MallRoutes::searchRecords);
        server.post("shop/v1/goods/search.do", Handler.Auth.NONE, MallRoutes::search);
        server.post("shop/v1/goods/detail.do", Handler.Auth.NONE, MallRoutes::goodsDetail);
        server.post("shop/v1/activity/seckill/goods/detail.do", Handler.Auth.NONE, MallRoutes::seckillDetail);
        server.post("shop/v1/user/collect/status.do", Handler.Auth.TOKEN, MallRoutes::collectStatus);
        server.post("shop/v1/user/collect/save.do", Handler.Auth.TOKEN, MallRoutes::collect);
        server.post("shop/v1/user/collect/goods/batch/save.do", Handler.Auth.TOKEN, MallRoutes::moveToCollects);
        server.post("shop/v1/user/collect/goods/batch/delete.do", Handler.Auth.TOKEN, MallRoutes::uncollect);
        server.post("shop/v1/user/collect/goods/list.do", Handler.Auth.TOKEN, c -> collected(c, "GOODS"));
        server.post("shop/v1/user/collect/coupon/list.do", Handler.Auth.TOKEN, c -> collected(c, "COUPON"));
        server.post("shop/v1/cart/add.do", Handler.Auth.TOKEN, MallRoutes::addToCart);
        server.post("shop/v1/goods/order/confirm.do", Handler.Auth.TOKEN, MallRoutes::confirmOrder);
        server.post("shop/v1/store/info/detail.do", Handler.Auth.NONE, MallRoutes::storeDetail);
        server.post("shop/v1/store/list.do", Handler.Auth.NONE, MallRoutes::stores);
        server.post("shop/v1/region/list.do", Handler.Auth.NONE, MallRoutes::regions);
    }

    // ---- search ---------------------------------------------------------------------------

    /** SearchHotKey {list: [{keyword}]}: filter.type's keywords, most searched first, paged. */
    static JsonObject hotKeys(Call call) {
        String type = typeOf(call.filter());
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject record : call.store.list("searches")) {
            if (type.equals(typeOf(record))) {
                counts.merge(Json.text(record, "keyword"), 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(counts.entrySet());
        ranked.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<JsonObject> keys = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : ranked) {
            keys.add(Json.obj("keyword", entry.getKey()));
        }
        return Json.ok(Json.page(keys, call.start(), call.limit()));
    }

    /** SearchKey {list: [{keyword}]}: the titles of goods on sale that hold filter.keyword. */
    static JsonObject recommendKeys(Call call) {
        String keyword = Json.text(call.filter(), "keyword").trim();
        List<JsonObject> keys = new ArrayList<>();
        for (JsonObject goods : onSale(call)) {
            if (!keyword.isEmpty() && matches(goods, keyword) && keys.size() < 10) {
                keys.add(Json.obj("keyword", Json.text(goods, "title")));
            }
        }
        return Json.ok(Json.obj("list", Json.array(keys)));
    }

    /** SearchRecord {list: [{keyword}]}: the caller's own keywords of filter.type, latest first, once each. */
    static JsonObject searchRecords(Call call) {
        String type = typeOf(call.filter());
        List<String> seen = new ArrayList<>();
        List<JsonObject> records = call.store.list("searches");
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject record = records.get(i);
            String keyword = Json.text(record, "keyword");
            if (call.uid().equals(Json.str(record, "userId")) && type.equals(typeOf(record)) && !seen.contains(keyword)) {
                seen.add(keyword);
            }
        }
        List<JsonObject> keys = new ArrayList<>();
        for (String keyword : seen) {
            keys.add(Json.obj("keyword", keyword));
        }
        return Json.ok(Json.obj("list", Json.array(keys)));
    }

    /**
     * SearchResultData {list, page}: goods on sale whose name or title holds one of
     * filter.keywords, sorted as query.sort asks, paged. An empty keyword is refused (code 3);
     * a logged-in caller's keyword is kept as a search record.
     */
    static JsonObject search(Call call) {
        List<String> keywords = new ArrayList<>();
        for (JsonElement element : Json.arr(call.filter(), "keywords")) {
            if (element.isJsonPrimitive() && !element.getAsString().trim().isEmpty()) {
                keywords.add(element.getAsString().trim());
            }
        }
        if (keywords.isEmpty()) {
            return Json.fail(3, "请输入搜索关键字");
        }
        if (call.store.checkToken(call.uid(), call.token()) == Store.TOKEN_OK) {
            for (String keyword : keywords) {
                call.store.put("searches", Json.obj("id", call.store.newId("sr"), "userId", call.uid(),
                        "type", typeOf(call.filter()), "keyword", keyword, "time", System.currentTimeMillis()));
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject goods : onSale(call)) {
            for (String keyword : keywords) {
                if (matches(goods, keyword)) {
                    found.add(HomeRoutes.goodsView(call, goods));
                    break;
                }
            }
        }
        return Json.ok(Json.page(HomeRoutes.sorted(call, found), call.start(), call.limit()));
    }

    private static String typeOf(JsonObject o) {
        String type = Json.str(o, "type");
        return Json.isEmpty(type) ? "GOODS" : type;
    }

    private static boolean matches(JsonObject goods, String keyword) {
        return Json.text(goods, "name").contains(keyword) || Json.text(goods, "title").contains(keyword);
    }

    private static List<JsonObject> onSale(Call call) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject goods : call.store.list("goods")) {
            if ("1".equals(Json.str(goods, "status"))) {
                result.add(goods);
            }
        }
        return result;
    }

    // ---- product and store ----------------------------------------------------------------

    /** ProductDetailData {goods, store, address}: the goods filter.id; 3 when unknown or off sale. */
    static JsonObject goodsDetail(Call call) {
        JsonObject goods = call.store.get("goods", Json.str(call.filter(), "id"));
        if (goods == null || !"1".equals(Json.str(goods, "status"))) {
            return Json.fail(3, "商品不存在或已下架");
        }
        return Json.ok(detail(call, goods, HomeRoutes.goodsView(call, goods)));
    }

    /**
     * ProductDetailData for a flash-sale item: goods filter.id at the price of the slot that
     * sells it now (else the next one today, else the first), with activityId and the slot's stock.
     */
    static JsonObject seckillDetail(Call call) {
        String id = Json.str(call.filter(), "id");
        JsonObject goods = call.store.get("goods", id);
        JsonObject chosen = null;
        JsonObject chosenSlot = null;
        int rank = Integer.MAX_VALUE;
        LocalTime now = LocalTime.now();
        for (JsonObject slot : call.store.list("seckillSlots")) {
            for (JsonElement entry : Json.arr(slot, "goods")) {
                JsonObject e = entry.getAsJsonObject();
                String status = HomeRoutes.slotStatus(slot, now);
                int r = "PROCESSING".equals(status) ? 0 : "PREHEATING".equals(status) ? 1 : 2;
                if (id != null && id.equals(Json.str(e, "goodsId")) && r < rank) {
                    rank = r;
                    chosen = e;
                    chosenSlot = slot;
                }
            }
        }
        if (goods == null || chosen == null) {
            return Json.fail(3, "秒杀商品不存在");
        }
        JsonObject view = HomeRoutes.goodsView(call, goods);
        view.addProperty("marketPrice", Json.number(goods, "price", 0));
        view.addProperty("price", Json.number(chosen, "price", Json.number(goods, "price", 0)));
        view.addProperty("quantity", Json.integer(chosen, "quantity", Json.integer(goods, "quantity", 0)));
        view.addProperty("activityId", Json.str(chosenSlot, "id"));
        return Json.ok(detail(call, goods, view));
    }

    /** The detail body around a goods view: its category, gallery, limits, store and the caller's address. */
    private static JsonObject detail(Call call, JsonObject goods, JsonObject view) {
        JsonObject category = call.store.get("categories", Json.str(goods, "categoryId"));
        view.add("category", Json.obj("id", Json.str(goods, "categoryId"),
                "name", category == null ? "" : Json.text(category, "name"), "type", "GOODS"));
        view.addProperty("description", "<p>" + Json.text(goods, "title") + "</p>");
        view.addProperty("minNumber", Math.max(1, Json.integer(goods, "minNumber", 1)));
        view.addProperty("maxNumber", Json.integer(goods, "maxNumber", 0));
        JsonArray galleries = new JsonArray();
        galleries.add(Json.obj("imageUrl", call.url(Json.text(goods, "imageUrl"))));
        view.add("galleries", galleries);
        view.add("skus", new JsonArray());
        JsonObject store = call.store.get("stores", Json.str(goods, "storeId"));
        return Json.obj("goods", view, "store", store == null ? null : storeDetailView(call, store),
                "address", defaultAddress(call));
    }

    /**
     * StoreDetailData: store filter.id with its owner (storeUserId), its followers as text and
     * whether the caller follows it (collects of type STORE); 3 when unknown.
     */
    static JsonObject storeDetail(Call call) {
        JsonObject store = call.store.get("stores", Json.str(call.filter(), "id"));
        if (store == null) {
            return Json.fail(3, "店铺不存在");
        }
        return Json.ok(storeDetailView(call, store));
    }

    private static JsonObject storeDetailView(Call call, JsonObject store) {
        JsonObject view = HomeRoutes.storeView(call, store);
        String id = Json.str(store, "id");
        int fans = 0;
        boolean mine = false;
        for (JsonObject c : call.store.list("collects")) {
            if ("STORE".equals(Json.str(c, "type")) && id.equals(Json.str(c, "productId"))) {
                fans++;
                mine |= call.uid().equals(Json.str(c, "userId"));
            }
        }
        view.addProperty("storeUserId", Json.str(store, "userId"));
        view.addProperty("userConcernText", fans + "人关注");
        view.addProperty("userIsConcern", mine);
        return view;
    }

    /**
     * MallStoreListData {list, page}: open stores of filter.categoryId (the category or its
     * subcategories) whose name holds filter.keyword, sorted as query.sort asks, paged.
     */
    static JsonObject stores(Call call) {
        String categoryId = Json.str(call.filter(), "categoryId");
        String keyword = Json.text(call.filter(), "keyword").trim();
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject store : call.store.list("stores")) {
            if (inCategory(call, store, categoryId) && "OPEN".equals(Json.str(store, "status")) && Json.text(store, "name").contains(keyword)) {
                result.add(storeDetailView(call, store));
            }
        }
        return Json.ok(Json.page(HomeRoutes.sorted(call, result), call.start(), call.limit()));
    }

    /** Whether store is in categoryId (its own category or that one's parent); any store when none is given. */
    static boolean inCategory(Call call, JsonObject store, String categoryId) {
        JsonObject category = call.store.get("categories", Json.str(store, "categoryId"));
        return Json.isEmpty(categoryId) || categoryId.equals(Json.str(store, "categoryId"))
                || (category != null && categoryId.equals(Json.str(category, "parentId")));
    }

    // ---- collecting -----------------------------------------------------------------------

    /** ProductCollectData {status}: whether the caller has collected filter.productId (of filter.type). */
    static JsonObject collectStatus(Call call) {
        return Json.ok(Json.obj("status", findCollect(call, typeOf(call.filter()), Json.str(call.filter(), "productId")) != null));
    }

    /** BindData: collects data.productId (or each of data.ids) as data.type; 3 when unknown. */
    static JsonObject collect(Call call) {
        String type = typeOf(call.data());
        List<String> ids = ids(call.data());
        if (ids.isEmpty()) {
            return Json.fail(3, "请选择要收藏的商品");
        }
        for (String id : ids) {
            if (target(call, type, id) == null) {
                return Json.fail(3, "商品不存在");
            }
        }
        for (String id : ids) {
            if (findCollect(call, type, id) == null) {
                call.store.put("collects", Json.obj("id", call.store.newId("col"), "userId", call.uid(),
                        "type", type, "productId", id, "time", System.currentTimeMillis()));
            }
        }
        return Json.ok();
    }

    /**
     * BindData: the cart's "move to collects": collects the goods data.ids (as collect does) and
     * takes them out of the caller's cart ("已移入收藏"); 3 when none is given or one is unknown.
     */
    static JsonObject moveToCollects(Call call) {
        JsonObject reply = collect(call);
        if (Json.integer(reply, "returncode", 0) == 0) {
            List<String> ids = ids(call.data());
            for (JsonObject entry : call.store.list("carts")) {
                if (call.uid().equals(Json.str(entry, "userId")) && ids.contains(Json.str(entry, "goodsId"))) {
                    call.store.remove("carts", Json.str(entry, "id"));
                }
            }
        }
        return reply;
    }

    /** BindData: drops the caller's collects of data.ids (goods or coupons); 3 when none is collected. */
    static JsonObject uncollect(Call call) {
        int removed = 0;
        for (String id : ids(call.data())) {
            for (String type : new String[]{"GOODS", "COUPON"}) {
                JsonObject found = findCollect(call, type, id);
                if (found != null) {
                    call.store.remove("collects", Json.str(found, "id"));
                    removed++;
                }
            }
        }
        return removed == 0 ? Json.fail(3, "未收藏该商品") : Json.ok();
    }

    /**
     * CollectGoodsData / CollectCouponData {list, page}: the caller's collects of type, latest
     * first, each with the number of users who collected it.
     */
    static JsonObject collected(Call call, String type) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : call.store.list("collects")) {
            JsonObject target = call.uid().equals(Json.str(c, "userId")) && type.equals(Json.str(c, "type"))
                    ? target(call, type, Json.str(c, "productId")) : null;
            if (target != null) {
                JsonObject view = HomeRoutes.goodsView(call, target);
                view.addProperty("type", type);
                view.addProperty("collect", call.store.count("collects", "productId", Json.str(target, "id")));
                items.add(0, view);
            }
        }
        return Json.ok(Json.page(items, call.start(), call.limit()));
    }

    private static List<String> ids(JsonObject data) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : Json.arr(data, "ids")) {
            if (e.isJsonPrimitive() && !ids.contains(e.getAsString())) {
                ids.add(e.getAsString());
            }
        }
        String productId = Json.str(data, "productId");
        if (!Json.isEmpty(productId) && !ids.contains(productId)) {
            ids.add(productId);
        }
        return ids;
    }

    private static JsonObject target(Call call, String type, String id) {
        return call.store.get("COUPON".equals(type) ? "coupons" : "goods", id);
    }

    private static JsonObject findCollect(Call call, String type, String id) {
        for (JsonObject c : call.store.list("collects")) {
            if (call.uid().equals(Json.str(c, "userId")) && type.equals(Json.str(c, "type"))
                    && id != null && id.equals(Json.str(c, "productId"))) {
                return c;
            }
        }
        return null;
    }

    // ---- cart and buying ------------------------------------------------------------------

    /** BindData: adds data.number of goods data.productId to the caller's cart; 3 beyond the stock. */
    static JsonObject addToCart(Call call) {
        JsonObject goods = call.store.get("goods", Json.str(call.data(), "productId"));
        if (goods == null || !"1".equals(Json.str(goods, "status"))) {
            return Json.fail(3, "商品不存在或已下架");
        }
        int number = Math.max(1, Json.integer(call.data(), "number", 1));
        JsonObject entry = null;
        for (JsonObject e : call.store.list("carts")) {
            if (call.uid().equals(Json.str(e, "userId")) && Json.str(goods, "id").equals(Json.str(e, "goodsId"))) {
                entry = e;
            }
        }
        int total = number + (entry == null ? 0 : Json.integer(entry, "number", 0));
        if (total > Json.integer(goods, "quantity", 0)) {
            return Json.fail(3, "库存数量不足");
        }
        if (entry == null) {
            entry = Json.obj("id", call.store.newId("cart"), "userId", call.uid(), "goodsId", Json.str(goods, "id"));
            call.store.put("carts", entry);
        }
        entry.addProperty("number", total);
        return Json.ok();
    }

    /**
     * ConfirmBuyGoodsData {serialNumber, totalAmount, address, list: [the order]}: buying at once
     * creates the caller's unpaid order (as OrderRoutes keeps them) of data.number of
     * data.productId from data.storeId, at the flash-sale price while the goods' slot runs,
     * delivered to the caller's default address with its freight; the pay screen pays it by its
     * serial number. 3 when the goods is unknown, from another store, or short of stock.
     */
    static JsonObject confirmOrder(Call call) {
        JsonObject data = call.data();
        JsonObject goods = call.store.get("goods", Json.str(data, "productId"));
        if (goods == null || !"1".equals(Json.str(goods, "status"))
                || !Json.text(goods, "storeId").equals(Json.text(data, "storeId"))) {
            return Json.fail(3, "商品不存在或已下架");
        }
        int number = Json.integer(data, "number", 1);
        if (number < 1 || number > Json.integer(goods, "quantity", 0)) {
            return Json.fail(3, "库存数量不足");
        }
        long serial = OrderRoutes.newSerial(call);
        JsonObject order = OrderRoutes.newOrder(call, serial, Json.str(goods, "storeId"));
        order.getAsJsonArray("products").add(Json.obj("goodsId", Json.str(goods, "id"), "title", Json.text(goods, "title"),
                "price", priceNow(call, goods), "number", number, "imageUrl", Json.text(goods, "imageUrl")));
        JsonObject address = defaultAddress(call);
        if (address != null) {
            OrderRoutes.deliverTo(call, order, address);
        }
        call.store.put("orders", order);
        JsonArray list = new JsonArray();
        list.add(OrderRoutes.orderView(call, order));
        return Json.ok(Json.obj("serialNumber", serial, "totalAmount", String.valueOf(OrderRoutes.goodsAmount(order)),
                "address", address, "list", list));
    }

    /** The goods' price, or its flash-sale price while a slot that sells it is running. */
    private static double priceNow(Call call, JsonObject goods) {
        LocalTime now = LocalTime.now();
        for (JsonObject slot : call.store.list("seckillSlots")) {
            for (JsonElement entry : Json.arr(slot, "goods")) {
                JsonObject e = entry.getAsJsonObject();
                if (Json.text(goods, "id").equals(Json.str(e, "goodsId"))
                        && "PROCESSING".equals(HomeRoutes.slotStatus(slot, now))) {
                    return Json.number(e, "price", Json.number(goods, "price", 0));
                }
            }
        }
        return Json.number(goods, "price", 0);
    }

    /** The caller's default delivery address (else their first), or null. */
    private static JsonObject defaultAddress(Call call) {
        JsonObject found = null;
        for (JsonObject a : call.store.list("addresses")) {
            if (!call.uid().isEmpty() && call.uid().equals(Json.str(a, "userId"))) {
                if (Json.bool(a, "isDefault")) {
                    return a;
                }
                found = found == null ? a : found;
            }
        }
        return found;
    }

    // ---- regions --------------------------------------------------------------------------

    /** RegionData {list: [{id, code, name}]}: the children of filter.parentId (none: the top level). */
    static JsonObject regions(Call call) {
        String parentId = Json.str(call.filter(), "parentId");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject region : call.store.list("regions")) {
            String parent = Json.text(region, "parentId");
            if (Json.isEmpty(parentId) ? parent.isEmpty() || "0".equals(parent) : parentId.equals(parent)) {
                result.add(Json.obj("id", Json.str(region, "id"), "code", Json.str(region, "code"),
                        "name", Json.text(region, "name")));
            }
        }
        return Json.ok(Json.obj("list", Json.array(result)));
    }
}
